/*
 * Checks at run time that the app carries its expected signing certificate, and stops the process
 * otherwise. getSignature returns an empty string in three cases: the package manager's mPM object
 * is a dynamic proxy, the application class is not AiPhotoEditorApplication, or that class extends
 * one whose name contains Killer. Otherwise it returns the first certificate from the package
 * info. verifySignature cuts a 31-character window from that text and compares it with a fixed
 * string, and a mismatch or any exception calls forceExit.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

public abstract class SignatureVerifier {
    /**
     * Seeded from the clock when the class loads, and used to pick how many bytes the partial
     * comparison checks.
     */
    public static final kotlin.random.Random startTime = MiscUtils.seedXorshift(System.currentTimeMillis());

    public static void forceExit() {
        // Always throws what killProcessWithMessage returns, so it never returns normally. Callers
        // follow it with throw null only to end the path for the compiler.
        throw MiscUtils2.killProcessWithMessage(0, "System.exit returned normally, while it was supposed to halt JVM.");
    }

    // Returns the signing certificate, or an empty string when the package manager or application looks hooked
    public static String getSignature(Context context) {
        String signature = "";
        try {
            Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(field, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            field.setAccessible(true);
            Object pm = field.get(context.getPackageManager());
            Class<?> pmClass = pm.getClass();
            if (Proxy.isProxyClass(pmClass)) {
                return signature;
            }
        } catch (Exception e) {
            // If the reflection fails, the trace is printed and the checks go on. Only a failure
            // inside printStackTrace returns early.
            try {
                e.printStackTrace();
            } catch (Exception ignored) {
                return signature;
            }
        }
        try {
            Context appContext = context.getApplicationContext();
            String appName = appContext.getClass().getSimpleName();
            if (!appName.equals("AiPhotoEditorApplication")) {
                return signature;
            }
            // Walks the superclasses up to android.app.Application, and any name containing Killer
            // ends the check with an empty result.
            for (Class<?> superClass = appContext.getClass().getSuperclass();
                 superClass != null && !superClass.getName().equals("android.app.Application");
                 superClass = superClass.getSuperclass()) {
                if (StringSearch.contains(superClass.getName(), "Killer", false)) {
                    return signature;
                }
            }
        } catch (Exception ignored) {
            return signature;
        }
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures, and
            // only the first certificate is used.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 64);
            Signature[] sigs = packageInfo.signatures;
            if (sigs != null) {
                Signature sig = sigs[0];
                if (sig != null) {
                    // toCharsString gives the certificate as hex text, one ASCII character per
                    // byte, so the UTF-8 bytes below match the characters one for one.
                    String chars = sig.toCharsString();
                    return chars != null ? chars : signature;
                }
            }
            return signature;
        } catch (PackageManager.NameNotFoundException ignored) {
            return signature;
        } catch (Exception ignored) {
            return signature;
        }
    }

    public static final void verifySignature(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            String sig = getSignature(context);
            // A signature shorter than 1833 characters, the empty result included, makes substring
            // throw, and the catch below turns that into forceExit.
            String sub = sig.substring(1802, 1833);
            Intrinsics.checkNotNullExpressionValue(sub, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] actualBytes = sub.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actualBytes, "this as java.lang.String).getBytes(charset)");
            String expected = "0b050003820201000735f3bf2318083";
            byte[] expectedBytes = expected.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
            // Either compares a prefix of random length or the whole fragment
            if (System.currentTimeMillis() % 2 == 0) {
                kotlin.random.Random start = startTime;
                int limit = actualBytes.length / 2;
                int result;
                // With 31 bytes, limit is 15, so until falls in 0..14 and bytes 0 through until
                // are compared, at most 15 of them.
                var until = start.nextInt(0, limit);
                int i = 0;
                while (true) {
                    if (i <= until) {
                        if (actualBytes[i] != expectedBytes[i]) {
                            result = 16;
                            break;
                        }
                        i++;
                    } else {
                        result = 134217728;
                        break;
                    }
                }
                // 134217728 equals 0x8000000, so a full prefix match XORs to 0 and passes. A
                // mismatch leaves 16, and 16 ^ 0x8000000 is nonzero.
                int decision = result ^ 0x8000000;
                if (decision != 0) {
                    forceExit();
                    throw null;
                }
            } else {
                // This branch compares all 31 bytes.
                boolean eq = Arrays.equals(expectedBytes, actualBytes);
                if (!eq) {
                    forceExit();
                    throw null;
                }
            }
        } catch (Exception e) {
            // Any exception, the substring failure included, also ends the process.
            e.printStackTrace();
            forceExit();
            throw null;
        }
    }
}
