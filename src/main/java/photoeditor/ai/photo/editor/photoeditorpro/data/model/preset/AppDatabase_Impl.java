/*
 * Room implementation of the preset database. It builds the SQLite open helper from the supplied
 * configuration and checks the schema through PresetSchemaHandler's identity hash. It declares no
 * auto-migrations or migration specs and watches one table for invalidation. The PresetDao is
 * created lazily on the first presetDao() call and the same instance is returned afterwards.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.preset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import unnamed.ViewUtils2;
import kotlin.Lazy;
import unnamed.PresetDao;
import unnamed.PresetSchemaHandler;
import unnamed.Strings;
import unnamed.TaskSupplier;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Built by the TaskSupplier on the first getValue() and cached by the Lazy for later calls.
     */
    public final Lazy _presetDao$delegate = ViewUtils2.lazy(new TaskSupplier(this, 0));

    // unnamed.TransactionDatabase
    public final List createAutoMigrations(LinkedHashMap map) {
        // No auto-migrations exist, so the map argument is ignored.
        return new ArrayList<>();
    }

    @Override
    // unnamed.TransactionDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty: there are no shadow tables and no views, and only the table name
        // passed last is tracked.
        LinkedHashMap map = new LinkedHashMap<>();
        LinkedHashMap map1 = new LinkedHashMap<>();
        return new InvalidationTracker(this, map, map1, Strings.decode("", ""));
    }

    @Override
    // unnamed.TransactionDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The identity hash is passed twice, as the current and the legacy hash, so opening a file
        // whose stored hash differs fails the schema check in RoomOpenHelper.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new PresetSchemaHandler(this), PresetSchemaHandler.IDENTITY_HASH, PresetSchemaHandler.IDENTITY_HASH)).build());
    }

    // what Room's generated open callback does once the file is open
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker is initialised on the same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        PresetSchemaHandler.clearAllTables(this);
    }

    // unnamed.TransactionDatabase
    public final Set getAutoMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    // unnamed.TransactionDatabase
    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap map = new LinkedHashMap<>();
        // PresetDao is registered with an empty list because it needs no type converters.
        map.put(Reflection.getOrCreateKotlinClass(PresetDao.class), EmptyList.INSTANCE);
        return map;
    }

    @Override
    // photoeditor.ai.photo.editor.photoeditorpro.data.model.preset.AppDatabase
    public final PresetDao presetDao() {
        return (PresetDao) this._presetDao$delegate.getValue();
    }
}
