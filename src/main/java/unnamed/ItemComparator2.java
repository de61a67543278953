package unnamed;

import java.util.Comparator;

/**
 * Sort orders of the app's lists; kind picks the one:
 * 1 the files of a folder (ExternalFilesFragment): folders first, then by name, case ignored;
 * 2 the fonts of the font library (TemplateLoader): by their saved order (CacheEntry.savedState);
 * 8, 10, 14 the items of a config section (JsonConfigSection, JsonItemGroup, SectionConfig): by weight, as ItemComparator.
 */
public final class ItemComparator2 implements Comparator<Object> {
    public final int kind;

    public ItemComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 1: {
                FileEntry a = (FileEntry) first;
                FileEntry b = (FileEntry) second;
                if (a.directory != b.directory) {
                    return a.directory ? -1 : 1;
                }
                String nameA = a.name == null ? "" : a.name;
                String nameB = b.name == null ? "" : b.name;
                return nameA.compareToIgnoreCase(nameB);
            }
            case 2:
                return Integer.compare(((CacheEntry) first).savedState, ((CacheEntry) second).savedState);
            default:
                return Integer.compare(((ConfigItem) first).weight, ((ConfigItem) second).weight);
        }
    }
}
