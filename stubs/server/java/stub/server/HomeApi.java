/*
 * Part of the stand-in for the school's server (runs and tests only): the home page and the notices,
 * answered from the "home" block of the records and from the other areas' records:
 * the latest exam comes from "exam", this week's homework from "homework", this week's class tests and
 * the classroom behaviour from "classroom".
 *
 * Dates are kept as "daysAgo" (days before today), so "this week" (the last seven days) and the
 * app's three-month period always find the same records.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.Records.str;

final class HomeApi {

    /** "This week": items sent fewer than this many days ago. */
    private static final int WEEK = 7;

    private final Records records;

    HomeApi(SchoolServer server) {
        records = server.records();
        server.api("/api/carousel/getListImgInformation", this::getListImgInformation);
        server.api("/api/homePage/getTheLastTimeAllScoreList", this::getTheLastTimeAllScoreList);
        server.api("/api/homePage/getWeeklyEffectivePracticeList", this::getWeeklyEffectivePracticeList);
        server.api("/api/home/getRecentClassroomBehaviorByStu", this::getRecentClassroomBehaviorByStu);
        server.api("/api/testAndPractice/getRecentHomeworkOrTestByStu", this::getRecentHomeworkOrTestByStu);
        server.api("/api/huanxin/getNoticeList", this::getClassNoticeList);
        server.api("/api/huanxin/updateNoticeCheckFlg", this::updateNoticeCheckFlg);
        server.api("/api/huanxin/deleteNoticeByKey", this::deleteNoticeByKey);
        server.api("/api/huanxin/getClassNoticeNoReadingNum", this::getClassNoticeNoReadingNum);
        server.api("/api/home/notice/getNoticeList", this::getSystemNoticeList);
        server.api("/api/home/notice/systemInfoViewStatus", this::systemInfoViewStatus);
        server.api("/api/home/notice/getNoticeUnreadCnt", this::getNoticeUnreadCnt);
    }

    private JsonObject home() {
        return records.area("home");
    }

    // ------------------------------------------------------------------ dashboard

    /** (uid header) {} -> data[]{pathId, htmlPath}: the banner's pictures and their pages. */
    private Reply getListImgInformation(Request request) {
        if (records.parent(request.header("uid")) == null) {
            return Reply.fail("用户不存在");
        }
        return Reply.ok(home().getAsJsonArray("carousel"));
    }

    /**
     * {studentNo} -> data[]{examName, studentScore, classHighScore, examFullScore, subjectName, subjectScore,
     * subjectHighScore, subjectFullScore}: the latest exam the student sat, one item per subject; the class's
     * highest scores are over the classmates who sat it. Empty when the student sat none.
     */
    private Reply getTheLastTimeAllScoreList(Request request) {
        JsonObject student = records.student(request.param("studentNo"));
        if (student == null) {
            return Reply.fail("学生不存在");
        }
        String studentNo = str(student, "studentNo");
        JsonObject latest = null;
        for (JsonElement e : records.area("exam").getAsJsonArray("exams")) {
            JsonObject exam = e.getAsJsonObject();
            if (exam.getAsJsonObject("scores").has(studentNo)
                    && (latest == null || exam.get("daysAgo").getAsInt() < latest.get("daysAgo").getAsInt())) {
                latest = exam;
            }
        }
        JsonArray data = new JsonArray();
        if (latest == null) {
            return Reply.ok(data);
        }
        List<String> classmates = new ArrayList<>();
        for (String no : latest.getAsJsonObject("scores").keySet()) {
            if (str(student, "classId").equals(str(records.student(no), "classId"))) {
                classmates.add(no);
            }
        }
        JsonArray subjects = latest.getAsJsonArray("subjects");
        double classHigh = 0;
        for (String no : classmates) {
            classHigh = Math.max(classHigh, examScore(latest, no, -1));
        }
        for (int i = 0; i < subjects.size(); i++) {
            JsonObject subject = subjects.get(i).getAsJsonObject();
            double subjectHigh = 0;
            for (String no : classmates) {
                subjectHigh = Math.max(subjectHigh, examScore(latest, no, i));
            }
            double subjectFull = 0;
            for (JsonElement q : subject.getAsJsonArray("questions")) {
                subjectFull += q.getAsJsonObject().get("score").getAsDouble();
            }
            JsonObject item = new JsonObject();
            item.addProperty("examName", str(latest, "examName"));
            item.addProperty("studentScore", number(examScore(latest, studentNo, -1)));
            item.addProperty("classHighScore", number(classHigh));
            item.addProperty("examFullScore", number(examFull(latest)));
            item.addProperty("subjectName", subjectName(subject.get("subjectId").getAsString()));
            item.addProperty("subjectScore", examScore(latest, studentNo, i));
            item.addProperty("subjectHighScore", subjectHigh);
            item.addProperty("subjectFullScore", subjectFull);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** The student's score in one subject (by index) of the exam, or the total for index -1. */
    private static double examScore(JsonObject exam, String studentNo, int subjectIndex) {
        JsonArray perSubject = exam.getAsJsonObject("scores").getAsJsonArray(studentNo);
        double sum = 0;
        for (int i = 0; i < perSubject.size(); i++) {
            if (subjectIndex < 0 || subjectIndex == i) {
                for (JsonElement s : perSubject.get(i).getAsJsonArray()) {
                    sum += s.getAsDouble();
                }
            }
        }
        return sum;
    }

    private static double examFull(JsonObject exam) {
        double full = 0;
        for (JsonElement subject : exam.getAsJsonArray("subjects")) {
            for (JsonElement q : subject.getAsJsonObject().getAsJsonArray("questions")) {
                full += q.getAsJsonObject().get("score").getAsDouble();
            }
        }
        return full;
    }

    /** Whole numbers as integers ("260", not "260.0"), as the header shows them. */
    private static Number number(double value) {
        return value == Math.rint(value) ? (Number) (long) value : value;
    }

    /**
     * {studentNo} -> data{weeklyEffectivePractice, classStudentName, classMaxWeeklyEffectivePractice,
     * gradeStudentName, gradeMaxWeeklyEffectivePractice}: the practice times of the last seven days
     * ("practice" records), the child's and the most of the class and of the grade with who did them.
     */
    private Reply getWeeklyEffectivePracticeList(Request request) {
        JsonObject student = records.student(request.param("studentNo"));
        if (student == null) {
            return Reply.fail("学生不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("weeklyEffectivePractice", weeklyPractice(str(student, "studentNo")));
        top(data, student, "classId", "classStudentName", "classMaxWeeklyEffectivePractice");
        top(data, student, "gradeId", "gradeStudentName", "gradeMaxWeeklyEffectivePractice");
        return Reply.ok(data);
    }

    private int weeklyPractice(String studentNo) {
        int times = 0;
        for (JsonElement e : home().getAsJsonArray("practice")) {
            JsonObject p = e.getAsJsonObject();
            if (studentNo.equals(str(p, "studentNo")) && p.get("daysAgo").getAsInt() < WEEK) {
                times += p.get("times").getAsInt();
            }
        }
        return times;
    }

    /** The most practice in the student's class (or grade, same school) and who did it; nobody when all are 0. */
    private void top(JsonObject data, JsonObject student, String field, String nameKey, String maxKey) {
        int max = 0;
        String name = null;
        for (JsonElement e : records.list("students")) {
            JsonObject other = e.getAsJsonObject();
            if (str(student, field).equals(str(other, field)) && str(student, "schoolId").equals(str(other, "schoolId"))) {
                int times = weeklyPractice(str(other, "studentNo"));
                if (times > max) {
                    max = times;
                    name = str(other, "studentName");
                }
            }
        }
        data.addProperty(nameKey, name);
        data.addProperty(maxKey, max);
    }

    /**
     * {studentNo, fromDate, toDate} -> data{interactiveRate, answerAccuracyRate, avgInteractiveRate,
     * avgAnswerAccuracyRate} (percent): over the class's interactive practice of the period ("classroom"
     * practices that a classmate committed to), the share the child took part in and the share of the
     * child's gradable answers (choice, true/false) that are right; the averages are over the classmates who took
     * part in any of them.
     */
    private Reply getRecentClassroomBehaviorByStu(Request request) {
        JsonObject student = records.student(request.param("studentNo"));
        if (student == null) {
            return Reply.fail("学生不存在");
        }
        List<String> classmates = records.classmates(student);
        List<JsonObject> practices = new ArrayList<>();
        for (JsonElement e : records.area("classroom").getAsJsonArray("practices")) {
            JsonObject p = e.getAsJsonObject();
            String day = LocalDate.now().minusDays(p.get("daysAgo").getAsInt()).toString();
            boolean forClass = false;
            for (String no : classmates) {
                forClass |= p.getAsJsonObject("commits").has(no);
            }
            if (forClass && inPeriod(day, request.param("fromDate"), request.param("toDate"))) {
                practices.add(p);
            }
        }
        JsonObject data = new JsonObject();
        if (practices.isEmpty()) {
            return Reply.ok(data);
        }
        double[] mine = behaviour(practices, str(student, "studentNo"));
        double interactiveSum = 0;
        double accuracySum = 0;
        int pupils = 0;
        for (String no : classmates) {
            boolean tookPart = false;
            for (JsonObject p : practices) {
                tookPart |= p.getAsJsonObject("commits").has(no);
            }
            if (tookPart) {
                double[] rates = behaviour(practices, no);
                interactiveSum += rates[0];
                accuracySum += rates[1];
                pupils++;
            }
        }
        data.addProperty("interactiveRate", round1(mine[0]));
        data.addProperty("answerAccuracyRate", round1(mine[1]));
        data.addProperty("avgInteractiveRate", round1(interactiveSum / pupils));
        data.addProperty("avgAnswerAccuracyRate", round1(accuracySum / pupils));
        return Reply.ok(data);
    }

    /** {interactive %, accuracy %} of one student over the practices. */
    private static double[] behaviour(List<JsonObject> practices, String studentNo) {
        int joined = 0;
        int gradable = 0;
        int right = 0;
        for (JsonObject p : practices) {
            JsonArray commits = p.getAsJsonObject("commits").getAsJsonArray(studentNo);
            if (commits == null) {
                continue;
            }
            boolean answered = false;
            JsonArray questions = p.getAsJsonArray("questions");
            for (int i = 0; i < questions.size() && i < commits.size(); i++) {
                String answer = commits.get(i).getAsString();
                answered |= !answer.isEmpty();
                JsonObject q = questions.get(i).getAsJsonObject();
                if (!"123".equals(str(q, "typeId"))) {
                    gradable++;
                    if (answer.equals(str(q, "rightAnswer"))) {
                        right++;
                    }
                }
            }
            if (answered) {
                joined++;
            }
        }
        return new double[]{100.0 * joined / practices.size(), gradable == 0 ? 0 : 100.0 * right / gradable};
    }

    private static boolean inPeriod(String day, String from, String to) {
        return (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    /**
     * {studentNo, useDis (0 homework, 1 class tests)} -> data[]{homeworkId, subjectId, subjectName, homeworkType,
     * homeworkTitle, commitState (1 done, 2 not yet), sendTime, endTime (seconds)}: this week's homework reports
     * ("homework") or class tests ("classroom") of the child's class, newest first; a class has an item when one of
     * its pupils has answers in it.
     */
    private Reply getRecentHomeworkOrTestByStu(Request request) {
        JsonObject student = records.student(request.param("studentNo"));
        if (student == null) {
            return Reply.fail("学生不存在");
        }
        boolean tests = "1".equals(request.param("useDis"));
        JsonArray all = tests ? records.area("classroom").getAsJsonArray("classTests")
                : records.area("homework").getAsJsonArray("reports");
        List<JsonObject> recent = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("daysAgo").getAsInt() < WEEK && forClass(item, str(student, "classId"))) {
                recent.add(item);
            }
        }
        recent.sort(Comparator.comparingInt(item -> item.get("daysAgo").getAsInt()));
        JsonArray data = new JsonArray();
        for (JsonObject item : recent) {
            long sent = LocalDate.now().minusDays(item.get("daysAgo").getAsInt()).atTime(8, 0)
                    .atZone(ZoneId.systemDefault()).toEpochSecond();
            JsonObject out = new JsonObject();
            out.addProperty("homeworkId", str(item, "id"));
            out.add("subjectId", item.get("subjectId"));
            out.addProperty("subjectName", subjectName(item.get("subjectId").getAsString()));
            out.add("homeworkType", item.get("homeworkType"));
            out.addProperty("homeworkTitle", str(item, "reportName"));
            out.addProperty("commitState", item.getAsJsonObject("answers").has(str(student, "studentNo")) ? 1 : 2);
            out.addProperty("sendTime", sent);
            out.addProperty("endTime", sent + 24 * 3600);
            data.add(out);
        }
        return Reply.ok(data);
    }

    private boolean forClass(JsonObject item, String classId) {
        for (String no : item.getAsJsonObject("answers").keySet()) {
            if (classId.equals(str(records.student(no), "classId"))) {
                return true;
            }
        }
        return false;
    }

    private String subjectName(String subjectId) {
        return str(records.find("subjects", "subjectId", subjectId), "subjectName");
    }

    // ------------------------------------------------------------------ class notices

    /**
     * {uid} -> data[]{noticeKey, noticeCheckId, checkFlg ("1" read, "0" not), noticeTitle, noticeContent,
     * createUserName, noticeCreateDay (ms), img1..img9}: the notices of the class of the parent's current child,
     * newest first, without the ones the parent deleted.
     */
    private Reply getClassNoticeList(Request request) {
        JsonObject parent = records.parent(request.param("uid"));
        if (parent == null) {
            return Reply.fail("用户不存在");
        }
        String uid = str(parent, "uid");
        JsonArray data = new JsonArray();
        for (JsonObject notice : classNotices(parent)) {
            JsonObject item = new JsonObject();
            item.addProperty("noticeKey", str(notice, "noticeKey"));
            item.addProperty("noticeCheckId", str(notice, "noticeKey") + "-" + uid);
            item.addProperty("checkFlg", has(notice, "readBy", uid) ? "1" : "0");
            item.addProperty("noticeTitle", str(notice, "noticeTitle"));
            item.addProperty("noticeContent", str(notice, "noticeContent"));
            item.addProperty("createUserName", str(notice, "createUserName"));
            item.addProperty("noticeCreateDay", LocalDate.now().minusDays(notice.get("daysAgo").getAsInt()).atTime(9, 0)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            JsonArray imgs = notice.getAsJsonArray("imgs");
            for (int i = 0; imgs != null && i < imgs.size(); i++) {
                item.add("img" + (i + 1), imgs.get(i));
            }
            data.add(item);
        }
        return Reply.ok(data);
    }

    private List<JsonObject> classNotices(JsonObject parent) {
        String classId = str(records.currentChild(parent), "classId");
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement e : home().getAsJsonArray("classNotices")) {
            JsonObject notice = e.getAsJsonObject();
            if (str(notice, "classId").equals(classId) && !has(notice, "deletedBy", str(parent, "uid"))) {
                notices.add(notice);
            }
        }
        notices.sort(Comparator.comparingInt(n -> n.get("daysAgo").getAsInt()));
        return notices;
    }

    /** {uid, noticeKey, schoolId} -> meta: the parent has read the notice. */
    private Reply updateNoticeCheckFlg(Request request) {
        JsonObject parent = records.parent(request.param("uid"));
        JsonObject notice = classNotice(request.param("noticeKey"));
        if (parent == null || notice == null) {
            return Reply.fail("通知不存在");
        }
        add(notice, "readBy", str(parent, "uid"));
        return Reply.ok(null);
    }

    /** {noticeCheckId} -> data 1: the parent deletes a notice from the list; an unread one can't be deleted. */
    private Reply deleteNoticeByKey(Request request) {
        String checkId = String.valueOf(request.param("noticeCheckId"));
        int dash = checkId.lastIndexOf('-');
        JsonObject notice = dash < 0 ? null : classNotice(checkId.substring(0, dash));
        String uid = dash < 0 ? null : checkId.substring(dash + 1);
        if (notice == null || records.parent(uid) == null) {
            return Reply.fail("通知不存在");
        }
        if (!has(notice, "readBy", uid)) {
            return Reply.fail("未查阅的通知不能删除");
        }
        add(notice, "deletedBy", uid);
        return Reply.ok(1);
    }

    /** {uid} -> data int: the class notices the parent hasn't read. */
    private Reply getClassNoticeNoReadingNum(Request request) {
        JsonObject parent = records.parent(request.param("uid"));
        if (parent == null) {
            return Reply.fail("用户不存在");
        }
        int unread = 0;
        for (JsonObject notice : classNotices(parent)) {
            if (!has(notice, "readBy", str(parent, "uid"))) {
                unread++;
            }
        }
        return Reply.ok(unread);
    }

    private JsonObject classNotice(String noticeKey) {
        for (JsonElement e : home().getAsJsonArray("classNotices")) {
            if (e.getAsJsonObject().get("noticeKey").getAsString().equals(noticeKey)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ system notices

    /**
     * {uid, role, schoolId, gradeId} -> data{list[]{noticeId, noticeTitle, noticeContent (the page's address),
     * noticeRead (1 read, 0 not)}}: the notices for the role in the school (and grade, where a notice names one).
     */
    private Reply getSystemNoticeList(Request request) {
        JsonObject parent = records.parent(request.param("uid"));
        if (parent == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject notice : systemNotices(request)) {
            JsonObject item = new JsonObject();
            item.addProperty("noticeId", str(notice, "noticeId"));
            item.addProperty("noticeTitle", str(notice, "noticeTitle"));
            item.addProperty("noticeContent", str(notice, "noticeContent"));
            item.addProperty("noticeRead", has(notice, "readBy", str(parent, "uid")) ? 1 : 0);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private List<JsonObject> systemNotices(Request request) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement e : home().getAsJsonArray("systemNotices")) {
            JsonObject notice = e.getAsJsonObject();
            if (str(notice, "role").equals(request.param("role"))
                    && str(notice, "schoolId").equals(request.param("schoolId"))
                    && (str(notice, "gradeId") == null || str(notice, "gradeId").equals(request.param("gradeId")))) {
                notices.add(notice);
            }
        }
        return notices;
    }

    /** {uid, systemInfoId} -> meta: the parent has read the system notice. */
    private Reply systemInfoViewStatus(Request request) {
        JsonObject parent = records.parent(request.param("uid"));
        for (JsonElement e : home().getAsJsonArray("systemNotices")) {
            if (parent != null && e.getAsJsonObject().get("noticeId").getAsString().equals(request.param("systemInfoId"))) {
                add(e.getAsJsonObject(), "readBy", str(parent, "uid"));
                return Reply.ok(null);
            }
        }
        return Reply.fail("通知不存在");
    }

    /** {schoolId, gradeId, role, uid} -> data{unreadNum}: the system notices the parent hasn't read, as a string. */
    private Reply getNoticeUnreadCnt(Request request) {
        JsonObject parent = records.parent(request.param("uid"));
        if (parent == null) {
            return Reply.fail("用户不存在");
        }
        int unread = 0;
        for (JsonObject notice : systemNotices(request)) {
            if (!has(notice, "readBy", str(parent, "uid"))) {
                unread++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("unreadNum", String.valueOf(unread));
        return Reply.ok(data);
    }

    private static boolean has(JsonObject record, String list, String uid) {
        return record.has(list) && record.getAsJsonArray(list).contains(new JsonPrimitive(uid));
    }

    private static void add(JsonObject record, String list, String uid) {
        if (!record.has(list)) {
            record.add(list, new JsonArray());
        }
        if (!has(record, list, uid)) {
            record.getAsJsonArray(list).add(uid);
        }
    }
}
