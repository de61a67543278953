// Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage), not served here.
// The storage service cannot be reached: references are kept, every upload task fails (see UploadTask).
package com.google.firebase.storage;

public class FirebaseStorage {
    private final String bucketUrl;

    private FirebaseStorage(String bucketUrl) {
        this.bucketUrl = bucketUrl;
    }

    public static FirebaseStorage getInstance(String url) {
        return new FirebaseStorage(url);
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
