/*
 * Aspect-ratio picker screen for the editor: a horizontal list driven by AspectRatioAdapter, with
 * AspectRatioPresenter doing the cropping. onViewCreated reads the reveal flag and centre from the
 * arguments, builds the adapter either from EditorHolder in external edit mode or from stored
 * prefs, and can play a circular reveal. Picking a ratio stores its key and scale and fits the
 * crop view to the preview bounds; in external edit mode it hands the ratio to the presenter
 * instead. dismissWithReveal closes the screen once, shrinking it with a circular animation when
 * it was opened with a reveal. savedValue, savedIndex and selectedKey are carried across state
 * restores through the Bundle.
 */
package unnamed;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class SliderFragment extends BaseEditFragment<RatioEditView, AspectRatioPresenter> implements RatioEditView, ToolbarHost2 {

    public static final String TAG33 = Strings.decode("", "");
    public AspectRatioAdapter adapter;
    /**
     * -1 means no stored ratio, and setupListeners skips reapplying a ratio while the value is
     * negative.
     */
    public float savedValue = -1;
    public int savedIndex = 0;
    public String selectedKey;
    /**
     * Read from the arguments. It chooses between the animated close and a plain pop, and also
     * controls menu auto-hiding, the list height and the cleanup in onDestroyView.
     */
    public boolean revealAnimated = false;
    /**
     * One-way latch that lets dismissWithReveal act only on its first call; nothing in this class
     * resets it.
     */
    public boolean revealStarted = false;
    /**
     * Centre of the circular reveal, in the root view's coordinates, read from the arguments.
     */
    public int revealX, revealY;
    public RecyclerView recyclerView;

    /**
     * Returns the pixel size of R.dimen.s0, which computeLayoutSize subtracts as the menu height.
     */
    @Override
    public int getMenuType() {
        return getAppResources().getDimensionPixelSize(R.dimen.s0);
    }

    @Override
    public int getTitleResId() {
        return R.string.a0c;
    }

    @Override
    public String getScreenName() {
        return TAG33;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dk;
    }


    @Override
    public void initData() {
        Logger2.log(TAG33, Strings.decode("", ""));

        // The screen closes right after initData logs.
        dismissWithReveal();
    }


    @Override
    public boolean shouldAutoHideMenu() {
        // Menus auto-hide only when the screen was not opened with a reveal.
        return !revealAnimated;
    }


    @Override
    public void setupListeners() {

        // The selected key is saved before the ratio check, so it is stored even when no ratio is
        // reapplied.
        AppPrefs.saveRatioKey(appContext, selectedKey, EditorUtils.isTransformMode());
        AspectRatioPresenter ratioPresenter = (AspectRatioPresenter) presenter;
        int mode = savedIndex;
        float ratio = savedValue;
        Rect bounds = previewSize;
        // The stored ratio is reapplied only when it is non-negative and transform mode is off;
        // after that the screen closes either way.
        if (!(ratio < 0.0F) && !EditorUtils.isTransformMode()) {
            StringBuilder builder = new StringBuilder();
            StringHelper.appendValue("", "", builder, mode);
            String message = builder.append(Strings.decode("", "")).append(ratio).toString();
            Logger2.log(AspectRatioPresenter.TAG, message);
            if (EditorUtils.isTransformMode() && mode == 7) {
                ratioPresenter.setRatioMode(7);
                AppPrefs.saveRatioIndex(ratioPresenter.appContext, 7, EditorUtils.isTransformMode());
            }
            // The scale is saved first. External edit mode passes the ratio straight to the
            // presenter; otherwise a rect is fitted to the preview bounds with the margin, applied
            // to the crop view, saved, and the preview is refreshed.
            EditorUtils.savePreferredScale(ratioPresenter.appContext, ratio, EditorUtils.isTransformMode());
            if (EditorManager.getInstance().externalEditMode) {
                ratioPresenter.applyRatio(ratio);
            } else {
                Rect rect = ViewUtils.fitRect(bounds, ratio, ViewUtils2.getMargin(ratioPresenter.appContext));
                ratioPresenter.cropView.fit(rect);
                EditorUtils.saveCropRect(rect);
                ((BaseEditFragment2) (RatioEditView) ratioPresenter.view).refreshPreview();
            }
        }

        dismissWithReveal();
    }

    @Override
    public Presenter createPresenter() {
        return new AspectRatioPresenter();
    }

    @Override
    public Rect computeLayoutSize(int availableWidth, int availableHeight) {
        // Adds both the top and bottom insets. For example, with 2000 px available, a 300 px menu
        // and insets of 100 and 50, the result is 0,0 to width,1550, with the width unchanged.
        int bottomMargin = ViewUtils.getTopInset(appContext) + ViewUtils.getBottomInset(appContext);
        int maxMenuHeight = availableHeight - getMenuType() - bottomMargin;
        return new Rect(0, 0, availableWidth, maxMenuHeight);
    }

    /** A ratio picked in the ratio list (AspectRatioAdapter). */
    public void onAspectRatioSelected(AspectRatioItem item) {
        // Width and height become the numerator and denominator of the ratio, so 16 and 9 give
        // about 1.778.
        onRatioSelected(item.key, item.width, item.height, false);
    }

    @Override
    public void onRatioSelected(String key, int index, int pos, boolean b) {
        if (EditorManager.getInstance().externalEditMode) {
            // In external edit mode the ratio is also written to prefs with apply, which is
            // asynchronous.
            SharedPreferences.Editor editor = AppPrefs.getPrefs(requireContext()).edit();
            editor.putFloat(Strings.decode("", ""), (float) index / pos);
            editor.apply();
        }
        AppPrefs.saveRatioKey(appContext,key,EditorUtils.isTransformMode());
        // Float division: a pos of 0 gives Infinity, or NaN for 0/0, instead of throwing.
        float ratio = (float) index / pos;
        AspectRatioPresenter ratioPresenter = (AspectRatioPresenter) presenter;
        Rect bounds = previewSize;
        if (EditorManager.getInstance().externalEditMode) {
            ratioPresenter.applyRatio(ratio);
        } else {
            boolean transformMode = EditorUtils.isTransformMode();
            EditorUtils.savePreferredScale(ratioPresenter.appContext, ratio, transformMode);
            Rect rect = ViewUtils.fitRect(bounds, ratio, ViewUtils2.getMargin(ratioPresenter.appContext));
            // In transform mode with auto ratio, ratio mode 1 is set and stored before the crop
            // view is fitted.
            if (transformMode && EditorUtils.isAutoRatio()) {
                ratioPresenter.setRatioMode(1);
                AppPrefs.saveRatioIndex(ratioPresenter.appContext, 1, EditorUtils.isTransformMode());
            }
            ratioPresenter.cropView.fit(rect);
            // The image matrix is reset only in transform mode, and only after the crop view has
            // been refitted.
            if (transformMode) {
                ratioPresenter.imageItem.resetMatrix();
            }
            EditorUtils.saveCropRect(rect);
            // A ratio within 0.01 of the initial one restores the item only when its scale is
            // exactly 1; for example, an initial 1.5 and a chosen 3:2 qualify.
            if (Math.abs(ratio - ratioPresenter.initialRatio) < 0.01) {
                PhotoMaskView item = ratioPresenter.imageItem;
                if (item.scale == 1.0) {
                    ratioPresenter.restoreItem(item);
                }
            }
            ((BaseEditFragment2) (RatioEditView) ratioPresenter.view).onScaleChanged(3);
        }
        // Transform mode marks the page meta as changed with 2 on both paths, external or not.
        if (EditorUtils.isTransformMode()) {
            EditItem who = EditorUtils.getPageMeta();
            if (who != null) {
                who.markChanged(2);
            }
        }
    }

    public final void dismissWithReveal() {
        // Later calls return here, so the close animation or pop happens once.
        if (revealStarted) return;
        revealStarted = true;

        if (revealAnimated) {
            HostActivity activity = host;
            int x = revealX;
            int y = revealY;

            View root = getView();
            // createCircularReveal needs an attached view; without one the fragment is removed
            // with no animation.
            if (root != null && root.isAttachedToWindow()) {
                // The radius shrinks from the larger of width and height to 0 over 200 ms, and
                // RevealEndListener receives the root, the activity and this fragment.
                Animator animator = ViewAnimationUtils.createCircularReveal(
                        root, x, y,
                        Math.max(root.getWidth(), root.getHeight()), 0f);
                animator.setDuration(200);
                animator.addListener(new RevealEndListener(root, activity, this));
                animator.start();
            } else {
                Logger2.log("AnimationUtils", "failed, view is null or not AttachedToWindow");
                BitmapUtils2.removeFragment(activity, getClass());
            }
        } else {
            // Without a reveal, the fragment is popped through Navigator2 straight away.
            Navigator2.popFragment(host, SliderFragment.class);
        }

        // ratioDismissed is set as soon as dismissal starts, before any animation has finished.
        if (EditorManager.getInstance().externalEditMode) {
            EditorManager.getInstance().ratioDismissed = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the reveal variant restores the container background and shows the bottom bar,
        // while EditorUtils.release runs on every destroy.
        if (revealAnimated) {
            View container = this.containerView;
            if (container != null) {
                container.setBackgroundResource(R.color.ap);
            }
            setBottomBarVisible(true);
        }
        EditorUtils.release();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Uses the current field values as defaults for entries missing from the Bundle.
            savedValue = BundleUtils.getScale(savedInstanceState, savedValue);
            savedIndex = BundleUtils.getSelection(savedIndex, savedInstanceState);
            selectedKey = savedInstanceState.getString(Strings.decode("", ""));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            BundleUtils.putScale(outState, savedValue);
            BundleUtils.putSelection(savedIndex, outState);
            outState.putString(Strings.decode("", ""), selectedKey);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments are read before super.onViewCreated, so the reveal fields are already set when
        // the base setup runs.
        if (getArguments() != null) {
            this.revealAnimated = getArguments().getBoolean(Strings.decode("", ""), false);

            getArguments().getBoolean(Strings.decode("", ""), false);
            this.revealX = getArguments().getInt(Strings.decode("", ""));
            this.revealY = getArguments().getInt(Strings.decode("", ""));
        }

        recyclerView = view.findViewById(R.id.a4b);
        LinearLayout ratioContainer = view.findViewById(R.id.jx);


        super.onViewCreated(view, savedInstanceState);
        Logger2.log(TAG33, Strings.decode("", "") + savedInstanceState);

        Logger2.log(TAG33, Strings.decode("", "") + EditorUtils.hasPhoto());

        recyclerView.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));

        float initialValue;
        // In external edit mode the starting value is EditorHolder's ratio, or 0 when the original
        // ratio is used, and the adapter derives the selected key from it. Otherwise both the
        // scale and the key come from stored prefs.
        if (EditorManager.getInstance().externalEditMode) {
            initialValue = EditorHolder.getInstance().ratio;
            if (EditorHolder.getInstance().useOriginalRatio) {
                initialValue = 0;
            }
            adapter = new AspectRatioAdapter(appContext, initialValue);
            selectedKey = adapter.getSelectedKey();
        } else {
            initialValue = EditorUtils.readScale(appContext, EditorUtils.isTransformMode());
            selectedKey = AppPrefs.getStoredPath(appContext, EditorUtils.isTransformMode());
            adapter = new AspectRatioAdapter(appContext, selectedKey, EditorManager.getInstance().externalEditMode);
        }

        recyclerView.setAdapter(adapter);
        // This fragment acts as both the item listener and the selection callback of the adapter.
        adapter.setListener(this);
        adapter.setSelectionCallback(this);

        // With a reveal, the list height is fixed at 103 dp converted to pixels.
        if (revealAnimated) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            lp.height = ViewUtils2.dpToPx(appContext, (float) 103.0);
            recyclerView.setLayoutParams(lp);
        }

        // savedValue takes the starting ratio, and savedIndex comes from prefs for the current
        // transform mode.
        savedValue = initialValue;
        savedIndex = AppPrefs.getStoredIndexWithDefault(appContext, EditorUtils.isTransformMode());

        if (revealAnimated) {
            int bottomMargin = ViewUtils2.getNavigationBarHeight(appContext);
            // The reveal starts from revealX and revealY, with the navigation bar height passed as
            // the bottom margin.
            BitmapUtils2.startReveal(revealX, revealY, bottomMargin, view);
        }

        // The back callback is tied to the view lifecycle, so it is removed along with the view.
        host.getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new DispatchTask5(this, 6)
        );

    }

}
