package photoeditor.ai.photo.editor.photoeditorpro.data.model.preset;

import unnamed.PresetDao;
import unnamed.TransactionDatabase;

public abstract class AppDatabase extends TransactionDatabase {
    public static volatile AppDatabase instance;

    public abstract PresetDao presetDao();
}
