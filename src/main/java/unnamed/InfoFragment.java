/*
 * Dialog fragment that shows a title, a subtitle and a back button. Once its view exists it binds
 * the three views, gives the back button a click listener, and fills the texts from its arguments:
 * the title from a string argument and the subtitle from a resource string plus an integer
 * argument. All three views use the shared typeface.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class InfoFragment extends BaseDialogFragment {
    public static final String TAG = Strings.decodeText("", "");

    public TextView titleText;
    public TextView subTitleText;
    public Button backButton;

    @Override
    public final String getDialogTag() {
        return TAG;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cz;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleText = view.findViewById(R.id.ng);
        subTitleText = view.findViewById(R.id.rv);
        backButton = view.findViewById(R.id.hy);

        LinearLayout infoItemContainer = view.findViewById(R.id.a84);

        // The listener gets this fragment and action code 20.
        backButton.setOnClickListener(new ClickListener2(this, 20));

        // With no arguments the title is empty.
        String title = getArguments() != null ? getArguments().getString(Strings.decodeText("", "")) : "";
        titleText.setText(title);
        titleText.setTypeface(ViewUtils.getTypeface(context));

        String sourceText = listener.getResources().getString(R.string.p5);
        // The subtitle is the resource text, a space and the number, e.g. resource text S and
        // argument 3 give "S 3"; with no arguments the number is 0.
        String subTitle = sourceText + " " + (getArguments() != null ? getArguments().getInt(Strings.decodeText("", "")) : 0);

        subTitleText.setText(subTitle);
        subTitleText.setTypeface(ViewUtils.getTypeface(context));

        // The back button's label is upper-cased for the locale before its typeface is set.
        ViewUtils.toUpperCaseLocale(backButton, context);
        backButton.setTypeface(ViewUtils.getTypeface(context));
    }

}
