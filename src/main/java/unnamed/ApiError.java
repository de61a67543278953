package unnamed;

import org.json.JSONObject;

/**
 * The data part of an image-server answer to an upload (ApiResult.parse(json, time)): the key/address of the
 * result when the job was accepted, or the server's message/detail when it was refused.
 */
public final class ApiError {
    public String resultKey;
    public String resultUrl;
    public String url;
    public String msg;
    public String message;
    public String detail;
    public long requestTime;
    /** The job's id on the server (the same value as resultKey), the result's path (resultUrl) and all result urls. */
    public String taskId;
    public String resultPath;
    public java.util.ArrayList urls = new java.util.ArrayList();

    public static ApiError parse(JSONObject json, long requestTime) {
        ApiError data = new ApiError();
        data.requestTime = requestTime;
        if (json != null) {
            data.resultKey = json.optString(StringCipher.decrypt("", ""), null);
            data.resultUrl = json.optString(StringCipher.decrypt("", ""), null);
            data.url = data.resultUrl;
            data.msg = json.optString(StringCipher.decrypt("", ""), null);
            data.message = data.msg;
            data.detail = json.optString(StringCipher.decrypt("", ""), null);
            data.taskId = data.resultKey;
            data.resultPath = data.resultUrl;
            org.json.JSONArray list = json.optJSONArray(StringCipher.decrypt("", ""));
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    data.urls.add(list.optString(i));
                }
            }
        }
        return data;
    }

    @Override
    public String toString() {
        return String.valueOf(resultUrl) + ' ' + msg + ' ' + detail;
    }
}
