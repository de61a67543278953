package unnamed;

public abstract class JsonKeys {

    public static final PatternHolder OPTIONS = PatternHolder.of("nm","r","hd");
}
