/*
 * Reads codepoint data out of a binary buffer held by a ProxyConfig by following relative int
 * offsets from field slots. getTable finds entry number offset in a vector reached through field 6
 * of the root list, and moves a per-thread CodepointEntry cursor onto that entry's table.
 * codepointAt and toString then read field slots through that cursor. Every getTable call on a
 * thread rewrites the same cursor, so a value read from it must be used before the next call on
 * that thread.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {
    /**
     * One reusable CodepointEntry per thread, so lookups allocate nothing after the first call,
     * but a thread can hold only one positioned entry at a time.
     */
    public static final ThreadLocal threadCache = new ThreadLocal<>();
    public final ProxyConfig buffer;
    public final int offset;
    public volatile int lastIndex = 0;

    public CodepointTable(ProxyConfig buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    /**
     * Field slot 16 holds a relative offset to an int vector whose first four bytes are its
     * length, with four-byte elements after it; e.g. a vector at byte 100 puts element 2 at 100 +
     * 4 + 8 = 112. Returns 0 when the field is absent; index must be below the length that
     * toString reads.
     */
    public final int codepointAt(int index) {
        ViewProperty table = getTable();
        int addr = table.fieldOffset(16);
        if (addr != 0) {
            ByteBuffer b = (ByteBuffer) table.data;
            int pos = addr + table.position;
            return b.getInt((b.getInt(pos) + pos + 4) + (index * 4));
        } else {
            return 0;
        }
    }

    /**
     * When field 6 is absent, the cursor is returned still pointing wherever an earlier call on
     * this thread left it.
     */
    public final CodepointEntry getTable() {
        ThreadLocal threadLocal = threadCache;
        CodepointEntry entry = (CodepointEntry) threadLocal.get();
        if (entry == null) {
            entry = new CodepointEntry();
            threadLocal.set(entry);
        }
        CodepointList list = (CodepointList) this.buffer.table;
        int addr = list.fieldOffset(6);
        if (addr != 0) {
            int pos = addr + list.position;
            int b = ((ByteBuffer) list.data).getInt(pos) + pos + 4;
            // Each vector element is four bytes, so entry offset lies offset * 4 bytes past the
            // vector's data start and holds a relative offset to its table.
            int h = (this.offset * 4) + b;
            int tip = ((ByteBuffer) list.data).getInt(h) + h;
            ByteBuffer byteBuffer = (ByteBuffer) list.data;
            entry.data = byteBuffer;
            if (byteBuffer != null) {
                entry.position = tip;
                // A table begins with a signed int giving the distance back to its vtable, and the
                // vtable's first short is its byte size.
                int i = tip - byteBuffer.getInt(tip);
                entry.tableOffset = i;
                entry.tableSize = ((ByteBuffer) entry.data).getShort(i);
            } else {
                entry.position = 0;
                entry.tableOffset = 0;
                entry.tableSize = 0;
            }
        }
        return entry;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        CodepointEntry entry = getTable();
        int addr = entry.fieldOffset(4);
        // Field slot 4 is printed in hex, or as 0 when the field is absent.
        sb.append(Integer.toHexString(addr != 0 ? ((ByteBuffer) entry.data).getInt(addr + entry.position) : 0));
        sb.append(", codepoints:");
        CodepointEntry entry2 = getTable();
        int addr2 = entry2.fieldOffset(16);
        int size;
        if (addr2 != 0) {
            int pos = addr2 + entry2.position;
            // The vector's length is the int stored at the offset the slot points to, so an absent
            // field prints no codepoints.
            size = ((ByteBuffer) entry2.data).getInt(((ByteBuffer) entry2.data).getInt(pos) + pos);
        } else {
            size = 0;
        }
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toHexString(codepointAt(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
