/*
 * Reads the app's signing certificate at run time and stops the process when it does not match.
 * getAppSignature returns the first signature as a character string, or an empty string when the
 * package manager's inner object is a proxy, the application class has another name, a superclass
 * name contains "Killer", or a lookup fails. checkIntegrity compares a fixed 31-character slice of
 * that string with an embedded constant and calls haltProcess on mismatch or on any exception.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity;

public abstract class SignatureVerifier2 {
    public static final kotlin.random.Random startTime;

    static {
        // Seeded once from the clock at class load; used only to pick the prefix length in
        // checkIntegrity.
        startTime = MiscUtils.seedXorshift(System.currentTimeMillis());
    }

    public static void haltProcess() {
        throw MiscUtils2.killProcessWithMessage(0, "System.exit returned normally, while it was supposed to halt JVM.");
    }

    public static String getAppSignature(final BaseActivity context) {
        String s = "";
        try {
            // Reads the package manager's private mPM field by reflection; a dynamic proxy there
            // makes the signature count as unavailable.
            final Field declaredField = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(declaredField, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            declaredField.setAccessible(true);
            if (Proxy.isProxyClass(declaredField.get(context.getPackageManager()).getClass())) {
                return s;
            }
        } catch (Exception ex) {
            // A reflection failure is printed and the lookup goes on.
            try {
                ex.printStackTrace();
            } catch (Exception ex2) {
                return s;
            }
        }
        try {
            final Context applicationContext = context.getApplicationContext();
            if (applicationContext.getClass().getSimpleName().equals("AiPhotoEditorApplication")) {
                Class superclass = applicationContext.getClass().getSuperclass();
                // Walks the superclasses up to android.app.Application and gives up on any whose
                // name contains the text.
                while (superclass != null && !superclass.getName().equals("android.app.Application")) {
                    if (StringSearch.contains(superclass.getName(), "Killer", false)) {
                        return s;
                    }
                    superclass = superclass.getSuperclass();
                }
                try {
                    // Only the first signature is used; a null array or entry yields an empty
                    // string.
                    final Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
                    String charsString = null;
                    if (signatures != null) {
                        Signature signature = signatures[0];
                        if (signature != null) {
                            charsString = signature.toCharsString();
                        }
                    }
                    if (charsString == null) {
                        return s;
                    }
                    return charsString;
                } catch (PackageManager.NameNotFoundException x) {
                    return s;
                }
            }
        } catch (Exception ex3) {
            // Any failure yields an empty signature.
        }
        return s;
    }

    public static final void checkIntegrity(final BaseActivity activity) {
        try {
            // A signature shorter than 898 characters, including the empty string, makes substring
            // throw, and the catch below turns that into a halt.
            final String substring = getAppSignature(activity).substring(867, 898);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            final Charset charset = kotlin.text.Charsets.UTF_8;
            final byte[] bytes = substring.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            final byte[] bytes2 = "eb769419acf6913627282a073625112".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            // On even clock milliseconds only a random prefix is compared; otherwise the full byte
            // arrays must be equal.
            if (System.currentTimeMillis() % 2L == 0L) {
                // Compare only a random-length prefix of the expected bytes.
                kotlin.random.Random random = startTime;
                int half = bytes.length / 2;
                int n = 0;
                // limit lies in [0, half), and bytes 0 to limit are compared, e.g. 31 bytes give
                // half 15 and at most 15 bytes checked.
                int limit = random.nextInt(0, half);
                int result;
                while (true) {
                    if (n > limit) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[n] != bytes2[n]) {
                        result = 16;
                        break;
                    }
                    ++n;
                }
                // result keeps 0x8000000 only when the whole prefix matched, so the XOR is 0 and
                // the method returns; 16 gives a non-zero XOR and a halt.
                if ((result ^ 0x8000000) != 0) {
                    haltProcess();
                    throw null;
                }
                return;
            } else {
                if (Arrays.equals(bytes2, bytes)) {
                    return;
                }
                haltProcess();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            haltProcess();
            throw null;
        }
    }
}
