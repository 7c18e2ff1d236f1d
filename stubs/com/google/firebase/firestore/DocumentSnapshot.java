// Stand-in for a Firestore document's contents: see FirebaseFirestore.
package com.google.firebase.firestore;

import org.json.JSONObject;

public class DocumentSnapshot {

    private final JSONObject data;

    DocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getString(String field) {
        // A value that is not a string comes back as text here, where Firestore's getString
        // throws.
        return data == null || data.isNull(field) ? null : data.optString(field);
    }
}
