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
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        String tag = EffectSelectFragment.LOG_TAG;
        Strings.launch(MiscUtils.lifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), null, new SceneInitCoroutine(fragment, surfaceTexture, i, i2, null), 2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Strings.launch(MiscUtils.lifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), null, new ReleaseGaKitCoroutine(fragment, null), 2);
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        GAKit visionEngineKit = this.fragment.getAiKit();
        if (visionEngineKit != null) {
            visionEngineKit.updateCanvasSize(i, i2);
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
