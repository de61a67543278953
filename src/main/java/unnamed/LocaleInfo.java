package unnamed;

/**
 * 用来获取 Locale 的信息
 */
public interface LocaleInfo {
    /**
     * 获取时区
     */
    String getTimeZoneId();

    /**
     * 获取语言
     */
    String getLanguage();
}
