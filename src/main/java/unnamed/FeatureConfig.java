/*
 * Holds a tag plus sets of features grouped as allowed, excluded, optional and required, with
 * setters that take a HashSet. A denied set can be written but has no getter here.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public interface FeatureConfig {
    Set getAllowedFeatures();
    Set getExcludedFeatures();
    Set getOptionalFeatures();
    Set getRequiredFeatures();
    String getTag();
    void setAllowedFeatures(HashSet allowedFeatures);
    void setDeniedFeatures(HashSet deniedFeatures);
    void setExcludedFeatures(HashSet excludedFeatures);
    void setOptionalFeatures(HashSet optionalFeatures);
    void setTag(String tag);
}
