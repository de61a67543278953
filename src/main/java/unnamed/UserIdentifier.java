/*
 * Value class that wraps a string identifier; equality, hashing and the text form are all derived
 * from that string.
 */
package unnamed;

public final class UserIdentifier extends User {
    public final String identifier;

    public UserIdentifier(String str) {
        this.identifier = str;
    }

    @Override // unnamed.User
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof User) {
            // Any User is cast to UserIdentifier, so a User of another subclass throws
            // ClassCastException, and a null identifier here throws NullPointerException.
            return this.identifier.equals(((UserIdentifier) ((User) obj)).identifier);
        }
        return false;
    }

    @Override // unnamed.User
    public final int hashCode() {
        // Equal identifiers give equal hashes, which keeps hashCode consistent with equals.
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override // unnamed.User
    public final String toString() {
        return StringBuilders.concat(new StringBuilder("User{identifier="), this.identifier, "}");
    }
}
