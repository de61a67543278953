/*
 * Lets the user pick a file and returns its path to the caller as an activity result, saving the
 * path's parent folder in app preferences. Before building its layout, onCreate checks the app
 * signature and aborts through IntegrityChecker.halt() on a mismatch or any error. File loading
 * runs as a LoadTask on TaskExecutor's executor, and the swipe spinner is switched on before each
 * load. The back key moves an open ExternalFilesFragment up one folder at a time, then closes the
 * fragment. returnSelectedPath runs at most once, guarded by the finished flag.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.content.Intent;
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

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AppPrefs;
import unnamed.ClickListener2;
import kotlin.text.Charsets;
import unnamed.CommonUtils;
import unnamed.DispatchHandler;
import unnamed.ExternalFilesFragment;
import unnamed.FileListAdapter;
import unnamed.HostActivity;
import unnamed.IntegrityChecker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadTask;
import unnamed.NotchInfo;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import unnamed.SignatureVerifier;
import unnamed.Strings;
import unnamed.Navigator2;
import unnamed.TaskExecutor;

public class FileExplorerActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {


    public static final String tag = Strings.decode("", "");
    public Toolbar toolbar;
    /**
     * Looper.myLooper() is read when the activity object is created, so the handler is bound to
     * the looper of the constructing thread.
     */
    public final DispatchHandler handler = new DispatchHandler(this, Looper.myLooper(), 4);
    public SwipeRefreshLayout swipeRefreshLayout;
    public FileListAdapter adapter;
    /**
     * Read by onBackPressed: a non-empty list keeps the activity open after the folder fragment is
     * closed.
     */
    public ArrayList selectedFiles;
    /**
     * Set once a result has been delivered, so later calls to returnSelectedPath do nothing.
     */
    public boolean finished;

    public final void returnSelectedPath(String path) {
        if (finished) {
            return;
        }

        String folder;
        // The folder is the text before the last slash: "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM",
        // "/a.jpg" gives "" because the slash is at index 0, and "a.jpg" with no slash is stored
        // as it is.
        if (TextUtils.isEmpty(path)) {
            folder = "";
        } else if (path.contains("/")) {
            folder = path.substring(0, path.lastIndexOf("/"));
        } else {
            folder = path;
        }
        SharedPreferences.Editor edit = AppPrefs.getPreferences(this).edit();
        edit.putString(Strings.decode("", ""), folder);
        edit.apply();
        // Set before finish() so that a second selection during teardown cannot overwrite the
        // result.
        finished = true;
        Intent intent = new Intent();
        intent.putExtra(Strings.decode("", ""), path);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final String getTAG() {
        return tag;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout layout = swipeRefreshLayout;
        // The spinner is only switched on when it is not already showing; the load is then handed
        // to the background executor.
        if (layout != null && !layout.isRefreshing()) {
            layout.setRefreshing(true);
        }
        TaskExecutor.executor.execute(new LoadTask(FileExplorerActivity.this, 1));
    }

    @Override
    public final void onBackPressed() {
        ExternalFilesFragment fragment = (ExternalFilesFragment) Navigator2.findFragment(this, ExternalFilesFragment.class);
        if (fragment != null) {
            // Go up one folder until the storage root is reached
            if (!TextUtils.isEmpty(fragment.storagePath) && !fragment.storagePath.equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                fragment.storagePath = new File(fragment.storagePath).getParent();
                // Returning here consumes the back press, so the activity stays open while the
                // user climbs folders.
                fragment.loadFiles();
                return;
            }
            // At the root, or with an empty path, the subtitle is cleared and the fragment is
            // removed instead.
            fragment.toolbar.setSubtitle((CharSequence) null);
            Navigator2.removeFragment((HostActivity) fragment.getActivity(), fragment.getClass());
            ArrayList files = selectedFiles;
            // With a selection pending, only the fragment closes; otherwise the code falls through
            // to finish(), which also happens when no fragment is shown.
            if (files != null && !files.isEmpty()) {
                return;
            }
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        // Posting to the toolbar runs the task on the UI thread after the messages already queued
        // for it.
        toolbar.post(new LoadTask(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The signature is verified before any view is inflated.
        SignatureVerifier.verifySignature(this);
        // Integrity check: abort when the data does not match the expected bytes
        try {
            // If the signature string is shorter than the end index, substring throws and the
            // catch block below halts.
            String message = IntegrityChecker.getAppSignature(this).substring(1611, 1642);
            Intrinsics.checkNotNullExpressionValue(message, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = message.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            long currentTimeMillis = System.currentTimeMillis();
            // The parity of the clock picks the check: an even time compares a random-length
            // prefix of the bytes, and an odd time compares the whole arrays.
            if (currentTimeMillis % 2 == 0) {
                int last = IntegrityChecker.launchTime.nextInt(0, bytes.length / 2);
                int index = 0;
                int result;
                while (true) {
                    // Indexes 0 through last are compared inclusively; result becomes 134217728
                    // only if all of them match, and 16 at the first mismatch.
                    if (index > last) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                // The XOR is zero only when result is 134217728 (0x8000000), so any mismatch
                // halts.
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.halt();
                    // Throwing null raises a NullPointerException; inside this try it is caught
                    // below, which calls halt again and rethrows out of onCreate.
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                IntegrityChecker.halt();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.halt();
            throw null;
        }
        // Reached only when the check passes, so the UI is never built for a failed signature.
        setContentView(R.layout.a5);
        toolbar = findViewById(R.id.abs);
        toolbar.setTitle(R.string.l8);
        toolbar.setTitleTextColor(getResources().getColor(R.color.ag));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.vz);
        // The navigation icon is handled by ClickListener2 with code 21, while the view below
        // routes its clicks to onClick.
        toolbar.setNavigationOnClickListener(new ClickListener2(FileExplorerActivity.this, 21));
        findViewById(R.id.fs).setOnClickListener(this);
        swipeRefreshLayout = findViewById(R.id.u);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.a1i);
        RecyclerView recyclerView = findViewById(R.id.a4h);
        // Vertical list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        adapter = new FileListAdapter(this);
        recyclerView.setAdapter(adapter);
        SwipeRefreshLayout layout = swipeRefreshLayout;
        // This repeats onRefresh's steps so the first listing starts with the spinner visible.
        if (layout != null && !layout.isRefreshing()) {
            layout.setRefreshing(true);
        }
        TaskExecutor.executor.execute(new LoadTask(this, 1));
    }

    @Override
    public final void onResult(NotchInfo notchInfo) {
        // Pads the toolbar for the top inset reported in notchInfo.
        CommonUtils.applyTopInset(toolbar, notchInfo);
    }
}
