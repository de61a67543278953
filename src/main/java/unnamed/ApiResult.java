package unnamed;

import org.json.JSONObject;

/** The answer of the app's image server to a job request: its status code and the data that goes with it. */
public final class ApiResult {
    public final Object code;
    public final Object data;

    public ApiResult(Object code, Object data) {
        this.code = code;
        this.data = data;
    }

    /** Reads the server's JSON answer; null when it has no code. */
    public static ApiResult parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        String code = json.optString(StringCipher.decrypt("", ""), null);
        if (code == null) {
            return null;
        }
        JSONObject data = json.optJSONObject(StringCipher.decrypt("", ""));
        return new ApiResult(code, ResultData.parse(data));
    }

    /** Reads the server's JSON answer to an upload (its data is an ApiError); null when it has no code. */
    public static ApiResult parse(JSONObject json, long requestTime) {
        if (json == null) {
            return null;
        }
        String code = json.optString(StringCipher.decrypt("", ""), null);
        if (code == null) {
            return null;
        }
        JSONObject data = json.optJSONObject(StringCipher.decrypt("", ""));
        return new ApiResult(code, ApiError.parse(data, requestTime));
    }

    @Override
    public String toString() {
        return String.valueOf(code) + ' ' + data;
    }
}
