/*
 * Lets the error-practice tests read the papers in the server's records. A test can count them
 * before an action and read the newest one after it.
 */
package com.example.administrator.parentsclient.errorpractice;

import com.example.administrator.parentsclient.WithSchoolServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** What the error-practice tests share: the papers of the stand-in's records. */
abstract class WithPaperRecords extends WithSchoolServer {

    /** The papers of the stand-in's records, pushed ones included. */
    JsonArray papers() {
        return server.records().area("errorpractice").getAsJsonArray("papers");
    }

    /**
     * Pushes are appended, so the last element is the newest paper. On an empty array, get(-1)
     * throws.
     */
    JsonObject lastPaper() {
        return papers().get(papers().size() - 1).getAsJsonObject();
    }
}
