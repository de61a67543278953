package photoeditor.ai.photo.editor.photoeditorpro.activity.ui.rate;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.AppContext;
import unnamed.Constants;
import unnamed.Logger;
import unnamed.Ly0;
import unnamed.Py0;
import unnamed.StringCipher;
import unnamed.ToastUtils;
import unnamed.yx0;

public final class RateViewModel$submit$1 implements OkHttpUtils$ResultCallback {
    @Override // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback
    public final void onResponse(Ly0 response) {
        Py0 responseBody;
        if (response != null && (responseBody = response.g) != null) {
            String text = responseBody.string();
            if (text != null) {
                Logger.debug(StringCipher.decode("", ""), "submit success: " + text);
            }
        }
    }

    @Override // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback
    public final void onError(yx0 call, Exception exc) {
        Logger.error(StringCipher.decode("", ""), StringCipher.decode("", ""), exc);
        String str = Constants.value;
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        ToastUtils.show(AppContext.getContext().getString(R.string.ui));
    }
}
