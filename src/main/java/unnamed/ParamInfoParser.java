package unnamed;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the parameter list the effect engine gives for an effect (Effect.EffectGetParams / GAScene.getParams): one
 * JSON object per parameter with its id, key, shown name, range, step and default value.
 */
public final class ParamInfoParser {
    private ParamInfoParser() {
    }

    public static ArrayList<ParamInfo> parse(String json) throws JSONException {
        ArrayList<ParamInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject param = array.optJSONObject(i);
            if (param == null) {
                continue;
            }
            list.add(new ParamInfo(
                    param.optInt(Strings.decode("", ""), i),
                    param.optString(Strings.decode("", "")),
                    param.optString(Strings.decode("", "")),
                    (float) param.optDouble(Strings.decode("", ""), 0.0),
                    (float) param.optDouble(Strings.decode("", ""), 1.0),
                    (float) param.optDouble(Strings.decode("", ""), 0.0),
                    (float) param.optDouble(Strings.decode("", ""), 0.0)));
        }
        return list;
    }
}
