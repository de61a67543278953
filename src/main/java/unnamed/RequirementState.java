/*
 * Three-valued status: unknown, not required, or required.
 */
package unnamed;

public enum RequirementState {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
}
