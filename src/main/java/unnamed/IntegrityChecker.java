/*
 * Checks the app's own signing certificate at runtime and stops the process when the check fails.
 * Before reading the certificate, getAppSignature inspects the package manager's inner object and
 * the application class hierarchy by reflection. verifySignature then compares a fixed slice of
 * the result with a constant and calls halt on a mismatch or on any exception. A random generator
 * shared by the class, seeded from the clock when the class loads, decides how much of the slice
 * is compared on some calls.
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

import photoeditor.ai.photo.editor.photoeditorpro.activity.ContentActivity;

public abstract class IntegrityChecker {

    /**
     * Seeded from System.currentTimeMillis at class load; verifySignature draws prefix lengths
     * from it.
     */
    public static final kotlin.random.Random launchTime;

    /**
     * Never returns normally, because it throws what killProcessWithMessage returns; callers
     * follow it with throw null only to end the flow for the compiler.
     */
    public static void halt() {
        throw MiscUtils2.killProcessWithMessage(0, "System.exit returned normally, while it was supposed to halt JVM.");
    }

    // Returns an empty string when the package manager is proxied, the application class
    // is hooked or the signature can't be read.
    public static String getAppSignature(Context contentActivity) {
        String result = "";

        try {
            // If reflecting on mPM fails, the exception is only printed and the later checks still
            // run.
            Field mPM = contentActivity.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(mPM, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            mPM.setAccessible(true);
            if (Proxy.isProxyClass(mPM.get(contentActivity.getPackageManager()).getClass())) {
                return result;
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ignored) {
                return result;
            }
        }

        try {
            Context context = contentActivity.getApplicationContext();

            // Only an application whose class simple name matches is examined further; any other
            // application class yields the empty result.
            if (context.getClass().getSimpleName().equals("AiPhotoEditorApplication")) {
                for (Class<?> clazz = context.getClass().getSuperclass(); clazz != null && !(clazz.getName().equals("android.app.Application")); clazz = clazz.getSuperclass()) {
                    if (StringSearch.contains(clazz.getName(), "Killer", false)) {
                        return result;
                    }
                }
                try {
                    // Flag 64 is PackageManager.GET_SIGNATURES; only the first signature is used.
                    Signature[] signatures = contentActivity.getPackageManager().getPackageInfo(contentActivity.getPackageName(), 64).signatures;
                    String resultSign = signatures != null && signatures[0] != null ? signatures[0].toCharsString() : null;
                    return resultSign != null ? resultSign : result;
                } catch (PackageManager.NameNotFoundException e2) {
                    return result;
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    // Compares characters 1113..1143 of the signing certificate with the expected value:
    // on even milliseconds only a random-length prefix, otherwise the whole range.
    public static final void verifySignature(ContentActivity contentActivity) {
        String hash;
        try {
            String appSignature = getAppSignature(contentActivity);

            // substring throws for any signature shorter than 1144 characters, including an empty
            // result, and the catch below then halts.
            hash = appSignature.substring(1113, 1144);
            Intrinsics.checkNotNullExpressionValue(hash, "this as java.lang.String\u2026ing(startIndex, endIndex)");

            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = hash.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

            byte[] hashBytes = "848bc33fe367fbb257999348fdbc6f0".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(hashBytes, "this as java.lang.String).getBytes(charset)");

            // On even milliseconds, indexes 0 through limit are compared, with limit drawn from 0
            // up to bytes.length / 2 exclusive. With 31 bytes, limit is 0 to 14, so between 1 and
            // 15 bytes are checked.
            if (System.currentTimeMillis() % 2 == 0L) {
                int i = 0;
                int limit = launchTime.nextInt(0, bytes.length / 2);
                int appHash;
                while (true) {
                    if (i > limit) {
                        // 134217728 equals 0x8000000, so the XOR below is zero only when every
                        // compared byte matched; a mismatch leaves 16 and halts.
                        appHash = 134217728;
                        break;
                    }
                    if (bytes[i] != hashBytes[i]) {
                        appHash = 16;
                        break;
                    }
                    i++;
                }
                if ((appHash ^ 0x8000000) != 0) {
                    halt();
                    throw null;
                }
                return;
            }
            if (!Arrays.equals(hashBytes, bytes)) {
                halt();
                throw null;
            }
        } catch (Exception e3) {
            // Any exception, such as an out-of-range substring, counts as a failed check.
            e3.printStackTrace();
            halt();
            throw null;
        }
    }

    static {
        launchTime = MiscUtils.seedXorshift(System.currentTimeMillis());
    }
}
