package unnamed;

import org.json.JSONObject;

/** The data part of an image-server answer (ApiResult): the server's message and the key or list of its result. */
public final class ResultData extends ApiData {
    public Object message;
    public Object result;

    public static ResultData parse(JSONObject json) {
        ResultData data = new ResultData();
        if (json != null) {
            data.message = json.optString(StringCipher.decrypt("", ""), null);
            data.result = json.optString(StringCipher.decrypt("", ""), null);
            data.url = json.optString(StringCipher.decrypt("", ""), null);
        }
        return data;
    }

    @Override
    public String toString() {
        return String.valueOf(message) + ' ' + result;
    }
}
