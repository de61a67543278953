package unnamed;

import android.content.Context;

/**
 * Files of the face landmark model (FaceModel): the model and its weights are kept in the app's files, where the
 * model download puts them (the human detector of MiscUtils.detectHumans reads its model the same way).
 */
public final class ModelPaths {
    public static final ModelPaths INSTANCE = new ModelPaths();
    public static final String modelName = Strings.decode("", "");
    public static final String weightsName = Strings.decode("", "");

    private ModelPaths() {
    }

    /** Absolute path of the named model file in the app's files. */
    public static String resolve(Context context, String name) {
        return context.getFileStreamPath(name).getAbsolutePath();
    }
}
