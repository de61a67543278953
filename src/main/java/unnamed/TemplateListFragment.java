/*
 * A fragment that shows a grid of background-pattern templates in a VeilRecyclerFrameView, with
 * veiled placeholder items while the adapter is empty. onViewCreated first runs an app-signature
 * comparison that halts on mismatch. It then reads type, position, prefKey and gridSpan from the
 * arguments and picks an image URI from the collage renderer or the current page's background
 * layer to build the adapter. The dirty flag is saved to and restored from the instance-state
 * bundle and is sent in a ResetEvent when the view is destroyed. The fragment closes itself when
 * the entry for prefKey disappears, or when a second fixed key changes while
 * NetworkUtils.isPremium is true.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;

public class TemplateListFragment extends BaseEditFragment2<TemplateListView, TemplateListPresenter> implements TemplateListView, View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String logTag = Strings.decode("", "");
    public VeilRecyclerFrameView veilRecycler;
    /**
     * Starts at 16. onViewCreated overwrites it from the arguments, falling back to 2 when the key
     * is absent.
     */
    public int gridSpan;
    public BackgroundPatternAdapter adapter;
    public final List items;
    /**
     * Guards the one-time analytics event in onViewCreated. It lives on the fragment instance, so
     * creating the view again does not log a second time.
     */
    public boolean initialized;
    /**
     * type and position come from the arguments and are passed to BitmapUtils2.startReveal along
     * with the screen width.
     */
    public int type;
    public int position;
    /**
     * The preference key for this template group. It builds the analytics tag and is watched for
     * its entry being removed.
     */
    public String prefKey;
    /**
     * Survives recreation through the instance-state bundle and is sent in a ResetEvent when the
     * view is destroyed.
     */
    public boolean dirty;

    public TemplateListFragment() {
        gridSpan = 16;
        items = MiscUtils2.createList();
        this.initialized = false;
    }

    @Override
    public final String getScreenName() {
        return logTag;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cc;
    }

    @Override
    public final Presenter createPresenter() {
        return new TemplateListPresenter();
    }

    @Override
    public final Rect computeLayoutSize(int i, int i2) {
        return null;
    }

    @Override
    public final boolean usesPreviewLayout() {
        return false;
    }

    @Override
    public final boolean shouldAutoHideMenu() {
        return false;
    }

    @Override
    public final boolean hasPreviewSize() {
        return false;
    }

    @Override
    public final boolean isBannerAllowed() {
        return false;
    }

    @Override
    public final boolean isEditable() {
        return false;
    }

    @Override
    public final float getScale() {
        // The scale is read from stored settings, chosen by whether transform mode is active.
        return EditorUtils.readScale(appContext, EditorUtils.isTransformMode());
    }

    @Override
    public final ImagePageLoader getToolbarHost() {
        HostActivity host = this.host;
        // Only an ImageFreeActivity host provides a toolbar host; any other host, including null,
        // yields null.
        if (host instanceof ImageFreeActivity) {
            return ((ImageFreeActivity) host).editor;
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // onBackPressed runs after the superclass tears down the view. Then a ResetEvent carrying
        // 1 and the dirty flag is posted on the EventBus2 channel.
        onBackPressed();
        EventBus2.INSTANCE.channel(ResetEvent.class).post(new ResetEvent(1, this.dirty));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            bundle.putBoolean(Strings.decode("", ""), this.dirty);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        super.onSharedPreferenceChanged(sharedPreferences, str);
        // A change to this fragment's own key closes it only when NetworkUtils no longer has an
        // entry for that key. The early return keeps the second key check from running.
        if (TextUtils.equals(str, prefKey)) {
            if (!NetworkUtils.hasEntry(appContext, str)) {
                close();
                return;
            }
            return;
        }
        if (TextUtils.equals(str, Strings.decode("", "")) && NetworkUtils.isPremium(appContext)) {
            close();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ContextInitializer.ensureInitialized(appContext);
        // Abort when the app signature does not match the expected value
        try {
            // Takes the signature characters from index 1475 up to 1506, 31 characters, and
            // compares their UTF-8 bytes with the expected bytes.
            String signature = IntegrityChecker.getAppSignature(appContext).substring(1475, 1506);
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            // An even current millisecond time selects a partial check of the first bytes; an odd
            // time selects a full Arrays.equals comparison.
            if (System.currentTimeMillis() % 2 == 0L) {
                // limit is drawn from launchTime between 0 and half the byte length, and the loop
                // compares bytes 0 through limit inclusive.
                int limit = IntegrityChecker.launchTime.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    // Passing every byte through limit sets result to 134217728, while any
                    // mismatch sets it to 16.
                    if (index > limit) {
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                // 134217728 equals 0x8000000, so the XOR is zero only when the loop completed; a
                // result of 16 halts.
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.halt();
                    // throw null raises a NullPointerException if halt returns, so execution never
                    // continues past a failed check.
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.halt();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.halt();
            throw null;
        }
        String str = Strings.decode("", "") + bundle;
        Logger2.debug(TemplateListFragment.logTag, str);
        Logger2.debug(TemplateListFragment.logTag, Strings.decode("", "") + EditorUtils.hasPhoto());
        // When the activity is not ready, the fragment removes itself from the host instead of
        // building its views. Without a host it simply returns.
        if (!isActivityReady()) {
            HostActivity host2 = this.host;
            if (host2 != null) {
                Navigator2.removeFragment(host2, TemplateListFragment.class);
                return;
            }
            return;
        }
        ViewUtils2.trackScreen(Strings.decode("", ""));
        // Without arguments, type and position stay 0, prefKey stays null and gridSpan stays 16.
        if (getArguments() != null) {
            this.type = getArguments().getInt(Strings.decode("", ""));
            this.position = getArguments().getInt(Strings.decode("", ""));
            this.prefKey = getArguments().getString(Strings.decode("", ""), Strings.decode("", ""));
            getArguments().getString(Strings.decode("", ""));
            this.gridSpan = getArguments().getInt(Strings.decode("", ""), 2);
        }
        this.veilRecycler = (VeilRecyclerFrameView) view.findViewById(R.id.afx);
        // The real list gets qi spacing and 16dp vertical padding, and the veiled list gets oe
        // spacing and ot padding. setClipToPadding(false) lets items draw into the padding area
        // while scrolling.
        veilRecycler.getRecyclerView().addItemDecoration(new SpacingDecoration((int) FeedbackUtils.getDimension(R.dimen.qi), (int) FeedbackUtils.getDimension(R.dimen.qi)));
        veilRecycler.getRecyclerView().setPadding(0, ViewUtils2.dpToPx(appContext, 16.0F), 0, ViewUtils2.dpToPx(appContext, 16.0F));
        veilRecycler.getRecyclerView().setClipToPadding(false);
        veilRecycler.getVeiledRecyclerView().addItemDecoration(new SpacingDecoration((int) FeedbackUtils.getDimension(R.dimen.oe), (int) FeedbackUtils.getDimension(R.dimen.oe)));
        veilRecycler.getVeiledRecyclerView().setPadding(0, (int) FeedbackUtils.getDimension(R.dimen.ot), 0, (int) FeedbackUtils.getDimension(R.dimen.ot));
        veilRecycler.getVeiledRecyclerView().setClipToPadding(false);
        // Five spans, orientation 1 (vertical), not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(appContext, 5, 1, false);
        veilRecycler.setLayoutManager(gridLayoutManager);
        Uri imagePath = null;
        // In collage mode the URI comes from the shared collage renderer. Otherwise only a
        // background layer in mode 16 or 64 supplies one; in every other case imagePath stays
        // null.
        if (EditorManager.getInstance().collageMode) {
            ImageRenderer maskRenderer = EditorHolder.getInstance().renderer;
            if (maskRenderer != null) {
                imagePath = maskRenderer.uri;
            }
        } else {
            MultiLayerEditor multiLayerImageView = EditorUtils.currentPage();
            if (multiLayerImageView != null) {
                if (multiLayerImageView.backgroundLayer.mode == 16 || multiLayerImageView.backgroundLayer.mode == 64) {
                    imagePath = multiLayerImageView.backgroundLayer.uri;
                }
            }
        }
        adapter = new BackgroundPatternAdapter(this.appContext, imagePath, this.prefKey);
        veilRecycler.setAdapter(adapter);
        // An empty adapter gets 14 veiled placeholder items, and the veil is turned on.
        if (adapter.items.size() < 1) {
            veilRecycler.addVeiledItems(14);
            veilRecycler.veil();
        }
        if (!this.initialized) {
            this.initialized = true;
            int i = adapter.selectedIndex;
            // A negative selectedIndex means nothing is selected, and no event is logged.
            if (i >= 0) {
                // The tag is prefKey followed by the 1-based index; for example, prefKey bg with
                // index 2 gives bg3.
                String str2 = this.prefKey + (i + 1);
                if (TextUtils.isEmpty(str2)) {
                    str2 = Strings.decode("", "");
                }
                EditLogger.currentTag = str2;
                ViewUtils2.trackEvent(AnalyticsEvent2.EditClick_Fit, str2);
            }
        }
        // The binder is created over the real recycler view; no reference to it is kept here.
        new RecyclerScrollBinder(this, veilRecycler.getRecyclerView());
        int screenWidth = ViewUtils2.getScreenWidth(appContext);
        BitmapUtils2.startReveal(type, position, screenWidth, view);
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        if (bundle != null) {
            // Reads back the dirty flag written in onSaveInstanceState under the same key.
            this.dirty = bundle.getBoolean(Strings.decode("", ""));
        }
    }
}
