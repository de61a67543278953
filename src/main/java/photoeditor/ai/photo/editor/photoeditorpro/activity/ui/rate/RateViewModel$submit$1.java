package photoeditor.ai.photo.editor.photoeditorpro.activity.ui.rate;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.AppContext;
import unnamed.Constants;
import unnamed.Logger;
import unnamed.HttpRequest2;
import unnamed.HttpResponse;
import unnamed.HttpResponseBody;
import unnamed.StringCipher;
import unnamed.ToastUtils;

public final class RateViewModel$submit$1 implements OkHttpUtils$ResultCallback {
    @Override // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback
    public final void onResponse(HttpResponse response, long j) {
        HttpResponseBody responseBody;
        if (response != null && (responseBody = response.responseBody) != null) {
            String text = responseBody.string();
            if (text != null) {
                Logger.debug(StringCipher.decode("", ""), "submit success: " + text);
            }
        }
    }

    @Override // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback
    public final void onError(HttpRequest2 call, Exception exc) {
        Logger.error(StringCipher.decode("", ""), StringCipher.decode("", ""), exc);
        String str = Constants.value;
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        ToastUtils.show(AppContext.getContext().getString(R.string.ui));
    }
}
