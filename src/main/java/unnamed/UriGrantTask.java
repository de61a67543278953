/*
 * Observable source that, on each subscription, turns picked or captured image URIs into gallery
 * items, emits them as one list and then completes. Action 6 handles a picker result: it hides the
 * gallery overlay and, when the result Intent and the activity intent both exist, grants read
 * access to each URI and converts it, within a limit based on the photo count. Action 1 handles a
 * single source URI: it grants access, resolves the URI and stores the result in uriHolder, then
 * emits an empty list. Any other action emits an empty list.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class UriGrantTask implements io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final int action;
    public final AtomicReference uriHolder;
    public final ConfigProvider provider;
    public final HostActivity activity;
    public final Uri uri;
    public final Intent data;

    public UriGrantTask(int action, AtomicReference atomicReference, ConfigProvider configProvider, HostActivity hostActivity, int i2, Uri uri, Intent intent) {
        this.action = action;
        this.uriHolder = atomicReference;
        this.provider = configProvider;
        this.activity = hostActivity;
        this.uri = uri;
        this.data = intent;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        ArrayList arrayList = new ArrayList();
        String str = ConfigProvider.TAG;
        int action = this.action;
        ConfigProvider configProvider = this.provider;
        HostActivity hostActivity = this.activity;
        if (action != 1) {
            if (action == 6) {
                ((ImageFreeGalleryFragment) configProvider.view).hideOverlay();
                Intent intent = this.data;
                if (intent != null && hostActivity != null && hostActivity.getIntent() != null) {
                    int photoCount = EditorUtils.getPhotoCount();
                    StringHelpers.logCount("", "", new StringBuilder(), photoCount, str);
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        int itemCount = clipData.getItemCount();
                        // The limit is 1 in picker mode, 20 minus the current photo count outside
                        // mode 4, and the photo count itself in mode 4. For example, with 5 photos
                        // and 30 picked items outside both modes, min(30, 15) takes 15.
                        int limit = photoCount;
                        if (((ImageFreeGalleryFragment) configProvider.view).isPickerMode()) {
                            limit = 1;
                        } else if (!AppState.isMode4()) {
                            limit = 20 - photoCount;
                        }
                        int min = Math.min(itemCount, limit);
                        // A limit of zero or less, such as when 20 or more photos are already
                        // present, adds nothing.
                        if (min > 0) {
                            for (int i4 = 0; i4 < min; i4++) {
                                Uri uri2 = clipData.getItemAt(i4).getUri();
                                if (uri2 != null) {
                                    try {
                                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION; a
                                        // failed grant is only printed, and the item is still
                                        // converted.
                                        hostActivity.grantUriPermission(Texts.concat("", ""), uri2, 1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // An item whose normalized URI is null is skipped; each kept
                                    // item is given type 1.
                                    Uri normalizeGooglePhotosUri = UriUtils.normalizeGooglePhotosUri(uri2);
                                    if (normalizeGooglePhotosUri != null) {
                                        GalleryItem mediaInfo = MediaHelper.toGalleryItem(normalizeGooglePhotosUri);
                                        mediaInfo.setType(1);
                                        arrayList.add(mediaInfo);
                                    }
                                }
                            }
                        }
                    } else {
                        // Without ClipData, the single Intent data URI is used without
                        // normalization and without the photo-count limit.
                        Uri data = intent.getData();
                        if (data != null) {
                            Logger2.debug(str, Texts.concat("", "") + data);
                            try {
                                hostActivity.grantUriPermission(Texts.concat("", ""), data, 1);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            GalleryItem mediaInfo2 = MediaHelper.toGalleryItem(data);
                            mediaInfo2.setType(1);
                            arrayList.add(mediaInfo2);
                        }
                    }
                }
            }
        } else {
            configProvider.getClass();
            Uri uri = null;
            if (action != 1) {
                Logger2.debug(str, Texts.concat("", ""));
            } else {
                Uri sourceUri = this.uri;
                if (sourceUri == null) {
                    Logger2.debug(str, Texts.concat("", ""));
                } else {
                    Exception failure = null;
                    try {
                        hostActivity.grantUriPermission(Texts.concat("", ""), sourceUri, 1);
                        // Unless scoped storage is required, the URI is resolved to a file through
                        // CameraHelper and its absolute path is turned back into a URI; otherwise
                        // the source URI is kept as it is.
                        if (!FeedbackUtils.requiresScopedStorage()) {
                            uri = ListUtils.toUri(CameraHelper.toFile(hostActivity, sourceUri).getAbsolutePath());
                        } else {
                            uri = sourceUri;
                        }
                    } catch (Exception e3) {
                        failure = e3;
                    }
                    if (failure == null) {
                        try {
                            Logger2.debug(str, Texts.concat("", "") + uri);
                        } catch (Exception e4) {
                            failure = e4;
                        }
                    }
                    // A failure during the grant, the resolution or the log prints its trace and
                    // passes the possibly null uri to FileHelper.cleanup.
                    if (failure != null) {
                        failure.printStackTrace();
                        FileHelper.cleanup(ListUtils.toPath(uri));
                    }
                }
            }
            // uriHolder may receive null, for example when no source URI was given or the grant or
            // file resolution threw before uri was assigned.
            this.uriHolder.set(uri);
        }
        // Every path that gets this far emits one list and then completes; for action 1 and for
        // unhandled actions the list is empty.
        emitter.onNext(arrayList);
        emitter.onComplete();
    }
}
