/*
 * Handles the result of an OkHttp request for a cartoon image. onError logs the exception, while
 * onResponse reads the body as JSON, parses it into an ApiResult and compares its code with a
 * decoded string before reading the result URL. Every path through both methods ends in a throw.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.cartoon;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import okhttp3.Request;
import unnamed.Constants;
import unnamed.ErrorLog;
import unnamed.ApiData;
import unnamed.ApiResult;
import unnamed.AppLog;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.StringDecoder;

class ImageCartoonGCTask$1 implements OkHttpUtils$ResultCallback {

	@Override
	public final void onError(Request call, Exception e) {
		String message = StringDecoder.decode("", "");
		ErrorLog.warn("", "", new StringBuilder(), e, message);
		StringDecoder.decode("", "");
		throw null;
	}

	@Override
	public final void onResponse(Response response, long requestTime) {
		ResponseBody responseBody = response.body();
		if (responseBody == null) {
			StringDecoder.decode("", "");
			throw null;
		} else {
			try {
				// Reading the whole body into one string and parsing it can fail on malformed
				// JSON; the catch below logs that exception.
				ApiResult apiResult = ApiResult.parse(new JSONObject(responseBody.string()));
				if (apiResult != null && StringDecoder.decode("", "").equals((String) apiResult.code)) {
					String str = ((ApiData) apiResult.data).url;
					int varValue = unnamed.AppConstants.VALUE;
					throw null;
				}

				// Reached only when the code did not match; a null result skips this log line.
				if (apiResult != null) {
					AppLog.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + apiResult);
				}

				StringDecoder.decode("", "");
				throw null;
			} catch (Exception exception) {
				AppLog.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + exception);
				StringDecoder.decode("", "");
				throw null;
			}
		}
	}
}
