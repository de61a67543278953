/*
 * Shows texts from a list one line at a time in a TextSwitcher, using vertical slide animations
 * and a MarqueeHandler bound to the main looper with a still time. setAnimTime registers this view
 * as the factory, and ViewSwitcher.setFactory builds its children at once through makeView. Text
 * size, colour, padding and typeface therefore only apply to those children if set before
 * setAnimTime. Queued handler messages are dropped when the view leaves its window.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

import unnamed.ClickDispatcher;
import unnamed.MarqueeHandler;
import unnamed.OnTextClickListener;

public class VerticalMarqueeView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public static final int DEFAULT_INDEX = 0;
    public final Context context;
    public final ArrayList<String> texts;
    public float textSize = 14;
    public int padding = 5;
    public int textColor = Color.BLACK;
    public Typeface typeface;
    /**
     * -1 means no text has been shown from the current list; it is reset whenever the list is
     * replaced.
     */
    public int currentIndex = -1;
    public MarqueeHandler textHandler;

    public VerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        texts = new ArrayList<String>();
    }

    public void setTextStillTime(final long time) {
        textHandler = new MarqueeHandler(this, Looper.getMainLooper(), time);
    }

    /**
     * Copies the given texts, so later changes to the caller's list do not show here.
     */
    public void setTextList(ArrayList<String> texts) {
        this.texts.clear();
        this.texts.addAll(texts);
        currentIndex = -1;
    }

    public void setAnimTime(long animDuration) {
        this.setFactory(this);
        Animation in = new TranslateAnimation(0, 0, animDuration, 0);
        in.setDuration(animDuration);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0, 0, 0, animDuration);
        out.setDuration(animDuration);
        out.setInterpolator(new AccelerateInterpolator());
        this.setInAnimation(in);
        this.setOutAnimation(out);
    }

    public void setOnItemClickListener(final OnTextClickListener onTextClickListener) {
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public final View makeView() {
        TextView t = new TextView(this.context);
        t.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        t.setGravity(Gravity.CENTER);    // 设置滚动字幕在控件里的对齐方式,居中对齐
        t.setMaxLines(1); // 设置TextView内容最大只有一行
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(textSize);
        t.setClickable(true);
        if (typeface != null) {
            t.setTypeface(typeface);
        }
        t.setOnClickListener(new ClickDispatcher(this, 10));
        return t;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes every queued message and callback so none runs after the view is detached.
        if (textHandler != null) {
            textHandler.removeCallbacksAndMessages(null);
        }
    }
}
