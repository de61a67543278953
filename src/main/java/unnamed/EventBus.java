package unnamed;

import android.os.Looper;
import androidx.lifecycle.MutableLiveData;

/**
 * One channel of the app's event bus: a LiveData that carries the events of one class to the observers
 * of the screens (observe(owner, observer)). The channels are kept by AppEventBus, one per event class;
 * the static members reach that registry.
 */
public class EventBus<T> extends MutableLiveData<T> {
    public static final AppEventBus INSTANCE = AppEventBus.INSTANCE;
    public static final AppEventBus instance = AppEventBus.INSTANCE;
    public static final AppEventBus registry = AppEventBus.INSTANCE;
    public static final AppEventBus bus = AppEventBus.INSTANCE;

    /** Sends the event to the observers: at once on the main thread, else through the main thread. */
    public void post(T event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(event);
        } else {
            postValue(event);
        }
    }

    public static <E> EventChannel<E> get(Class<E> eventClass) {
        return AppEventBus.INSTANCE.get(eventClass);
    }
}
