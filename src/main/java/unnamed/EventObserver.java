package unnamed;

import androidx.lifecycle.Observer;

/** An observer of the app's event bus (an EventChannel is LiveData): each posted event goes to onResult. */
public interface EventObserver extends Observer<Object> {
    void onResult(Object event);

    @Override
    default void onChanged(Object event) {
        onResult(event);
    }
}
