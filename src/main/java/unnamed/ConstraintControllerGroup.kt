/*
 * Holds a list of controllers, either passed in or built from the trackers in an ApiResponse, and
 * exposes it to callers. createFlow picks a ParallelKeyframeAnimation or a
 * SequentialKeyframeAnimation depending on whether the first controller, cast to Keyframe, reports
 * itself met.
 */
package unnamed

import android.net.ConnectivityManager
import android.os.Build

internal class ConstraintControllerGroup : ConstraintController {
    private val controllers: List<Any>

    internal constructor(controllers: ArrayList<Any>) {
        this.controllers = controllers
    }

    internal constructor(trackers: ApiResponse) {
        // listOfNotNull drops the trailing null on SDK levels below 28, so this list has seven
        // controllers there and eight from 28 on.
        this.controllers = listOfNotNull(
            TrackerController(
                trackers.batteryTracker,
                0
            ),
            TrackerController(trackers.broadcastTracker),
            TrackerController(
                trackers.storageTracker,
                4
            ),
            TrackerController(
                trackers.networkTracker,
                2
            ),
            TrackerController(
                trackers.networkTracker,
                3
            ),
            NetworkConnectedController(trackers.networkTracker),
            NetworkUnmeteredController(trackers.networkTracker),
            if (Build.VERSION.SDK_INT >= 28) {
                val manager = trackers.context.getSystemService("connectivity") as ConnectivityManager
                NetworkMeteredController(manager)
            } else {
                null
            }
        )
    }

    override fun isOnlyControllerConnected(): Boolean {
        // The size check runs first, so an empty list returns false here instead of failing on the
        // index.
        return this.controllers.size == 1 && (this.controllers[0] as Keyframe).isMet()
    }

    override fun createFlow(): KeyframeAnimation {
        // The first entry is read without a size check, so an empty controller list throws here.
        return if ((this.controllers[0] as Keyframe).isMet()) {
            ParallelKeyframeAnimation(this.controllers, 1)
        } else {
            SequentialKeyframeAnimation(this.controllers)
        }
    }

    override fun getControllers(): List<Any> {
        return this.controllers
    }
}
