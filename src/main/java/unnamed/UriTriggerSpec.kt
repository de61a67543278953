/*
 * Pairs a content Uri with whether changes below it also count. Equality and hashCode use both
 * fields, so two specs with the same uri but different flags are distinct and can both sit in a
 * hash set.
 */
package unnamed

import android.net.Uri

class UriTriggerSpec(val uri: Uri, val triggersDescendants: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UriTriggerSpec
        if (uri != other.uri) return false
        return triggersDescendants == other.triggersDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + triggersDescendants.hashCode()
        return result
    }
}
