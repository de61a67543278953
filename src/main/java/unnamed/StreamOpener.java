/*
 * Opens an SqlConnection named by the given string.
 */
package unnamed;

public interface StreamOpener {
    SqlConnection open(String str);
}
