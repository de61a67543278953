/*
 * Takes a share intent carrying a list of URIs, finds each URI's MIME type and keeps only the
 * images. Types come from the content resolver first, then from the path's extension via
 * MimeTypeMap, and finally from the text after the last dot. The kept URIs are passed as strings
 * to SplashActivity. The activity finishes when the intent or its list is missing or cannot be
 * read.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.Iterator;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.HostActivity;
import unnamed.Logger2;
import unnamed.Strings;

public class GridShareActivity extends HostActivity {
    public static final String TAG = Strings.decode("", "");

    @Override
    public final void onCreate(Bundle bundle) {
        ArrayList uris;
        super.onCreate(bundle);
        // Logs the activity instance together with its saved state.
        String message = Strings.decode("", "") + this + Strings.decode("", "") + bundle;
        Logger2.log(TAG, message);
        Intent intent = getIntent();
        if (intent == null || intent.getAction() == null) {
            finish();
            return;
        }
        ArrayList paths = new ArrayList();
        // Only one action is handled; any other action falls through to finish() at the end.
        if (intent.getAction().equals(Strings.decode("", ""))) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey(Strings.decode("", ""))) {
                try {
                    // A malformed extra can throw while it is unparcelled, so the activity
                    // finishes instead of crashing.
                    uris = extras.getParcelableArrayList(Strings.decode("", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    return;
                }
                if (uris != null) {
                    Iterator it = uris.iterator();
                    while (it.hasNext()) {
                        Uri uri = (Uri) it.next();
                        if (uri == null) {
                            // The string result is discarded, so a null entry is simply skipped.
                            getString(R.string.ks);
                        } else {
                            Logger2.log("", "uri=" + uri);
                            String extension = "";
                            try {
                                // When the resolver knows no type, the extension is taken from the
                                // encoded path.
                                String type = getContentResolver().getType(uri);
                                if (type == null) {
                                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.getEncodedPath());
                                    if (TextUtils.isEmpty(fileExtensionFromUrl)) {
                                        String encodedPath = uri.getEncodedPath();
                                        if (encodedPath != null) {
                                            // The manual fallback needs a dot after index 0 with
                                            // at least one character after it: "/a/pic.png" gives
                                            // "png", while "/a/pic." gives nothing.
                                            int lastIndexOf = encodedPath.lastIndexOf(".");
                                            if (lastIndexOf > 0 && lastIndexOf + 1 < encodedPath.length()) {
                                                extension = encodedPath.substring(lastIndexOf + 1);
                                            }
                                        }
                                        fileExtensionFromUrl = extension;
                                    }
                                    if (fileExtensionFromUrl != null) {
                                        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                                        // Extensions that MimeTypeMap does not know, such as mkv
                                        // and avi, are labelled "video".
                                        if (type == null && (fileExtensionFromUrl.equalsIgnoreCase("")
                                                || fileExtensionFromUrl.equalsIgnoreCase("mkv")
                                                || fileExtensionFromUrl.equalsIgnoreCase("")
                                                || fileExtensionFromUrl.equalsIgnoreCase("avi")
                                                || fileExtensionFromUrl.equalsIgnoreCase("")
                                                || fileExtensionFromUrl.equalsIgnoreCase("")
                                                || fileExtensionFromUrl.equalsIgnoreCase("")
                                                || fileExtensionFromUrl.equalsIgnoreCase(""))) {
                                            type = "video";
                                        }
                                    }
                                }
                                if (type != null) {
                                    // Only image types are kept; continue skips the discarded
                                    // getString call below.
                                    if (type.startsWith("image")) {
                                        paths.add(uri.toString());
                                        continue;
                                    } else if (type.startsWith("video")) {
                                    }
                                }
                            } catch (Exception e) {
                                // A failed lookup is logged and that URI is left out.
                                e.printStackTrace();
                            }
                            getString(R.string.ks);
                        }
                    }
                    // Starts SplashActivity only when at least one image was found; with none, the
                    // method returns without calling finish().
                    if (paths.size() > 0) {
                        try {
                            Intent splashIntent = new Intent(this, SplashActivity.class);
                            splashIntent.setFlags(67108864);
                            splashIntent.putExtra(Strings.decode("", ""), true);
                            splashIntent.putStringArrayListExtra(Strings.decode("", ""), paths);
                            splashIntent.putExtra(Strings.decode("", ""), true);
                            splashIntent.putExtra(Strings.decode("", ""), "");
                            splashIntent.putExtra(Strings.decode("", ""), "");
                            splashIntent.putExtra(Strings.decode("", ""), 2);
                            startActivity(splashIntent);
                            finish();
                            return;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // Reached when the extra is present but the list is null.
                finish();
                return;
            }
        }
        finish();
    }
}
