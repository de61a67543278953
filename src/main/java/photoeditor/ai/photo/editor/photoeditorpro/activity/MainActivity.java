package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AppState;
import unnamed.BaseActivity2;
import unnamed.ClickHandler2;
import unnamed.CompositeHandler;
import unnamed.FaceDetectLambda;
import unnamed.MainBinding;
import unnamed.MenuItemAdapter;
import unnamed.PermissionUtils;
import unnamed.StartupPrefs;
import unnamed.Strings;
import unnamed.UriUtils;

/**
 * The home screen: the user picks a feature here; it is opened on the gallery.
 * Its helpers (MainActivityHandler, MainActivityIntentCoroutine, CompositeHandler, ClickHandler2, ...) read and
 * set the fields below.
 */
public class MainActivity extends BaseActivity {
    public static final String TAG = Strings.decode("", "");

    public MainBinding binding;
    public View timerView;
    public TextView timerText;
    public ShimmerFrameLayout shimmerLayout;

    /** The presenter that resolves the incoming intent. */
    public BaseActivity2 baseActivity;

    public boolean needsRefresh;
    public boolean matched;
    public boolean handled;

    public int stateA;
    public int stateB;
    public String stateC;

    /** Install referrer answer: response code, referrer and its extra. */
    public int resultCode;
    public String resultValue;
    public String resultExtra;

    public int selectedTab;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        binding = new MainBinding(root, (LinearLayout) root.findViewById(R.id.main_progress));
        setContentView(root);
        timerView = root.findViewById(R.id.main_timer);
        timerText = (TextView) root.findViewById(R.id.main_timer_text);
        shimmerLayout = (ShimmerFrameLayout) root.findViewById(R.id.main_shimmer);
        // The feature menu: a tap opens the feature on the gallery (FaceDetectLambda kind 9 -> openFeature).
        MenuItemAdapter menu = new MenuItemAdapter();
        menu.host = new FaceDetectLambda(this, menu);
        RecyclerView menuList = (RecyclerView) root.findViewById(R.id.main_menu);
        menuList.setLayoutManager(new GridLayoutManager(this, 4));
        menuList.setAdapter(menu);
        // The Pro entry opens the Pro offer; its close mark hides it (ClickHandler2 kind 2).
        ClickHandler2 proEntry = new ClickHandler2(this, 2);
        root.findViewById(R.id.vd).setOnClickListener(proEntry);
        root.findViewById(R.id.su).setOnClickListener(proEntry);
        // The install referrer the Application read (StartupPrefs) is handed to the home screen's setup.
        CompositeHandler referrer = new CompositeHandler();
        referrer.mApplicationContext = this;
        referrer.mClientState = StartupPrefs.savedCode;
        referrer.mService = StartupPrefs.savedFirst;
        referrer.mServiceConnection = StartupPrefs.savedSecond;
        referrer.onTick();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            refreshBadge();
        }
    }

    /** Opens the page of the given tab. */
    public void selectTab(int tab) {
        showPage(tab);
    }

    public void showPage(int position) {
        selectedTab = position;
    }

    /** Re-applies a tab and a pending feature once the intent is resolved. */
    public void applyState(int tab, int feature, String label) {
        selectTab(tab);
        if (feature > 0) {
            openFeature(feature, label, null);
        }
    }

    /** Opens a feature named by the remote config or the home-page flow. */
    public void openRemoteItem(int itemId, String title, String tip) {
        openFeature(itemId, title, tip);
    }

    /** Opens the gallery to pick the photos for the feature. */
    public void openFeature(int type, String label, String tip) {
        if (!PermissionUtils.hasPermission(this)) {
            return;
        }
        Intent intent = new Intent(this, ImageGalleryActivity.class);
        UriUtils.applyLocaleExtras(type, tip, intent);
        AppState.mode = type;
        startActivity(intent);
    }

    /** The Pro badge follows the unlock count. */
    public void refreshBadge() {
        View badge = findViewById(R.id.vd);
        if (badge != null) {
            badge.invalidate();
        }
    }

    /** The upgrade entry is hidden once it was dismissed often enough. */
    public void onDismissLimitReached() {
        View entry = findViewById(R.id.vd);
        if (entry != null) {
            entry.setVisibility(View.GONE);
        }
        View close = findViewById(R.id.su);
        if (close != null) {
            close.setVisibility(View.GONE);
        }
    }
}
