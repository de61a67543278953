package unnamed

import kotlinx.coroutines.sync.withLock

// Waits until the running insets animations release the lock, then marks the callback
internal suspend fun TranslateDeferringInsetsAnimationCallback.otherPanelLock() {
    // withLock releases the mutex again afterwards, so a later tryLock in onStart can take it.
    mutex.withLock {
        Logger.log(
            "TranslateDeferringInsetsAnimationCallback", "withLock: setIsFromOtherPanel"
            )
        animating = true
    }
}
