/*
 * Runs one operation on a MediaPlayerController, chosen by actionType. 0 creates and wires a
 * MediaPlayerWrapper, 1 starts playback and notifies listeners, 2 and 3 send message 101 to the
 * controller's handler, 4 sends 104, 5 hands the handler to an external component and then clears
 * it, and any other value pauses playback. Every branch reaches the controller's fields only
 * through its static accessors. The player and handler calls in cases 0, 1, 5 and the default are
 * wrapped in try blocks whose failures are dropped.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class PlayerActionRunnable implements Runnable {

    public final int actionType;
    public final MediaPlayerController owner;

    public PlayerActionRunnable(MediaPlayerController owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }


    @Override
    public void run() {
        switch (this.actionType) {
            case 0:

                // A player is created only when none exists, so running case 0 again while a
                // player is present does nothing.
                if (MediaPlayerController.getPlayer(this.owner) == null) {
                    try {
                        MediaPlayerController.setPlayer(this.owner, new MediaPlayerWrapper());
                    } catch (Throwable e) {
                        e.getMessage();
                    }
                    // The check is repeated because the constructor call above can fail and leave
                    // the player null.
                    if (MediaPlayerController.getPlayer(this.owner) != null) {
                        MediaPlayerController.getPlayer(this.owner);
                        // Sets the player tag to "0" and then sets this controller as every one of
                        // the wrapper's listeners, before looping is turned off.
                        MediaPlayerController.setPlayerTag(this.owner, "0");
                        ((MediaPlayerWrapper) MediaPlayerController.getPlayer(this.owner)).preparedListener = this.owner;
                        ((MediaPlayerWrapper) MediaPlayerController.getPlayer(this.owner)).completionListener = this.owner;
                        ((MediaPlayerWrapper) MediaPlayerController.getPlayer(this.owner)).seekCompleteListener = this.owner;
                        ((MediaPlayerWrapper) MediaPlayerController.getPlayer(this.owner)).errorListener = this.owner;
                        ((MediaPlayerWrapper) MediaPlayerController.getPlayer(this.owner)).infoListener = this.owner;
                        ((MediaPlayerWrapper) MediaPlayerController.getPlayer(this.owner)).videoSizeListener = this.owner;
                        ((MediaPlayerWrapper) MediaPlayerController.getPlayer(this.owner)).bufferingListener = this.owner;
                        // A failure while turning off looping is ignored and does not stop the
                        // next step.
                        try {
                            ((MediaPlayerWrapper) MediaPlayerController.getPlayer(this.owner)).mediaPlayer.setLooping(false);
                        } catch (Throwable e) {
                        }
                        // The creating flag is cleared only when a player exists at this point.
                        MediaPlayerController.setCreating(this.owner, false);
                    }
                }
                return;

            case 1:
                // Starts only when the controller reports ready and a player exists; otherwise
                // case 1 does nothing.
                if (this.owner.isReady() && MediaPlayerController.getPlayer(this.owner) != null) {
                    try {
                        ((MediaPlayerWrapper) MediaPlayerController.getPlayer(this.owner)).mediaPlayer.start();

                        Iterator it = MediaPlayerController.getListeners(this.owner).iterator();
                        while (it.hasNext()) {
                            WeakReference<PlayerStateListener> wr = (WeakReference) it.next();
                            // Skips null references and references whose listener has been
                            // collected, so a listener that is gone is never called.
                            if (!(wr == null || wr.get() == null)) {
                                ((PlayerStateListener) wr.get()).onStarted(this.owner);
                            }
                        }
                        // State 206 is recorded only after start and the listener loop finish
                        // without throwing.
                        MediaPlayerController.setState(this.owner, 206);
                    } catch (Throwable e2) {e2.getMessage();}
                }
                return;
            case 5:

                // Runs only when the handler exists and has a looper. The handler is cleared only
                // if the external call before it does not throw.
                if (!(MediaPlayerController.getHandler(this.owner) == null || MediaPlayerController.getHandler(this.owner).getLooper() == null)) {
                    try {
                        com.bytedance.sdk.component.pw.rk.rk.rk().rk(MediaPlayerController.getHandler(this.owner));
                        MediaPlayerController.setHandler(this.owner, (com.bytedance.sdk.component.utils.UD) null);
                    } catch (Throwable th2) {
                    }
                }
                return;
            case 2:
            case 3:

                // A null handler makes cases 2 and 3 do nothing.
                if (MediaPlayerController.getHandler(this.owner) != null) {
                    MediaPlayerController.getHandler(this.owner).sendEmptyMessage(101);
                }
                return;
            case 4:

                // A null handler makes case 4 do nothing.
                if (MediaPlayerController.getHandler(this.owner) != null) {
                    MediaPlayerController.getHandler(this.owner).sendEmptyMessage(104);
                }
                return;
            default:

                // A missing player makes the cast or the pause throw, which the catch ends
                // quietly. State 207 and the playing flag are updated only after pause succeeds.
                try {
                    ((MediaPlayerWrapper) MediaPlayerController.getPlayer(this.owner)).mediaPlayer.pause();
                    MediaPlayerController.setState(this.owner, 207);
                    MediaPlayerController.setPlaying(this.owner, false);
                } catch (Throwable th6) {
                    return;
                }
        }
    }

}
