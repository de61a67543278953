package unnamed;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * 同时继承 List 与 bc0 的标记接口。
 */
public interface ExtendedList extends List, KMappedMarker {
}
