/*
 * Runs the editor for freely laid out photo pages. onCreate builds the layout, an ItemView canvas
 * and a weakly held MessageHandler, then runs the ImageFreeTask steps. initEditor turns the photo
 * layers, or on a first load the intent's photos, into templates for a new ImagePageLoader. Tool
 * panels open in the bottom container through showFragment and close through restoreMainMenu,
 * which also clears the presenter's selection. The busy flag, set while the loading view shows,
 * blocks touches and postpones saving. saveAndExit sets autoSave so that finishLoading saves once
 * loading succeeds, and startSave writes a JPEG to MediaStore and then finishes.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.BaseActivity2;
import unnamed.CropRatioFragment;
import unnamed.EditorHolder;
import unnamed.EditorManager;
import unnamed.ImageFreePresenter;
import unnamed.ImageFreeTask;
import unnamed.GalleryItem;
import unnamed.ImageEditorFragment;
import unnamed.ImagePageLoader;
import unnamed.ItemViewListener;
import unnamed.Logger2;
import unnamed.MessageHandler;
import unnamed.Navigator2;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import unnamed.StickerLayer2;
import unnamed.EditItem;
import unnamed.Strings;
import unnamed.TemplateInfo;

/**
 * Free collage: the chosen photos laid out as free pages (ImagePageLoader) on a ItemView; the tool
 * fragments (filter, adjust, text, ratio, gallery...) open in the bottom container.
 */
public class ImageFreeActivity extends ContentActivity implements ItemViewListener {
    public static final String TAG = Strings.decode("", "");
    public static final String logTag = TAG;

    /** The views of the screen's layout (R.layout.activity_image_free). */
    public static final class Binding {
        public final View root;
        public final FrameLayout contentLayout;
        public final FrameLayout bottomContainer;
        public final View mainMenu;
        public final View loadingView;
        public final ProgressBar progressBar;
        public final TextView progressText;

        Binding(View root) {
            this.root = root;
            this.contentLayout = root.findViewById(R.id.free_content);
            this.bottomContainer = root.findViewById(R.id.free_bottom_container);
            this.mainMenu = root.findViewById(R.id.free_main_menu);
            this.loadingView = root.findViewById(R.id.free_loading);
            this.progressBar = root.findViewById(R.id.free_progress);
            this.progressText = root.findViewById(R.id.free_progress_text);
        }

        public static Binding inflate(LayoutInflater inflater) {
            return new Binding(inflater.inflate(R.layout.activity_image_free, null, false));
        }
    }

    public Binding binding;
    public ItemView itemView;
    public View editView;
    public View overlayView;
    public ImagePageLoader editor;
    public MessageHandler handler;
    public int productState;
    public boolean introShown;
    /**
     * True between showLoading and hideLoading or resetProcess. While it is set, item touches are
     * ignored and saveAndExit only records the request.
     */
    public boolean busy;
    /**
     * Set by saveAndExit and cleared as soon as startSave begins. finishLoading(true) checks it so
     * that a save requested during a load runs after that load.
     */
    public boolean autoSave;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_free;
    }

    @Override
    public BaseActivity2 createPresenter() {
        return new ImageFreePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ContentActivity leaves the layout of this screen to it
        binding = Binding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The handler holds the activity only through a WeakReference, so a message that arrives
        // after the activity is gone does not keep the activity reachable.
        handler = new MessageHandler(5);
        handler.setTarget(new WeakReference<>(this));
        itemView = new ItemView(this);
        itemView.setItemViewActionChangedListener(this);
        // The canvas fills the content frame; startSave later sizes its bitmap from this view.
        binding.contentLayout.addView(itemView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        editView = itemView;
        overlayView = binding.loadingView;
        // Step 0 runs at once. Step 1 is posted to the root's queue, so it runs only after
        // onCreate has returned.
        new ImageFreeTask(this, 0).invoke();
        binding.root.post(() -> new ImageFreeTask(this, 1).invoke());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // back from CropImageActivity (FLAG_ACTIVITY_CLEAR_TOP): the cropped layer is in the editor state
        setIntent(intent);
        refreshViews();
    }

    /** The collage's page templates: one per photo layer. */
    public final ArrayList<TemplateInfo> collectTemplates() {
        ArrayList<TemplateInfo> templates = new ArrayList<>();
        // Layers that are not StickerLayer2, and StickerLayer2 layers with no listener, add
        // nothing; with no photo layers the list is empty.
        for (Object layer : EditorManager.getInstance().layers) {
            if (layer instanceof StickerLayer2 && ((StickerLayer2) layer).listener != null) {
                templates.add(((StickerLayer2) layer).listener);
            }
        }
        return templates;
    }

    /** On the first load the pages are the photos the gallery or the crop screen handed on. */
    public final void initEditor(boolean changeScale) {
        ArrayList<TemplateInfo> templates = collectTemplates();
        // An empty list marks the first load. Afterwards the layers' own templates are used and
        // the intent's list is ignored.
        if (templates.isEmpty()) {
            addTemplates(templates, getIntent().getParcelableArrayListExtra(Strings.decode("", "")));
        }
        initEditor(changeScale, templates);
    }

    /** The loader of the pages: the background editor set up, one page a template, then the pages' photos loaded. */
    public final void initEditor(boolean changeScale, ArrayList<TemplateInfo> templates) {
        Logger2.debug(logTag, Strings.decode("", ""));
        // The shared image editor is created once and kept across calls.
        if (EditorHolder.getInstance().editor == null) {
            EditorHolder.getInstance().setImageEditor(new ImageEditorFragment());
        }
        // Each call builds a fresh loader over the given list and replaces the previous one in
        // editor. Layout, page sync and loading then run in that order.
        editor = new ImagePageLoader(changeScale, this, templates, handler, itemView, findViewById(R.id.lz));
        editor.layoutViews();
        editor.syncPages();
        editor.startLoading(0);
    }

    /** One template a photo: the photo and its address (ImageFreeGalleryFragment.onImageReplaced sets the same). */
    public static void addTemplates(ArrayList<TemplateInfo> templates, ArrayList<GalleryItem> items) {
        // A null list leaves templates unchanged, so when no photos are handed on, the loader
        // starts from an empty list.
        if (items != null) {
            for (GalleryItem item : items) {
                TemplateInfo template = new TemplateInfo();
                template.item = item;
                template.uri = item.uri;
                templates.add(template);
            }
        }
    }

    public final void refreshViews() {
        if (itemView != null) {
            itemView.invalidate();
        }
        if (editor != null) {
            editor.invalidateView();
        }
    }

    public final void refreshItems() {
        ((ImageFreePresenter) presenter).editState.changed = true;
        refreshViews();
    }

    public final void addImages(ArrayList<GalleryItem> items) {
        // If nothing was picked, no state is marked changed and the editor is not rebuilt.
        if (items == null || items.isEmpty()) {
            return;
        }
        EditorManager.getInstance().needsRefresh = true;
        ((ImageFreePresenter) presenter).editState.changed = true;
        ArrayList<TemplateInfo> templates = collectTemplates();
        addTemplates(templates, items);
        // Existing templates come first and the new ones follow. For example, three photo layers
        // plus two picked photos give a loader over five templates in that order, built with
        // changeScale false.
        initEditor(false, templates);
        refreshViews();
    }

    public final void onItemTouched(ItemView view, EditItem current, EditItem selected) {
        // Touches during loading leave the selection as it was.
        if (busy) {
            return;
        }
        ((ImageFreePresenter) presenter).selectedItem = selected;
        view.invalidate();
    }

    public final void onLayerSelected(StickerLayer2 layer) {
        ((ImageFreePresenter) presenter).selectedItem = layer;
        refreshViews();
    }

    public final void applyLayerFilter(StickerLayer2 layer) {
        ((ImageFreePresenter) presenter).editState.changed = true;
        refreshViews();
    }

    /** Tap on the crop hint of a photo: open the ratio / crop panel. */
    public final void onCropHintClick() {
        // Hides the main menu (keepMenu false) and asks Navigator2 to add the panel to the back
        // stack.
        showFragment(CropRatioFragment.class, null, false, true);
    }

    public final void showCircleHint() {
        if (itemView != null) {
            itemView.circleViewShown = true;
            itemView.invalidate();
        }
    }

    public final void onAdjustViewDestroyed() {
        restoreMainMenu(false);
        refreshViews();
    }

    public final void showFragment(Class<?> cls, Bundle args, boolean keepMenu, boolean addToBackStack) {
        // The main menu is hidden while a panel covers it; restoreMainMenu, through showMenu,
        // makes it visible again.
        if (!keepMenu) {
            binding.mainMenu.setVisibility(View.GONE);
        }
        Navigator2.showFragment(this, cls, args, R.id.free_bottom_container, addToBackStack);
    }

    public final void showMenu(boolean animate) {
        View menu = binding.mainMenu;
        menu.setVisibility(View.VISIBLE);
        if (animate) {
            // Starting from fully transparent, the menu fades fully in over 200 ms.
            menu.setAlpha(0f);
            menu.animate().alpha(1f).setDuration(200L).start();
        }
    }

    /** Close the tool panels and show the main menu again. */
    public final void restoreMainMenu(boolean animate) {
        // Also reached when the adjust view is destroyed, and when a panel is closed through
        // showEditPanel(false) or finishEdit.
        Navigator2.popAll(this);
        ((ImageFreePresenter) presenter).selectedItem = null;
        showMenu(animate);
        refreshViews();
    }

    /** The selected photo's tool panel: shown in the bottom container, or closed back to the main menu. */
    public final void showEditPanel(boolean show) {
        if (show) {
            binding.bottomContainer.setVisibility(View.VISIBLE);
            return;
        }
        restoreMainMenu(false);
    }

    public final void finishEdit(boolean apply) {
        // Only an applied edit marks the state as changed; a cancelled edit returns to the menu
        // without doing so.
        if (apply) {
            ((ImageFreePresenter) presenter).editState.changed = true;
        }
        restoreMainMenu(true);
    }

    public final void centerContentView() {
        binding.contentLayout.animate().translationX(0f).translationY(0f).setDuration(200L).start();
    }

    public final void showLoading() {
        busy = true;
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    /** A tool page is busy (BaseEditFragment2.setLoading / setProgressVisible): the loading view shows meanwhile. */
    public final void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public final void setProgressVisible(boolean visible) {
        setLoading(visible);
    }

    public final void hideLoading() {
        busy = false;
        binding.loadingView.setVisibility(View.GONE);
    }

    public final void updateProgress(int percent, boolean loading) {
        // Passing loading as true also sets busy and shows the loading view. The bar and the text
        // both show percent: 40 puts the bar at 40 and formats the free_progress string with 40.
        if (loading) {
            showLoading();
        }
        binding.progressBar.setProgress(percent);
        binding.progressText.setText(getString(R.string.free_progress, percent));
    }

    public final void finishLoading(boolean success) {
        hideLoading();
        // A failed load closes the screen without saving, even if saveAndExit was waiting.
        if (!success) {
            closePage();
            return;
        }
        refreshViews();
        // A save requested during the load runs now.
        if (autoSave) {
            startSave();
        }
    }

    public final void resetProcess() {
        // Clears busy and resets the bar but leaves the loading view's visibility alone;
        // onCancelled hides the view first.
        busy = false;
        binding.progressBar.setProgress(0);
    }

    public final void onCancelled() {
        hideLoading();
        resetProcess();
    }

    public final void closePage() {
        finish();
    }

    public final void saveAndExit() {
        autoSave = true;
        // While busy, only the autoSave flag records the request.
        if (!busy) {
            startSave();
        }
    }

    /** Draws the collage and stores it in the shared pictures as a JPEG, then leaves the screen. */
    public final void startSave() {
        // Cleared first so that a later finishLoading does not start a second save. As a result,
        // an early return below drops the request instead of retrying it.
        autoSave = false;
        // Before the view is laid out its size is 0, and createBitmap rejects a zero width or
        // height.
        if (itemView == null || itemView.getWidth() == 0 || itemView.getHeight() == 0) {
            return;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1440 view needs 1080 × 1440 × 4 =
        // 6,220,800 bytes.
        Bitmap bitmap = Bitmap.createBitmap(itemView.getWidth(), itemView.getHeight(), Bitmap.Config.ARGB_8888);
        itemView.draw(new Canvas(bitmap));
        ContentValues values = new ContentValues();
        // Appending the current time in milliseconds to the fixed prefix gives each save made in a
        // different millisecond its own display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, Strings.decode("", "") + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, Strings.decode("", ""));
        boolean saved = false;
        // insert can return null; in that case nothing is written and saved stays false.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                if (out != null) {
                    // Writes JPEG at quality 95; compress reports whether the image was written.
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The bitmap is freed on every path, whether or not it was written.
        bitmap.recycle();
        // On failure the screen stays open and the edit state keeps its changed flag.
        if (!saved) {
            return;
        }
        ((ImageFreePresenter) presenter).editState.changed = false;
        finish();
    }
}
