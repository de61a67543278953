package unnamed;

import android.content.Context;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

/** The application context, for code that has none at hand. */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Context getContext() {
        return AiPhotoEditorApplication.appContext;
    }

    public static Context getAppContext() {
        return getContext();
    }
}
