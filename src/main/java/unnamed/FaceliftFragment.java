/*
 * Shows the facelift screen and keeps separate lift strengths for each detected face.
 * onViewCreated inflates the GL surface and face outline into a container on the host activity,
 * then wires up the tool list and the host's slider. onActivityCreated takes the current photo's
 * bitmap, hides that photo, loads the bitmap into a FilterRenderer around the lazily built
 * renderer, and starts face detection behind a progress indicator. Strengths are stored per face
 * in faceRecords: applyIntensities sends them to the filter, and refreshPanel and refreshSlider
 * redraw the controls from them. initData needs facesReady and a live surface before it saves, and
 * onDestroyView undoes the view setup.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.beautify.widget.OutlineView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FaceliftEditorSurfaceView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

/**
 * AI facelift page of the editor (page 35, action 42): the photo in a GL view (surfaceView) whose filter chain is
 * GpuFilterRenderer's; for each detected face (FaceDetectLambda kind 4) five lift strengths (FaceIntensity), picked in
 * the tool list (ItemAdapter mode 0) and set with the editor's slider (SeekBarListener kind 1), go to its
 * BeautyEffectFilter.
 */
public class FaceliftFragment extends BaseEditFragment<ActionListener, FaceliftPresenter> implements ActionListener {
    /**
     * Returned as the screen name by getScreenName.
     */
    public static final String TAG = Strings.decode("", "");
    /** The page's delegated properties (Kotlin's property table read by its lambdas); the page has none of its own. */
    public static final ConfigMarker[] delegates = new ConfigMarker[0];

    /**
     * The renderer is built on the first getRenderer call. onActivityCreated wraps it for the
     * surface, and applyIntensities reads its filter from the same instance, so strengths reach
     * the picture being drawn.
     */
    public final Lazy renderer = LazyKt.lazy(new LazyValueProvider(18));
    /**
     * One instance is kept so that onDestroyView removes exactly the listener that onViewCreated
     * added to the slider.
     */
    public final SeekBarListener seekListener = new SeekBarListener(this, 1);
    /** Face index to its FaceIntensity. */
    public final LinkedHashMap faceRecords = new LinkedHashMap();
    /**
     * This container is looked up on the host activity, not in this page's view. onDestroyView
     * empties and hides it again.
     */
    public FrameLayout surfaceContainer;
    /**
     * This is null until it is inflated into the container and null again after onDestroyView.
     * initData, applyIntensities and onActivityCreated check it before use.
     */
    public FaceliftEditorSurfaceView surfaceView;
    public OutlineView outlineView;
    public View compareView;
    public RecyclerView toolList;
    public ItemAdapter adapter;
    public IndicatorSeekBar seekBar;
    /**
     * Both dialogs are kept so that onDestroyView can dismiss them together with the view.
     */
    public ConfirmDialog noFaceDialog;
    public ConfirmDialog detectDialog;
    public Bitmap sourceBitmap;
    /**
     * While this is zero, refreshSlider hides the slider. resetFaces sets it back to zero.
     */
    public int faceCount;
    /**
     * Used as the key into faceRecords; resetFaces returns it to 0.
     */
    public int selectedFace;
    public boolean outlineShown;
    /**
     * initData refuses to save while this is false; resetFaces clears it.
     */
    public boolean facesReady;
    public boolean layoutReady;

    /**
     * Reading the lazy value builds the renderer on the first call.
     */
    public GpuFilterRenderer getRenderer() {
        return (GpuFilterRenderer) renderer.getValue();
    }

    @Override
    public int getTitleResId() {
        return R.string.facelift_title;
    }

    @Override
    public int getMenuType() {
        // The bottom panel's height in pixels, which computeLayoutSize subtracts from the root
        // height.
        return getAppResources().getDimensionPixelSize(R.dimen.rr);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.facelift_page;
    }

    /** Apply: the GL view's picture with the faces' strengths is saved by FaceliftProcessor for the presenter. */
    @Override
    public void initData() {
        // A busy canvas drops the apply rather than queueing it.
        if (isCanvasBusy()) {
            return;
        }
        // With no detected faces or no surface there is nothing to save, so
        // openPage(FaceliftFragment.class) is called instead.
        if (!facesReady || surfaceView == null) {
            openPage(FaceliftFragment.class);
            return;
        }
        FaceliftPresenter step = presenter;
        // The processor is one shared instance. The first apply builds it with the presenter's
        // context and 29; later applies only set ImageSaver.maxSize to 29.
        if (FaceliftProcessor.instance == null) {
            FaceliftProcessor.instance = new FaceliftProcessor(step.context, 29);
        } else {
            ImageSaver.maxSize = 29;
        }
        FaceliftProcessor task = FaceliftProcessor.instance;
        // The instance is reused across applies, so each apply sets a fresh output path and the
        // current surface before saving.
        task.outputPath = BitmapFileUtils.createDefaultFilePath();
        task.surfaceView = surfaceView;
        task.autoOpen = true;
        // The presenter is passed as both the save request and the listener, so its onFinished
        // receives the result.
        task.startSave(step, step);
    }

    @Override
    public void setupListeners() {
        exitOrConfirm();
    }

    @Override
    public Presenter createPresenter() {
        FaceliftPresenter presenter = new FaceliftPresenter();
        EditorUtils.resetPhotoTransform();
        return presenter;
    }

    @Override
    public TransitionConfig createConfig() {
        return TransitionConfigs.create(new TaskSupplier(this, 8), null, 6);
    }

    @Override
    public Rect computeLayoutSize(int rootWidth, int rootHeight) {
        // Example: a 1080x2000 root with a 300 px menu, a 150 px toolbar and 50 px of bottom
        // padding leaves a 1080x1500 area for the picture.
        return new Rect(0, 0, rootWidth, rootHeight - getMenuType() - ViewUtils.getToolbarHeight(appContext)
                - ViewUtils.getBottomPadding(appContext));
    }

    /** Back: an open exit question is closed, else the page is left. */
    public void exitOrConfirm() {
        if (FragmentChecker.isFragmentVisible(getHostActivity(), ExitConfirmDialogFragment.class)) {
            openPage(ExitConfirmDialogFragment.class);
            return;
        }
        exitEditor();
    }

    /** Leaves the page without applying anything (the no-face dialog's button). */
    public void exitEditor() {
        close();
    }

    public void showDetectFailure(String message) {
        ConfirmDialog dialog = new ConfirmDialog();
        detectDialog = dialog;
        dialog.title = getResources().getString(R.string.by);
        dialog.message = message;
        // The dialog can neither be cancelled nor closed, so the user can leave it only through
        // its positive button.
        dialog.setCancelable(false);
        dialog.iconRes = R.drawable.sj;
        dialog.layoutType = 0;
        dialog.closable = false;
        dialog.positiveText = getResources().getString(R.string.wy);
        dialog.positiveListener = new FragmentActionHandler(this, 2);
        dialog.show(getChildFragmentManager());
    }

    /** No usable face: the faces and their strengths are dropped. */
    public void resetFaces() {
        faceCount = 0;
        selectedFace = 0;
        faceRecords.clear();
        facesReady = false;
        // Clears the shared detection holder as well as this page's own face state.
        FaceDetectionState.holder.clear();
    }

    /** The selected face's strengths (a new face starts at the defaults). */
    public FaceIntensity getCurrentIntensity() {
        // selectedFace is boxed to an Integer key, the same kind of key put below, so lookups and
        // inserts agree.
        FaceIntensity record = (FaceIntensity) faceRecords.get(selectedFace);
        // A missing record is stored with default values, so merely reading a face adds it to
        // faceRecords. refreshPanel counts only values away from the defaults, so such entries
        // mark no tool.
        if (record == null) {
            record = new FaceIntensity();
            faceRecords.put(selectedFace, record);
        }
        return record;
    }

    /** Hands one face's strengths to the GL filter and draws again. */
    public void applyIntensities(int face, FaceIntensity record) {
        // A null filter skips the parameters, but the surface is still asked to render.
        BeautyEffectFilter filter = getRenderer().filter;
        if (filter != null) {
            // Every IntensityType is sent, not just the one that changed, so the filter gets the
            // face's full set each time.
            for (IntensityType type : IntensityType.values()) {
                filter.storeFaceParam(type.param, record.get(type), face);
            }
        }
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    /** The compare button is offered once the faces are known. */
    public void updateCompare(boolean enabled) {
        ViewUtils.setVisible(compareButton, enabled);
    }

    /** The tool list marks each strength that some face has away from its default. */
    public void refreshPanel() {
        // The adapter is null before onViewCreated, and then there is nothing to refresh.
        if (adapter == null) {
            return;
        }
        // A fresh record supplies each type's default value to compare against.
        FaceIntensity defaults = new FaceIntensity();
        LinkedHashMap counts = new LinkedHashMap();
        for (Object item : adapter.getItems()) {
            ToolItem2 tool = (ToolItem2) item;
            // Example: with three faces of which two have EYE_AREA moved off its default, the
            // EYE_AREA tool's count is 2, and a tool no face changed gets 0.
            int changed = 0;
            for (Object record : faceRecords.values()) {
                // The comparison is exact, so a value dragged back to exactly the default stops
                // counting.
                if (((FaceIntensity) record).get(tool.type) != defaults.get(tool.type)) {
                    changed++;
                }
            }
            // Counts are keyed by the tool's key, which createTools sets to the IntensityType
            // name.
            counts.put(tool.key, changed);
        }
        // The whole map is replaced and the list is fully redrawn.
        adapter.counts = counts;
        adapter.notifyDataSetChanged();
    }

    /** The slider shows the selected face's strength of the selected tool. */
    public void refreshSlider() {
        // getOrNull covers a selected position outside the list: the tool is then null and the
        // slider is hidden.
        ToolItem2 tool = adapter == null ? null : (ToolItem2) ListHelper.getOrNull(adapter.selectedPosition, adapter.getItems());
        boolean show = tool != null && faceCount > 0;
        ViewUtils.setVisible(seekBar, show);
        if (show && seekBar != null) {
            // The stored strength is multiplied by 100 and rounded to fit the 0..100 range that
            // onViewCreated sets; for example, 0.42 shows as 42.
            seekBar.setSeekBarCurrent(Math.round(getCurrentIntensity().get(tool.type) * 100.0f));
        }
    }

    /**
     * Five tools in a fixed order, one per IntensityType. Each tool's key is the type's name,
     * which refreshPanel uses as its count key.
     */
    public static ArrayList createTools(android.content.Context context) {
        ArrayList tools = new ArrayList();
        tools.add(new ToolItem2(context.getString(R.string.facelift_eye_area), R.drawable.facelift_eye_area,
                IntensityType.EYE_AREA.name(), false, IntensityType.EYE_AREA));
        tools.add(new ToolItem2(context.getString(R.string.facelift_brow_peak), R.drawable.facelift_brow_peak,
                IntensityType.BROW_PEAK.name(), false, IntensityType.BROW_PEAK));
        tools.add(new ToolItem2(context.getString(R.string.facelift_face_mid), R.drawable.facelift_face_mid,
                IntensityType.FACE_MID.name(), false, IntensityType.FACE_MID));
        tools.add(new ToolItem2(context.getString(R.string.facelift_contour), R.drawable.facelift_contour,
                IntensityType.CONTOUR.name(), false, IntensityType.CONTOUR));
        tools.add(new ToolItem2(context.getString(R.string.facelift_mouth_area), R.drawable.facelift_mouth_area,
                IntensityType.MOUTH_AREA.name(), false, IntensityType.MOUTH_AREA));
        return tools;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The container is looked up only when the activity is ready. Otherwise no surface or
        // outline is created, and onActivityCreated and onDestroyView skip them.
        surfaceContainer = isActivityReady() ? host.findViewById(R.id.a9s) : null;
        if (surfaceContainer != null) {
            ViewUtils.setVisible(surfaceContainer, true);
            // Views already in the container are removed before the overlay is inflated into it.
            surfaceContainer.removeAllViews();
            View overlay = LayoutInflater.from(getContext()).inflate(R.layout.facelift_surface, surfaceContainer, true);
            surfaceView = overlay.findViewById(R.id.n0);
            outlineView = overlay.findViewById(R.id.r4);
        }
        compareView = view.findViewById(R.id.ab5);
        toolList = view.findViewById(R.id.a4g);
        // The counts start empty until refreshPanel fills them.
        adapter = new ItemAdapter(R.layout.facelift_tool_item, 0, createTools(appContext));
        adapter.counts = new LinkedHashMap();
        toolList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        toolList.setAdapter(adapter);
        RecyclerViewHelper.getOrCreate(toolList).adapterObserver = new DispatchingCallback(this, 2);
        // The slider is looked up on the host, not in this page's view, which is why onDestroyView
        // removes the listener and hides it.
        seekBar = host.findViewById(R.id.mt);
        if (seekBar != null) {
            // The 0..100 range matches the multiply-by-100 scaling in refreshSlider.
            seekBar.setRange(0, 100);
            seekBar.addTouchListener(seekListener);
        }
        // The slider stays hidden until refreshSlider finds a selected tool and at least one face.
        ViewUtils.setVisible(seekBar, false);
        if (compareButton != null) {
            compareButton.setOnTouchListener(new DropdownTouchListener(this, 7));
        }
        // Compare stays off until updateCompare is called with true.
        updateCompare(false);
        // The callback is registered with the view's lifecycle owner, so it goes away with the
        // view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new DispatchTask5(this, 3));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PhotoMaskView photo = EditorUtils.currentPhoto();
        if (photo != null) {
            sourceBitmap = photo.getBitmap();
            // The editor's own photo is made fully transparent and unselected, so only the GL copy
            // is visible.
            photo.setAlpha2(0.0f);
            photo.highlighted = false;
            photo.editing = false;
            photo.refresh();
        }
        // Without a valid bitmap there is nothing to render or detect on, so the method stops
        // before the renderer is set up.
        if (!BitmapUtils.isValid(sourceBitmap)) {
            openPage(FaceliftFragment.class);
            return;
        }
        FilterRenderer glRenderer = new FilterRenderer(getRenderer(), appContext);
        glRenderer.loadBitmap(sourceBitmap, false);
        if (surfaceView != null) {
            surfaceView.setGLRenderer(glRenderer);
            surfaceView.setGestureListener(new GestureController(surfaceView, null));
        }
        // The progress indicator is shown before the asynchronous detection starts.
        showProgress();
        FaceDetectionHelper.detectFacesAsync(appContext, sourceBitmap, new FaceDetectLambda(this, 4));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (surfaceView != null) {
            // The render thread is stopped before the reference is dropped, and the null turns
            // later initData and applyIntensities calls into no-ops on the surface.
            surfaceView.shutdownRenderThread();
            surfaceView = null;
        }
        if (surfaceContainer != null) {
            surfaceContainer.removeAllViews();
            ViewUtils.setVisible(surfaceContainer, false);
        }
        // Dialogs already being removed are skipped; dismissAllowingStateLoss also works after the
        // state has been saved.
        for (ConfirmDialog dialog : new ConfirmDialog[] {noFaceDialog, detectDialog}) {
            if (dialog != null && !dialog.isRemoving()) {
                dialog.dismissAllowingStateLoss();
            }
        }
        noFaceDialog = null;
        detectDialog = null;
        if (seekBar != null) {
            seekBar.removeTouchListener(seekListener);
        }
        ViewUtils.setVisible(seekBar, false);
        // Releases the shared face detection state along with the view.
        FaceDetectionState.instance.release();
    }
}
