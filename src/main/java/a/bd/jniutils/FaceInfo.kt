/*
 * Holds one face result as a count plus box, landmark, score and euler arrays, and overrides
 * equals and hashCode so that two instances match by array contents rather than by array identity.
 */
package a.bd.jniutils

import androidx.annotation.Keep

/**
 * Each default is a one-element array, except euler, which has three entries.
 */
@Keep
data class FaceInfo(
    val num:Int=0,
    val box:IntArray = IntArray(1),
    val landmarks:IntArray = IntArray(1),
    val score:FloatArray = FloatArray(1),
    val euler:IntArray = IntArray(3),) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FaceInfo

        if (num != other.num) return false
        if (!box.contentEquals(other.box)) return false
        if (!landmarks.contentEquals(other.landmarks)) return false
        if (!euler.contentEquals(other.euler)) return false
        return score.contentEquals(other.score)
    }

    override fun hashCode(): Int {
        var result = num
        result = 31 * result + box.contentHashCode()
        result = 31 * result + landmarks.contentHashCode()
        result = 31 * result + score.contentHashCode()
        result = 31 * result + euler.contentHashCode()
        return result
    }
}
