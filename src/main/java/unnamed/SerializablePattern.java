/*
 * Wraps a compiled regular expression, and toString gives back the pattern's source text.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializablePattern implements Serializable {
    public final Pattern pattern;

    public SerializablePattern(String str) {
        // Compiling in the constructor means invalid syntax throws PatternSyntaxException, so no
        // instance is ever made from a bad pattern.
        Pattern compile = Pattern.compile(str);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        this.pattern = compile;
    }

    @Override
    public final String toString() {
        String pattern = this.pattern.toString();
        Intrinsics.checkNotNullExpressionValue(pattern, "toString(...)");
        return pattern;
    }
}
