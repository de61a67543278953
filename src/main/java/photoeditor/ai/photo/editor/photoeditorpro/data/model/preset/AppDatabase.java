/*
 * Declares the preset Room database, which exposes its single PresetDao accessor.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.preset;

import unnamed.PresetDao;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;

    public abstract PresetDao presetDao();
}
