package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The hint that the Pro page (ProUnlockFragment) shows over itself (container R.id.pf) when the user backs out while
 * a free trial is still open to them: start the trial, or close the hint.
 */
public final class ProHintFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pro_hint, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.pro_hint_start).setOnClickListener(v -> {
            close();
            Fragment parent = getParentFragment();
            if (parent instanceof ProUnlockFragment) {
                ((ProUnlockFragment) parent).setSelectedState(true);
                ((ProUnlockFragment) parent).startPurchase();
            }
        });
        view.findViewById(R.id.pro_hint_close).setOnClickListener(v -> close());
    }

    private void close() {
        if (isAdded()) {
            Navigator2.removeChildFragment(getParentFragmentManager(), ProHintFragment.class);
        }
    }
}
