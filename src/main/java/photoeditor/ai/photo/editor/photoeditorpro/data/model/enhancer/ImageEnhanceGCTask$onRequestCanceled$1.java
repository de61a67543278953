/*
 * Reports the outcome of a request without acting on it. An error passes the exception's message
 * to StringBuilders.buildMessage, and a response is logged through Logger4 as the response's
 * string form. Neither path reads or changes any task state.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.enhancer;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import okhttp3.Request;
import okhttp3.Response;
import unnamed.Logger4;
import unnamed.Preconditions3;
import unnamed.StringBuilders;
import unnamed.StringDecoder;

public final class ImageEnhanceGCTask$onRequestCanceled$1 implements OkHttpUtils$ResultCallback {
    @Override
    public final void onError(Request request, Exception e) {
        Preconditions3.checkParameter(request, "request");
        Preconditions3.checkParameter(e, "");
        String tag = StringDecoder.decode("", "");
        StringBuilders.buildMessage("", "", new StringBuilder(), e.getMessage(), tag);
    }

    @Override
    public final void onResponse(Response response, long uptime) {
        Preconditions3.checkParameter(response, "response");
        String tag = StringDecoder.decode("", "");
        Logger4.info(tag, StringDecoder.decode("", "") + response);
    }
}
