package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The sections of the sticker store's emoji tab (CategoryGridFragment): each section's title (a string resource)
 * and its emoji, taken from the Unicode emoji blocks of the section.
 */
public final class SectionRegistry {
    public static final LinkedHashMap<Integer, List<String>> sections = new LinkedHashMap<>();

    static {
        sections.put(R.string.emoji_section_smileys, range(0x1F600, 0x1F64F));
        sections.put(R.string.emoji_section_nature, range(0x1F400, 0x1F43E, 0x1F330, 0x1F335));
        sections.put(R.string.emoji_section_food, range(0x1F345, 0x1F37C));
        sections.put(R.string.emoji_section_activities, range(0x1F380, 0x1F393, 0x1F3A0, 0x1F3C4));
        sections.put(R.string.emoji_section_travel, range(0x1F680, 0x1F6C5));
        sections.put(R.string.emoji_section_objects, range(0x1F4A0, 0x1F4FC));
        sections.put(R.string.emoji_section_symbols, range(0x1F493, 0x1F49F));
    }

    private SectionRegistry() {
    }

    /** The emoji of the code point ranges given as (first, last) pairs, in order. */
    private static List<String> range(int... bounds) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i + 1 < bounds.length; i += 2) {
            for (int codePoint = bounds[i]; codePoint <= bounds[i + 1]; codePoint++) {
                list.add(new String(Character.toChars(codePoint)));
            }
        }
        return list;
    }
}
