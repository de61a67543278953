/*
 * Collects a typed message and any pictures the user picks, then hands them to a mail app through
 * a chooser. When a permission result's first entry is granted, an image picker opens. Each picked
 * Uri is appended to attachments, and sendFeedback reads that list to choose between a single and
 * a multiple send. The screen finishes with RESULT_OK only after the chooser has started.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.ClickHandler2;
import unnamed.CommonUtils;
import unnamed.NotchInfo;
import unnamed.Strings;

/**
 * Send feedback (Settings item 4, request 18): a message and optional pictures go out through the mail
 * app; the result tells SettingActivity to thank the user.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = Strings.decode("", "");
    /**
     * Matched in onActivityResult, so only results from the picker add attachments.
     */
    public static final int REQUEST_PICK_IMAGE = 1002;

    public boolean dialogShown;
    public boolean permanentlyDenied;
    /**
     * Grows by one with each successful pick, in pick order; picking the same picture twice adds
     * it twice.
     */
    public final ArrayList<Uri> attachments = new ArrayList<>();
    public View topBar;
    public EditText messageView;
    public TextView attachmentCountView;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        topBar = findViewById(R.id.feedback_top);
        messageView = findViewById(R.id.feedback_message);
        attachmentCountView = findViewById(R.id.feedback_attach_count);
        findViewById(R.id.feedback_back).setOnClickListener(this);
        // The attach button has its own handler, so onClick only handles the back and send
        // buttons.
        findViewById(R.id.feedback_attach).setOnClickListener(new ClickHandler2(this, 6));
        findViewById(R.id.feedback_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.feedback_back) {
            finish();
        } else if (id == R.id.feedback_send) {
            sendFeedback();
        }
    }

    /** Storage access is there: let the user pick a picture to attach. */
    public void onPermissionGranted(FeedbackActivity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(Strings.decode("", ""));
        // If no picker app is installed, the tap only logs the exception.
        try {
            activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a data Uri, is ignored and the count stays as it
        // was.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            attachments.add(data.getData());
            attachmentCountView.setText(String.valueOf(attachments.size()));
        }
    }

    public void sendFeedback() {
        String message = messageView.getText().toString().trim();
        // The text is trimmed first, so a message of only spaces counts as empty and shows the
        // error instead of sending.
        if (TextUtils.isEmpty(message)) {
            messageView.setError(getString(R.string.feedback_empty));
            return;
        }
        // With no attachments this is ACTION_SEND carrying text only; with one or more it is
        // ACTION_SEND_MULTIPLE, whose EXTRA_STREAM is the whole list.
        Intent intent = new Intent(attachments.isEmpty() ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType(Strings.decode("", ""));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{Strings.decode("", "")});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject, getString(R.string.app_name)));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        if (!attachments.isEmpty()) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
            // Lets the receiving app read the picked content Uris.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.feedback_subject, getString(R.string.app_name))));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // If no app can take the intent, the screen stays open and no result is set.
            return;
        }
        Intent result = new Intent();
        result.putExtra(Strings.decode("", ""), true);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A value of 0 is PackageManager.PERMISSION_GRANTED. Only the first entry is checked, and
        // the request code is not compared.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            onPermissionGranted(this);
        }
    }

    @Override
    public void onResult(NotchInfo notchInfo) {
        super.onResult(notchInfo);
        CommonUtils.applyTopInset(topBar, notchInfo);
    }
}
