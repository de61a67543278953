/*
 * Holds an audio focus gain type, a change listener, a callback handler and an attributes source,
 * and builds a framework AudioFocusRequest from them once, in the constructor. Equality and
 * hashing use those four inputs rather than the built request, so two holders made from equal
 * inputs compare equal.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusHolder {
    public final AttributesProvider attributesProvider;
    public final int focusGain;
    public final AudioFocusListener listener;
    public final AudioFocusRequest request;
    public final Handler handler;

    public AudioFocusHolder(int i, AudioFocusListener listener, Handler handler, AttributesProvider attributesProvider) {
        this.focusGain = i;
        this.handler = handler;
        this.attributesProvider = attributesProvider;
        this.listener = listener;
        // Ducking never pauses playback with this request, and listener callbacks are posted on
        // handler; the attributes come from the provider's value cast to AudioAttributes.
        this.request = new AudioFocusRequest.Builder(i).setAudioAttributes((AudioAttributes) attributesProvider.get().value).setWillPauseWhenDucked(false).setOnAudioFocusChangeListener(listener, handler).build();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AudioFocusHolder) {
            AudioFocusHolder audioFocusHolder = (AudioFocusHolder) obj;
            return this.focusGain == audioFocusHolder.focusGain && this.listener.equals(audioFocusHolder.listener) && Objects.equals(this.handler, audioFocusHolder.handler) && Objects.equals(this.attributesProvider, audioFocusHolder.attributesProvider);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The constant false adds the same term for every instance, so it does not change which
        // holders collide.
        return Objects.hash(Integer.valueOf(this.focusGain), this.listener, this.handler, this.attributesProvider, false);
    }
}
