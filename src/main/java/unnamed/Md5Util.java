package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.concurrent.Executors;

/**
 * The shrinker's merged class of small objects and helpers; {@code mode} picks the object: 0 the disk cache that
 * keeps nothing (LazyDiskCacheProvider), 28 the scroll feedback that does nothing (ScrollHelperFactory). Its static
 * helpers name a cached file by the MD5 of its path (md5FileName) and make the promo dialog (newArgsFragment).
 * Mode 7 (FaceAlbumDatabase.sLock) is only a lock: FaceAlbumRepository synchronizes on it and asks it nothing.
 * Mode 9 (Constants.DEFAULT_POOL): nothing reads it.
 * Mode 16 (PromoDialogFragment.cache): only its class is asked, before the dialog is made with newArgsFragment.
 * Mode 18 (the video proxy's file-name generator, MediaItemAdapter): ProxyConfig keeps it and nothing reads it; the
 * cached videos are named by md5FileName.
 */
public final class Md5Util implements com.bumptech.glide.load.engine.cache.DiskCache, Listener7, TaggedExtractor, TrackableItem, NotchSupport, ValueConsumer, ValueSupplier, ScrollHelper /* , BitmapCallback, ActionCallback, Transformer, ExtractorOutput: the library copies below */ {
    public final int mode;

    public Md5Util(int mode) {
        this.mode = mode;
    }

    // library copy inlined by the shrinker (Flutter's platform and mouse-cursor channels); nothing constructs it: kept as it was, not compiled
    /*
    public Md5Util(Session session, int mode) {
        this.mode = mode;
        switch (mode) {
            case 22:
                WindowHost windowHost = new WindowHost(this);
                DataHolder dataHolder = new DataHolder(session, "flutter/platform", ResourceOptions.methodCodec, 6);
                dataHolder.addListener(windowHost);
                break;
            default:
                TypedHolder2 typedHolder = new TypedHolder2(this, 25);
                DataHolder dataHolder2 = new DataHolder(session, "flutter/mousecursor", BinaryMessageCodec.INSTANCE, 6);
                dataHolder2.addListener(typedHolder);
                break;
        }
    }
    */

    // File name made of the MD5 of the path, keeping a short extension if there is one
    public static String md5FileName(String path) {
        int dotIndex = path.lastIndexOf(46);
        int slashIndex = path.lastIndexOf(47);
        String extension;
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 6 > path.length()) {
            dotIndex++;
            extension = path.substring(dotIndex, path.length());
        } else {
            extension = "";
        }
        String hash;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes());
            StringBuffer buffer = new StringBuffer();
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                buffer.append(String.format("%02x", Byte.valueOf(digest[i])));
            }
            hash = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        if (TextUtils.isEmpty(extension)) {
            return hash;
        }
        return ListUtils.concat(hash, ".", extension);
    }

    /** The promo dialog (PromoDialogFragment) in the given mode (its text: 0 or 1), the mode in its arguments. */
    public static PromoDialogFragment newArgsFragment(int mode) {
        return PromoDialogFragment.newInstance(mode);
    }

    // nothing calls this factory, and its fragment (ItemFragment) is in no file: kept as it was, not compiled
    /*
    public static ItemFragment newFragment(int value) {
        ItemFragment fragment = new ItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Strings.decode("", ""), value);
        fragment.setArguments(bundle);
        return fragment;
    }
    */

    @Override
    public void onScrollLimit(int first, int second, int third, boolean flag) {
    }

    @Override
    public void accept(Object value) {
    }

    public void onStart() {
    }

    public File get(com.bumptech.glide.load.Key key) {
        return null;
    }

    public String getName() {
        return null;
    }

    public void update(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    public byte[] toBytes() {
        return null;
    }

    public void onStop() {
    }

    @Override
    public Object get() {
        switch (this.mode) {
            // nothing constructs mode 6 (a single-thread executor) nor asks the other modes for a value (their
            // DefaultValue is in no file): kept as it was, not compiled
            /*
            case 6:
                return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 0);
            default:
                return DefaultValue.INSTANCE;
            */
            default:
                return null;
        }
    }

    public void onFinish() {
    }

    @Override
    public boolean hasNotch(Activity activity) {
        try {
            Class<?> clazz = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (Boolean) clazz.getMethod("hasNotchInScreen", new Class[0]).invoke(clazz, new Object[0]);
        }
        catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public void put(com.bumptech.glide.load.Key key, com.bumptech.glide.load.engine.cache.DiskCache.Writer writer) {
    }

    // Mode 0 is the disk cache that keeps nothing: nothing to delete or clear.
    @Override
    public void delete(com.bumptech.glide.load.Key key) {
    }

    @Override
    public void clear() {
    }

    // library copy (an empty bitmap callback); the class no longer lists its interface: kept as it was, not compiled
    /*
    @Override
    public void onBitmap(BitmapTarget target, Bitmap bitmap) {
    }
    */

    @Override
    public void onComplete() {
        switch (this.mode) {
            // nothing constructs modes 2 and 3 (the rewarded ad was not shown; SeekableState and StateEvent are in no
            // file): kept as it was, not compiled
            /*
            case 2: {
                SeekableState.onError(new StateEvent(EventKind.DEFAULT));
                LifecycleDelegate.listener = null;
                return;
            }
            case 3: {
                SeekableState.onError(new StateEvent(EventKind.DEFAULT));
                LifecycleDelegate.listener = null;
                return;
            }
            */
            default: {
                ColorMath.putBoolean("", "", Prefs.of(AppContext.get()).edit(), true);
                // the reward was granted: the slot's listener of the screen is told (LifecycleDelegate.listener)
                AdCallback listener = LifecycleDelegate.listener;
                if (listener != null) {
                    listener.onAdShown(true);
                }
                return;
            }
        }
    }

    // library copy inlined by the shrinker (Glide's GIF-to-bytes transcoder); nothing uses this class as a Transformer: kept as it was, not compiled
    /*
    @Override
    public ResourceHolder transform(ResourceHolder resource, Options options) {
        ByteBuffer buffer = ((FrameLoader) ((AnimatedDrawable) resource.get()).state.frameLoader).decoder.data.asReadOnlyBuffer();
        ArrayRange range;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            range = new ArrayRange(array, arrayOffset, limit);
        } else {
            range = null;
        }
        // The backing array is used directly only when it covers the whole buffer
        byte[] bytes;
        if (range != null && range.offset == 0 && range.limit == range.array.length) {
            bytes = buffer.array();
        } else {
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }
    */

    public void onEvent(long time, String message) {
    }

    // library copy inlined by the shrinker (ExoPlayer's dummy ExtractorOutput, with track() below): kept as it was, not compiled
    /*
    @Override
    public void seekMap(SeekMap seekMap) {
    }
    */

    @Override
    public void applyNotchInsets(Activity activity, DataHolder dataHolder) {
        try {
            Class<?> clazz = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            int[] notchSize = (int[]) clazz.getMethod("getNotchSize", new Class[0]).invoke(clazz, new Object[0]);
            dataHolder.deliverResult(Collections.singletonList(PathUtils2.toNotchRect(activity, notchSize[0], notchSize[1])));
            return;
        }
        catch (Throwable throwable) {
            dataHolder.deliverResult(null);
            return;
        }
    }

    @Override
    public void onScrollProgress(int left, int top, int oldLeft, int oldTop) {
    }

    // Sets the Huawei flag that lets the window draw into the notch area
    @Override
    public void allowNotchOverlap(Activity activity) {
        try {
            Object[] arguments = new Object[1];
            Window window = activity.getWindow();
            arguments[0] = window.getAttributes();
            Class<?> clazz = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Object layoutParamsEx = clazz.getConstructor(WindowManager.LayoutParams.class).newInstance(arguments);
            clazz.getMethod("addHwFlags", Integer.TYPE).invoke(layoutParamsEx, 65536);
            window.getWindowManager().updateViewLayout(window.getDecorView(), window.getDecorView().getLayoutParams());
        }
        catch (Throwable throwable) {
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 12: {
                return "EmptyConsumer";
            }
        }
        return super.toString();
    }

    /*
    @Override
    public TrackOutput track(int id, int type) {
        return new NoOpTrackOutput();
    }

    @Override
    public void endTracks() {
    }
    */
}
