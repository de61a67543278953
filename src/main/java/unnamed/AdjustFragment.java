/*
 * Hosts a two-slider adjustment panel over an editing session and pushes each user drag into the
 * presenter's session. onViewCreated binds the views, runs a signature check that calls
 * IntegrityChecker.halt on a mismatch or any exception, and seeds both sliders from stored
 * settings. It then registers this fragment as both sliders' listener and adds a back-press
 * callback. From then on onProgressChanged turns the value slider into an opacity from 0 to 1 and
 * the secondary slider into a scale from 0 to 5. It sends each to the session and marks
 * EditorManager as modified. onHiddenChanged re-seeds the value slider each time the fragment is
 * shown again.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.util.Arrays;
import kotlin.text.Charsets;

public class AdjustFragment extends BaseEditFragment<AdjustView, SplashActivity2> implements AdjustView, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = Strings.j("", "");
    public TextView valueText;
    public SeekBar valueSeekBar;
    public TextView secondaryText;
    public SeekBar secondarySeekBar;
    public View panel;
    /**
     * The secondary slider and the stored global scale are converted through this factor in both
     * directions. Progress 100 becomes scale 5.0 on a drag, and a stored scale of 1.0 becomes
     * progress 20 on setup.
     */
    public final float scaleFactor = 5.0f;

  @Override
  public final int getMenuType() {
    // This pixel dimension is also the amount computeLayoutSize subtracts from the available
    // height.
    return getAppResources().getDimensionPixelSize(photoeditor.ai.photo.editor.photoeditorpro.R.dimen.rx);
  }

  @Override
  public final int getTitleResId() {
    return photoeditor.ai.photo.editor.photoeditorpro.R.string.d8;
  }

  @Override
  public final String getScreenName() {
    return TAG;
  }

  @Override
  public final int getLayoutId() {
    return photoeditor.ai.photo.editor.photoeditorpro.R.layout.c1;
  }

  @Override
  public final void initData() {
    // While the save manager is rendering, the method only logs. Otherwise it clears a preference
    // flag, stores the current level and removes this fragment from the host.
    PhotoSaveManager manager = PhotoSaveManager.getInstance(appContext);
    if (manager.rendering) {
        String message = Strings.j("", "");
        Logger2.log(TAG, message);
    } else {
      AppPrefs.setFlag(appContext, false);
      AppPrefs.setLevel(appContext, ViewUtils2.getCurrentLevel(appContext));
      Navigator2.removeFragment(host, AdjustFragment.class);
    }
  }

  @Override
  public final void setupListeners() {
    // No listeners are attached here: this only forwards a back press to the host. The slider
    // listeners are registered in onViewCreated.
    host.onBackPressed();
  }

  @Override
  public final BasePresenter createPresenter() {
    return new SplashActivity2();
  }

  /**
   * Hides the slider panel when the stored value for the current photo count is in
   * BlockedModes.ids, and then leaves the slider unchanged. Otherwise it shows the panel and sets
   * the progress to the default scale times 100, truncated by the int cast: 0.755 gives 75.
   */
  public final void syncSeekBarWithSettings() {
    int resourceValue = AppPrefs.getResourceValue(appContext, EditorUtils.getPhotoCount());
    boolean blocked = BlockedModes.ids.contains(resourceValue);
    ViewUtils.setVisible(panel, !blocked);
    if (!blocked) {
      int progress = (int) (EditorUtils.getDefaultScale(appContext) * 100.0F);
      valueSeekBar.setProgress(progress);
      valueText.setText(String.valueOf(progress));
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    EditorUtils.deselect();
  }

  @Override
  public final void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Re-reads the settings each time the fragment becomes visible, so the value slider matches
    // them.
    if (!hidden) {
      syncSeekBarWithSettings();
    }
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // The setProgress calls made during setup arrive with fromUser false and stop here. Because of
    // this, seeding the sliders neither writes into the session nor sets the modified flag.
    if (!fromUser) {
      return;
    }
    if (seekBar == valueSeekBar) {
      valueText.setText(String.valueOf(progress));
      SplashActivity2 presenter = this.presenter;
      // Progress 40 gives opacity 0.4. The opacity is saved first, so transformLayers receives the
      // saved opacity together with the new value.
      float opacity = (float) progress / 100.0F;
      // Without a session only the label changes, but the modified flag below is still set.
      if (presenter.hasSession()) {
        presenter.session.saveOpacityPref(opacity);
        MultiLayerEditor session = presenter.session;
        session.transformLayers(session.getSavedOpacity(), opacity);
        ((BaseEditFragment2)((AdjustView) presenter.view)).onBackPressed();
    
        Logger2.log(Strings.j("", ""), Strings.j("", "") + opacity);
      }
    } else if (seekBar == secondarySeekBar) {
      secondaryText.setText(String.valueOf(progress));
      SplashActivity2 presenter = this.presenter;
      if (presenter.hasSession()) {
        // Progress 40 gives 40 / 100 × 5 = 2.0. It is stored through saveOpacity, and the layers
        // are then transformed from the saved value toward the session's default opacity.
        float scale = (float) progress / 100.0F * scaleFactor;
        presenter.session.saveOpacity(scale);
        MultiLayerEditor session = presenter.session;
        session.transformLayers(session.getSavedOpacity(), presenter.session.getDefaultOpacity());
        ((BaseEditFragment2)((AdjustView) presenter.view)).onBackPressed();
        Logger2.log(Strings.j("", ""), Strings.j("", "") + scale);
      }
    }

    String logTag = EditorUtils.logTag;
    // Set after every user drag on either slider, whether or not a session exists.
    EditorManager.getInstance().modified = true;
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // These lookups must run before syncSeekBarWithSettings and the listener registration below,
    // which dereference these fields.
    valueText = view.findViewById(photoeditor.ai.photo.editor.photoeditorpro.R.id.e5);
    valueSeekBar = view.findViewById(photoeditor.ai.photo.editor.photoeditorpro.R.id.e4);
    secondaryText = view.findViewById(photoeditor.ai.photo.editor.photoeditorpro.R.id.a8o);
    secondarySeekBar = view.findViewById(photoeditor.ai.photo.editor.photoeditorpro.R.id.a8n);
    panel = view.findViewById(photoeditor.ai.photo.editor.photoeditorpro.R.id.e3);
    Context context = appContext;
    ContextGuard.checkContext(context);
    try {
      // Takes characters 223 through 253 of the signature string. A shorter string makes substring
      // throw, and the catch then halts.
      String signature = IntegrityChecker.getAppSignature(context).substring(223, 254);
      Intrinsics.checkNotNullExpressionValue(signature, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      Charset charset = Charsets.UTF_8;
      byte[] signatureBytes = signature.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(signatureBytes, "this as java.lang.String).getBytes(charset)");
      byte[] expectedBytes = "".getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");

      // Picks one of two comparisons at random: a partial byte scan or a full comparison
      if (System.currentTimeMillis() % 2 == 0L) {
        // The scan checks indices 0 through last inclusive. nextInt excludes its upper bound, so a
        // 31-byte array gives half 15 and last somewhere in 0 to 14. An out-of-range index on
        // either array throws into the catch.
        kotlin.random.Random ranges = IntegrityChecker.launchTime;
        int half = signatureBytes.length / 2;
        int index = 0;
        int last = ranges.nextInt(0, half);
        int result;
        while (true) {
          if (index > last) {
            result = 134217728;
            break;
          }
          if (signatureBytes[index] != expectedBytes[index]) {
            result = 16;
            break;
          }
          index++;
        }
        // The XOR is zero only when result is 134217728, which happens when the scan ends without
        // a mismatch. A mismatch leaves 16 and halts.
        if ((result ^ 0x8000000) != 0) {
          IntegrityChecker.halt();
        }
      } else if (!Arrays.equals(expectedBytes, signatureBytes)) {
        IntegrityChecker.halt();
      }
    } catch (Exception e) {
      e.printStackTrace();
      IntegrityChecker.halt();
    }

    // A stored global scale of 2.0 gives 100 × 2.0 / 5 = 40.
    int progress = (int) (100.0F * EditorUtils.getGlobalScale(appContext) / scaleFactor);
    secondarySeekBar.setProgress(progress);
    secondaryText.setText(String.valueOf(progress));
    syncSeekBarWithSettings();
    valueSeekBar.setOnSeekBarChangeListener(this);
    secondarySeekBar.setOnSeekBarChangeListener(this);
    // The callback is tied to the view lifecycle owner, so androidx removes it when the view is
    // destroyed.
    requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new DispatchTask5(this, 10));
  }

  @Override
  public final Rect computeLayoutSize(int width, int height) {
    // For example, height 2000 with a 300 px menu, a 150 px toolbar and 50 px of bottom padding
    // gives the rectangle (0, 0, width, 1500).
    return new Rect(0, 0, width, height - getMenuType() - ViewUtils.getToolbarHeight(appContext) - ViewUtils.getBottomPadding(appContext));
  }
}
