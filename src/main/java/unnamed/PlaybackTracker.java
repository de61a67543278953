/*
 * Keeps entries keyed by string id, each tied to a slot and a sequence key, and tracks which entry
 * is current. findOrCreateEntry is the core lookup, picking the matching entry with the lowest
 * known sequence or creating one; resolveName, onTrackChanged and updateSelection all go through
 * it. updateSelection marks entries created and active and restarts the counters for the current
 * one, while recordEntry closes the current entry and advances lastIndex. Only resolveName and
 * updateSelection are synchronized.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class PlaybackTracker {
    public static final KeySupplier EMPTY = new KeySupplier(0);
    public static final Random RANDOM = new Random();
    public Counters listener;
    public String currentKey;
    public final TimelineWindow nameGenerator = new TimelineWindow();
    public final OffsetInfo lastOffsets = new OffsetInfo();
    public final HashMap entries = new HashMap();
    public KeyScope timeline = KeyScope.DEFAULT;
    /**
     * Sequence of the last closed entry, -1 before any; lastIndex + 1 is the next expected
     * sequence whenever the current entry has none.
     */
    public long lastIndex = -1;

    public final void recordEntry(TrackEntry entry) {
        long sequence = entry.sequence;
        if (sequence != -1) {
            this.lastIndex = sequence;
        }
        this.currentKey = null;
    }

    public final TrackEntry findOrCreateEntry(int slot, KeyType keyType) {
        HashMap entries = this.entries;
        TrackEntry entry = null;
        long lowest = Long.MAX_VALUE;
        for (TrackEntry candidate : (Collection<TrackEntry>) entries.values()) {
            // A slot-matching entry with unknown sequence adopts the requested sequence when it is
            // not older than the next expected one, e.g. lastIndex 4 and no current entry give
            // next 5, so sequence 5 or 7 is adopted and 3 is not.
            if (candidate.sequence == -1 && slot == candidate.slot && keyType != null) {
                PlaybackTracker tracker = candidate.tracker;
                TrackEntry current = (TrackEntry) tracker.entries.get(tracker.currentKey);
                long next;
                if (current == null || (next = current.sequence) == -1) {
                    next = 1L + tracker.lastIndex;
                }
                long sequence = keyType.sequence;
                if (sequence >= next) {
                    candidate.sequence = sequence;
                }
            }

            KeyType candidateKey = candidate.keyType;
            // With no key type only the slot must match; otherwise an entry without its own key
            // type matches a non-nested key of equal sequence, and one with a key type must agree
            // on sequence, group index and item index.
            if (keyType == null) {
                if (slot != candidate.slot) {
                    continue;
                }
            } else {
                long sequence = keyType.sequence;
                if (candidateKey == null
                        ? keyType.isNested() || sequence != candidate.sequence
                        : sequence != candidateKey.sequence || keyType.groupIndex != candidateKey.groupIndex
                                || keyType.itemIndex != candidateKey.itemIndex) {
                    continue;
                }
            }

            // A matching entry with sequence -1 is always taken, since it sets lowest to -1;
            // otherwise the lowest sequence wins, and on a tie the later candidate replaces the
            // pick when both have key types.
            long candidateSequence = candidate.sequence;
            if (candidateSequence != -1 && candidateSequence >= lowest) {
                if (candidateSequence == lowest) {
                    String name = DefaultValues.NAME;
                    if (entry.keyType != null && candidateKey != null) {
                        entry = candidate;
                    }
                }
                continue;
            }

            entry = candidate;
            lowest = candidateSequence;
        }

        // With no match a new entry gets a fresh id from the shared supplier and is stored under
        // it.
        if (entry == null) {
            String s = (String) EMPTY.get();
            entry = new TrackEntry(this, s, slot, keyType);
            entries.put(s, entry);
        }
        return entry;
    }

    public final synchronized String resolveName(KeyScope scope, KeyType key) {
        int slot;
        // Fills lastOffsets as a side effect and returns the id of the entry matching the key's
        // slot.
        slot = scope.lookup(key.key, lastOffsets).slot;
        return findOrCreateEntry(slot, key).id;
    }

    public final void onTrackChanged(Owner owner) {
        // An empty scope ends tracking: the current entry, if any, is closed through recordEntry.
        if (owner.scope.isEmpty()) {
            if (currentKey != null) {
                TrackEntry current = (TrackEntry) entries.get(currentKey);
                current.getClass();
                recordEntry(current);
                return;
            }
        } else {
            // Previous current entry, read before currentKey is replaced, to tell whether a nested
            // key stays in the same group and item.
            TrackEntry key2 = (TrackEntry) entries.get(currentKey);

            currentKey = findOrCreateEntry(owner.slot, owner.keyType).id;

            updateSelection(owner);

            if (owner.keyType != null && owner.keyType.isNested()) {

                long sequence = owner.keyType.sequence;

                if (key2 != null && key2.sequence == sequence) {
                    KeyType key = key2.keyType;
                    if (key != null && key.groupIndex == owner.keyType.groupIndex && key.itemIndex == owner.keyType.itemIndex) {

                        return;
                    }
                }

                // Otherwise an entry for the outer key, built from key and sequence alone, is
                // found or created.
                findOrCreateEntry(owner.slot, new KeyType(owner.keyType.key, sequence));
                listener.getClass();
            }
        }
    }

    public final synchronized void updateSelection(Owner owner) {

        listener.getClass();
        if (owner.scope.isEmpty()) {
            return;
        }
        if (owner.keyType != null) {

            long sequence = owner.keyType.sequence;

            long next;

            TrackEntry currentEntry = ((TrackEntry) entries.get(currentKey));
            if (currentEntry == null || (next = currentEntry.sequence) == -1) {
                next = lastIndex + 1;
            }

            // Keys older than the next expected sequence are ignored, e.g. lastIndex 4 and no
            // current entry drop sequence 3.
            if (sequence < next) {
                return;
            }

            currentEntry = ((TrackEntry) entries.get(currentKey));

            // A current entry with unknown sequence keeps its slot exclusive, so owners from other
            // slots are ignored.
            if (currentEntry != null && currentEntry.sequence == -1) {

                if (currentEntry.slot != owner.slot) {
                    return;
                }
            }
        }

        TrackEntry entry = findOrCreateEntry(owner.slot, owner.keyType);
        if (currentKey == null) {
            currentKey = entry.id;
        }

        if (owner.keyType != null && owner.keyType.isNested()) {
            TrackEntry callback = findOrCreateEntry(owner.slot,
                    new KeyType(owner.keyType.key, owner.keyType.sequence, owner.keyType.groupIndex));
            // The created flag makes the offset work for the nested group entry run once per
            // entry.
            if (!callback.created) {
                callback.created = true;

                owner.scope.lookup(owner.keyType.key, lastOffsets);
                lastOffsets.groupOffset(owner.keyType.groupIndex);

                Math.max(0L, DefaultValues.convertTime(0L) + DefaultValues.convertTime(lastOffsets.offset));
                listener.getClass();
            }
        }

        if (!entry.created) {
            entry.created = true;

            listener.getClass();
        }

        // Activation happens once, only for the current entry; non-nested keys restart the
        // counters with this id and the current clock time.
        if (entry.id.equals(currentKey) && !entry.active) {
            entry.active = true;

            Counters counters = listener;

            counters.getClass();

            if (owner.keyType == null || !owner.keyType.isNested()) {
                counters.reset();

                counters.activeId = entry.id;
                counters.startTime = TimeConversions.toMillis(TimeConversions.toDuration(ClockSource.now()));

                counters.begin(owner.scope, owner.keyType);
            }
        }
    }

}
