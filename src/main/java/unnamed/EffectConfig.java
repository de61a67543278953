/*
 * Mutable holder of an effect's texts, level, enabled flag, style and code; each constructor fills
 * a different subset of the public fields.
 */
package unnamed;

public final class EffectConfig {
    public String title;
    public String subtitle;
    public String detail;
    public int level;
    public boolean enabled;
    public JsonResource style;
    public String code;

    /**
     * Sets level to -1 and enabled to true; code and style stay null.
     */
    public EffectConfig(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = null;
        this.level = -1;
        this.enabled = true;
    }

    /**
     * Level is set to 3 and enabled to true; code and style stay null.
     */
    public EffectConfig(String title, String subtitle, int extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = null;
        this.level = 3;
        this.enabled = true;
    }

    public EffectConfig(String title, String subtitle, String code, String detail, int level, JsonResource style) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.level = level;
        this.enabled = true;
        this.style = style;
        this.code = code;
    }

    /**
     * Leaves every field at its default: null references, level 0, enabled false.
     */
    public EffectConfig() {
    }
}
