/*
 * Immutable value pairing window bounds with a density, compared and hashed by both fields.
 */
package unnamed

public class WindowMetrics2 {
    public constructor(bounds: WindowMetricsBounds, density: Float) {
        this.bounds = bounds
        this.density = density
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so no subclass instance ever equals this one.
        if (WindowMetrics2::class.java != other?.javaClass) return false
        val metrics = other as WindowMetrics2
        if (this.bounds != metrics.bounds) return false
        return this.density == metrics.density
    }

    public override fun hashCode(): Int {
        // The hash is bounds hash times 31 plus density hash, so equal objects always hash alike.
        var result = this.bounds.hashCode() * 31
        result += this.density.hashCode()
        return result
    }

    public override fun toString(): String {
        return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ")"
    }

    public val bounds: WindowMetricsBounds
    public val density: Float
}
