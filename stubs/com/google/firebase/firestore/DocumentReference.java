// Stand-in for a Firestore document: get() reads the JSON file that FirebaseFirestore names.
// An unreadable file fails the task; a document that isn't there gives exists() == false.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DocumentReference {

    private final String collectionId, id;

    DocumentReference(String collectionId, String id) {
        this.collectionId = collectionId;
        this.id = id;
    }

    /**
     * Reads synchronously and returns a task that is already complete, unlike Firestore, whose
     * get() completes later from the server or cache.
     */
    public Task<DocumentSnapshot> get() {
        try {
            String path = System.getProperty("firestore.data", "stubs/firestore.json");
            JSONObject collection = new JSONObject(new String(Files.readAllBytes(Paths.get(path)),
                    StandardCharsets.UTF_8)).optJSONObject(collectionId);
            return Tasks.forResult(new DocumentSnapshot(collection == null ? null : collection.optJSONObject(id)));
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }
}
