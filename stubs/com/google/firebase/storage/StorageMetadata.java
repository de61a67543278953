// Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage), not served here.
// Metadata of a stored file (an upload's result); no upload succeeds here, so none is ever made.
package com.google.firebase.storage;

public class StorageMetadata {
    StorageMetadata() {
    }
}
