package photoeditor.ai.photo.editor.photoeditorpro.data.model.preset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ClassRefs;
import unnamed.DatabaseConfig;
import unnamed.EmptyCollections;
import unnamed.LazyFactory;
import kotlin.Lazy;
import unnamed.PresetDao;
import unnamed.PresetSchemaHandler;
import unnamed.SchemaHandler;
import unnamed.Strings;
import unnamed.TaskSupplier;

public final class AppDatabase_Impl extends AppDatabase {
    public final Lazy _presetDao$delegate = LazyFactory.create(new TaskSupplier(this, 0));

    @Override
    // unnamed.TransactionDatabase
    public final List createAutoMigrations(LinkedHashMap map) {
        return new ArrayList<>();
    }

    @Override
    // unnamed.TransactionDatabase
    public final DatabaseConfig createDatabaseConfig() {
        LinkedHashMap map = new LinkedHashMap<>();
        LinkedHashMap map1 = new LinkedHashMap<>();
        return new DatabaseConfig(this, map, map1, Strings.decode("", ""));
    }

    @Override
    // unnamed.TransactionDatabase
    public final SchemaHandler createSchemaHandler() {
        return new PresetSchemaHandler(this);
    }

    @Override
    // unnamed.TransactionDatabase
    public final Set getAutoMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    @Override
    // unnamed.TransactionDatabase
    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap map = new LinkedHashMap<>();
        map.put(ClassRefs.of(PresetDao.class), EmptyCollections.LIST);
        return map;
    }

    @Override
    // photoeditor.ai.photo.editor.photoeditorpro.data.model.preset.AppDatabase
    public final PresetDao presetDao() {
        return (PresetDao) this._presetDao$delegate.getValue();
    }
}
