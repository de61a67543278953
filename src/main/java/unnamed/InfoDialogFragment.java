/*
 * Dialog fragment that shows a title and an icon taken from its arguments, with two clickable
 * views that each get a DismissClickListener. Before filling the views, onViewCreated checks a
 * fixed slice of the app signature string against an expected byte sequence. It halts through
 * IntegrityChecker on a mismatch or on any exception, then calls InstallVerifier.verify. onResume
 * lets the dialog window draw outside screen limits and applies immersive window settings.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.util.Arrays;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class InfoDialogFragment extends androidx.fragment.app.DialogFragment {

    public TextView titleView;
    public ImageView iconView;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Strings.decode("", "");
    }

    @Override
    public final int getTheme() {
        return R.style.hr;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException unless the host is a HostActivity; the result is
        // not kept.
        HostActivity host = (HostActivity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, using the same style that getTheme returns.
        setStyle(STYLE_NO_TITLE, R.style.hr);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c2, container, false);
        this.titleView = view.findViewById(R.id.af8);
        this.iconView = view.findViewById(R.id.td);
        // The two listeners differ only in their second argument, 0 and 1.
        view.findViewById(R.id.acv).setOnClickListener(new DismissClickListener(this, DEFAULT_VALUE));
        view.findViewById(R.id.st).setOnClickListener(new DismissClickListener(this, 1));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context applicationContext = requireContext();
        kotlin.random.Random random = IntegrityChecker.launchTime;
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        try {
            // Takes characters 387 to 417 of the signature string. A shorter string throws,
            // reaches the catch below and halts.
            String s = IntegrityChecker.getAppSignature(applicationContext).substring(387, 418);
            Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] actual = s.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actual, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            // randomly uses a partial or a full byte comparison
            if (System.currentTimeMillis() % 2 == 0L) {
                kotlin.random.Random randomSource = IntegrityChecker.launchTime;
                int half = actual.length / 2;
                int index = 0;
                // Kotlin's nextInt bound is exclusive of half, so the loop compares indexes 0
                // through limit inclusive.
                int limit = randomSource.nextInt(0, half);
                int result;
                while (true) {
                    if (index > limit) {
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                // result equals 0x8000000 only when every compared byte matched; any other result
                // halts.
                if ((result ^ 0x8000000) != 0) {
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
        InstallVerifier.verify(applicationContext);
        // Without arguments, the title and icon views keep their layout defaults.
        if (getArguments() != null) {
            String title = getArguments().getString(Strings.decode("", ""));
            int iconResId = getArguments().getInt(Strings.decode("", ""));
            titleView.setText(title);
            iconView.setImageResource(iconResId);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                FeedbackUtils.setImmersiveWindow(window);
            }
        }
    }
}
