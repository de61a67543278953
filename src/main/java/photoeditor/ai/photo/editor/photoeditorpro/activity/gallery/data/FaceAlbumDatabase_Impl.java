/*
 * Concrete Room database for the face album. Its open helper routes schema creation, validation
 * and migration through FaceAlbumOpenHelper, and the DAO comes from a Lazy, so it is built on the
 * first getFaceDao call rather than in the constructor. No auto-migrations, shadow tables or views
 * are declared, and FaceDao is registered as needing no type converters.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import unnamed.FaceAlbumOpenHelper;
import unnamed.FaceDao;
import unnamed.Strings;
import unnamed.TaskSupplier;
import unnamed.ViewUtils2;

public final class FaceAlbumDatabase_Impl extends FaceAlbumDatabase {

    public final Lazy daoLazy;

    public FaceAlbumDatabase_Impl() {
        this.daoLazy = ViewUtils2.lazy(new TaskSupplier(this, 19));
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The same identity hash is passed as both the current and the legacy hash, so only one
        // schema identity is accepted when the file is opened.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new FaceAlbumOpenHelper(this), FaceAlbumOpenHelper.IDENTITY_HASH, FaceAlbumOpenHelper.IDENTITY_HASH)).build());
    }

    // what Room's generated open callback does once the file is open
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // mDatabase is stored first so the invalidation tracker, initialised next, works against
        // this open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        FaceAlbumOpenHelper.clearAllTables(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTables = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // Both maps are empty, so the tracker watches only plain tables, which are named by the
        // trailing argument.
        return new InvalidationTracker(this, shadowTables, viewTables, Strings.decode("", ""));
    }

    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // A new empty list on each call means no automatic schema migrations run.
        return new ArrayList();
    }

    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required, which matches the empty migration list
        // above.
        return new LinkedHashSet();
    }

    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap map = new LinkedHashMap();
        // Mapping FaceDao to an empty list tells Room that this DAO needs no type converters.
        map.put(Reflection.getOrCreateKotlinClass(FaceDao.class), EmptyList.INSTANCE);
        return map;
    }

    @Override
    public final FaceDao getFaceDao() {
        return (FaceDao) daoLazy.getValue();
    }
}
