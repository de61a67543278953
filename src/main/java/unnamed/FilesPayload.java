/*
 * Immutable value pairing a list of files with an orgId that may be null, with equality, hashing
 * and a printable form all based on those two fields.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends AbstractFilesPayload {
    public final List files;
    public final String orgId;

    public FilesPayload(List files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractFilesPayload) {
            FilesPayload other = (FilesPayload) obj;
            // orgId is compared null-safely, but files is dereferenced directly and must not be
            // null.
            if (this.files.equals(other.files) && ((this.orgId == null ? other.orgId == null : this.orgId.equals(other.orgId)))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is (files.hashCode() ^ 1000003) * 1000003, XORed with orgId's hash or with 0 when
        // orgId is null, so objects that are equal get equal hashes.
        return (((this.files.hashCode() ^ 1000003) * 1000003) ^ (this.orgId == null ? 0 : this.orgId.hashCode()));
    }

    @Override
    public final String toString() {
        return "FilesPayload{files=" + this.files + ", orgId=" + this.orgId + "}";
    }
}
