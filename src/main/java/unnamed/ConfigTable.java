/*
 * Holds one map, built once when the class loads, from four decoded keys to two-element lists of
 * decoded strings. It is typed Object, so readers must cast it.
 */
package unnamed;
import kotlin.Pair;

public abstract class ConfigTable {
    public static final Object table = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair(Strings.decode("", ""), ListUtils2.listOf(new String[]{Strings.decode("", ""), Strings.decode("", "")})), new Pair(Strings.decode("", ""), ListUtils2.listOf(new String[]{Strings.decode("", ""), Strings.decode("", "")})), new Pair(Strings.decode("", ""), ListUtils2.listOf(new String[]{Strings.decode("", ""), Strings.decode("", "")})), new Pair(Strings.decode("", ""), ListUtils2.listOf(new String[]{Strings.decode("", ""), Strings.decode("", "")}))});
}
