package unnamed;

import android.os.Bundle;

public interface SavableState {
    Bundle getSavedState();
}
