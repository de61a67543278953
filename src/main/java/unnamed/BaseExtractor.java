/*
 * Supplies one value on demand through get(), typed as Object.
 */
package unnamed;

interface BaseExtractor {
   Object get();
}
