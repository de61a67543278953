package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

/** The AI Looks page's panel (layout ai_looks_page): the looks list, the slider's tabs and the slider. */
public final class FaceEditBinding {
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final IndicatorSeekBar seekBar;

    public FaceEditBinding(View root) {
        this.recyclerView = root.findViewById(R.id.ai_looks_list);
        this.tabLayout = root.findViewById(R.id.ai_looks_tabs);
        this.seekBar = root.findViewById(R.id.ai_looks_seek);
    }
}
