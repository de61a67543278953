/*
 * Static helpers for editor screens: null-tolerant view setters, text casing, bitmap scaling, and
 * the layout rects and bar heights the editor is sized from. The rect helpers build on one
 * another: getScreenRect gives the base size, and getCanvasRect, getEditorRect, getContentRect and
 * getPanelRect subtract top offset, banner or toolbar height, bottom bars and padding from it.
 * fitAspectRatio places an image ratio inside a rect. maxWidth and extraOffset are shared mutable
 * state read by those sums, and several methods near the end only forward to the helpers above.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public abstract class ViewUtils {
    public static final String LOG_TAG = Strings.resolve("", "");
    /**
     * Largest screen height seen so far by getScreenRect. It only grows, so a later, smaller
     * reading (for example after rotation) never shrinks the height that is used.
     */
    public static int maxWidth = 0;
    /**
     * Added to the top-offset dimension by getTopOffset, so it reduces every canvas and editor
     * height derived from that offset.
     */
    public static float extraOffset = 0.0f;

    public static void clearTouchListener(View view) {
        if (view != null) {
            view.setOnTouchListener(null);
        }
    }

    /**
     * Fits the ratio width/height inside the rect so that it touches two sides. If the ratio is
     * wider than the rect, the width is kept and height = round(width / ratio); otherwise the
     * height is kept and width = round(ratio * height). For example, 1080x1920 with ratio 1.0: 1.0
     * > 0.5625, so the result is 1080x1080 at (0, 0). The result is never centered.
     */
    public static Rect fitAspectRatio(Rect screenRect, float aspectRatioF) {
        String LOGTAG;
        StringBuilder sb;
        LOGTAG = LOG_TAG;
        Logger2.debug(LOGTAG, Strings.resolve("", "") + screenRect + Strings.resolve("", "") + aspectRatioF);
        Rect resultRect = new Rect();
        // For a zero-height rect this is infinity or NaN. Both make the comparison below false, so
        // the else branch runs and the width becomes 0.
        float screenRectScale = Float.valueOf((float) screenRect.width() / (float) screenRect.height());
        int scaledWidth = screenRect.width();
        int scaledHeight = screenRect.height();
        if (aspectRatioF > screenRectScale) {
            scaledHeight = Math.round(screenRect.width() / aspectRatioF);
        } else {
            scaledWidth = Math.round(aspectRatioF * screenRect.height());
        }
        resultRect.set(0, 0, scaledWidth, scaledHeight);
        sb = new StringBuilder();
        sb.append(Strings.resolve("", ""));
        sb.append(resultRect.width());
        sb.append(Strings.resolve("", ""));
        sb.append(resultRect.height());
        sb.append(Strings.resolve("", ""));
        sb.append((float) scaledWidth / scaledHeight);
        Logger2.debug(LOGTAG, sb.toString());
        return resultRect;
    }

    /**
     * Removes the margin from the top and bottom and fits the ratio. If the fit fills the whole
     * reduced height and isMode15 is false, it takes the margin off the bottom once more and fits
     * again. For example, 1080x1920 with margin 100 and ratio 0.5: the inner rect is 1080x1720 and
     * the fit is 860x1720, which fills the height; the retry on 1080x1620 gives 810x1620.
     */
    public static Rect fitAspectRatioWithMargin(Rect screenRect, float aspectRatio, int verticalMargin) {
        Rect newScreenRect = new Rect(screenRect);
        newScreenRect.top += verticalMargin;
        newScreenRect.bottom -= verticalMargin;
        Rect resultRect = fitAspectRatio(newScreenRect, aspectRatio);
        if (!AppState.isMode15() && resultRect.height() >= newScreenRect.height()) {
            newScreenRect.bottom -= verticalMargin;
            resultRect = fitAspectRatio(newScreenRect, aspectRatio);
        }
        return resultRect;
    }

    /**
     * Keeps the aspect ratio but scales by the larger of the two factors, so one side matches the
     * box and the other can exceed it. For example, 4000x2000 into 1000x1000: the factors are 0.25
     * and 0.5, the else branch sets width = round(1000 * 4000 / 2000) = 2000, and the result is
     * 2000x1000.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight, boolean recycle) {
        Bitmap newBitmap;
        float bitmapWidth = Float.valueOf((float) maxWidth / (float) bitmap.getWidth());
        float bitmapHeight = (float) maxHeight / (float) bitmap.getHeight();
        if (bitmapWidth > bitmapHeight) {
            maxHeight = Math.round((float) maxWidth * bitmap.getHeight() / bitmap.getWidth());
        } else {
            maxWidth = Math.round((float) maxHeight * bitmap.getWidth() / bitmap.getHeight());
        }
        newBitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
        if (recycle && newBitmap != bitmap) {
            BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
        }
        return newBitmap;
    }

    public static Bitmap scaleBitmapToScreen(Context context, Bitmap bitmap, boolean recycle) {
        return scaleBitmap(bitmap, context.getResources().getDimensionPixelSize(R.dimen.sc), context.getResources().getDimensionPixelSize(R.dimen.sb), recycle);
    }

    public static void setVisibility(int visibilityMode, View view) {
        if (view != null && view.getVisibility() != visibilityMode) {
            view.setVisibility(visibilityMode);
        }
    }

    /**
     * The height used is maxWidth, the largest screen height any call has seen, not the current
     * reading. On non-tablets the two sides are reordered so that width is the smaller. For
     * example, a landscape reading of 1920x1080 with maxWidth 1080 gives 1080x1920.
     */
    public static Rect getScreenRect(Context context) {
        int originalScreenRectWidth, originalScreenRectHeight, screenRectWidth, screenRectHeight;
        String LOGTAG;
        StringBuilder sb;
        originalScreenRectWidth = ViewUtils2.getScreenWidth(context);
        originalScreenRectHeight = ViewUtils2.getScreenHeight(context);
        maxWidth = Math.max(maxWidth, originalScreenRectHeight);
        screenRectWidth = originalScreenRectWidth;
        screenRectHeight = maxWidth;
        sb = new StringBuilder();
        ColorMath.appendValue("", "", sb, screenRectWidth);
        ColorMath.appendValue("", "", sb, screenRectHeight);
        LOGTAG = LOG_TAG;
        Logger2.debug(LOGTAG, ColorMath.finish(sb, "", ""));
        if (!ViewUtils2.isTablet(context)) {
            // Force portrait dimensions (width <= height)
            screenRectWidth = Math.min(originalScreenRectWidth, maxWidth);
            screenRectHeight = Math.max(originalScreenRectWidth, maxWidth);
        }
        sb = new StringBuilder();
        ColorMath.appendValue("", "", sb, screenRectWidth);
        ColorMath.appendValue("", "", sb, screenRectHeight);
        Logger2.debug(LOGTAG, sb.append(Strings.resolve("", "")).toString());
        return new Rect(0, 0, screenRectWidth, screenRectHeight);
    }

    /**
     * Float height reserved for the banner area. It is 0 when there is no ad banner. When an
     * Activity reports a positive banner height, it is that height plus br plus twice bq.
     * Otherwise, including non-Activity contexts and thrown errors, it falls back to the bj
     * dimension.
     */
    public static float getToolbarHeightF(Context context) {
        int toolbarHeight = 0;
        if (AppState.noAdBanner) {
            return 0.0f;
        }
        try {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                toolbarHeight = AdManager.getBannerHeight(activity) + FeedbackUtils.getDimensionPixelSize2(R.dimen.br);
            }

        } catch (Exception e2) {
            e2.printStackTrace();
            FeedbackUtils.reportException(e2);
        }
        if (toolbarHeight > 0) {
            return FeedbackUtils.getDimensionPixelSize2(R.dimen.bq) * 2 + toolbarHeight;
        }
        return context.getResources().getDimension(R.dimen.bj);
    }

    /**
     * Int counterpart with different rules: 10dp when there is no ad banner. Otherwise it starts
     * from bj, and when a banner height is found it takes the larger of bj and banner-plus-br,
     * then adds twice bq. For example, bj 56, banner-plus-br 60 and bq 8 give 60 + 16 = 76; with
     * no banner the result stays 56.
     */
    public static int getToolbarHeight(Context context) {
        int toolbarHeight = 0;

        if (AppState.noAdBanner) {
            return ViewUtils2.dpToPx(context, 10.0f);
        }
        toolbarHeight = (int) context.getResources().getDimension(R.dimen.bj);
        int toolbarSecondaryHeight = 0;
        try {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                toolbarSecondaryHeight = AdManager.getBannerHeight(activity) + FeedbackUtils.getDimensionPixelSize2(R.dimen.br);
            }

        } catch (Exception e2) {
            e2.printStackTrace();
            FeedbackUtils.reportException(e2);
        }
        if (toolbarSecondaryHeight > 0) {
            toolbarHeight = Math.max(toolbarSecondaryHeight, toolbarHeight);
            toolbarHeight = FeedbackUtils.getDimensionPixelSize2(R.dimen.bq) * 2 + toolbarHeight;
        }
        return toolbarHeight;
    }

    /**
     * Screen height less the s4 dimension, getToolbarHeight and the bt padding, at full screen
     * width. The height is not clamped at 0.
     */
    public static Rect getContentRect(Context context) {
        Rect screenRect = getScreenRect(context);
        return new Rect(0, 0, screenRect.width(), (screenRect.height() - context.getResources().getDimensionPixelSize(R.dimen.s4)) - getToolbarHeight(context) - (int) context.getResources().getDimension(R.dimen.bt));
    }

    /**
     * Modes 2 and 16 use the rj dimension; every other mode uses a_n.
     */
    public static float getBottomBarHeight(Context context) {
        return (AppState.isMode2() || AppState.isMode16()) ? context.getResources().getDimension(R.dimen.rj) : context.getResources().getDimension(R.dimen.a_n);
    }

    public static int getBottomPadding(Context context) {
        return (int) context.getResources().getDimension(R.dimen.bt);
    }

    public static void setEnabledState(View view, boolean enabled) {
        // The xor is true only when the current state differs from the requested one, so
        // setEnabled runs only on a real change.
        if (view != null && view.isEnabled() ^ enabled) {
            view.setEnabled(enabled);
        }
    }

    public static boolean isVisibleState(View view) {
        // 0 is View.VISIBLE, so both INVISIBLE and GONE count as not visible. Unlike isShowing,
        // parent views are not checked.
        return view != null && view.getVisibility() == 0;
    }

    public static void setVisible(View view, boolean visible) {
        int visibilityMode;
        if (view != null) {
            if (visible) {
                visibilityMode = 0;
            } else {
                // 8 is View.GONE, so a hidden view gives up its layout space instead of leaving a
                // blank INVISIBLE area.
                visibilityMode = 8;
            }
            if (view.getVisibility() != visibilityMode) {
                view.setVisibility(visibilityMode);
            }
        }
    }

    /**
     * Same sum as getContentRect, except that the rn dimension is subtracted in place of s4.
     */
    public static Rect getPanelRect(Context context) {
        Rect screenRect = getScreenRect(context);
        return new Rect(0, 0, screenRect.width(), (screenRect.height() - context.getResources().getDimensionPixelSize(R.dimen.rn)) - getToolbarHeight(context) - (int) context.getResources().getDimension(R.dimen.bt));
    }

    public static void setImageResourceSafe(ImageView imageView, int resourceId) {
        if (imageView != null) {
            imageView.setImageResource(resourceId);
        }
    }

    public static void setClickListener(View view, View.OnClickListener clickListener) {
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Upper-cases the first character and lower-cases the rest using the default locale; for
     * example, "hELLO world" becomes "Hello world". Empty text is left as it is.
     */
    public static void capitalizeFirst(TextView textView, Context context) {
        String capitalizedString;
        if (textView != null && context != null && textView.getText() != null) {
            capitalizedString = textView.getText().toString();
            if (!TextUtils.isEmpty(capitalizedString)) {
                try {
                    capitalizedString = capitalizedString.substring(0, 1).toUpperCase() + capitalizedString.substring(1).toLowerCase();

                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                textView.setText(capitalizedString);
            }
        }
    }

    public static void setFontWeight(TextView view, boolean bold) {
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                if (bold) {
                    view.setTypeface(ResourcesCompat.getFont(context, R.font.c));
                } else {
                    view.setTypeface(ResourcesCompat.getFont(context, R.font.b));
                }
            }
        }
    }

    /**
     * Starts from getCanvasRect, not the screen rect, and removes the given pixels from its
     * height.
     */
    public static Rect getRectMinusHeight(Context context, int heightPixelsToRemove) {
        Rect canvasRect = getCanvasRect(context);
        return new Rect(0, 0, canvasRect.width(), canvasRect.height() - heightPixelsToRemove);
    }

    /**
     * Looks up a dimension by resolved name through getIdentifier. It falls back to 24dp when the
     * id is 0 or when NotFoundException is thrown.
     */
    public static int getNavBarHeight(Context context) {
        int resourceId;
        int resourceId2;
        Resources resources = context.getResources();
        try {
            resourceId2 = resources.getIdentifier(Strings.resolve("", ""), Strings.resolve("", ""), Strings.resolve("", ""));
            if (resourceId2 > 0) {
                resourceId = resources.getDimensionPixelSize(resourceId2);
            } else {
                resourceId = ViewUtils2.dpToPx(context, 24);
            }
        } catch (Resources.NotFoundException e2) {
            e2.printStackTrace();
            resourceId = ViewUtils2.dpToPx(context, 24);
        }
        return resourceId;
    }

    /**
     * Canvas height is the screen height minus the rounded top offset, getToolbarHeightF and the
     * bottom bar height. With no ad banner, getToolbarHeightF is 0 and a 10dp margin is subtracted
     * instead. For example, with a banner: 1920 - 72 - 150 - 200 = 1498.
     */
    public static Rect getCanvasRect(Context context) {
        Rect canvasRect;
        int canvasHeight;
        String LOGTAG;
        StringBuilder sb;
        int canvasOffsetHeightPx = 0;
        canvasRect = getScreenRect(context);
        if (AppState.noAdBanner) {
            canvasOffsetHeightPx = ViewUtils2.dpToPx(context, 10.0f);
        }
        canvasHeight = (canvasRect.height() - Math.round(getTopOffset(context))) - Math.round(getToolbarHeightF(context));
        canvasHeight = canvasHeight - Math.round(getBottomBarHeight(context)) - canvasOffsetHeightPx;
        LOGTAG = LOG_TAG;
        sb = new StringBuilder();
        sb.append(Strings.resolve("", ""));
        sb.append(canvasRect.width());
        ColorMath.appendValue("", "", sb, canvasHeight);
        Logger2.debug(LOGTAG, ColorMath.finish(sb, "", ""));
        return new Rect(0, 0, canvasRect.width(), canvasHeight);
    }

    public static void setTextIfNotEmpty(TextView view, CharSequence text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    /**
     * Same as getCanvasRect, except that the qd dimension replaces the bottom bar height.
     * Math.round here receives an int and leaves it unchanged.
     */
    public static Rect getEditorRect(Context context) {
        int editorRectHeight;
        int editorHeight;
        String LOGTAG;
        StringBuilder sb;
        editorRectHeight = 0;
        Rect screenRect = getScreenRect(context);
        if (AppState.noAdBanner) {
            editorRectHeight = ViewUtils2.dpToPx(context, 10.0f);
        }
        editorHeight = (screenRect.height() - Math.round(getTopOffset(context))) - Math.round(getToolbarHeightF(context));
        editorHeight = editorHeight - Math.round(context.getResources().getDimensionPixelSize(R.dimen.qd)) - editorRectHeight;
        LOGTAG = LOG_TAG;
        sb = new StringBuilder();
        sb.append(Strings.resolve("", ""));
        sb.append(screenRect.width());
        ColorMath.appendValue("", "", sb, editorHeight);
        Logger2.debug(LOGTAG, ColorMath.finish(sb, "", ""));
        return new Rect(0, 0, screenRect.width(), editorHeight);
    }

    public static float getTopOffset(Context context) {
        return context.getResources().getDimension(R.dimen.ack) + extraOffset;
    }

    public static boolean isShowing(View view) {
        // isShown also requires every ancestor to be visible and the view to be attached to a
        // window, so this can be false while isVisibleState is true.
        return view != null && view.isShown();
    }

    /**
     * Capitalizes each space-separated word and lower-cases the rest; for example, "hello WORLD"
     * becomes "Hello World". A leading or doubled space produces an empty segment whose
     * substring(0, 1) throws, and the catch then sets the text back unchanged. split drops
     * trailing empty segments, so trailing spaces are removed.
     */
    public static void toTitleCase(TextView textView, Context context) {
        String titleCasedString;
        String[] segments;
        int segmentCount;
        int i2;
        if (textView != null && context != null && textView.getText() != null) {
            titleCasedString = textView.getText().toString();
            if (!TextUtils.isEmpty(titleCasedString)) {
                try {
                    if (!titleCasedString.contains(" ")) {
                        titleCasedString = titleCasedString.substring(0, 1).toUpperCase() + titleCasedString.substring(1, titleCasedString.length()).toLowerCase();

                    } else {
                        segments = titleCasedString.split(" ");
                        StringBuilder sb = new StringBuilder();
                        segmentCount = segments.length;
                        i2 = 0;
                        while (i2 < segmentCount) {
                            String segment = segments[i2];
                            sb.append(segment.substring(0, 1).toUpperCase());
                            sb.append(segment.substring(1, segment.length()).toLowerCase());
                            i2++;
                            if (i2 != segments.length) {
                                sb.append(" ");
                            }
                        }
                        titleCasedString = sb.toString();
                    }

                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                textView.setText(titleCasedString);
            }
        }
    }

    /**
     * Walks the tree depth-first, setting the state on the group itself and on every descendant,
     * whether a nested group or a leaf.
     */
    public static void setEnabledRecursive(ViewGroup view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
            for (int i = 0; i < view.getChildCount(); i++) {
                View child = view.getChildAt(i);
                if (child instanceof ViewGroup) {
                    setEnabledRecursive((ViewGroup) child, enabled);
                } else {
                    child.setEnabled(enabled);
                }
            }
        }
    }

    public static Typeface getTypeface(Context context) {
        return TypefaceLoader.load(context, Strings.resolve("", ""));
    }

    public static void toUpperCaseLocale(TextView textView, Context context) {
        if (textView != null && context != null) {
            // Uses the locale from the resources' configuration rather than the JVM default, so
            // locale-specific upper-casing follows the app's configured locale.
            textView.setText(textView.getText().toString().toUpperCase(context.getResources().getConfiguration().locale));
        }
    }

    // ---- names other screens use for the helpers above ----

    public static final String tag = LOG_TAG;

    public static boolean isVisible(View view) {
        return isVisibleState(view);
    }

    public static void setBold(TextView view, boolean bold) {
        setFontWeight(view, bold);
    }

    /**
     * Unlike setTextIfNotEmpty, this also sets empty or null text.
     */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    /** A rect of the ratio fitted into the rect, with a margin. */
    public static Rect fitRect(Rect rect, float ratio, int margin) {
        return fitAspectRatioWithMargin(rect, ratio, margin);
    }

    /** Height of the status bar. */
    public static int getTopInset(Context context) {
        Resources resources = context.getResources();
        // Repeats getNavBarHeight's lookup by resolved name and its 24dp fallback, but a
        // NotFoundException is not caught here.
        int id = resources.getIdentifier(Strings.resolve("", ""), Strings.resolve("", ""), Strings.resolve("", ""));
        return id > 0 ? resources.getDimensionPixelSize(id) : ViewUtils2.dpToPx(context, 24);
    }

    /** Height of the navigation bar. */
    public static int getBottomInset(Context context) {
        return getNavBarHeight(context);
    }

    /** Height of the editor's bottom menu. */
    public static int getMenuHeight(Context context) {
        return Math.round(getBottomBarHeight(context));
    }

    /** The canvas rect less the given height. */
    public static Rect getDisplayRect(Context context, int heightToRemove) {
        return getRectMinusHeight(context, heightToRemove);
    }

    public static boolean isShown(View view) {
        return isShowing(view);
    }

    public static int getNavigationBarHeight(Context context) {
        return getNavBarHeight(context);
    }

    /** Stops the view's running animations. */
    public static void cancelAnimation(View view) {
        if (view != null) {
            // animate().cancel() stops ViewPropertyAnimator animations and clearAnimation stops a
            // view Animation; both calls are needed to stop either kind.
            view.animate().cancel();
            view.clearAnimation();
        }
    }

    /** Tints the image of the view (null takes the tint away). */
    public static void setTint(android.widget.ImageView view, android.content.res.ColorStateList tint) {
        if (view != null) {
            androidx.core.widget.ImageViewCompat.setImageTintList(view, tint);
        }
    }

    /** Height of the system status bar in pixels (0 when the system does not name one). */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Unlike getTopInset, which falls back to 24dp, this returns 0 when the id is missing.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Marks the view selected or not (a null view is skipped). */
    public static void setSelectedState(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }
}
