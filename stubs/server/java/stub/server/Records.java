/*
 * Part of the stand-in for the school's server (runs and tests only): the records it answers from,
 * loaded from a JSON data file (stubs/server/school.json unless the system property
 * "stub.server.data" names another) and changed in memory by the app's writes.
 *
 * The file's shared lists ("schools", "grades", "classes", "subjects", "students", "parents") are
 * top-level arrays; each area (exam, homework, ...) has its own top-level object for its records.
 * An area object may also hold an array named like a shared list (e.g. "students" with more
 * classmates): on loading, its items are moved to the end of that shared list, so each area's
 * branch adds people within its own block of the file; an item another area already added (same
 * studentNo, classId, uid ...) is kept once.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Records {

    public static final String DATA_PROPERTY = "stub.server.data";
    public static final String DEFAULT_DATA = "stubs/server/school.json";

    /** The field that names an item of each shared list: an item that several areas add is kept once, as first given. */
    private static final Map<String, String> IDS = Map.of("schools", "schoolId", "grades", "gradeId", "classes", "classId",
            "subjects", "subjectId", "students", "studentNo", "parents", "uid");

    private final JsonObject root;

    private Records(JsonObject root) {
        this.root = root;
    }

    static Records load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> area : new ArrayList<>(root.entrySet())) {
                if (!area.getValue().isJsonObject()) {
                    continue;
                }
                JsonObject block = area.getValue().getAsJsonObject();
                for (String key : new ArrayList<>(block.keySet())) {
                    if (root.get(key) != null && root.get(key).isJsonArray() && block.get(key).isJsonArray()) {
                        JsonArray shared = root.getAsJsonArray(key);
                        for (JsonElement item : block.remove(key).getAsJsonArray()) {
                            if (!contains(shared, IDS.get(key), item)) {
                                shared.add(item);
                            }
                        }
                    }
                }
            }
            return new Records(root);
        }
    }

    private static boolean contains(JsonArray list, String idField, JsonElement item) {
        if (idField == null || !item.isJsonObject()) {
            return false;
        }
        String id = str(item.getAsJsonObject(), idField);
        for (JsonElement e : list) {
            if (id != null && id.equals(str(e.getAsJsonObject(), idField))) {
                return true;
            }
        }
        return false;
    }

    /** A shared top-level list, e.g. "students". */
    public JsonArray list(String name) {
        return list(root, name);
    }

    /** The named list of these records, added empty when they have none yet. */
    static JsonArray list(JsonObject records, String name) {
        JsonArray list = records.getAsJsonArray(name);
        if (list == null) {
            list = new JsonArray();
            records.add(name, list);
        }
        return list;
    }

    /** An area's own records, e.g. area("exam"). */
    public JsonObject area(String name) {
        JsonObject area = root.getAsJsonObject(name);
        if (area == null) {
            area = new JsonObject();
            root.add(name, area);
        }
        return area;
    }

    /** The first item of a shared list whose field equals the value, or null. */
    public JsonObject find(String list, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(list)) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A parent by phone, userId or uid, or null. */
    public JsonObject parent(String account) {
        JsonObject parent = find("parents", "phone", account);
        if (parent == null) {
            parent = find("parents", "userId", account);
        }
        if (parent == null) {
            parent = find("parents", "uid", account);
        }
        return parent;
    }

    /** A student by student number (the app's studentTeacherId / studentNo), or null. */
    public JsonObject student(String studentNo) {
        return find("students", "studentNo", studentNo);
    }

    /** The student numbers of the student's class, the student's own among them. */
    public List<String> classmates(JsonObject student) {
        List<String> classmates = new ArrayList<>();
        for (JsonElement e : list("students")) {
            if (str(student, "classId").equals(str(e.getAsJsonObject(), "classId"))) {
                classmates.add(str(e.getAsJsonObject(), "studentNo"));
            }
        }
        return classmates;
    }

    /** The parent's current child (field "studentNo" of the parent), or null. */
    public JsonObject currentChild(JsonObject parent) {
        return student(str(parent, "studentNo"));
    }

    /** A field as a string; null when absent or JSON null. */
    public static String str(JsonObject record, String field) {
        JsonElement e = record == null ? null : record.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
