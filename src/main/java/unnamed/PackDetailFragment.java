/*
 * Shows the items of one remote pack in a veiled grid and keeps its status controls in step with
 * downloads and preference changes. On view creation it checks the app signature and restores the
 * pack from saved JSON if needed. It then sets up the grid and its placeholder cells, loads the
 * items off the main thread, and registers with ResourceRepository, asking it to refresh the pack
 * when the pack is incomplete. Repository and preference callbacks act only when they match the
 * pack key: they reload items, uncover the grid or update the buttons. Clicks open unlock or Pro
 * pages, show an ad or retry the refresh, and the pack's raw JSON is saved for recreation.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class PackDetailFragment extends StickerPanel implements PickerListener, View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String TAG = StringResolver.resolve("", "");

    public VeilRecyclerFrameView veilFrame;
    public String sourceId;
    public RemotePackItem pack;
    public ArrayList items = new ArrayList<>();
    public TextView titleView;
    public View contentView;
    public View loadingView;
    public View actionButton;
    public boolean hasData;

    /**
     * With no selectedIndices, or an empty list, the pack's selectedIndex is used. Otherwise the
     * indices are 1-based, so position 2 matches an entry of 3. Each non-matching entry before a
     * match writes -1, and a match writes selectedIndex and stops, so the result is -1 when
     * nothing matches. For example, a list [5, 3] at position 2 writes -1, then selectedIndex.
     */
    public static void resolveSelection(SelectionState holder, int position, RemotePackItem pack) {
        if (pack.selectedIndices == null || pack.selectedIndices.isEmpty()) {
            holder.selected = pack.selectedIndex;
        } else {
            Iterator iterator = pack.selectedIndices.iterator();

            while(iterator.hasNext()) {
                Integer index = (Integer)iterator.next();
                if (index == 1 + position) {
                    holder.selected = pack.selectedIndex;
                    break;
                }

                holder.selected = -1;
            }
        }

    }

    @Override
    public final void onItemClicked(int position, String path) {
        // Only events whose path equals this pack's key refresh the buttons; with no pack every
        // event is ignored.
        if (pack != null && TextUtils.equals(pack.key, path)) {
            this.updateButtons();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = this.context;
        ContextGuard.checkContext(context);
        // Integrity check against the expected value; any mismatch or error aborts
        try {
            // Characters 1639 through 1669 of the signature are taken. A shorter signature throws,
            // and the catch below handles it like a mismatch.
            String signature = IntegrityChecker.getAppSignature(context).substring(1639, 1670);
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            // The clock's parity chooses the check. On even milliseconds only indices 0 through
            // limit are compared, with limit drawn from launchTime.nextInt(0, actual.length / 2);
            // on odd ones the whole arrays are compared. In the prefix loop, result keeps
            // 134217728 only when every checked byte matches, and the XOR with 0x8000000 is zero
            // only in that case.
            if (System.currentTimeMillis() % 2 == 0L) {
                int limit = IntegrityChecker.launchTime.nextInt(0, actual.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > limit) {
                        result = 134217728;
                        break;
                    }
                    if (actual[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    // throw null raises a NullPointerException inside the try, so the catch prints
                    // it, calls halt again and throws once more.
                    IntegrityChecker.halt();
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
        this.veilFrame = (VeilRecyclerFrameView)view.findViewById(R.id.afx);
        this.veilFrame.setVeilLayout(R.layout.ge);
        this.recyclerView = this.veilFrame.getRecyclerView();
        int px20 = ViewUtils2.dpToPx(this.requireContext(), 20.0F);
        int px15 = ViewUtils2.dpToPx(this.requireContext(), 15.0F);
        // After recreation the pack is rebuilt from the saved JSON before the grid reads its
        // spanCount below.
        if (this.pack == null && savedInstanceState != null) {
            this.restorePack(savedInstanceState);
        }

        String message = StringResolver.resolve("", "") + this.pack + StringResolver.resolve("", "") + savedInstanceState;
        Logger2.log(TAG, message);
        // One decoration instance serves both the real and the placeholder lists, so their 10 dp
        // spacing and span count match. Both lists also get 15 dp side padding and 20 dp top and
        // bottom padding, with clipping to padding turned off.
        SpacingDecoration decoration = new SpacingDecoration(this.pack.spanCount, ViewUtils2.dpToPx(this.requireContext(), 10.0F));
        this.recyclerView.addItemDecoration(decoration);
        this.veilFrame.getVeiledRecyclerView().addItemDecoration(decoration);
        this.veilFrame.setLayoutManager(new GridLayoutManager(context, this.pack.spanCount));
        // Twelve placeholder cells fill the grid while it is veiled.
        this.veilFrame.addVeiledItems(12);
        this.veilFrame.getRecyclerView().setClipToPadding(false);
        this.veilFrame.getRecyclerView().setPadding(px15, px20, px15, px20);
        this.veilFrame.getVeiledRecyclerView().setClipToPadding(false);
        this.veilFrame.getVeiledRecyclerView().setPadding(px15, px20, px15, px20);
        this.contentView = view.findViewById(R.id.re);
        this.loadingView = view.findViewById(R.id.afr);
        this.actionButton = view.findViewById(R.id.a9j);
        this.titleView = (TextView)view.findViewById(R.id.a9n);
        ViewUtils.toTitleCase(this.titleView, context);
        // Items load asynchronously. The grid is veiled at the end of this method and is uncovered
        // later in onItemSelected.
        this.loadPack(savedInstanceState);
        ResourceRepository.getInstance().getClass();
        ResourceRepository.getInstance().addListener(this);
        // An incomplete pack is refreshed at once; the repository's callbacks then drive the UI
        // through the listener registered just above.
        if (!ResourceRepository.isPackComplete(this.pack)) {
            ResourceRepository.getInstance().refreshItem(this.pack);
        }

        this.veilFrame.veil();
    }

    @Override
    public final void onItemSelected(String path) {
        if (this.pack != null && TextUtils.equals(this.pack.key, path)) {
            ViewUtils.setVisible(this.loadingView, false);
            this.loadPack((Bundle)null);
            // Uncovering swaps the two lists: the real grid is shown and brought to the front, and
            // the placeholder grid is removed from layout. A grid that is already uncovered is
            // left alone.
            if (this.veilFrame.isVeiled()) {
                this.veilFrame.unVeil();
                View target = this.veilFrame.getRecyclerView();
                target.setVisibility(View.VISIBLE);
                target.bringToFront();
                target = this.veilFrame.getVeiledRecyclerView();
                target.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void onFlagChanged(String path, boolean flag) {
        // A flag change for this pack puts the screen into its retry state: the loading view
        // shows, the title changes, and the action button becomes an enabled target handled in
        // onClick. The flag value itself is not read.
        if (this.pack != null && TextUtils.equals(this.pack.key, path)) {
            ViewUtils.setVisible(this.loadingView, true);
            this.titleView.setText(R.string.a2d);
            this.actionButton.setOnClickListener(this);
            this.actionButton.setEnabled(true);
        }

    }

    @Override
    public final String getScreenName() {
        return TAG;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cm;
    }

    @Override
    public final ParcelableItem getStickerItem(int position) {
        // Positions out of range, including negative ones, give null instead of throwing.
        return position >= 0 && position < this.items.size() ? (ParcelableItem)this.items.get(position) : null;
    }

    @Override
    public final String getStickerName(int position) {
        // The position is not used; every position gives the pack key, or a resolved fallback when
        // no pack is set.
        return this.pack != null ? this.pack.key : StringResolver.resolve("", "");
    }

    @Override
    public final void onPathSelected(String pathKey) {
        if (this.pack != null && TextUtils.equals(this.pack.key, pathKey)) {
            this.updateButtons();
        }

    }

    public final void loadPack(Bundle savedInstanceState) {
        // The loading work runs on the I/O scheduler and results are observed on the main thread.
        // TemplateLoadObserver receives each emitted result for this fragment, and the two
        // ResultConsumer instances take the error and completion paths.
        TaggedCallback consumer = new TaggedCallback(5, this, savedInstanceState);
        io.reactivex.rxjava3.core.Observable.create(consumer).subscribeOn(IoScheduler.get()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TemplateLoadObserver(this), new ResultConsumer(13), new ResultConsumer(14));
    }

    public final void updateButtons() {
        // Skipped when there is no pack or the fragment is detached, since the body touches views.
        if (this.pack != null && this.isAdded()) {
            String msg = StringResolver.resolve("", "");
            Logger2.log(TAG, msg);
            ResourceRepository.getInstance().getClass();
            // the state of the pack's download (-1: failed)
            Integer taskStatus = this.pack.key == null ? null : (Integer) DownloadStatusManager.getInstance().statusMap.get(this.pack.key);
            // No entry, or any status other than -1, hides the loading view. Only -1 switches to
            // the same retry state that onFlagChanged sets.
            if (taskStatus != null) {
                if (taskStatus == -1) {
                    ViewUtils.setVisible(this.loadingView, true);
                    this.titleView.setText(R.string.a2d);
                    this.actionButton.setOnClickListener(this);
                    this.actionButton.setEnabled(true);
                } else {
                    ViewUtils.setVisible(this.loadingView, false);
                }
            } else {
                ViewUtils.setVisible(this.loadingView, false);
            }
        }

    }

    public final void restorePack(Bundle savedInstanceState) {
        // This only fills a missing pack; an existing pack is kept. An empty or missing saved
        // string leaves pack null.
        if (savedInstanceState != null && this.pack == null) {
            String cached = savedInstanceState.getString(StringResolver.resolve("", ""));
            if (!TextUtils.isEmpty(cached)) {
                String msg = StringResolver.resolve("", "");
                Logger2.log(TAG, msg);

                try {
                    JSONObject tmp = new JSONObject(cached);
                    this.pack = new RemotePackItem(tmp);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger2.log(TAG, StringResolver.resolve("", ""));
                }
            }

        }
    }

    public final void onClick(View v) {
        // Clicks are ignored when the fragment has no activity or is detached, because every
        // branch opens pages or ads in that activity.
        if (this.getActivity() != null && this.isAdded()) {
            int id = v.getId();
            if (id == R.id.a9l) {
                if (this.pack != null) {
                    // the pack's unlock page (watch an ad or go Pro), as PurchaseLauncher.openPurchase opens it for one item
                    Fragment unlockPage = Navigator2.addFragment(this.getActivity(), AdUnlockFragment.class, null, android.R.id.content, true);
                    if (unlockPage instanceof AdUnlockFragment) {
                        ((AdUnlockFragment) unlockPage).setStoreFunction(this.pack);
                        ((AdUnlockFragment) unlockPage).setEventSource(StringResolver.resolve("", ""));
                    }
                }
            } else if (id == R.id.a9i) {
                // An ad is shown only when both the activity field and the pack are set, and the
                // pack is identified by its path rather than its key.
                if (this.activity != null && this.pack != null) {
                    ResourceRepository.getInstance().showAd(this.activity, this.pack.path, StringResolver.resolve("", ""));
                }
            } else if (id == R.id.a9j) {
                // The action button retries the same refresh that onViewCreated requests for an
                // incomplete pack.
                if (this.pack != null) {
                    ResourceRepository.getInstance().refreshItem(this.pack);
                }
            } else if (id == R.id.a9k) {
                // Logs an event whose name starts with sourceId, then opens the Pro page over the
                // whole content area with one string argument.
                ViewUtils2.logEvent(this.sourceId + StringResolver.resolve("", ""));
                Bundle args = new Bundle();
                args.putString(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
                Navigator2.addFragment(this.getActivity(), ProUnlockFragment.class, args, android.R.id.content, true);
            }
        }

    }

    public final void onDestroyView() {
        super.onDestroyView();
        ResourceRepository.getInstance().getClass();
        // Removing the listener pairs with addListener in onViewCreated, so repository callbacks
        // stop once the views are gone.
        ResourceRepository.getInstance().removeListener(this);
        NetworkUtils.unregister(this);
    }

    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null && this.pack != null) {
            // Stores the pack's raw JSON so restorePack can rebuild the pack after recreation.
            outState.putString(StringResolver.resolve("", ""), this.pack.rawJson);
        }

    }

    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A change to the pack's own key hides the loading view and reloads the items. A change to
        // one other resolved key only reloads. Any other key, or a missing pack or activity, is
        // ignored.
        if (this.pack != null) {
            if (this.getActivity() != null) {
                if (TextUtils.equals(key, this.pack.key)) {
                    String msg = StringResolver.resolve("", "") + key;
                    Logger2.log(TAG, msg);
                    ViewUtils.setVisible(this.loadingView, false);
                    this.loadPack((Bundle)null);
                } else if (TextUtils.equals(key, StringResolver.resolve("", ""))) {
                    this.loadPack((Bundle)null);
                }

            }
        }
    }
}
