/*
 * Part of the stand-in for the school's server (runs and tests only): the child's self-study and
 * practice statistics (job 22) and the lists of papers behind the test reports (jobs 23, 24),
 * computed from the "selfstudy" block of the records.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stub.server.Records.str;

final class SelfStudyApi {

    /** Counters of the study statistics, in the order of the app's rows; their seconds make totalTime. */
    private static final String[] LEARN_KINDS = {"coursewareRepositoryTimer", "microcourseRepositoryTimer",
            "coursewareTimer", "microcourseTimer", "collectionCoursewareTimer", "collectionMicrocourseTimer", "errorVideoTimer"};
    /** Counters of the practice statistics; their seconds make exerciseTotalTime. */
    private static final String[] EXERCISE_KINDS = {"selfDetectionTimer", "wrongQuestionTimer", "wrongQuestionExerciseTimer",
            "parentSelfDetectionTimer", "parentWrongTimer", "parentExpandTimer"};
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Records records;

    SelfStudyApi(SchoolServer server) {
        records = server.records();
        server.api("/api/learnAndExercise/getLearnStatistics", r -> statistics(r, LEARN_KINDS, "totalTime"));
        server.api("/api/learnAndExercise/getExerciseStatistics", this::getExerciseStatistics);
        server.api("/api/parentTestAssembly/getParentTestAssemblyList", this::getParentTestAssemblyList);
    }

    /** Sent with the parent's uid header: only the parent's own child is answered. */
    private Reply getExerciseStatistics(Request request) throws ParseException {
        JsonObject parent = records.parent(request.header("uid"));
        if (parent == null || !String.valueOf(request.param("studentNo")).equals(str(parent, "studentNo"))) {
            return Reply.fail("无权查看该学生的练习统计");
        }
        return statistics(request, EXERCISE_KINDS, "exerciseTotalTime");
    }

    /**
     * {studentNo, startTime, endTime (yyyy-MM-dd)} -> data[1]: per counter the child's times in the
     * period and "class" + counter, the class's times per pupil (one decimal); the seconds of all
     * counters as the total, and the class's per pupil as "class" + total.
     */
    private Reply statistics(Request request, String[] kinds, String total) throws ParseException {
        JsonObject child = records.student(request.param("studentNo"));
        if (child == null) {
            return Reply.fail("学生不存在");
        }
        long from = day(request.param("startTime"), 0);
        long to = day(request.param("endTime"), System.currentTimeMillis());
        String classId = str(child, "classId");
        int classSize = 0;
        for (JsonElement e : records.list("students")) {
            if (classId.equals(str(e.getAsJsonObject(), "classId"))) {
                classSize++;
            }
        }
        double[] own = new double[kinds.length + 1];
        double[] cls = new double[kinds.length + 1];
        for (JsonElement e : log()) {
            JsonObject entry = e.getAsJsonObject();
            long date = daysAgo(entry);
            JsonObject pupil = records.student(str(entry, "studentNo"));
            if (date < from || date > to || pupil == null || !classId.equals(str(pupil, "classId"))) {
                continue;
            }
            for (int i = 0; i < kinds.length; i++) {
                if (kinds[i].equals(str(entry, "kind"))) {
                    int times = entry.get("times").getAsInt();
                    int seconds = entry.get("seconds").getAsInt();
                    cls[i] += times;
                    cls[kinds.length] += seconds;
                    if (pupil == child) {
                        own[i] += times;
                        own[kinds.length] += seconds;
                    }
                }
            }
        }
        JsonObject item = new JsonObject();
        for (int i = 0; i <= kinds.length; i++) {
            String name = i < kinds.length ? kinds[i] : total;
            item.addProperty(name, (int) own[i]);
            item.addProperty("class" + Character.toUpperCase(name.charAt(0)) + name.substring(1),
                    Math.round(cls[i] * 10 / classSize) / 10.0);
        }
        JsonArray data = new JsonArray();
        data.add(item);
        return Reply.ok(data);
    }

    /**
     * {studentNo, paperType, subjectId, fromDate, toDate (yyyy-MM-dd), paperStatus (1: done papers
     * only, else all), pageQuery{pageNum, pageSize}} -> data{list[], total}: the child's papers of
     * that type pushed in the period, newest first.
     */
    private Reply getParentTestAssemblyList(Request request) throws ParseException {
        String studentNo = request.param("studentNo");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        String paperType = request.param("paperType");
        String subjectId = request.param("subjectId");
        boolean doneOnly = "1".equals(request.param("paperStatus"));
        long from = day(request.param("fromDate"), 0);
        long to = day(request.param("toDate"), System.currentTimeMillis());
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : records.area("selfstudy").getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            long pushed = daysAgo(paper);
            if (studentNo.equals(str(paper, "studentNo")) && String.valueOf(paperType).equals(str(paper, "paperType"))
                    && (subjectId == null || subjectId.equals(str(paper, "subjectId")))
                    && (!doneOnly || "1".equals(str(paper, "paperStatus"))) && pushed >= from && pushed <= to) {
                found.add(paper);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject p) -> p.get("daysAgo").getAsInt()));
        JsonObject page = request.json().getAsJsonObject("pageQuery");
        int pageNum = page == null ? 1 : Math.max(1, page.get("pageNum").getAsInt());
        int pageSize = page == null ? 10 : page.get("pageSize").getAsInt();
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
            JsonObject paper = found.get(i);
            JsonObject item = new JsonObject();
            for (String field : new String[]{"parentPaperPushId", "paperId", "paperTitle", "paperType", "paperStatus", "subjectId"}) {
                item.add(field, paper.get(field));
            }
            item.addProperty("createTime", daysAgo(paper) + 9 * 60 * 60 * 1000);
            JsonObject subject = null;
            for (JsonElement s : records.list("subjects")) {
                if (str(s.getAsJsonObject(), "subjectId").equals(str(paper, "subjectId"))) {
                    subject = s.getAsJsonObject();
                }
            }
            item.addProperty("subjectName", str(subject, "subjectName"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", found.size());
        return Reply.ok(data);
    }

    private JsonArray log() {
        JsonArray log = records.area("selfstudy").getAsJsonArray("studyLog");
        return log == null ? new JsonArray() : log;
    }

    /** Start of the day a record's daysAgo names, counted back from today. */
    private static long daysAgo(JsonObject record) {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(startOfDay(today.getTimeInMillis()));
        today.add(Calendar.DATE, -record.get("daysAgo").getAsInt());
        return today.getTimeInMillis();
    }

    /** Start of the day of a yyyy-MM-dd date (leniently: 2019-02-31 is March 3rd), or of the fallback time. */
    private static long day(String date, long fallback) throws ParseException {
        if (date == null) {
            return startOfDay(fallback);
        }
        return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
    }

    private static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(time));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
