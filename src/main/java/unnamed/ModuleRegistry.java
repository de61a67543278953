/*
 * Records module names once each, under the class lock, and appends each new one to a
 * comma-separated summary that starts with media3.common.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {

  public static final HashSet registeredModules = new HashSet();

  public static String moduleSummary = "media3.common";

  public static synchronized void registerModule(String module) {
    if (registeredModules.add(module)) {
      Object summary = moduleSummary + ", " + module;
      moduleSummary = (String) summary;
    }
  }
}
