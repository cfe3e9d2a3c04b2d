/*
 * Part of the stand-in for the school's server (runs and tests only): the class reports and the
 * classroom practice, answered from the "classroom" block of the records: class tests
 * ("classTests", the reports sent with useDis 1) and interactive practice ("practices").
 *
 * Scores, ranks, averages and rates are computed from each student's answers. Dates are kept as
 * "daysAgo" (days before today), so the app's period filters (one month, three months, ...) always
 * find the same records.
 *
 * The report paths are shared with the homework reports (useDis 0) and the /api/correct/* paths with
 * every report that has a homework id: these requests are answered here when they are for a class
 * test, and handed on to the handler an earlier area registered otherwise.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stub.server.Records.str;

/**
 * Registers its handlers on the SchoolServer when it is built. The shared report paths are
 * wrapped: a request with useDis "1", or whose homeworkId names a class test, is answered here,
 * and any other request goes to the handler the path already had. That earlier handler is looked
 * up only once, in the constructor. Every answer is recomputed from the "classroom" block on each
 * request. got() gives a question all of its marks or none, score() adds these up, and rank()
 * compares the child only with takers() from the same school and the same class or grade. Nothing
 * is written back to the records.
 */
final class ClassroomApi {

    private final Records records;

    ClassroomApi(SchoolServer server) {
        records = server.records();
        Predicate<Request> classTest = r -> "1".equals(r.param("useDis"));
        Predicate<Request> classTestId = r -> test(r.param("homeworkId")) != null;
        share(server, "/api/testReportWechat/getTestReportList", classTest, this::getTestReportList);
        share(server, "/api/testReportWechat/getTestScoreInfo", classTest, this::getTestScoreInfo);
        share(server, "/api/testReportWechat/getHomeworkKnowledgeInfo", classTest, this::getHomeworkKnowledgeInfo);
        share(server, "/api/correct/getHomeworkStudentScore", classTestId, this::getHomeworkStudentScore);
        share(server, "/api/correct/getHomeworkRemark", classTestId, this::getHomeworkRemark);
        share(server, "/api/correct/getHomeworkClassRank", classTestId, this::getHomeworkClassRank);
        share(server, "/api/correct/getItemAnswerDetail", classTestId, this::getItemAnswerDetail);
        share(server, "/api/correct/getHomeworkDetail", classTestId, this::getHomeworkDetail);
        server.api("/api/testReport/getLittleTestReportList", this::getLittleTestReportList);
        server.api("/api/testReport/getTestReportQue", this::getTestReportQue);
        server.api("/api/testReportWechat/getTestReportDetailForStudent", this::getTestReportDetailForStudent);
    }

    /** Answers the requests this area owns; the others go to the earlier area's handler, if any. */
    private static void share(SchoolServer server, String path, Predicate<Request> mine, SchoolServer.Handler handler) {
        SchoolServer.Handler before = server.apiHandler(path);
        server.api(path, r -> mine.test(r) ? handler.handle(r)
                : before != null ? before.handle(r) : Reply.fail("报告不存在"));
    }

    // ---- class-test lists ----

    /** {subjectId, studentNo, startTime, endTime, pageQuery?} + header uid -> data{list[]{id, reportName, sendTime, homeworkType, subjectId}, total}, newest first. */
    private Reply getTestReportList(Request r) {
        String no = r.param("studentNo");
        if (!parentOf(r.header("uid"), no)) {
            return Reply.fail("无权查看该学生的报告");
        }
        List<JsonObject> tests = tests(r, no);
        tests.sort(Comparator.comparingInt(t -> t.get("daysAgo").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject t : page(r, tests)) {
            JsonObject item = new JsonObject();
            item.add("id", t.get("id"));
            item.add("reportName", t.get("reportName"));
            item.addProperty("sendTime", sendTime(t));
            item.add("homeworkType", t.get("homeworkType"));
            item.add("subjectId", t.get("subjectId"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", tests.size());
        return Reply.ok(data);
    }

    /** {subjectId, studentNo, startTime, endTime} -> data[]{id, reportName, totalScore, classRank, totalRank}, oldest first. */
    private Reply getTestScoreInfo(Request r) {
        String no = r.param("studentNo");
        JsonObject student = records.student(no);
        if (student == null) {
            return Reply.fail("学生不存在");
        }
        List<JsonObject> tests = tests(r, no);
        tests.sort(Comparator.comparingInt(t -> -t.get("daysAgo").getAsInt()));
        JsonArray data = new JsonArray();
        for (JsonObject t : tests) {
            JsonObject item = new JsonObject();
            item.add("id", t.get("id"));
            item.add("reportName", t.get("reportName"));
            item.addProperty("totalScore", score(t, no));
            item.addProperty("classRank", String.valueOf(rank(t, no, "classId")));
            item.addProperty("totalRank", String.valueOf(rank(t, no, "gradeId")));
            data.add(item);
        }
        return Reply.ok(data);
    }

    /**
     * {id?, subjectId, studentNo, startTime, endTime, pageQuery} -> data{list[]}: per knowledge point of
     * the class tests (the one report, or all in the period), the marks, the marks lost, the questions
     * lost, the child's and the class's scoring rates (%) and the mean difficulty.
     */
    private Reply getHomeworkKnowledgeInfo(Request r) {
        String no = r.param("studentNo");
        JsonObject student = records.student(no);
        if (student == null) {
            return Reply.fail("学生不存在");
        }
        String id = r.param("id");
        List<String> classmates = records.classmates(student);
        Map<String, double[]> points = new LinkedHashMap<>(); // total, lost, lostQuestions, classGot, classTotal, difficultySum, questions
        for (JsonObject t : tests(r, no)) {
            if (id != null && !id.equals(str(t, "id"))) {
                continue;
            }
            JsonArray questions = t.getAsJsonArray("questions");
            for (int i = 0; i < questions.size(); i++) {
                JsonObject q = questions.get(i).getAsJsonObject();
                double[] p = points.computeIfAbsent(str(q, "knowledge"), k -> new double[7]);
                double full = q.get("fullMark").getAsDouble();
                double lost = full - got(t, q, i, no);
                p[0] += full;
                p[1] += lost;
                p[2] += lost > 0 ? 1 : 0;
                for (String mate : classmates) {
                    if (items(t, mate) != null) {
                        p[3] += got(t, q, i, mate);
                        p[4] += full;
                    }
                }
                p[5] += q.get("difficulty").getAsDouble();
                p[6]++;
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, double[]> e : points.entrySet()) {
            double[] p = e.getValue();
            JsonObject item = new JsonObject();
            item.addProperty("knowledgeName", e.getKey());
            item.addProperty("totalScore", p[0]);
            item.addProperty("lostScore", p[1]);
            item.addProperty("lostQueNum", (int) p[2]);
            item.addProperty("personalScoreRate", round(100 * (p[0] - p[1]) / p[0], 2));
            item.addProperty("classScoreRate", round(100 * p[3] / p[4], 2));
            item.addProperty("difficultyDegree", round(p[5] / p[6], 2));
            list.add(item);
        }
        JsonArray page = new JsonArray();
        page(r, list).forEach(page::add);
        JsonObject data = new JsonObject();
        data.add("list", page);
        data.addProperty("total", list.size());
        return Reply.ok(data);
    }

    // ---- one class test ----

    /**
     * {studentId, homeworkId} -> data{studentName, fullMark, studentTotalScore, classHighestScore, averageScore,
     * objectiveQuestionScore, studentSpentTime, averageSpentTime (seconds), classRank, pkNum (% of the classmates
     * who scored less)}, all as text.
     */
    private Reply getHomeworkStudentScore(Request r) {
        JsonObject t = test(r.param("homeworkId"));
        String no = r.param("studentId");
        JsonObject student = records.student(no);
        if (student == null || items(t, no) == null) {
            return Reply.fail("该学生没有参加此次测验");
        }
        double mine = score(t, no), highest = 0, sum = 0, time = 0;
        int n = 0, lower = 0;
        for (String mate : takers(t, no, "classId")) {
            double s = score(t, mate);
            highest = Math.max(highest, s);
            sum += s;
            time += t.getAsJsonObject("answers").getAsJsonObject(mate).get("spentTime").getAsDouble();
            n++;
            lower += s < mine ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("studentName", str(student, "studentName"));
        data.addProperty("fullMark", text(fullMark(t)));
        data.addProperty("studentTotalScore", text(mine));
        data.addProperty("objectiveQuestionScore", text(mine));
        data.addProperty("classHighestScore", text(highest));
        data.addProperty("averageScore", text(round(sum / n, 1)));
        data.addProperty("studentSpentTime", str(t.getAsJsonObject("answers").getAsJsonObject(no), "spentTime"));
        data.addProperty("averageSpentTime", text(Math.round(time / n)));
        data.addProperty("classRank", String.valueOf(rank(t, no, "classId")));
        data.addProperty("pkNum", String.valueOf(n > 1 ? Math.round(100.0 * lower / (n - 1)) : 0));
        return Reply.ok(data);
    }

    /** {studentId, homeworkId} -> data[]{teacherComment, picUrl, appraiseType}: the teacher's remarks for the child. */
    private Reply getHomeworkRemark(Request r) {
        JsonObject remarks = test(r.param("homeworkId")).getAsJsonObject("remarks");
        JsonArray data = remarks.getAsJsonArray(r.param("studentId"));
        return Reply.ok(data != null ? data : new JsonArray());
    }

    /**
     * {studentId, homeworkId, subjectId, classId} -> data[]{homeworkId, homeworkTitle, homeworkTime, classRank,
     * totalNum, personalScoringRate, classAvgScoringRate}: the child's class tests of the subject up to this one,
     * oldest first (rates in %, as the app's chart reads them).
     */
    private Reply getHomeworkClassRank(Request r) {
        JsonObject test = test(r.param("homeworkId"));
        String no = r.param("studentId");
        if (items(test, no) == null) {
            return Reply.fail("该学生没有参加此次测验");
        }
        List<JsonObject> tests = new ArrayList<>();
        for (JsonElement e : records.area("classroom").getAsJsonArray("classTests")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "subjectId").equals(str(test, "subjectId")) && items(t, no) != null
                    && t.get("daysAgo").getAsInt() >= test.get("daysAgo").getAsInt()) {
                tests.add(t);
            }
        }
        tests.sort(Comparator.comparingInt(t -> -t.get("daysAgo").getAsInt()));
        JsonArray data = new JsonArray();
        for (JsonObject t : tests) {
            List<String> mates = takers(t, no, "classId");
            double sum = 0;
            for (String mate : mates) {
                sum += score(t, mate);
            }
            JsonObject item = new JsonObject();
            item.add("homeworkId", t.get("id"));
            item.add("homeworkTitle", t.get("reportName"));
            item.addProperty("homeworkTime", day(t));
            item.addProperty("classRank", String.valueOf(rank(t, no, "classId")));
            item.addProperty("totalNum", mates.size());
            item.addProperty("personalScoringRate", round(100 * score(t, no) / fullMark(t), 2));
            item.addProperty("classAvgScoringRate", round(100 * sum / mates.size() / fullMark(t), 2));
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** {homeworkId, homeworktype} -> data[]{questionNum, questionContent, questionAnalysis, optionsInfoList[]{optionA.., questionAnswer, questionOptionsId}}. */
    private Reply getItemAnswerDetail(Request r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : test(r.param("homeworkId")).getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject option = new JsonObject();
            JsonArray options = q.getAsJsonArray("options");
            for (int i = 0; options != null && i < options.size(); i++) {
                option.add("option" + (char) ('A' + i), options.get(i));
            }
            option.add("questionAnswer", q.get("answer"));
            option.add("questionOptionsId", q.get("typeId"));
            JsonArray optionsInfo = new JsonArray();
            optionsInfo.add(option);
            JsonObject item = new JsonObject();
            item.add("questionNum", q.get("no"));
            item.add("questionContent", q.get("content"));
            item.add("questionAnalysis", q.get("analysis"));
            item.add("optionsInfoList", optionsInfo);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** {studentId, homeworkId} -> data{homeworkTitle, fullMark, score, rightItemNum, homeworkDetailItemList[]{questionNo, questionTypeId, studentAnswer, fullMark, studentScore, rightAnswer}}. */
    private Reply getHomeworkDetail(Request r) {
        JsonObject t = test(r.param("homeworkId"));
        String no = r.param("studentId");
        JsonArray items = items(t, no);
        if (items == null) {
            return Reply.fail("该学生没有参加此次测验");
        }
        JsonArray list = new JsonArray();
        JsonArray questions = t.getAsJsonArray("questions");
        int right = 0;
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            double got = got(t, q, i, no);
            right += got > 0 ? 1 : 0;
            JsonObject item = new JsonObject();
            item.add("questionNo", q.get("no"));
            item.add("questionTypeId", q.get("typeId"));
            item.add("studentAnswer", items.get(i));
            item.add("fullMark", q.get("fullMark"));
            item.addProperty("studentScore", got);
            item.add("rightAnswer", q.get("answer"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("homeworkTitle", t.get("reportName"));
        data.addProperty("fullMark", fullMark(t));
        data.addProperty("score", score(t, no));
        data.addProperty("rightItemNum", right);
        data.add("homeworkDetailItemList", list);
        return Reply.ok(data);
    }

    // ---- interactive classroom practice ----

    /** {studentNo, subjectId, startTime, endTime, pageQuery} + header uid -> data{list[]{id, reportName, sendTimeString}}, newest first. */
    private Reply getLittleTestReportList(Request r) {
        String no = r.param("studentNo");
        if (!parentOf(r.header("uid"), no)) {
            return Reply.fail("无权查看该学生的练习");
        }
        List<JsonObject> practices = new ArrayList<>();
        for (JsonElement e : records.area("classroom").getAsJsonArray("practices")) {
            JsonObject p = e.getAsJsonObject();
            if (matches(r, p) && p.getAsJsonObject("commits").has(no)) {
                practices.add(p);
            }
        }
        practices.sort(Comparator.comparingInt(p -> p.get("daysAgo").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject p : page(r, practices)) {
            JsonObject item = new JsonObject();
            item.add("id", p.get("id"));
            item.add("reportName", p.get("reportName"));
            item.addProperty("sendTimeString", LocalDate.now().minusDays(p.get("daysAgo").getAsInt()).atTime(9, 30)
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** {id} -> data{answerPictureList}: the pictures of the practice's questions. */
    private Reply getTestReportQue(Request r) {
        JsonObject p = practice(r.param("id"));
        if (p == null) {
            return Reply.fail("练习不存在");
        }
        JsonObject data = new JsonObject();
        data.add("answerPictureList", p.get("pictures"));
        return Reply.ok(data);
    }

    /**
     * {id, studentNo} -> data[]{questionNum, questionTypeId, correctRate (% of the child's class answering right),
     * rightAnswer, commitAnswer, answerPictureList (the child's photos)}.
     */
    private Reply getTestReportDetailForStudent(Request r) {
        JsonObject p = practice(r.param("id"));
        String no = r.param("studentNo");
        JsonObject student = records.student(no);
        if (p == null || student == null || !p.getAsJsonObject("commits").has(no)) {
            return Reply.fail("练习不存在");
        }
        JsonObject commits = p.getAsJsonObject("commits");
        JsonArray mine = commits.getAsJsonArray(no);
        JsonArray questions = p.getAsJsonArray("questions");
        JsonArray data = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            boolean photo = "123".equals(str(q, "typeId")) || "124".equals(str(q, "typeId"));
            int answered = 0, right = 0;
            for (String mate : commits.keySet()) {
                if (str(student, "classId").equals(str(records.student(mate), "classId"))) {
                    answered++;
                    right += commits.getAsJsonArray(mate).get(i).getAsString().equals(str(q, "rightAnswer")) ? 1 : 0;
                }
            }
            String commit = mine.get(i).getAsString();
            JsonArray pictures = new JsonArray();
            for (String url : photo ? commit.split(",") : new String[0]) {
                if (!url.isEmpty()) {
                    pictures.add(url);
                }
            }
            JsonObject item = new JsonObject();
            item.add("questionNum", q.get("no"));
            item.add("questionTypeId", q.get("typeId"));
            item.addProperty("correctRate", String.valueOf(Math.round(100.0 * right / answered)));
            item.add("rightAnswer", q.get("rightAnswer"));
            item.addProperty("commitAnswer", photo ? "" : commit);
            item.add("answerPictureList", pictures);
            data.add(item);
        }
        return Reply.ok(data);
    }

    // ---- records ----

    private JsonObject test(String id) {
        return byId("classTests", id);
    }

    private JsonObject practice(String id) {
        return byId("practices", id);
    }

    private JsonObject byId(String list, String id) {
        for (JsonElement e : records.area("classroom").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the uid header names a parent of the student. */
    private boolean parentOf(String uid, String studentNo) {
        JsonObject parent = records.find("parents", "uid", uid);
        return parent != null && studentNo != null && parent.getAsJsonArray("children").contains(new JsonPrimitive(studentNo));
    }

    /** The class tests the student took, of the requested subject and period. */
    private List<JsonObject> tests(Request r, String no) {
        List<JsonObject> tests = new ArrayList<>();
        for (JsonElement e : records.area("classroom").getAsJsonArray("classTests")) {
            JsonObject t = e.getAsJsonObject();
            if (matches(r, t) && items(t, no) != null) {
                tests.add(t);
            }
        }
        return tests;
    }

    /** Subject (when given) and period [startTime, endTime] (yyyy-MM-dd, compared as text like the app's dates). */
    private static boolean matches(Request r, JsonObject record) {
        String subject = r.param("subjectId"), start = r.param("startTime"), end = r.param("endTime"), day = day(record);
        return (subject == null || subject.equals(str(record, "subjectId")))
                && (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0);
    }

    /** pageQuery{pageNum, pageSize} when the request has one, else everything. */
    private static <T> List<T> page(Request r, List<T> all) {
        JsonElement q = r.json().get("pageQuery");
        if (q == null || !q.isJsonObject()) {
            return all;
        }
        int num = Math.max(1, q.getAsJsonObject().get("pageNum").getAsInt());
        int size = q.getAsJsonObject().get("pageSize").getAsInt();
        int from = Math.min(all.size(), (num - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String day(JsonObject record) {
        return LocalDate.now().minusDays(record.get("daysAgo").getAsInt()).toString();
    }

    private static long sendTime(JsonObject record) {
        return LocalDate.now().minusDays(record.get("daysAgo").getAsInt()).atTime(9, 30)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static JsonArray items(JsonObject test, String no) {
        JsonObject answer = no == null ? null : test.getAsJsonObject("answers").getAsJsonObject(no);
        return answer == null ? null : answer.getAsJsonArray("items");
    }

    /** The marks the student got for question i: all of them for the right answer, none otherwise. */
    private static double got(JsonObject test, JsonObject q, int i, String no) {
        JsonArray items = items(test, no);
        return items != null && items.get(i).getAsString().equals(str(q, "answer")) ? q.get("fullMark").getAsDouble() : 0;
    }

    private static double score(JsonObject test, String no) {
        double score = 0;
        JsonArray questions = test.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            score += got(test, questions.get(i).getAsJsonObject(), i, no);
        }
        return score;
    }

    private static double fullMark(JsonObject test) {
        double full = 0;
        for (JsonElement q : test.getAsJsonArray("questions")) {
            full += q.getAsJsonObject().get("fullMark").getAsDouble();
        }
        return full;
    }

    /** The students who took the test in the same class (field "classId") or grade ("gradeId") as the child. */
    private List<String> takers(JsonObject test, String no, String field) {
        JsonObject student = records.student(no);
        List<String> takers = new ArrayList<>();
        for (String other : test.getAsJsonObject("answers").keySet()) {
            JsonObject s = records.student(other);
            if (s != null && str(s, field).equals(str(student, field)) && str(s, "schoolId").equals(str(student, "schoolId"))) {
                takers.add(other);
            }
        }
        return takers;
    }

    /** 1 + the number of takers in the class (or grade) who scored more. */
    private int rank(JsonObject test, String no, String field) {
        double mine = score(test, no);
        int rank = 1;
        for (String other : takers(test, no, field)) {
            rank += score(test, other) > mine ? 1 : 0;
        }
        return rank;
    }

    private static double round(double value, int places) {
        return new BigDecimal(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** 75.0 -> "75", 62.5 -> "62.5". */
    private static String text(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
