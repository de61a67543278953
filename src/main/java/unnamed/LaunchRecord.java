package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

/** When the app was first launched and how often it was launched (no record: timestamp -1, count 0). */
public final class LaunchRecord {
    private static final LaunchRecord INSTANCE = new LaunchRecord();

    /** One reading of the record. */
    public static final class Record {
        public final long timestamp;
        public final int count;

        public Record(long timestamp, int count) {
            this.timestamp = timestamp;
            this.count = count;
        }
    }

    public static LaunchRecord getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        Context context = AiPhotoEditorApplication.appContext;
        return TypedPreferences.of(context.getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE));
    }

    public Record getRecord() {
        SharedPreferences prefs = prefs();
        return new Record(prefs.getLong("first_launch_time", -1L), prefs.getInt("launch_count", 0));
    }

    /** Sets the time of the first launch. */
    public synchronized void start() {
        SharedPreferences prefs = prefs();
        if (prefs.getLong("first_launch_time", -1L) == -1L) {
            prefs.edit().putLong("first_launch_time", System.currentTimeMillis()).apply();
        }
    }

    /** Counts one launch; the first one also sets the time of the first launch. */
    public synchronized void recordLaunch() {
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong("first_launch_time", -1L) == -1L) {
            editor.putLong("first_launch_time", System.currentTimeMillis());
        }
        editor.putInt("launch_count", prefs.getInt("launch_count", 0) + 1);
        editor.apply();
    }
}
