/*
 * Defines a base for units handled in stages through a DataReader: subclasses must supply header,
 * body, end and tail handling, and visitStart is an optional hook that does nothing here. Each
 * instance has a type fixed at construction and a mutable bit set of flags, which toString shows
 * as a four-character code when type is 1. A static helper deletes a SQLite database file unless
 * its name is the in-memory name or blank.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public abstract class Atom {
    public final int type;
    public int flags;

    public Atom() {
        this.type = 0;
    }

    public Atom(int flags, int type) {
        this.type = type;
        this.flags = flags;
    }

    public abstract void visitHeader(DataReader dataReader) throws IOException;

    public void visitStart(DataReader dataReader) {
    }

    public abstract void visitBody(DataReader dataReader, int position, int size) throws IOException;

    public abstract void visitEnd(DataReader dataReader) throws IOException;

    public abstract void visitTail(DataReader dataReader, int position, int size) throws IOException;

    /**
     * Takes the four bytes most significant first, one char each, so 0x41424344 gives "ABCD".
     */
    public static String intToFourCc(int value) {
        return "" + ((char) ((value >> 24) & 255)) + ((char) ((value >> 16) & 255)) + ((char) ((value >> 8) & 255)) + ((char) (value & 255));
    }

    public void addFlags(int flags) {
        this.flags = flags | this.flags;
    }

    /**
     * True only when every requested bit is set: with flags 0b101, hasFlag(0b100) is true,
     * hasFlag(0b110) is false, and hasFlag(0) is always true.
     */
    public boolean hasFlag(int flags) {
        return (this.flags & flags) == flags;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return intToFourCc(this.flags);
            default:
                return super.toString();
        }
    }

    public static void deleteDatabaseFile(String fileName) {
        if (!fileName.equalsIgnoreCase(":memory:")) {
            // skip names that are blank once surrounding whitespace is trimmed
            int length = fileName.length() - 1;
            int i = 0;
            boolean startFound = false;
            while (i <= length) {
                boolean isWhitespace = Preconditions3.compare(fileName.charAt(!startFound ? i : length), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    length--;
                }
            }
            if (fileName.subSequence(i, length + 1).toString().length() == 0) {
                return;
            }
            Log.w("SupportSQLite", "deleting the database file: " + fileName);
            // Failures are logged and swallowed, so the caller cannot tell whether the file was
            // removed.
            try {
                SQLiteDatabase.deleteDatabase(new File(fileName));
            } catch (Exception e) {
                Log.w("SupportSQLite", "delete failed: ", e);
            }
        }
    }
}
