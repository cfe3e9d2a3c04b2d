/*
 * Part of the stand-in for the school's server (runs and tests only): what every area reads, the
 * current child's subject list.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stub.server.Records.str;

/**
 * Lists every subject in the records for any known student, renaming subjectName to
 * examSubjectName.
 */
final class CommonApi {

    private final Records records;

    CommonApi(SchoolServer server) {
        records = server.records();
        server.api("/api/homeworkI/getSubjectList", this::getSubjectList);
    }

    /** {studentNo} -> data[]{subjectId, examSubjectName, fileBefor}: the subjects of the records. */
    private Reply getSubjectList(Request request) {
        if (records.student(request.param("studentNo")) == null) {
            return Reply.fail("学生不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : records.list("subjects")) {
            JsonObject subject = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("subjectId", subject.get("subjectId"));
            item.addProperty("examSubjectName", str(subject, "subjectName"));
            item.add("fileBefor", subject.get("fileBefor"));
            data.add(item);
        }
        return Reply.ok(data);
    }
}
