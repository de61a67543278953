/*
 * Tags the running app by the certificate that signed it. getSignatureTag reads the first signer
 * from PackageManager, hashes its bytes with a MessageDigest, joins the digest into text with a
 * separator, uppercases it and compares it with three stored digests, each mapped to its own tag.
 * A digest matching none yields a prefix plus the first 12 characters with the separator removed.
 * A missing signer or any thrown exception yields a fixed fallback tag.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.util.Locale;

public final class AppSignatureHelper {
    public static final AppSignatureHelper instance = new AppSignatureHelper();
    /**
     * A stored digest must equal the uppercased joined hash exactly, separators included, for its
     * tag to be returned.
     */
    public static final String releaseSignature = StringCipher.decode("",
            "");
    public static final String debugSignature = StringCipher.decode("",
            "");
    public static final String testSignature = StringCipher.decode("",
            "");

    public static String getSignatureTag(Application application) {
        String hash = null;

        try {
            PackageManager pm = application.getPackageManager();
            String pkg = application.getPackageName();
            byte[] bytes = null;
            // SigningInfo and GET_SIGNING_CERTIFICATES exist from API 28; older releases only fill
            // the signatures array requested with GET_SIGNATURES.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo pkgInfo = pm.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = pkgInfo.signingInfo;
                if (signingInfo != null) {
                    Signature signature = null;
                    // Only the first certificate of whichever array is chosen is hashed; an empty
                    // array throws, and the catch below turns that into the fallback tag.
                    if (signingInfo.hasMultipleSigners()) {
                        Signature[] signatures = signingInfo.getApkContentsSigners();
                        signature = signatures[0];
                    } else {
                        Signature[] signatures = signingInfo.getSigningCertificateHistory();
                        signature = signatures[0];
                    }

                    if (signature != null) {
                        bytes = signature.toByteArray();
                    }
                }
            } else {
                PackageInfo pkgInfo = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
                if (pkgInfo != null) {
                    Signature[] signatures = pkgInfo.signatures;
                    if (signatures != null) {
                        Signature signature = null;
                        if (signatures.length > 0) {
                            signature = signatures[0];
                        }

                        if (signature != null) {
                            bytes = signature.toByteArray();
                        }
                    }
                }
            }

            // bytes stays null when no signer was found, which leaves hash null so the fallback
            // tag is returned.
            if (bytes != null) {
                MessageDigest sha = MessageDigest.getInstance(StringCipher.decode("", ""));
                byte[] digest = sha.digest(bytes);
                Intrinsics.checkNotNull(digest);
                hash = kotlin.collections.ArraysKt.joinToString(digest, StringCipher.decode("", ""), "", "", -1, "...", new IndexedFunction(10));
            }
        } catch (Exception e) {
        }

        if (hash != null) {
            String uppercase = hash.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(uppercase, "toUpperCase(...)");
            // Each hashCode case only preselects a candidate; equals confirms it, so a different
            // digest with a colliding hash falls through to the unknown-key branch.
            switch (uppercase.hashCode()) {
                case -288984872:
                    if (uppercase.equals(debugSignature)) {
                        return StringCipher.decode("", "");
                    }
                    break;
                case -143319500:
                    if (uppercase.equals(releaseSignature)) {
                        return StringCipher.decode("", "");
                    }
                    break;
                case 1466446044:
                    if (uppercase.equals(testSignature)) {
                        return StringCipher.decode("", "");
                    }
            }

            // an unknown signing key: a hidden prefix and the first 12 digits of its digest
            return new StringBuilder().append(StringCipher.decode("", ""))
                    .append(kotlin.text.StringsKt.take(kotlin.text.StringsKt.replace(uppercase, StringCipher.decode("", ""), "", false), 12)).toString();
        } else {
            // Reached when no signer bytes were read or any step inside the try threw.
            return StringCipher.decode("", "");
        }
    }

}
