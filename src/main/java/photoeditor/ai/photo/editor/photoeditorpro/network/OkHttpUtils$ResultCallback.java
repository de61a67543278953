/*
 * Declares callbacks that report a failed request or a response with a long value.
 */
package photoeditor.ai.photo.editor.photoeditorpro.network;

import okhttp3.Request;
import okhttp3.Response;

public interface OkHttpUtils$ResultCallback {

    void onError(Request request, Exception e);

    void onResponse(Response response, long j);

}
