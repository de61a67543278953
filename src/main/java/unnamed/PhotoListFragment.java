/*
 * Shows a list screen whose presenter is a PurchaseListener. createPresenter attaches that
 * presenter to the fragment, gives it an ApiResponse that points back to it, and submits a
 * BillingQueryRunnable through that response. onViewCreated binds the recycler view, icon, header
 * and footer and installs a PhotoListAdapter with a click handler. It also shows a progress dialog
 * that a touch outside cannot cancel, and wires header and icon clicks to ActionClickListener2
 * with codes 0 and 1. showProgress later updates or dismisses that dialog.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class PhotoListFragment extends MvpFragment<PhotoListView, PurchaseListener> implements PhotoListView {
    public static final String TITLE = Ac.j("", "");
    public PhotoListAdapter adapter;
    public AppCompatImageView iconView;
    public TextView footerText;
    public TextView headerText;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;

    @Override
    public final PurchaseListener createPresenter(MvpFragment fragment) {
        PhotoListView view = (PhotoListView) fragment;
        PurchaseListener listener = new PurchaseListener();
        listener.purchases = new ArrayList();
        listener.attach(fragment);
        // The context is read after attach and checked for null before the ApiResponse is built
        // from it.
        Context context2 = listener.context;
        Intrinsics.checkNotNullParameter(context2, "context");
        ApiResponse callback = new ApiResponse(context2, null);
        listener.callback = callback;
        // The presenter and callback reference each other, and owner is set before submit, so it
        // is already in place when the query runnable is handed over.
        callback.owner = listener;
        callback.submit(new BillingQueryRunnable(callback, 0));
        return listener;
    }

    @Override
    public final String getTrackingName() {
        return TITLE;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.c5;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.a4e);
        this.iconView = (AppCompatImageView) view.findViewById(R.id.db);
        this.headerText = (TextView) view.findViewById(R.id.a4w);
        this.footerText = (TextView) view.findViewById(R.id.a0t);
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setCanceledOnTouchOutside(false);
        AppCompatImageView appCompatImageView = this.iconView;
        int i = 1;
        // -16777216 is 0xFF000000, opaque black, so the icon is tinted black.
        appCompatImageView.setColorFilter(-16777216);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.appContext));
        RecyclerView recyclerView = this.recyclerView;
        Context context = this.appContext;
        PhotoListAdapter adapter = new PhotoListAdapter(R.layout.f4, null);
        adapter.context = context;
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        this.adapter.clickListener = new ListClickHandler(this, 4);
        // The dialog appears at once, before any data arrives; a later showProgress call with show
        // set to false dismisses it.
        this.progressDialog.show();
        this.headerText.setOnClickListener(new ActionClickListener2(this, 0));
        this.iconView.setOnClickListener(new ActionClickListener2(this, i));
    }

    public final void showProgress(String message, boolean show) {
        ProgressDialog progressDialog = this.progressDialog;
        // Called before onViewCreated has built the dialog, showProgress does nothing.
        if (progressDialog != null) {
            if (show) {
                progressDialog.setMessage(message);
                this.progressDialog.show();
                return;
            }
            // When hiding, the message argument is ignored.
            progressDialog.dismiss();
        }
    }
}
