/*
 * Supplies the app's shared preferences wrapped by TypedPreferences; the static block builds the
 * single instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class PrefsProvider {

	public static final PrefsProvider instance;

	static {
		Strings.get("", "");
		Strings.get("", "");
		Strings.get("", "");
		Strings.get("", "");
		Strings.get("", "");
		Strings.get("", "");
		instance = new PrefsProvider();
	}

	/**
	 * Opens the named file in private mode (0). If that throws NullPointerException, it retries
	 * through the app context. If that also fails, it logs the context and returns null, so
	 * callers must handle null.
	 */
	public static SharedPreferences getPreferences(Context context) {
		NullChecks.checkParameter(context, "context");
		try {
			return TypedPreferences.of(context.getSharedPreferences(Strings.get("", ""), 0));
		} catch (NullPointerException e) {
			e.printStackTrace();
			SharedPreferences preferences;
			try {
				AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
				preferences = TypedPreferences.of(TransitionUtils.getAppContext().getSharedPreferences(Strings.get("", ""), 0));
			} catch (Exception e1) {
				e1.printStackTrace();
				preferences = null;
			}
			if (preferences == null) {
				Logger2.logError(Strings.get("", ""),
						Strings.get("", "") + context);
			}
			return preferences;
		}
	}
}
