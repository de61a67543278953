package photoeditor.ai.photo.editor.photoeditorpro.network;

import unnamed.HttpRequest2;
import unnamed.HttpResponse;

public interface OkHttpUtils$ResultCallback {

    void onError(HttpRequest2 request, Exception e);

    void onResponse(HttpResponse response, long j);

}
