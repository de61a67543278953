/*
 * Holds a chainable set of image-request settings: each setter writes a field, records a bit in
 * flags and returns the object, so flags shows which settings were given explicitly. apply merges
 * another instance by copying only the fields whose bits are set in the other's flags, then ORs
 * the two flag sets together. When isAutoClone is true, each mutator clones first and edits the
 * copy, leaving the receiver unchanged. When isLocked is true, checkLocked throws
 * IllegalStateException. equals and hashCode cover the same settings.
 */
package unnamed;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class BaseRequestOptions implements Cloneable {
    /**
     * Bit set that apply reads to decide what to copy; the setters use 4 disk cache, 8 priority,
     * 128 placeholder, 256 cacheable, 512 override size, 1024 key, 2048 transformations, 4096
     * resource class, 32768 theme, 65536 transformation allowed, 131072 transformation required
     * and 1048576 unlimited pool.
     */
    public int flags;
    public int placeholderId;
    public boolean isTransformationRequired;
    public boolean isLocked;
    public Resources.Theme theme;
    public boolean isAutoClone;
    public boolean useUnlimitedSourceGeneratorsPool;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;
    public Priority2 priority = Priority2.NORMAL;
    public boolean isCacheable = true;
    /**
     * Both sizes stay -1 until override() sets them, and apply copies them together under bit 512.
     */
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public Key key = EmptySignature.EMPTY;
    public boolean isTransformationAllowed = true;
    public Options options = new Options();
    public ResourceMap transformations = new ResourceMap(0);
    public Class<?> resourceClass = Object.class;
    /**
     * Cleared by transformOf when a per-class transformation is added; transformWith sets it back
     * to true afterwards, and apply copies it together with transformations.
     */
    public boolean isScaleOnlyOrNoTransform = true;

    public static boolean isSet(int i, int flag) {
        return (i & flag) != 0;
    }

    public BaseRequestOptions apply(BaseRequestOptions baseOptions) {
        // With auto-clone on, the merge lands on a copy and the receiver stays as it was.
        if (this.isAutoClone) {
            return clone().apply(baseOptions);
        }
        int updatedFlags = baseOptions.flags;
        if (isSet(baseOptions.flags, 1048576)) {
            this.useUnlimitedSourceGeneratorsPool = baseOptions.useUnlimitedSourceGeneratorsPool;
        }
        if (isSet(baseOptions.flags, 4)) {
            this.diskCacheStrategy = baseOptions.diskCacheStrategy;
        }
        if (isSet(baseOptions.flags, 8)) {
            this.priority = baseOptions.priority;
        }
        // Bits 16/32, 64/128 and 8192/16384 exclude each other. The incoming bit clears its
        // partner here, and the OR further down adds the incoming bit. Example: this.flags has 16
        // and base has 32, so 16 is cleared, then 32 is ORed in, leaving only 32.
        if (isSet(baseOptions.flags, 16)) {
            this.flags &= ~32;
        }
        if (isSet(baseOptions.flags, 32)) {
            this.flags &= ~16;
        }
        if (isSet(baseOptions.flags, 64)) {
            // An incoming bit 64 also drops any placeholder resource id, and -129 is ~128.
            this.placeholderId = 0;
            this.flags &= -129;
        }
        if (isSet(baseOptions.flags, 128)) {
            this.placeholderId = baseOptions.placeholderId;
            this.flags &= -65;
        }
        if (isSet(baseOptions.flags, 256)) {
            this.isCacheable = baseOptions.isCacheable;
        }
        if (isSet(baseOptions.flags, 512)) {
            this.overrideWidth = baseOptions.overrideWidth;
            this.overrideHeight = baseOptions.overrideHeight;
        }
        if (isSet(baseOptions.flags, 1024)) {
            this.key = baseOptions.key;
        }
        if (isSet(baseOptions.flags, 4096)) {
            this.resourceClass = baseOptions.resourceClass;
        }
        if (isSet(baseOptions.flags, 8192)) {
            this.flags &= -16385;
        }
        if (isSet(baseOptions.flags, 16384)) {
            this.flags &= -8193;
        }
        if (isSet(baseOptions.flags, 32768)) {
            this.theme = baseOptions.theme;
        }
        if (isSet(baseOptions.flags, 65536)) {
            this.isTransformationAllowed = baseOptions.isTransformationAllowed;
        }
        if (isSet(baseOptions.flags, 131072)) {
            this.isTransformationRequired = baseOptions.isTransformationRequired;
        }
        if (isSet(baseOptions.flags, 2048)) {
            // Merged per class, so an incoming entry replaces the entry for the same class and
            // other classes keep theirs.
            this.transformations.putAll(baseOptions.transformations);
            this.isScaleOnlyOrNoTransform = baseOptions.isScaleOnlyOrNoTransform;
        }
        // Evaluated after the merge, so merging an object built with dontTransform (bit 65536 with
        // isTransformationAllowed false) wipes the transformations held here.
        if (!this.isTransformationAllowed) {
            this.transformations.clear();
            int currentFlags = this.flags;
            this.isTransformationRequired = false;
            // -133121 is ~(2048 | 131072), which drops the transformations and
            // transformation-required bits and keeps the rest.
            this.flags = currentFlags & (-133121);
            this.isScaleOnlyOrNoTransform = true;
        }
        // The OR comes last so the clears above touch only this object's old bits, never the
        // incoming ones.
        this.flags |= baseOptions.flags;
        Options options2 = this.options;
        Options options3 = baseOptions.options;
        // Option values are merged whatever the flags say, and incoming values overwrite values
        // stored under the same key.
        options2.values.putAll(options3.values);
        checkLocked();
        return this;
    }

    @Override // java.lang.Object
    public BaseRequestOptions clone() {
        try {
            BaseRequestOptions options2 = (BaseRequestOptions) super.clone();
            Options options3 = new Options();
            options2.options = options3;
            Options options4 = this.options;
            options3.values.putAll(options4.values);
            ResourceMap resourceMap = new ResourceMap(0);
            options2.transformations = resourceMap;
            ResourceMap resourceMap2 = this.transformations;
            resourceMap.putAll(resourceMap2);
            options2.isLocked = false;
            options2.isAutoClone = false;
            return options2;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final BaseRequestOptions setResourceClass(Class<?> cls) {
        if (this.isAutoClone) {
            return clone().setResourceClass(cls);
        }
        this.resourceClass = cls;
        this.flags |= 4096;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions setDiskCacheStrategy(DiskCacheStrategy source) {
        if (this.isAutoClone) {
            return clone().setDiskCacheStrategy(source);
        }
        this.diskCacheStrategy = source;
        this.flags |= 4;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions enableBooleanOption() {
        return setOption(BooleanOptions.ENABLED, Boolean.TRUE);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o instanceof BaseRequestOptions) {
            return isSameOptions((BaseRequestOptions) o);
        }
        return false;
    }

    public final BaseRequestOptions dontTransform() {
        if (this.isAutoClone) {
            return clone().dontTransform();
        }
        this.transformations.clear();
        int currentFlags = this.flags;
        this.isTransformationRequired = false;
        this.isTransformationAllowed = false;
        // The mask clears bits 2048 and 131072. Setting 65536 while isTransformationAllowed is
        // false makes apply clear the receiver's transformations when this object is merged into
        // it.
        this.flags = (currentFlags & (-133121)) | 65536;
        this.isScaleOnlyOrNoTransform = true;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions setDownsampleStrategy(DownsampleScale downsampleScale) {
        return setOption(DownsampleScale.OPTION, downsampleScale);
    }

    public final BaseRequestOptions placeholder(int i) {
        if (this.isAutoClone) {
            return clone().placeholder(i);
        }
        this.placeholderId = i;
        // Sets bit 128 and clears its partner bit 64 (-65 is ~64), the pair apply treats as
        // mutually exclusive.
        this.flags = (this.flags | 128) & (-65);
        checkLocked();
        return this;
    }

    /**
     * Registers one transformation for four resource classes: the raw one for Bitmap, a
     * DrawableTransformation wrapper for Drawable and BitmapDrawable, and a GifFrameTransformation
     * for GifDrawable. z is passed to transformOf as the required flag.
     */
    public final BaseRequestOptions transform(ResourceTransformation transformation, boolean z) {
        if (this.isAutoClone) {
            return clone().transform(transformation, z);
        }
        DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, z);
        transformOf(Bitmap.class, transformation, z);
        transformOf(Drawable.class, drawableTransformation, z);
        transformOf(BitmapDrawable.class, drawableTransformation, z);
        transformOf(GifDrawable.class, new GifFrameTransformation(transformation), z);
        checkLocked();
        return this;
    }

    public final BaseRequestOptions priorityLow() {
        Priority2 priority = Priority2.LOW;
        if (this.isAutoClone) {
            return clone().priorityLow();
        }
        this.priority = priority;
        this.flags |= 8;
        checkLocked();
        return this;
    }

    /**
     * Removes only the option value; flags stay as they are.
     */
    public final BaseRequestOptions clearOption(OptionKey optionKey) {
        if (this.isAutoClone) {
            return clone().clearOption(optionKey);
        }
        this.options.values.remove(optionKey);
        checkLocked();
        return this;
    }

    /**
     * z picks the variant that marks the transformation as required. The result's
     * isScaleOnlyOrNoTransform is forced back to true after transformOf cleared it; with
     * auto-clone on, this lands on the returned copy.
     */
    public final BaseRequestOptions transformWith(DownsampleScale downsampleScale, Transformation2 transformation2, boolean z) {
        BaseRequestOptions scaleOnlyTransformed;
        if (z) {
            scaleOnlyTransformed = downsampleAndTransformNoClone(downsampleScale, transformation2);
        } else {
            scaleOnlyTransformed = downsampleAndTransform(downsampleScale, transformation2);
        }
        scaleOnlyTransformed.isScaleOnlyOrNoTransform = true;
        return scaleOnlyTransformed;
    }

    public final void checkLocked() {
        if (this.isLocked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    public final BaseRequestOptions setOption(OptionKey optionKey, Object obj) {
        if (this.isAutoClone) {
            return clone().setOption(optionKey, obj);
        }
        CacheDirProvider.checkNotNull(optionKey);
        CacheDirProvider.checkNotNull(obj);
        this.options.values.put(optionKey, obj);
        checkLocked();
        return this;
    }

    public final BaseRequestOptions signature(Key key) {
        if (this.isAutoClone) {
            return clone().signature(key);
        }
        this.key = key;
        this.flags |= 1024;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions skipMemoryCache() {
        if (this.isAutoClone) {
            return clone().skipMemoryCache();
        }
        this.isCacheable = false;
        this.flags |= 256;
        checkLocked();
        return this;
    }

    /**
     * A non-null theme sets bit 32768 and also stores the theme under ThemeKey.THEME in options,
     * while null clears both. The clone branch runs first, so the option call lands on the same
     * instance whose theme field was written.
     */
    public final BaseRequestOptions setTheme(Resources.Theme theme) {
        if (this.isAutoClone) {
            return clone().setTheme(theme);
        }
        this.theme = theme;
        if (theme != null) {
            this.flags |= 32768;
            return setOption(ThemeKey.THEME, theme);
        }
        this.flags &= -32769;
        return clearOption(ThemeKey.THEME);
    }

    /**
     * Stores the downsample option, then adds the transformation as required.
     */
    public final BaseRequestOptions downsampleAndTransformNoClone(DownsampleScale downsampleScale, Transformation2 transformation2) {
        if (this.isAutoClone) {
            return clone().downsampleAndTransformNoClone(downsampleScale, transformation2);
        }
        setDownsampleStrategy(downsampleScale);
        return transform(transformation2, true);
    }

    /**
     * The transformation replaces any earlier one for cls, and adding it also re-allows
     * transformations.
     */
    public final BaseRequestOptions transformOf(Class<?> cls, ResourceTransformation resourceTransformation, boolean z) {
        if (this.isAutoClone) {
            return clone().transformOf(cls, resourceTransformation, z);
        }
        CacheDirProvider.checkNotNull(resourceTransformation);
        this.transformations.put(cls, resourceTransformation);
        this.isTransformationAllowed = true;
        // 67584 is 65536 | 2048, marking transformations as allowed and present.
        this.flags |= 67584;
        this.isScaleOnlyOrNoTransform = false;
        if (z) {
            // 198656 is 131072 | 65536 | 2048, which also adds the required bit.
            this.flags |= 198656;
            this.isTransformationRequired = true;
        }
        checkLocked();
        return this;
    }

    /**
     * Several transformations are combined into one MultiTransformation and a single one is used
     * as it is, both marked as required. An empty array changes nothing.
     */
    public final BaseRequestOptions transforms(ResourceTransformation... transformationArr) {
        if (transformationArr.length > 1) {
            return transform(new MultiTransformation(transformationArr), true);
        }
        if (transformationArr.length == 1) {
            return transform(transformationArr[0], true);
        }
        checkLocked();
        return this;
    }

    public final BaseRequestOptions useAnimationPool() {
        if (this.isAutoClone) {
            return clone().useAnimationPool();
        }
        this.useUnlimitedSourceGeneratorsPool = true;
        this.flags |= 1048576;
        checkLocked();
        return this;
    }

    public final boolean isSameOptions(BaseRequestOptions baseOptions) {
        // Compares settings but not flags, isLocked, isAutoClone, useUnlimitedSourceGeneratorsPool
        // or isScaleOnlyOrNoTransform, so two objects with equal values but different explicit-set
        // bits compare equal.
        return Float.compare(1.0f, 1.0f) == 0 && this.placeholderId == baseOptions.placeholderId && this.isCacheable == baseOptions.isCacheable && this.overrideHeight == baseOptions.overrideHeight && this.overrideWidth == baseOptions.overrideWidth && this.isTransformationRequired == baseOptions.isTransformationRequired && this.isTransformationAllowed == baseOptions.isTransformationAllowed && this.diskCacheStrategy.equals(baseOptions.diskCacheStrategy) && this.priority == baseOptions.priority && this.options.equals(baseOptions.options) && this.transformations.equals(baseOptions.transformations) && this.resourceClass.equals(baseOptions.resourceClass) && this.key.equals(baseOptions.key) && Util.areEqual(this.theme, baseOptions.theme);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds in the fields isSameOptions compares, in a fixed order, so objects equal under
        // isSameOptions hash alike when those fields' own hashes agree with their equals.
        char[] hashChars = Util.chars;
        int hash = Util.hash(Util.combine(0, Util.combine(Float.floatToIntBits(1.0f), 17)), null);
        int hash2 = Util.hash(Util.combine(0, Util.hash(Util.combine(this.placeholderId, hash), null)), null);
        int combined = Util.combine(this.isCacheable ? 1 : 0, hash2);
        int combined2 = Util.combine(this.overrideHeight, combined);
        int combined3 = Util.combine(this.overrideWidth, combined2);
        int combined4 = Util.combine(this.isTransformationRequired ? 1 : 0, combined3);
        return Util.hash(Util.hash(Util.hash(Util.hash(Util.hash(Util.hash(Util.hash(Util.combine(0, Util.combine(0, Util.combine(this.isTransformationAllowed ? 1 : 0, combined4))), this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.key), this.theme);
    }

    /**
     * Stores the downsample option, then adds the transformation as not required.
     */
    public final BaseRequestOptions downsampleAndTransform(DownsampleScale downsampleScale, Transformation2 transformation2) {
        if (this.isAutoClone) {
            return clone().downsampleAndTransform(downsampleScale, transformation2);
        }
        setDownsampleStrategy(downsampleScale);
        return transform(transformation2, false);
    }

    /**
     * Width and height are stored as given, with no range check, and bit 512 makes apply copy
     * both.
     */
    public final BaseRequestOptions override(int width, int height) {
        if (this.isAutoClone) {
            return clone().override(width, height);
        }
        this.overrideWidth = width;
        this.overrideHeight = height;
        this.flags |= 512;
        checkLocked();
        return this;
    }
}
