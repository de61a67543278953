/*
 * Reads the app's first signing certificate as a string and ends the process unless a fixed
 * 31-character slice of it matches an embedded string. getSignature returns an empty string when
 * the package manager's mPM field is a dynamic proxy, when the application class is not the
 * expected one or has an ancestor whose name contains "Killer", or when any lookup fails.
 * verifySignature then fails on the substring bounds and reaches throwExitReturned through its
 * catch block.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

public abstract class SignatureChecker {
    /**
     * Seeded once, when the class loads, from the current time; it picks the length of the prefix
     * compared.
     */
    public static final kotlin.random.Random random = MiscUtils.seedXorshift(System.currentTimeMillis());

    /**
     * Never completes normally, because it throws whatever killProcessWithMessage returns, so the
     * throw null lines after its calls never run.
     */
    public static void throwExitReturned() {
        throw MiscUtils2.killProcessWithMessage(0, "System.exit returned normally, while it was supposed to halt JVM.");
    }

    public static String getSignature(Context context) {
        String empty = "";
        try {
            // Reads the private mPM field of the package manager by reflection; if that fails, the
            // stack trace is printed and checking goes on.
            Field declaredField = context.getPackageManager().getClass().getDeclaredField("mPM");
            declaredField.setAccessible(true);
            // A proxied package manager may be faking the signatures
            if (Proxy.isProxyClass(declaredField.get(context.getPackageManager()).getClass())) {
                return empty;
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception printError) {
                return empty;
            }
        }
        try {
            Context applicationContext = context.getApplicationContext();
            // Any other application class name falls through to the empty result.
            if (applicationContext.getClass().getSimpleName().equals("AiPhotoEditorApplication")) {
                // Reject application classes that inherit from a signature-killer class
                for (Class<?> superclass = applicationContext.getClass().getSuperclass(); superclass != null
                        && !superclass.getName().equals("android.app.Application"); superclass = superclass.getSuperclass()) {
                    if (StringUtils.contains(superclass.getName(), "Killer", false)) {
                        return empty;
                    }
                }
                try {
                    // Flag 64 asks for signatures, and only the first entry is used.
                    Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
                    Signature signature;
                    String chars;
                    if (signatures != null && (signature = signatures[0]) != null) {
                        chars = signature.toCharsString();
                    } else {
                        chars = null;
                    }
                    if (chars == null) {
                        return empty;
                    }
                    return chars;
                } catch (PackageManager.NameNotFoundException e) {
                    return empty;
                }
            }
        } catch (Exception e) {
            return empty;
        }
        return empty;
    }

    public static final void verifySignature(Context context) {
        try {
            // Takes characters 1934 to 1964, so shorter strings, including the empty one, throw
            // and are caught below.
            String part = getSignature(context).substring(1934, 1965);
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] actual = part.getBytes(charset);
            byte[] expected = "eb9ba929a2320bc2777bf984a30a407".getBytes(charset);
            // Either compare a random-length prefix or the whole fragment
            if (System.currentTimeMillis() % 2 == 0L) {
                kotlin.random.Random randomSource = SignatureChecker.random;
                int half = actual.length / 2;
                int index = 0;
                // nextInt gives a value from 0 up to, but not including, half, and the loop checks
                // indices 0 through lastIndex inclusive; with 31 bytes that is 1 to 15 bytes.
                int lastIndex = randomSource.nextInt(0, half);
                int result;
                while (true) {
                    if (index > lastIndex) {
                        // 134217728 equals 0x8000000, so the XOR below is zero only if every
                        // compared byte matched; a mismatch leaves 16.
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    throwExitReturned();
                    throw null;
                }
                return;
            }
            if (!Arrays.equals(expected, actual)) {
                throwExitReturned();
                throw null;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            throwExitReturned();
            throw null;
        }
    }
}
