/*
 * Part of the stand-in for the school's server (runs and tests only): recommended resources
 * (micro-classes, courseware, audio; comments and likes), secret papers and the second classroom's
 * classic courses. Records: the "resources" block of school.json. The files its
 * records name (PDFs, pictures) are served from files/<host>/<path>; videos and audio are only URLs.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stub.server.Records.str;

final class ResourcesApi {

    private final Records records;
    private final JsonObject area;

    ResourcesApi(SchoolServer server) {
        records = server.records();
        area = records.area("resources");
        server.api("/api/resourcesPool/getResourceType", this::getResourceType);
        server.api("/api/recommendedResource/getCoursewareOrMicroCourseInfoList", this::getCoursewareOrMicroCourseInfoList);
        server.api("/api/recommendedResource/getSecretPaperPicture", r -> Reply.ok(pictures("coursewarePictures", r.param("pathId"))));
        server.api("/api/resourcesPool/searchMicroCourseComments", this::searchMicroCourseComments);
        server.api("/api/resourcesPool/insertMicroCourseComments", this::insertMicroCourseComments);
        server.api("/api/resourcesPool/getPointPraiseMicroCourse", this::getPointPraiseMicroCourse);
        server.api("/api/secretPaper/getSecretPaperList", this::getSecretPaperList);
        server.api("/api/secretPaper/getSecretPaperPicture", r -> Reply.ok(pictures("secretPaperPictures", r.param("paperPath"))));
        server.api("/api/classicResources/getGradeInfoById", this::getGradeInfoById);
        server.api("/api/questionsManagement/getAllSubjectInfo", this::getAllSubjectInfo);
        server.api("/api/classicResources/searchClassicCourse", this::searchClassicCourse);
        server.api("/api/classicResources/searchClassicKnowledge", this::searchClassicKnowledge);
    }

    /** (null body) -> data[]{resourceTypeId, resourceTypeName} in the records' order. */
    private Reply getResourceType(Request request) {
        return Reply.ok(area.getAsJsonArray("resourceTypes"));
    }

    /**
     * {flag: type id, studentNo, subjectId, uid, pageQuery{pageNum, pageSize}} -> data.list[]: the
     * resources of that type and subject recommended for the child's grade, with the parent's like
     * flag and the like count.
     */
    private Reply getCoursewareOrMicroCourseInfoList(Request request) {
        JsonObject child = records.student(request.param("studentNo"));
        if (child == null) {
            return Reply.fail("学生不存在");
        }
        String flag = request.param("flag");
        String subjectId = request.param("subjectId");
        String uid = request.param("uid");
        List<JsonObject> found = select(area.getAsJsonArray("items"), item -> same(item, "typeId", flag)
                && same(item, "subjectId", subjectId) && same(item, "gradeId", str(child, "gradeId")));
        JsonArray list = new JsonArray();
        for (JsonObject item : page(found, request.json().getAsJsonObject("pageQuery"))) {
            JsonObject row = item.deepCopy();
            row.remove("typeId");
            row.remove("subjectId");
            row.remove("gradeId");
            List<JsonObject> likes = select(area.getAsJsonArray("likes"), like -> same(like, "resourceId", str(item, "id")));
            row.addProperty("videoLikeNum", String.valueOf(likes.size()));
            row.addProperty("videoLikeFlag", likes.stream().anyMatch(like -> same(like, "uid", uid)) ? "1" : "0");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The page URLs of a courseware (pathId) or a secret paper (paperPath); empty if it has none. */
    private JsonArray pictures(String block, String key) {
        JsonElement urls = key == null ? null : area.getAsJsonObject(block).get(key);
        return urls == null ? new JsonArray() : urls.getAsJsonArray();
    }

    /** {microCourseId, schoolId, createUser, pageQuery} -> data.list[]: the course's comments, newest first. */
    private Reply searchMicroCourseComments(Request request) {
        String id = request.param("microCourseId");
        if (resource(id) == null) {
            return Reply.fail("微课不存在");
        }
        List<JsonObject> found = select(area.getAsJsonArray("comments"), c -> same(c, "microCourseId", id));
        found.sort(Comparator.comparing((JsonObject c) -> str(c, "createTime")).reversed());
        JsonObject data = new JsonObject();
        data.add("list", toArray(page(found, request.json().getAsJsonObject("pageQuery"))));
        return Reply.ok(data);
    }

    /** {microCourseId, schoolId, createUser, updateUser, commentContent} -> meta: adds the parent's comment. */
    private Reply insertMicroCourseComments(Request request) {
        String id = request.param("microCourseId");
        JsonObject parent = records.parent(request.param("createUser"));
        String content = request.param("commentContent");
        if (resource(id) == null || parent == null) {
            return Reply.fail("微课不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("评论内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("microCourseId", id);
        comment.addProperty("schoolId", request.param("schoolId"));
        comment.addProperty("createUser", str(parent, "uid"));
        comment.addProperty("createUserName", str(parent, "name"));
        comment.addProperty("headImage", str(parent, "headimageurl"));
        comment.addProperty("commentContent", content);
        comment.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        area.getAsJsonArray("comments").add(comment);
        return Reply.ok(1);
    }

    /** {resourceId, createUser, updateUser, schoolId} -> meta: likes the resource, or takes the parent's like back. */
    private Reply getPointPraiseMicroCourse(Request request) {
        String id = request.param("resourceId");
        String uid = request.param("createUser");
        if (resource(id) == null || records.parent(uid) == null) {
            return Reply.fail("微课不存在");
        }
        JsonArray likes = area.getAsJsonArray("likes");
        for (int i = 0; i < likes.size(); i++) {
            JsonObject like = likes.get(i).getAsJsonObject();
            if (same(like, "resourceId", id) && same(like, "uid", uid)) {
                likes.remove(i);
                return Reply.ok(0);
            }
        }
        JsonObject like = new JsonObject();
        like.addProperty("resourceId", id);
        like.addProperty("uid", uid);
        likes.add(like);
        return Reply.ok(1);
    }

    /**
     * {subjectId, pageQuery{pageNum, pageSize}, studentNo} -> data{list[]{id, path, paperName,
     * paperPath, date, createTime}, hasNextPage}: the papers of the subject for the child's grade,
     * newest first.
     */
    private Reply getSecretPaperList(Request request) {
        JsonObject child = records.student(request.param("studentNo"));
        if (child == null) {
            return Reply.fail("学生不存在");
        }
        String subjectId = request.param("subjectId");
        List<JsonObject> found = select(area.getAsJsonArray("secretPapers"), paper -> same(paper, "subjectId", subjectId)
                && same(paper, "gradeId", str(child, "gradeId")));
        found.sort(Comparator.comparing((JsonObject p) -> str(p, "createTime")).reversed());
        JsonObject pageQuery = request.json().getAsJsonObject("pageQuery");
        List<JsonObject> page = page(found, pageQuery);
        JsonArray list = new JsonArray();
        for (JsonObject paper : page) {
            JsonObject row = paper.deepCopy();
            row.remove("subjectId");
            row.remove("gradeId");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("hasNextPage", pageNum(pageQuery) * pageSize(pageQuery) < found.size());
        return Reply.ok(data);
    }

    /** {schoolId} -> data[]{gradeId, gradeName}: the school's grades. */
    private Reply getGradeInfoById(Request request) {
        String schoolId = request.param("schoolId");
        if (records.find("schools", "schoolId", schoolId) == null) {
            return Reply.fail("学校不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject grade : select(records.list("grades"), g -> same(g, "schoolId", schoolId))) {
            JsonObject row = new JsonObject();
            row.addProperty("gradeId", str(grade, "gradeId"));
            row.addProperty("gradeName", str(grade, "gradeName"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** {schoolId} -> data[]{subjectId, subjectName}: the subjects of the records. */
    private Reply getAllSubjectInfo(Request request) {
        if (records.find("schools", "schoolId", request.param("schoolId")) == null) {
            return Reply.fail("学校不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : records.list("subjects")) {
            JsonObject row = new JsonObject();
            row.addProperty("subjectId", str(e.getAsJsonObject(), "subjectId"));
            row.addProperty("subjectName", str(e.getAsJsonObject(), "subjectName"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * {classicOrKnowledgeName, gradeId, subjectId, schoolId, pageQuery{pageNum, pageSize}, selFlag}
     * -> data.classicCourseSearchList{pages, list[]}: the school's classic courses of the grade and
     * subject (all when empty) whose name (selFlag 0) or one of whose knowledge points (selFlag 1)
     * contains the words.
     */
    private Reply searchClassicCourse(Request request) {
        String schoolId = request.param("schoolId");
        if (records.find("schools", "schoolId", schoolId) == null) {
            return Reply.fail("学校不存在");
        }
        String gradeId = request.param("gradeId");
        String subjectId = request.param("subjectId");
        String words = request.param("classicOrKnowledgeName");
        boolean byKnowledge = "1".equals(request.param("selFlag"));
        List<JsonObject> found = select(area.getAsJsonArray("classicCourses"), course -> same(course, "schoolId", schoolId)
                && same(course, "gradeId", gradeId) && same(course, "subjectId", subjectId)
                && (words == null || (byKnowledge ? knowledge(course).stream().anyMatch(k -> k.contains(words))
                : str(course, "classicCourseName").contains(words))));
        JsonObject pageQuery = request.json().getAsJsonObject("pageQuery");
        JsonArray list = new JsonArray();
        for (JsonObject course : page(found, pageQuery)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"classicCourseId", "classicCourseName", "pathId", "thumbnail"}) {
                row.addProperty(field, str(course, field));
            }
            row.addProperty("subjectName", str(records.find("subjects", "subjectId", str(course, "subjectId")), "subjectName"));
            list.add(row);
        }
        JsonObject searchList = new JsonObject();
        searchList.addProperty("pages", (found.size() + pageSize(pageQuery) - 1) / pageSize(pageQuery));
        searchList.add("list", list);
        JsonObject data = new JsonObject();
        data.add("classicCourseSearchList", searchList);
        return Reply.ok(data);
    }

    /** {classicCourseId} -> data[]{knowledgeName}: the course's knowledge points. */
    private Reply searchClassicKnowledge(Request request) {
        String id = request.param("classicCourseId");
        List<JsonObject> course = select(area.getAsJsonArray("classicCourses"), c -> same(c, "classicCourseId", id));
        if (id == null || course.isEmpty()) {
            return Reply.fail("课程不存在");
        }
        JsonArray data = new JsonArray();
        for (String name : knowledge(course.get(0))) {
            JsonObject row = new JsonObject();
            row.addProperty("knowledgeName", name);
            data.add(row);
        }
        return Reply.ok(data);
    }

    private JsonObject resource(String id) {
        List<JsonObject> found = select(area.getAsJsonArray("items"), item -> same(item, "id", id));
        return id == null || found.isEmpty() ? null : found.get(0);
    }

    private static List<String> knowledge(JsonObject course) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : course.getAsJsonArray("knowledge")) {
            names.add(e.getAsString());
        }
        return names;
    }

    /** True when the wanted value is not given (null) or equals the record's field. */
    private static boolean same(JsonObject record, String field, String wanted) {
        return wanted == null || wanted.equals(str(record, field));
    }

    private static List<JsonObject> select(JsonArray array, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array) {
            if (test.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static int pageNum(JsonObject pageQuery) {
        return pageQuery != null && pageQuery.has("pageNum") ? Math.max(1, pageQuery.get("pageNum").getAsInt()) : 1;
    }

    private static int pageSize(JsonObject pageQuery) {
        return pageQuery != null && pageQuery.has("pageSize") && pageQuery.get("pageSize").getAsInt() > 0
                ? pageQuery.get("pageSize").getAsInt() : 10;
    }

    /** The 1-based page pageQuery{pageNum, pageSize} asks for. */
    private static List<JsonObject> page(List<JsonObject> all, JsonObject pageQuery) {
        int from = (pageNum(pageQuery) - 1) * pageSize(pageQuery);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize(pageQuery)));
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }
}
