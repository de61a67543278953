package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** The names of the AI enhance effects, by list position (EffectFragment.getEffectTypeName gives the keys). */
public final class EffectNames {
    public static final int[] NAME_RES = {R.string.enh_effect_0, R.string.enh_effect_1, R.string.enh_effect_2,
            R.string.enh_effect_3, R.string.enh_effect_4};

    /** The label the compare view shows for the effect key (the first effect's when the key is unknown). */
    public static String displayName(String key) {
        for (int i = 0; i < NAME_RES.length; i++) {
            if (EffectFragment.getEffectTypeName(i).equals(key)) {
                return FeedbackUtils.getAppString(NAME_RES[i]);
            }
        }
        return FeedbackUtils.getAppString(NAME_RES[0]);
    }
}
