package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/** Layout page of the collage editor (pages 11 and 27): the layouts for the number of photos, in a list. */
public class LayoutRatioFragment extends EditorToolFragment {
    public final LayoutRatioAdapter adapter = new LayoutRatioAdapter();
    /** The layout chosen last, per edit mode. */
    public final HashMap<Integer, Integer> savedLayouts = new HashMap<>();
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
