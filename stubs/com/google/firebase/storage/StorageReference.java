// Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage), not served here.
// A path in the bucket; uploads to it fail because the service cannot be reached.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.InputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.startsWith("/") ? pathString.substring(1) : pathString;
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public UploadTask putStream(InputStream stream) {
        return new UploadTask(this);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(this);
    }
}
