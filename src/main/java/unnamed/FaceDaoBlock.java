/*
 * Writes a batch of face-album records into the face_album table through one compiled statement
 * that is reused for every record. The block receives a connection, binds each record's seven
 * fields in column order, steps the statement and resets it for the next record. The statement is
 * closed whether the loop finishes or throws, and the block returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The face album's write blocks, run by DbRunner on a connection: kind 2 stores a batch of scanned pictures
 * (FaceRecord rows of the face_album table, a row with id 0 gets a new id).
 */
public final class FaceDaoBlock implements Function1<Object, Object> {
    /**
     * Bind positions follow the column list: 1 id, 2 uri, 3 filePath, 4 faceCount, 5 modifiedTime,
     * 6 scanTime, 7 enabled. Because of OR REPLACE, a record whose id already exists overwrites
     * that row.
     */
    static final String INSERT = "INSERT OR REPLACE INTO `face_album` (`id`,`uri`,`filePath`,`faceCount`,`modifiedTime`,`scanTime`,`enabled`) VALUES (nullif(?, 0),?,?,?,?,?,?)";

    public final int kind;
    public final FaceDao dao;
    public final List records;

    public FaceDaoBlock(int kind, FaceDao dao, List records) {
        this.kind = kind;
        this.dao = dao;
        this.records = records;
    }

    @Override
    public Object invoke(Object connection) {
        // The statement is compiled once for the whole batch and rebound for each record.
        SqlStatement statement = ((SqlConnection) connection).compileStatement(INSERT);
        try {
            for (Object item : records) {
                FaceRecord record = (FaceRecord) item;
                statement.bindLong(1, record.id);
                // A null uri or filePath is bound as SQL NULL instead of passing null to
                // bindString.
                if (record.uri == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, record.uri);
                }
                if (record.filePath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, record.filePath);
                }
                statement.bindLong(4, record.faceCount);
                statement.bindLong(5, record.modifiedTime);
                statement.bindLong(6, record.scanTime);
                // The boolean is stored as an integer, 1 or 0.
                statement.bindLong(7, record.enabled ? 1 : 0);
                statement.step();
                // Reset makes the statement ready to step again; the next record's binds then
                // overwrite every position.
                statement.reset();
            }
        } finally {
            // This also runs when a cast or step throws, so the statement is not left open.
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
