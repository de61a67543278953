/*
 * Value type for a thread's name, importance and frame list, with equality, hashing and a string
 * form built from all three fields.
 */
package unnamed;

import java.util.List;

public final class ThreadInfo extends ThreadRecord {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadInfo(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ThreadRecord) {
            ThreadInfo thread = (ThreadInfo) obj;
            return this.name.equals(thread.name)
                && this.importance == thread.importance
                && this.frames.equals(thread.frames);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the three fields with the multiplier 1000003, so two objects that equals accepts
        // hash alike.
        int hash = this.name.hashCode();
        return ((hash ^ 1000003) * 1000003 ^ this.importance) * 1000003 ^ this.frames.hashCode();
    }

    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + String.valueOf(this.frames) + "}";
    }
}
