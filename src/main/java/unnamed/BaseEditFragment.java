/*
 * Base class for editing-screen fragments whose controls live in the host activity's layout, not
 * in the fragment's own view. onViewCreated looks up the activity's toolbar and helper views,
 * routes undo, redo and save to one shared click dispatcher, hides the slider, icons and overlay,
 * and sets the title from getTitleResId. onDestroyView undoes this setup and asks an
 * EditImageActivity host to refresh its undo/redo state. Other helpers log events and launch
 * PurchaseLauncher with a Bundle. handleEditIntent reads intent extras to pick a bottom-menu tab
 * and scroll to a requested item.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditBottomMenu;

public abstract class BaseEditFragment<V, P extends ImageEditPresenter> extends BaseEditFragment2<V, P> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * These views belong to the host activity and are only assigned in onViewCreated, so they are
     * null before it runs, and any id the activity layout lacks stays null.
     */
    public View contentRoot;
    public AppCompatImageView undoButton;
    public AppCompatImageView redoButton;
    public AppCompatImageView saveButton;
    public TextView titleText;

    public View sliderView;
    public AppCompatImageView compareButton;
    public AppCompatImageView maskButton;
    public View backgroundView2;
    public View overlayView2;
    /**
     * One listener instance is shared by the undo, redo and save buttons; onDestroyView detaches
     * it from all three.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 2);

    public abstract int getTitleResId();

    public abstract int getMenuType();

    public void onPostLayout() {
    }

    /** Redo inside the screen (the toolbar's redo button; screens with their own history override it). */
    public void onRedo() {
    }

    @Override
    public final void onTransitionDelay(long delay) {
        // Without a presenter the fragment is treated as not ready, and no slide-in runs.
        if (presenter == null) {
            return;
        }
        // The start offset is 100 ms earlier than the given delay, with a 100 ms duration. For
        // example, a delay of 350 passes 250 and 100.
        MathUtils.slideIn(itemView, delay - 100L, 100L, getMenuType());
    }

    public abstract void initData();

    public abstract void setupListeners();

    @Override
    public final void showOverlay(ConfigItem config, String packageName) {
        String resolved;
        // A null config shows no prompt at all.
        if (config == null) {
            return;
        }
        // The prompt text is chosen by the config's runtime type. The first matching instanceof
        // wins, and any other type falls through to the final branch.
        if (config instanceof JsonBackedConfig) {
             resolved = Strings.decode("", "");
        } else if (config instanceof FilterPackItem) {
             resolved = Strings.decode("", "");
        } else if (config instanceof ConfigItemV5) {
             resolved = Strings.decode("", "");
        } else if (config instanceof EffectItem2) {
             resolved = Strings.decode("", "");
        } else if (config instanceof JsonBackedItem) {
             resolved = Strings.decode("", "");
        } else if (config instanceof JsonRecord) {
             resolved = Strings.decode("", "");
        } else if (config instanceof JsonGradientSection) {
             resolved = Strings.decode("", "");
        } else if (config instanceof ListedDownloadItem) {
             resolved = Strings.decode("", "");
        } else if (config instanceof JsonObjectWrapper) {
             resolved = Strings.decode("", "");
        } else if (config instanceof ArchivePackItem) {
             resolved = Strings.decode("", "");
        } else if (config instanceof BundledConfigItem) {
             resolved = Strings.decode("", "");
        } else if (config instanceof ItemEntry2) {
             resolved = Strings.decode("", "");
        } else if (config instanceof TexturePackItem) {
             resolved = Strings.decode("", "");
        } else {
             resolved = Strings.decode("", "");
        }
        showPrompt(resolved);
    }

    public final void trackSimpleEvent(String eventName) {
        // The event is logged first, and the launch below always happens, unlike trackEvent.
        String logLine = ListUtils.builderOf(eventName).append(Strings.decode("", "")).toString();
        ViewUtils2.logMessage(logLine);
        Bundle params = new Bundle();
        params.putString(Strings.decode("", ""), eventName);
        // The event name travels in the Bundle to PurchaseLauncher together with the host activity
        // and a true flag.
        PurchaseLauncher.launch(host, params, true);
    }

    public final void trackEvent(ConfigItem config, String eventName) {
        // Logging happens before the null check, so a null config is still logged but launches
        // nothing.
        String logLine = eventName.concat(Strings.decode("", ""));
        ViewUtils2.logMessage(logLine);
        if (config == null) return;
        // A config whose isTypeOne() is true returns here without launching.
        if (config.isTypeOne()) {
            String key = Navigator2.TAG;
            return;
        }
        int t = config.type;
        // Only type 2 or 3 launches PurchaseLauncher. Type 0, for example, is logged and then
        // ignored.
        if (t == 3 || t == 2) {
            Bundle params = new Bundle();
            params.putString(Strings.decode("", ""), eventName);
            PurchaseLauncher.launch(host, params, true);
        }
    }

    @Override
    public void onDestroyView() {
        // The shared current-screen marker is cleared before the superclass teardown runs.
        ViewUtils2.currentScreen = "";
        super.onDestroyView();
        ViewUtils.setClickListener(redoButton, null);
        ViewUtils.setClickListener(undoButton, null);
        ViewUtils.setClickListener(saveButton, null);
        ViewUtils.setVisible(contentRoot, false);
        // This clears the background that onViewCreated set to R.color.ap.
        if (backgroundView2 != null) backgroundView2.setBackgroundResource(0);
        ViewUtils.setVisible(sliderView, false);
        ViewUtils.setVisible(iconStart, false);
        ViewUtils.setVisible(iconEnd, false);
        ViewUtils.setVisible(overlayView2, false);
        // Only overlayView2 is dropped here. The other fields keep their references to the
        // activity's views.
        overlayView2 = null;
        // The cast is only attempted once the activity is ready and is an EditImageActivity.
        if (isActivityReady() && host instanceof EditImageActivity) {
            ((EditImageActivity) host).updateUndoRedoState();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lookups go through host.findViewById, so these are widgets shared with the activity and
        // any other editing fragment it shows.
        contentRoot = host.findViewById(R.id.uz);
        backgroundView2 = host.findViewById(R.id.agb);
        if (backgroundView2 != null) {
            backgroundView2.setBackgroundResource(R.color.ap);
        }
        undoButton = host.findViewById(R.id.so);
        redoButton = host.findViewById(R.id.sn);

        titleText = host.findViewById(R.id.acr);
        saveButton = host.findViewById(R.id.sp);

        ViewUtils.setVisible(contentRoot, true);
        // On first creation, not on restore, the item view starts invisible. A non-edit-image host
        // also posts a DropdownRunnable, which runs after the view is attached.
        if (savedInstanceState == null) {
            itemView.setVisibility(View.INVISIBLE);
            if (!isEditImageHost()) {
                itemView.post(new DropdownRunnable(this, 10));
            }
        }

        ViewUtils.setClickListener(undoButton, clickListener);
        ViewUtils.setClickListener(redoButton, clickListener);
        ViewUtils.setClickListener(saveButton, clickListener);
        sliderView = host.findViewById(R.id.w_);
        iconStart = host.findViewById(R.id.fc);
        iconEnd = host.findViewById(R.id.fd);
        // The slider and both icons start hidden whatever state an earlier fragment left them in.
        ViewUtils.setVisible(sliderView, false);
        ViewUtils.setVisible(iconStart, false);
        ViewUtils.setVisible(iconEnd, false);

        compareButton = host.findViewById(R.id.hu);
        maskButton = host.findViewById(R.id.gw);
        overlayView2 = host.findViewById(R.id.hr);
        int titleRes = getTitleResId();
        // A title resource of 0 leaves the toolbar title as it was.
        if (titleRes != 0) {
            titleText.setText(titleRes);
        }
        ViewUtils.setVisible(overlayView2, false);
    }
    public final void handleEditIntent() {
        // Outside transform mode nothing happens, and no extra is removed.
        if (!EditorUtils.isTransformMode()) {
            return;
        }
        AppState.mode = 1;
        AnalyticsEvent2 evt = AnalyticsEvent2.Click_EditPageApply_Flow;
        if (EditorUtils.isTransformMode()) {
            AppState.mode = 1;
            // The apply-flow event is logged only when the int extra is above -1 and the string
            // extra is present.
            int rootId = host.getIntent().getIntExtra(Strings.decode("", ""), -1);
            if (rootId > -1) {
                String def = host.getIntent().getStringExtra(Strings.decode("", ""));
                if (def != null) {
                    String name = def;
                    if (!TextUtils.isEmpty(null)) {
                        name = name + null;
                    }
                    ViewUtils2.logEvent(evt, name);
                }
            }
        }

        int targetId = host.getIntent().getIntExtra(Strings.decode("", ""), -1);
        // Navigation needs a target id of 0 or more and an EditImageActivity host.
        if (targetId >= 0 && host instanceof EditImageActivity) {
            EditImageActivity ew = (EditImageActivity) host;
            ImageEditBottomMenu ph = ew.bottomMenu;
            NullChecks.checkNotNull(ph);

            // Find the tab whose item list contains the requested item
            TabType tabType = null;
            // The four item sources are searched in order, and the first list containing the id
            // decides the tab. For example, an id found in both the second and fourth lists
            // selects SECOND.
            label: {
                List<ListItem2> zg = ItemSources.getFirstItems();
                if (!zg.isEmpty()) {
                    Iterator<ListItem2> it = zg.iterator();
                    while (it.hasNext()) {
                        if (it.next().rowIndex == targetId) {
                            tabType = TabType.FIRST;
                            break label;
                        }
                    }
                }
                zg = ItemSources.getSecondItems();
                if (!zg.isEmpty()) {
                    Iterator<ListItem2> it = zg.iterator();
                    while (it.hasNext()) {
                        if (it.next().rowIndex == targetId) {
                            tabType = TabType.SECOND;
                            break label;
                        }
                    }
                }
                zg = ItemSources.getThirdItems();
                if (!zg.isEmpty()) {
                    Iterator<ListItem2> it = zg.iterator();
                    while (it.hasNext()) {
                        if (it.next().rowIndex == targetId) {
                            tabType = TabType.THIRD;
                            break label;
                        }
                    }
                }
                zg = ItemSources.getFourthItems();
                if (!zg.isEmpty()) {
                    Iterator<ListItem2> it = zg.iterator();
                    while (it.hasNext()) {
                        if (it.next().rowIndex == targetId) {
                            tabType = TabType.FOURTH;
                            break label;
                        }
                    }
                }
            }

            if (tabType != null) {
                ph.selectTabType(tabType);
                // The tab index is taken from TabType's ordinal, so the enum order has to match
                // the tab order in the menu.
                com.google.android.material.tabs.TabLayout.Tab tabHolder = ph.tabLayout.getTabAt(tabType.ordinal());
                if (tabHolder != null) {
                    tabHolder.select();
                }

                // Scroll the menu list to the requested item
                List<ListItem2> items = ph.adapter.getData();
                int idx = 0;
                for (Object item : items) {
                    int pos = idx++;
                    // This guards against the position counter overflowing past Integer.MAX_VALUE.
                    if (pos < 0) {
                        ListUtils2.throwIndexOverflow();
                        throw null;
                    }
                    if (((ListItem2) item).rowIndex == targetId) {
                        RecyclerView.LayoutManager lm = ph.recyclerView.getLayoutManager();
                        if (lm != null) {
                            lm.scrollToPosition(pos);
                        }
                        break;
                    }
                }
            }
        }
        // The extra is removed whether or not a matching tab or item was found.
        host.getIntent().removeExtra(Strings.decode("", ""));
    }

    public final boolean isIntentTarget(int targetId) {
        // A missing extra reads as -1, so passing -1 returns true exactly when an
        // EditImageActivity host has no such extra.
        return host instanceof EditImageActivity &&
                host.getIntent().getIntExtra(Strings.decode("", ""), -1) == targetId;
    }
}
