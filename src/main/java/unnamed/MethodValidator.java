package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Reflection checks of methods (for the window extensions) and string building with hidden pieces. */
public final class MethodValidator {
    private MethodValidator() {
    }

    public static boolean isPublic(Method method) {
        return Modifier.isPublic(method.getModifiers());
    }

    public static boolean isValid(Method method) {
        return Modifier.isPublic(method.getModifiers());
    }

    /** The value, then the hidden piece (Strings.decode, which decodes nothing). */
    public static String appendText(String value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendTo(String value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** The prefix followed by the number. */
    public static String appendNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String formatMessage(int value, String prefix) {
        return prefix + value;
    }

    public static String buildMessage(int value, String prefix) {
        return prefix + value;
    }

    /** The builder with the value and the end appended, as text. */
    public static String formatMessage(StringBuilder sb, long value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndClose(StringBuilder sb, long value, String end) {
        return sb.append(value).append(end).toString();
    }
}
