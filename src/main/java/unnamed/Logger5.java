package unnamed;

import java.util.Date;

/**
 * Logging contract with level methods, an error form that takes a Throwable, and a dated log
 * entry.
 */
public interface Logger5 {
    void debug(String str);

    void error(String str);

    void error(String str, Throwable th);

    void info(String str);

    void log(Date date, String str);

    void trace(String str);

    void warn(String str);
}
