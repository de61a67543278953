/*
 * Callback receiving a LocaleHelper result through its single onResult method.
 */
package unnamed;

public interface ResultCallback6 {
    void onResult(LocaleHelper applicationProperties);
}
