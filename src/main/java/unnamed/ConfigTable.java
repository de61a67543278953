package unnamed;

public abstract class ConfigTable {
    public static final Object table = SectionArray.mapOf(new Pair2[]{new Pair2(Strings.decode("", ""), ListUtils2.listOf(new String[]{Strings.decode("", ""), Strings.decode("", "")})), new Pair2(Strings.decode("", ""), ListUtils2.listOf(new String[]{Strings.decode("", ""), Strings.decode("", "")})), new Pair2(Strings.decode("", ""), ListUtils2.listOf(new String[]{Strings.decode("", ""), Strings.decode("", "")})), new Pair2(Strings.decode("", ""), ListUtils2.listOf(new String[]{Strings.decode("", ""), Strings.decode("", "")}))});
}
