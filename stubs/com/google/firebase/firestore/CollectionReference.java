// Stand-in for a Firestore collection: see FirebaseFirestore.
package com.google.firebase.firestore;

public class CollectionReference {

    private final String id;

    CollectionReference(String id) {
        this.id = id;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(id, documentPath);
    }
}
