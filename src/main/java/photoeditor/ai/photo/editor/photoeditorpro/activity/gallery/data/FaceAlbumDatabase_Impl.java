package photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AbstractLifecycleHandler;
import unnamed.Channel;
import unnamed.EmptyList;
import unnamed.FaceAlbumOpenHelper;
import unnamed.Lazy;
import unnamed.Reflection;
import unnamed.Strings;
import unnamed.TableInvalidationTracker;
import unnamed.TaskSupplier;
import unnamed.ViewUtils2;

public final class FaceAlbumDatabase_Impl extends FaceAlbumDatabase {

    public final Lazy daoLazy;

    public FaceAlbumDatabase_Impl() {
        this.daoLazy = ViewUtils2.lazy(new TaskSupplier(this, 19));
    }

    @Override
    public final AbstractLifecycleHandler createOpenHelper() {
        return new FaceAlbumOpenHelper(this);
    }

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTables = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        return new TableInvalidationTracker(this, shadowTables, viewTables, Strings.decode("", ""));
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap map = new LinkedHashMap();
        map.put(Reflection.kotlinClass(Channel.class), EmptyList.INSTANCE);
        return map;
    }

    @Override
    public final Channel getFaceDao() {
        return (Channel) daoLazy.getValue();
    }
}
