/*
 * A full-screen, non-cancellable dialog with a two-line vertical marquee, a subtitle showing a
 * random percentage, and a confirm button that is shifted clear of a display notch. Once per view,
 * onStart requests notch data and the answer arrives in onResult. onResume sends message 0 and
 * onPause message 1 to the marquee's handler. The view also observes ParcelableZero events through
 * the event bus for its view lifecycle.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.VerticalMarqueeView;

public final class NotchDialogFragment extends DialogFragment implements ResultListener {
    public static final String TAG = Strings.decode("", "");
    public View confirmView;
    public VerticalMarqueeView marqueeView;
    public TextView subtitleView;
    /** The button action of the dialog (as the other dialogs keep theirs: a Function1 of the dialog). */
    public kotlin.jvm.functions.Function1 listener;
    /**
     * Zero means not drawn yet. Once drawn, the value survives view recreation within the same
     * fragment instance, so the subtitle keeps the same number.
     */
    public int randomIndex;
    /**
     * Guards the notch request in onStart. It is reset in onViewCreated so each new view asks
     * again.
     */
    public boolean hasLoaded;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature is removed before any content is set, since requestFeature must be
        // called before content is added.
        Dialog dialog = new Dialog(requireActivity());
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Touch-outside and cancel are both disabled, so the dialog closes only from code.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.h4, container, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        VerticalMarqueeView v = this.marqueeView;
        if (v != null) {
            v.textHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public final void onResult(NotchInfo notchInfo) {
        CommonUtils.adjustForNotch(this.confirmView, notchInfo);
    }

    @Override
    public final void onResume() {
        Window window;
        super.onResume();
        Dialog dialog = getDialog();
        // Immersive mode is applied on every resume, not only the first.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            FeedbackUtils.setImmersiveWindow(window);
        }
        VerticalMarqueeView v = this.marqueeView;
        if (v != null) {
            v.textHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // Width and height -1 are MATCH_PARENT. With the transparent background, the inflated
        // layout covers the whole screen.
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        attrs.width = -1;
        attrs.height = -1;
        window.setAttributes(attrs);
        Window window2 = dialog.getWindow();
        Intrinsics.checkNotNull(window2);
        window2.setLayout(-1, -1);
        Window window3 = dialog.getWindow();
        Intrinsics.checkNotNull(window3);
        window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Notch info is requested once per view, and onResult then moves the confirm button
        // through CommonUtils.adjustForNotch.
        if (this.hasLoaded) {
            return;
        }
        this.hasLoaded = true;
        DialogShowHelper.instance.requestNotchInfo(requireActivity(), this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.hasLoaded = false;
        this.marqueeView = view.findViewById(R.id.af_);
        ArrayList items = new ArrayList();
        String first = getString(R.string.b2);
        items.add(first);
        String second = getString(R.string.b3);
        items.add(second);
        VerticalMarqueeView v = this.marqueeView;
        if (v != null) {
            v.setTextList(items);
        }
        // Marquee style: text size 13, padding 9, white text. Each line stays for 2000 and
        // switches in 300 (time values passed to the view).
        VerticalMarqueeView v2 = this.marqueeView;
        if (v2 != null) {
            v2.textSize = 13.0F;
            v2.padding = 9;
            v2.textColor = Color.WHITE;
        }
        if (v2 != null) {
            v2.setTextStillTime(2000L);
        }
        VerticalMarqueeView v6 = this.marqueeView;
        if (v6 != null) {
            v6.setAnimTime(300L);
        }
        this.subtitleView = view.findViewById(R.id.a3_);
        View button = view.findViewById(R.id.gg);
        this.confirmView = button;
        if (button != null) {
            button.setOnClickListener(new ClickListener2(this, 1));
        }
        // Observation is tied to the view's lifecycle owner, and CallbackDispatcher with id 2
        // handles the events.
        EventChannel bus = EventBus2.instance.get(ParcelableZero.class);
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        CallbackDispatcher handler = new CallbackDispatcher(this, 2);
        bus.observe(owner, new ObserverWrapper(handler));
        if (getView() != null) {
            // Example: the first view draws, say, 7 from RandomHelper.nextInt(5, 10). A recreated
            // view keeps 7, because randomIndex is no longer 0; the number is formatted by
            // BundleUtils.percentText.
            if (this.randomIndex == 0) {
                this.randomIndex = RandomHelper.nextInt(5, 10);
            }
            TextView subtitle = this.subtitleView;
            if (subtitle != null) {
                subtitle.setText(getString(R.string.b4,
                        AppendHelper.wrap(BundleUtils.percentText(this.randomIndex), "", "")));
            }
        }
    }
}
