/*
 * Connects TextureView surface events to the fragment's GAKit. Surface availability launches
 * SceneInitCoroutine on the IO dispatcher in the fragment's lifecycle scope, and destruction
 * launches ReleaseGaKitCoroutine there. A size change is forwarded to the kit whenever one exists.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.collage.gakit.GAKit;

public final class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {
    public final EffectSelectFragment fragment;

    public SurfaceTextureHandler(EffectSelectFragment widget) {
        this.fragment = widget;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        String tag = EffectSelectFragment.LOG_TAG;
        // The surface and its size are passed to the coroutine; the trailing 2 is passed straight
        // through to Strings.launch.
        Strings.launch(MiscUtils.lifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), null, new SceneInitCoroutine(fragment, surfaceTexture, width, height, null), 2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Strings.launch(MiscUtils.lifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), null, new ReleaseGaKitCoroutine(fragment, null), 2);
        // Returning true tells TextureView to release the SurfaceTexture itself after this call.
        // The GAKit release runs asynchronously in the launched coroutine.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        GAKit visionEngineKit = this.fragment.getAiKit();
        // A null kit means there is nothing to resize, so the new size is dropped.
        if (visionEngineKit != null) {
            visionEngineKit.updateCanvasSize(width, height);
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
