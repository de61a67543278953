/*
 * Shows a swipe-to-refresh list for a storage folder. onCreate picks the folder path from saved
 * preferences, falling back to the external storage root, then builds the adapter and a handler,
 * and starts a load when no list is held yet. onViewCreated later wires the activity toolbar, the
 * refresh layout and the RecyclerView, then marks the view ready. A load started from onCreate or
 * from a pull gesture shows the spinner when a layout exists and hands a task to the shared
 * TaskExecutor. The view fields are cleared in onDestroyView, so they hold views only between view
 * creation and destruction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class ExternalFilesFragment extends BaseFragment implements OnRefreshListener {

    public static final String TITLE = Strings.text("", "");

    public SwipeRefreshLayout refreshLayout;
    public FilesAdapter adapter;
    public List files;
    public String storagePath;
    public Toolbar toolbar;
    /**
     * True only from the end of onViewCreated until onDestroyView.
     */
    public boolean viewReady;
    public DispatchHandler handler;

    @Override
    public final String getTrackingName() {
        return TITLE;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.db;
    }

    public final void loadFiles() {
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        // During onCreate the layout is still null, so the first load runs without a spinner; a
        // layout that is already spinning is left as it is.
        if (swipeRefreshLayout == null || swipeRefreshLayout.isRefreshing()) {
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }

        Executor executor = TaskExecutor.executor;
        // The task receives this fragment and is handed to the shared executor; every call queues
        // a new task, even while the spinner is already showing.
        ActionRunnable2 fileLoader = new ActionRunnable2(this, 23);
        executor.execute(fileLoader);
    }

    @Override
    public final void onRefresh() {
        loadFiles();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();
        SharedPreferences prefs = AppPrefs.getPreferences(context);
        String text = Strings.text("", "");
        // A missing key yields null, which the empty check below treats the same as an empty path.
        this.storagePath = prefs.getString(text, null);

        if (TextUtils.isEmpty(this.storagePath)) {
            File externalDir = Environment.getExternalStorageDirectory();
            String path = externalDir.getAbsolutePath();
            this.storagePath = path;
        }
        // Bound to the looper of the thread running onCreate.
        this.handler = new DispatchHandler(this, Looper.myLooper(), 5);
        this.adapter = new FilesAdapter(this);

        // A load starts here only when no list is held yet.
        if (this.files == null) {
            loadFiles();
        }
    }

    @Override
    public final void onDestroyView() {
        this.viewReady = false;
        // Dropping the layout makes later loads skip the spinner until a new view sets the field
        // again.
        this.refreshLayout = null;
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Each of the three steps rereads the field and checks it for null on its own.
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        SwipeRefreshLayout swipeRefreshLayout2 = this.refreshLayout;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.destroyDrawingCache();
        }
        SwipeRefreshLayout swipeRefreshLayout3 = this.refreshLayout;
        if (swipeRefreshLayout3 != null) {
            swipeRefreshLayout3.clearAnimation();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int titleId = R.string.pd;
        int subId = R.id.abs;

        Activity activity = getActivity();
        // The toolbar is looked up in the host activity, not in this fragment's view, so the
        // activity layout must contain this id or setTitle throws.
        Toolbar tb = (Toolbar) activity.findViewById(subId);
        this.toolbar = tb;
        tb.setTitle(titleId);
        this.toolbar.setSubtitle(this.storagePath);

        // Opaque grey with each colour channel at 0xb2, that is 178.
        int subColor = 0xffb2b2b2;
        this.toolbar.setSubtitleTextColor(subColor);

        int refreshId = R.id.u;
        View refreshView = view.findViewById(refreshId);
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) refreshView;
        this.refreshLayout = swipeLayout;
        swipeLayout.setEnabled(true);
        this.refreshLayout.setOnRefreshListener(this);

        int colorId = R.color.a1i;
        this.refreshLayout.setColorSchemeResources(colorId);

        int recyclerId = R.id.a4h;
        View recyclerView = view.findViewById(recyclerId);
        RecyclerView list = (RecyclerView) recyclerView;

        Context context = getContext();
        // Orientation 1 is vertical, and false keeps items in normal rather than reversed order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false);

        list.setLayoutManager(layoutManager);
        list.setAdapter(this.adapter);

        // Set only after every view field above has been assigned.
        this.viewReady = true;
    }
}
