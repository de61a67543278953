/*
 * Coroutine body that sets up the AI rendering kit for the effect screen. On its first run it
 * creates a GAKit drawing to a Surface made from the given texture and builds a single-image scene
 * with a transparent background. It feeds that scene the current photo's bitmap and any cached
 * matting bitmap or landmark table, then records whether the scene can load effects. Next it runs
 * a FragmentCoroutine on the main dispatcher, keeping the kit and fragment in fields so the
 * resumed run in state 1 can use them. Both branches finish by giving the kit to the fragment.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.collage.gakit.GAKit;
import com.collage.gakit.GASingleImageScene;

public final class SceneInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public EffectSelectFragment controller;
  public GAKit gaKit;
  public int state;
  public final EffectSelectFragment owner;
  public final SurfaceTexture texture;
  public final int width;
  public final int height;

  public SceneInitCoroutine(
      EffectSelectFragment owner
      , SurfaceTexture texture
      , int width
      , int height
      , Continuation completion
  ) {
    super(2, completion);
    this.owner = owner;
    this.texture = texture;
    this.width = width;
    this.height = height;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new SceneInitCoroutine(owner, this.texture, this.width, this.height,
        completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    GAKit kit;
    EffectSelectFragment fragment;
    switch (this.state) {
      case 0:
        ResultUtils.throwOnFailure(result);
        int status = GAKitInit.STATUS_UNLOADED;
        kit = new GAKit();
        fragment = this.owner;
        kit.setListener(fragment);
        // If init returns false, the scene setup and the main-thread step are skipped, but the kit
        // is still handed to the fragment below.
        if (kit.init(new Surface(this.texture), this.width, this.height)) {
          GASingleImageScene scene = kit.createSingleImageScene();
          fragment.setAiScene(scene);
          if (scene != null) {
            scene.setBackgroundColor(0.0F, 0.0F, 0.0F, 0.0F);
          }

          GASingleImageScene inputScene = fragment.getAiScene();
          if (inputScene != null) {
            PhotoMaskView layer = EditorUtils.currentPhoto();
            Bitmap input;
            // With no current photo the scene's input bitmap is set to null.
            if (layer != null) {
              input = layer.getCurrentBitmap();
            } else {
              input = null;
            }

            inputScene.setInputBitmap(input);
          }

          ValueNormalizer.INSTANCE.getClass();
          Bitmap cachedBitmap = ValueNormalizer.cachedBitmap;
          if (cachedBitmap != null) {
            fragment.applyMatting(cachedBitmap);
          }

          float[][] landmarks = ValueNormalizer.lookupTable;
          if (landmarks != null) {
            fragment.applyLandmarks(landmarks);
          }

          GASingleImageScene effectScene = fragment.getAiScene();
          fragment.setAiSupported(effectScene != null
              ? Boolean.valueOf(effectScene.canLoadEffect()) : Boolean.FALSE);

          MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
          FragmentCoroutine block = new FragmentCoroutine(fragment, null);
          // Locals do not survive suspension, so the kit and fragment are stored here and state 1
          // reads them back.
          this.gaKit = kit;
          this.controller = fragment;
          this.state = 1;
          // The suspended marker means this body is resumed later in state 1; any other return
          // value continues straight to setAiKit.
          if (Strings.withContext(dispatcher, block, this) == suspended) {
            return suspended;
          }
        }
        break;
      case 1:
        kit = this.gaKit;
        fragment = this.controller;
        ResultUtils.throwOnFailure(result);
        break;
      default:
        // Only states 0 and 1 exist; any other value means the coroutine was resumed incorrectly.
        throw new IllegalStateException(Strings.decode("", ""));
    }

    fragment.setAiKit(kit);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // Each invoke builds a fresh copy bound to the given completion and starts it in state 0.
    return ((SceneInitCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }
}
