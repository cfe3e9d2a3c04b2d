/*
 * Part of the stand-in for the school's server (runs and tests only): tests built from lost points,
 * the papers a parent pushes to the child, error practice and the wrong-question book.
 *
 * Records (block "errorpractice" of the data file):
 *  - "knowledge": the child's lost points per knowledge point {studentNo, subjectId, knowledgeCode,
 *    knowledgeName, totalscore, lostfraction};
 *  - "questions": the question bank {questionBankId, subjectId, knowledgeCode, questionPoint,
 *    questionContent, options[]{optionInfo, optionA..optionJ, questionAnswer}, questionAnalysis};
 *  - "seriousLevels": the error levels of the wrong-question filters {seriousLevelInfo, seriousMin, seriousMax}
 *    (bounds of the class score rate, in percent);
 *  - "wrongQuestions": the child's wrong questions {studentNo, questionBankId, source (homework,
 *    classtest or exam), daysAgo, classDfl (class score rate), ksdanr, ksdatplj,
 *    totalRevisedQuantity, totalRepeatedExercises};
 *  - "papers": pushed papers {parentPaperPushId, paperId, studentNo, subjectId, paperType (1 lost-point
 *    test, 2 self test, 3 error repeat, 4 error export, 5 export report), paperTitle, paperStatus
 *    (1 answered), daysAgo + pushAt (or createTime in millis for papers pushed while running),
 *    startAt, endAt, questions[]{questionBankId, fullMarks, studentAnswer, answerImages[], rightWrongFlg}}.
 *    A question's rightWrongFlg, when the record has none, is whether the child's answer equals the
 *    bank's answer.
 * The block "selfstudy" (the parent-pushed test, self-test and error-export reports) holds
 * more "papers" and "questions"; they are read together with this block's, so the paper list and detail here
 * answer both steps' screens. Papers pushed while running go here.
 * Dates are kept as days before today, so the screens' periods (one month, three months ...) keep
 * finding the same records whatever the day of the run.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stub.server.Records.str;

/**
 * Reads every list through list(), which joins the "errorpractice" and "selfstudy" blocks, so
 * lookups by id search both. A pushed paper is added only to the "errorpractice" array held in
 * area, and from then on the list and detail handlers find it within the same run. Whether a paper
 * question counts as right comes from rightWrong(): a stored flag wins, and otherwise the child's
 * answer is compared with the bank's first option entry. Both the detail score and
 * getSelfDetectionInfo's useFlag depend on that result. Period filters turn daysAgo values and the
 * app's dates into epoch millis in the system zone and keep a record when it falls in the
 * half-open range [from, to).
 */
final class ErrorPracticeApi {

    private static final String[] OPTION_FIELDS = {"optionInfo", "optionA", "optionB", "optionC", "optionD", "optionE",
            "optionF", "optionG", "optionH", "optionI", "optionJ", "questionAnswer"};
    /** rightWrongFlg of a question the child has not answered (the screens draw it gray). */
    private static final int UNANSWERED = 2;

    /** The blocks whose lists are read together. */
    private static final String[] AREAS = {"errorpractice", "selfstudy"};

    private final Records records;
    private final JsonObject area;

    ErrorPracticeApi(SchoolServer server) {
        records = server.records();
        area = records.area("errorpractice");
        server.api("/api/selfDetection/getTopKnowledgeInfo", this::getTopKnowledgeInfo);
        server.api("/api/selfDetection/getSelfDetectionInfo", this::getSelfDetectionInfo);
        server.api("/api/parentTestAssembly/pushParentTestAssembly", this::pushParentTestAssembly);
        server.api("/api/parentTestAssembly/getParentTestAssemblyList", this::getParentTestAssemblyList);
        server.api("/api/parentTestAssembly/getParentTestAssemblyDetail", this::getParentTestAssemblyDetail);
        server.api("/api/errorbook/getSeriousLevel", request -> Reply.ok(area.getAsJsonArray("seriousLevels")));
        server.api("/api/errorbook/getErrorHomeworkList", this::getErrorHomeworkList);
        server.api("/api/errorbook/getErrorbookListNew", this::getErrorbookListNew);
        server.api("/api/errorbook/getconsolidationExercises", this::getConsolidationExercises);
    }

    /** {subjectId, xsxjh} -> data[]{knowledgeCode, knowledgeName, totalscore, lostfraction}, most points lost first. */
    private Reply getTopKnowledgeInfo(Request request) {
        String studentNo = request.param("xsxjh");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject k : list("knowledge")) {
            if (studentNo.equals(str(k, "studentNo")) && same(k, "subjectId", request.param("subjectId"))) {
                found.add(k);
            }
        }
        found.sort(Comparator.comparingDouble((JsonObject k) -> -Double.parseDouble(str(k, "lostfraction"))));
        JsonArray data = new JsonArray();
        for (JsonObject k : found) {
            data.add(copy(k, "knowledgeCode", "knowledgeName", "totalscore", "lostfraction"));
        }
        return Reply.ok(data);
    }

    /**
     * {subjectId, schoolId, studentNo, paperType, knowledgeListParams[]{knowledgeCode}} -> data[]{paperTitle,
     * questionBankId, questionContent, optionsInfoWithBLOBs[], questionAnalysis, questionPoint, useFlag}: the bank's
     * questions on the chosen knowledge points. useFlag "0" marks a question the child already answered right in
     * an answered paper: it is shown but not put in the new paper. The title is "失分组卷" + subject + date
     * (the screen puts brackets round the subject).
     */
    private Reply getSelfDetectionInfo(Request request) {
        String studentNo = request.param("studentNo");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        Set<String> codes = knowledgeCodes(request);
        Set<String> mastered = new LinkedHashSet<>();
        for (JsonObject paper : list("papers")) {
            if (studentNo.equals(str(paper, "studentNo")) && "1".equals(str(paper, "paperStatus"))) {
                for (JsonElement e : paper.getAsJsonArray("questions")) {
                    if (rightWrong(e.getAsJsonObject(), question(str(e.getAsJsonObject(), "questionBankId"))) == 1) {
                        mastered.add(str(e.getAsJsonObject(), "questionBankId"));
                    }
                }
            }
        }
        String title = "失分组卷" + subjectName(request.param("subjectId"))
                + LocalDate.now().toString().replace("-", "");
        JsonArray data = new JsonArray();
        for (JsonObject q : list("questions")) {
            if (same(q, "subjectId", request.param("subjectId")) && codes.contains(str(q, "knowledgeCode"))) {
                JsonObject item = copy(q, "questionBankId", "questionContent", "questionAnalysis", "questionPoint");
                item.addProperty("paperTitle", title);
                item.add("optionsInfoWithBLOBs", options(q));
                item.addProperty("useFlag", mastered.contains(str(q, "questionBankId")) ? "0" : "1");
                data.add(item);
            }
        }
        return Reply.ok(data);
    }

    /**
     * Header uid; {paperTitle, schoolId, studentNo, subjectId, uid, paperType, fullMarks,
     * testAssemblyInfoList[]{questionBankId, fullMarks}} -> a new unanswered paper for the child, pushed now.
     */
    private Reply pushParentTestAssembly(Request request) {
        JsonObject parent = records.parent(request.header("uid"));
        String studentNo = request.param("studentNo");
        boolean ownChild = false;
        for (JsonElement child : parent == null ? new JsonArray() : parent.getAsJsonArray("children")) {
            ownChild |= child.getAsString().equals(studentNo);
        }
        if (!ownChild) {
            return Reply.fail("不能给该学生推送试卷");
        }
        JsonElement chosen = request.json().get("testAssemblyInfoList");
        if (chosen == null || !chosen.isJsonArray() || chosen.getAsJsonArray().size() == 0) {
            return Reply.fail("请先选择题目");
        }
        JsonArray questions = new JsonArray();
        for (JsonElement e : chosen.getAsJsonArray()) {
            String id = str(e.getAsJsonObject(), "questionBankId");
            if (question(id) == null) {
                return Reply.fail("题目不存在: " + id);
            }
            JsonObject q = new JsonObject();
            q.addProperty("questionBankId", id);
            q.addProperty("fullMarks", Double.parseDouble(str(e.getAsJsonObject(), "fullMarks")));
            questions.add(q);
        }
        int next = 1;
        for (JsonObject paper : list("papers")) {
            next = Math.max(next, Integer.parseInt(str(paper, "paperId").substring(1)) + 1);
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("parentPaperPushId", "P" + next);
        paper.addProperty("paperId", "T" + next);
        paper.addProperty("studentNo", studentNo);
        paper.addProperty("subjectId", Integer.parseInt(request.param("subjectId")));
        paper.addProperty("paperType", request.param("paperType"));
        paper.addProperty("paperTitle", request.param("paperTitle"));
        paper.addProperty("paperStatus", 0);
        paper.addProperty("createTime", System.currentTimeMillis());
        paper.add("questions", questions);
        area.getAsJsonArray("papers").add(paper);
        return Reply.ok(str(paper, "parentPaperPushId"));
    }

    /**
     * {studentNo, paperType, subjectId, fromDate, toDate, paperStatus (1: answered only, else all),
     * pageQuery{pageNum, pageSize}} -> data.list[]{parentPaperPushId, paperId, paperTitle, paperType, paperStatus,
     * createTime, subjectId, subjectName}, newest first.
     */
    private Reply getParentTestAssemblyList(Request request) {
        String studentNo = request.param("studentNo");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        long from = day(request.param("fromDate"), 0);
        long to = day(request.param("toDate"), 1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject paper : list("papers")) {
            long created = createTime(paper);
            if (studentNo.equals(str(paper, "studentNo")) && same(paper, "paperType", request.param("paperType"))
                    && same(paper, "subjectId", request.param("subjectId"))
                    && (!"1".equals(request.param("paperStatus")) || "1".equals(str(paper, "paperStatus")))
                    && created >= from && created < to) {
                found.add(paper);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject p) -> -createTime(p)));
        JsonArray rows = new JsonArray();
        for (JsonObject paper : page(found, request)) {
            JsonObject row = copy(paper, "parentPaperPushId", "paperId", "paperTitle", "subjectId");
            row.addProperty("paperType", Integer.parseInt(str(paper, "paperType")));
            row.addProperty("paperStatus", Integer.parseInt(str(paper, "paperStatus")));
            row.addProperty("createTime", createTime(paper));
            row.addProperty("subjectName", subjectName(str(paper, "subjectId")));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("list", rows);
        return Reply.ok(data);
    }

    /**
     * {parentPaperPushId, paperId, studentNo} -> data{pushTitle, fullMarks, paperScore, pushTime, startTime, endTime,
     * detailInfo[]{questionNum, questionContent, questionAnalysis, fullMarks, rightWrongFlg, subQuestionInfoList[]}}.
     * The score is the sum of the marks of the questions answered right.
     */
    private Reply getParentTestAssemblyDetail(Request request) {
        JsonObject paper = null;
        for (JsonObject p : list("papers")) {
            if (same(p, "parentPaperPushId", request.param("parentPaperPushId")) && same(p, "paperId", request.param("paperId"))
                    && String.valueOf(request.param("studentNo")).equals(str(p, "studentNo"))) {
                paper = p;
            }
        }
        if (paper == null) {
            return Reply.fail("试卷不存在");
        }
        boolean answered = "1".equals(str(paper, "paperStatus"));
        double full = 0;
        double score = 0;
        JsonArray detail = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            JsonObject pq = e.getAsJsonObject();
            JsonObject bank = question(str(pq, "questionBankId"));
            int flag = answered ? rightWrong(pq, bank) : UNANSWERED;
            double marks = pq.get("fullMarks").getAsDouble();
            full += marks;
            score += flag == 1 ? marks : 0;
            JsonObject item = copy(bank, "questionContent", "questionAnalysis");
            item.addProperty("questionNum", String.valueOf(detail.size() + 1));
            item.addProperty("fullMarks", number(marks));
            item.addProperty("rightWrongFlg", flag);
            JsonArray subs = options(bank);
            JsonObject first = subs.get(0).getAsJsonObject();
            if (answered) {
                first.add("studentAnswer", pq.get("studentAnswer"));
                JsonArray images = pq.getAsJsonArray("answerImages");
                for (int i = 0; images != null && i < images.size(); i++) {
                    first.add("answerImage" + (i + 1), images.get(i));
                }
            }
            item.add("subQuestionInfoList", subs);
            detail.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pushTitle", str(paper, "paperTitle"));
        data.addProperty("fullMarks", number(full));
        data.addProperty("paperScore", answered ? number(score) : null);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        data.addProperty("pushTime", format.format(new Date(createTime(paper))));
        if (answered) {
            String day = format.format(new Date(createTime(paper))).substring(0, 11);
            data.addProperty("startTime", day + str(paper, "startAt"));
            data.addProperty("endTime", day + str(paper, "endAt"));
        }
        data.add("detailInfo", detail);
        return Reply.ok(data);
    }

    /** Homework (useDis 1) or class-test (useDis 2) wrong questions: see wrongList. */
    private Reply getErrorHomeworkList(Request request) {
        return wrongList(request, "2".equals(request.param("useDis")) ? "classtest" : "homework");
    }

    private Reply getErrorbookListNew(Request request) {
        return wrongList(request, "exam");
    }

    /**
     * {xsxjh, subjectId, frmDate, toDate, minClassDfl, maxClassDfl, pageQuery} -> data.list[]{questionBankId,
     * questionSco, questionContentPathStr, questionAnalysisPathStr, optionsInfoWithBLOBs[], knowledgeList[]{knowledgeId},
     * ksdanr, ksdatplj, totalRepeatedExercises, totalRevisedQuantity}: the child's wrong questions of one source in the
     * period whose class score rate lies in [min, max) (the top level's max included), newest first.
     */
    private Reply wrongList(Request request, String source) {
        String studentNo = request.param("xsxjh");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        long from = day(request.param("frmDate"), 0);
        long to = day(request.param("toDate"), 1);
        double min = request.param("minClassDfl") == null ? 0 : Double.parseDouble(request.param("minClassDfl"));
        double max = request.param("maxClassDfl") == null ? 100 : Double.parseDouble(request.param("maxClassDfl"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : list("wrongQuestions")) {
            JsonObject bank = question(str(w, "questionBankId"));
            long when = daysAgo(w, "00:00:00");
            double rate = w.get("classDfl").getAsDouble();
            if (studentNo.equals(str(w, "studentNo")) && source.equals(str(w, "source"))
                    && same(bank, "subjectId", request.param("subjectId")) && when >= from && when < to
                    && rate >= min && (rate < max || max >= 100)) {
                found.add(w);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject w) -> w.get("daysAgo").getAsInt()));
        JsonArray rows = new JsonArray();
        for (JsonObject w : page(found, request)) {
            JsonObject bank = question(str(w, "questionBankId"));
            JsonObject row = copy(w, "questionBankId", "ksdanr", "ksdatplj", "totalRepeatedExercises", "totalRevisedQuantity");
            row.addProperty("questionSco", str(bank, "questionPoint"));
            row.add("questionContentPathStr", bank.get("questionContent"));
            row.add("questionAnalysisPathStr", bank.get("questionAnalysis"));
            row.add("optionsInfoWithBLOBs", options(bank));
            JsonArray knowledge = new JsonArray();
            JsonObject k = new JsonObject();
            k.add("knowledgeId", bank.get("knowledgeCode"));
            knowledge.add(k);
            row.add("knowledgeList", knowledge);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("list", rows);
        return Reply.ok(data);
    }

    /**
     * {subjectId, questionCount, schoolId, knowledgeListParams[]{knowledgeCode}} -> data[]{knowledgeCode, useFlag,
     * optionsInfoWithBLOBs[]{questionBankId, questionSco}}: per knowledge point up to questionCount bank questions;
     * useFlag "0" when the bank has none.
     */
    private Reply getConsolidationExercises(Request request) {
        int count = request.param("questionCount") == null ? 3 : Integer.parseInt(request.param("questionCount"));
        JsonArray data = new JsonArray();
        for (String code : knowledgeCodes(request)) {
            JsonArray picked = new JsonArray();
            for (JsonObject q : list("questions")) {
                if (picked.size() < count && same(q, "subjectId", request.param("subjectId")) && code.equals(str(q, "knowledgeCode"))) {
                    JsonObject item = new JsonObject();
                    item.add("questionBankId", q.get("questionBankId"));
                    item.addProperty("questionSco", str(q, "questionPoint"));
                    picked.add(item);
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("knowledgeCode", code);
            entry.addProperty("useFlag", picked.size() == 0 ? "0" : "1");
            entry.add("optionsInfoWithBLOBs", picked);
            data.add(entry);
        }
        return Reply.ok(data);
    }

    // ---- helpers

    private List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (String block : AREAS) {
            JsonArray array = records.area(block).getAsJsonArray(name);
            for (int i = 0; array != null && i < array.size(); i++) {
                items.add(array.get(i).getAsJsonObject());
            }
        }
        return items;
    }

    private JsonObject question(String questionBankId) {
        for (JsonObject q : list("questions")) {
            if (str(q, "questionBankId").equals(questionBankId)) {
                return q;
            }
        }
        return null;
    }

    /** The record's flag, else whether the child's answer is the bank's answer (1 right, 0 wrong). */
    private static int rightWrong(JsonObject paperQuestion, JsonObject bank) {
        if (paperQuestion.has("rightWrongFlg")) {
            return paperQuestion.get("rightWrongFlg").getAsInt();
        }
        String answer = str(bank.getAsJsonArray("options").get(0).getAsJsonObject(), "questionAnswer");
        return answer != null && answer.equals(str(paperQuestion, "studentAnswer")) ? 1 : 0;
    }

    /** The bank question's options as the app reads them (optionsInfoWithBLOBs / subQuestionInfoList). */
    private static JsonArray options(JsonObject bank) {
        JsonArray out = new JsonArray();
        for (JsonElement e : bank.getAsJsonArray("options")) {
            JsonObject option = new JsonObject();
            for (String field : OPTION_FIELDS) {
                if (e.getAsJsonObject().has(field)) {
                    option.add(field, e.getAsJsonObject().get(field));
                }
            }
            out.add(option);
        }
        return out;
    }

    private static Set<String> knowledgeCodes(Request request) {
        Set<String> codes = new LinkedHashSet<>();
        JsonElement params = request.json().get("knowledgeListParams");
        if (params != null && params.isJsonArray()) {
            for (JsonElement e : params.getAsJsonArray()) {
                codes.add(str(e.getAsJsonObject(), "knowledgeCode"));
            }
        }
        return codes;
    }

    /** Rows of one page: pageQuery{pageNum, pageSize} (all rows when absent). */
    private static List<JsonObject> page(List<JsonObject> all, Request request) {
        JsonElement query = request.json().get("pageQuery");
        if (query == null || !query.isJsonObject()) {
            return all;
        }
        int num = Math.max(1, query.getAsJsonObject().get("pageNum").getAsInt());
        int size = query.getAsJsonObject().get("pageSize").getAsInt();
        return all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size));
    }

    /** A given filter value matches the record's field; a value not given matches every record. */
    private static boolean same(JsonObject record, String field, String value) {
        return value == null || value.equals(str(record, field));
    }

    private String subjectName(String subjectId) {
        JsonObject subject = records.find("subjects", "subjectId", subjectId);
        return subject == null ? "" : str(subject, "subjectName");
    }

    private static long createTime(JsonObject paper) {
        return paper.has("createTime") ? paper.get("createTime").getAsLong() : daysAgo(paper, str(paper, "pushAt"));
    }

    /** The record's day (daysAgo before today) at the given time of day, in millis. */
    private static long daysAgo(JsonObject record, String time) {
        return LocalDate.now().minusDays(record.get("daysAgo").getAsInt()).atTime(LocalTime.parse(time))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Start of a day the app sends as "2024-05-01" or "2024-5-1" (a day past the month's end rolls over, as the
     * app's period arithmetic can ask for "2024-02-31"), plus the given days; no date means no bound.
     */
    private static long day(String date, int plusDays) {
        if (date == null) {
            return plusDays == 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        String[] parts = date.replace("/", "-").split("-");
        LocalDate d = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), 1)
                .plusDays(Integer.parseInt(parts[2]) - 1 + plusDays);
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** 15.0 -> "15", 2.5 -> "2.5". */
    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String field : fields) {
            if (from.has(field)) {
                to.add(field, from.get(field));
            }
        }
        return to;
    }
}
