package unnamed;

/**
 * One entry of a resource list read from its json (MiscUtils.parseItem / parseLegacyItem): id, group, name,
 * file and the texts shown for it.
 */
public final class ParsedResourceItem {
    public boolean isLegacy;
    public int itemId;
    public int group;
    public int count;
    public String name;
    public String title;
    public String path;
    public String extraValue;
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public final Details details = new Details();

    public final void applyGroup(int group) {
        details.group = group;
    }

    public final void applyName(String name) {
        this.name = name;
        details.name = name;
    }

    /** The item has a file to download. */
    public final void applyFlag(boolean downloadable) {
        details.downloadable = downloadable;
    }

    public final void applyFileName(String fileName) {
        details.fileName = fileName;
    }

    public static final class Details {
        public final Info info = new Info();
        public boolean hasPath;
        public boolean downloadable;
        public int group;
        public String name;
        public String fileName;
    }

    public static final class Info {
        public String code;
        public String description;
        public String text;
        public String label;
        public String tag;
        public boolean enabled;
        public int score;
    }
}
