// Stand-in for the maker's library class dev.hardstone.common.core.activity.PolicyActivity (its own web page
// for the privacy policy; the library is not available). Only what the app's code uses: the page's progress bar.
package dev.hardstone.common.core.activity;

import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class PolicyActivity extends AppCompatActivity {
    public ProgressBar progressBar;
}
