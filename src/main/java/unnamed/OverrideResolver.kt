/*
 * Chooses a fraction from 0 to 1, preferring the local override over the remote setting;
 * resolveSuspend resolves both providers, local first.
 */
package unnamed

internal class OverrideResolver(
    private val localOverrideSettings: ValueProvider<Double?>,
    private val remoteSettings: ValueProvider<Double?>,
) {

    /**
     * Null or out-of-range values fall through: local 1.5 with remote 0.3 gives 0.3; neither valid
     * gives 1.0.
     */
    fun resolveFraction(): Double {
        val localValue = localOverrideSettings.asDouble()
        if (localValue != null && localValue.toDouble() in 0.0..1.0) {
            return localValue.toDouble()
        }

        val remoteValue = remoteSettings.asDouble()
        return if (remoteValue != null && remoteValue.toDouble() in 0.0..1.0) {
            remoteValue.toDouble()
        } else {
            1.0
        }
    }

    /**
     * Resolves the local override settings first, then the remote settings.
     */
    suspend fun resolveSuspend() {
        localOverrideSettings.resolve()
        remoteSettings.resolve()
    }
}
