/*
 * Part of the stand-in for the school's server (runs and tests only): an answer, mostly the
 * server's envelope {meta:{success, message}, data, validateErrorList:[]}.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {

    private static final String JSON = "application/json;charset=UTF-8";

    final int status;
    final String type;
    final byte[] body;

    private Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /**
     * Success with data: a JsonElement, String, Boolean, Number, List or Map (as the app's bean
     * expects: object, list or scalar). The message is "ok", which some screens check.
     */
    public static Reply ok(Object data) {
        return envelope(200, true, "ok", data);
    }

    /** Refusal: meta.success=false with a message the app shows, no data. */
    public static Reply fail(String message) {
        return envelope(200, false, message, null);
    }

    /** Plain content, e.g. a page or an image on another host. */
    public static Reply bytes(String type, byte[] body) {
        return new Reply(200, type, body);
    }

    static Reply notFound(String what) {
        return envelope(404, false, "not found: " + what, null);
    }

    static Reply error(String message) {
        return envelope(500, false, message, null);
    }

    private static Reply envelope(int status, boolean success, String message, Object data) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        JsonObject meta = new JsonObject();
        meta.addProperty("success", success);
        meta.addProperty("message", message);
        JsonObject envelope = new JsonObject();
        envelope.add("meta", meta);
        if (data != null) {
            envelope.add("data", gson.toJsonTree(data));
        }
        envelope.add("validateErrorList", new JsonArray());
        return new Reply(status, JSON, gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }
}
