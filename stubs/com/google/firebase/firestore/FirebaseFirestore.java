// Stand-in for the Firestore client and server: the database is a JSON file on this machine,
// shaped {"collection": {"document": {"field": "value"}}}. Its path is the system property
// firestore.data, stubs/firestore.json by default, and each get() reads it anew.
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /**
     * Needs no FirebaseApp, unlike Firestore's getInstance, which throws when the default app
     * isn't initialized.
     */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
