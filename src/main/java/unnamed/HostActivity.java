package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common AppCompat host of the app's screens; fragments and helpers cast their activity to it.
 */
public class HostActivity extends AppCompatActivity {
}
