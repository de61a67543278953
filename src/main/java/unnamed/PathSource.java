package unnamed;

import android.graphics.Path;

public interface PathSource extends Callback {
  Path getPath();
}
