/*
 * Part of the stand-in for the school's server (runs and tests only): the exam reports:
 * the exam list, the general and per-subject score reports, growth across exams, knowledge-point
 * warnings, question analysis, the original marked papers, and comparing scores with a friend or a
 * random classmate. Everything is computed from the "exam" block of the records: each exam's
 * questions and every student's score per question.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stub.server.Records.str;

final class ExamApi {

    private static final String REPORT = "/api/subjectsReport/";
    private static final String[] LEVELS = {"easy", "mid", "hard"};

    private final Records records;
    private final Random random = new Random();

    ExamApi(SchoolServer server) {
        records = server.records();
        server.api("/api/examScoreHistory/selectExamHistoryInfo", this::selectExamHistoryInfo);
        server.api(REPORT + "getExamSubjectName", this::getExamSubjectName);
        server.api(REPORT + "getAllScoreList", this::getAllScoreList);
        server.api(REPORT + "getClassAndGradeTotleNum", this::getClassAndGradeTotleNum);
        server.api(REPORT + "getProgressInfo", r -> rankHistory(r, 0));
        server.api(REPORT + "getOneSubjectInfo", r -> rankHistory(r, intParam(r, "subjectId")));
        server.api(REPORT + "getScoreAverage", this::getScoreAverage);
        server.api(REPORT + "getMyScore", this::getMyScore);
        server.api(REPORT + "getRateValueInfoList", this::getRateValueInfoList);
        server.api(REPORT + "getGradeScoreAvg", this::getGradeScoreAvg);
        server.api(REPORT + "getExamSubjectSubsection", this::getExamSubjectSubsection);
        server.api(REPORT + "getSubjectScoringRate", this::getSubjectScoringRate);
        server.api(REPORT + "getTermNodus", this::getTermNodus);
        server.api(REPORT + "getKnowWellKnowledgePoint", this::getKnowWellKnowledgePoint);
        server.api(REPORT + "getWeChatKnowledgePointWarning", this::getWeChatKnowledgePointWarning);
        server.api(REPORT + "getExamNameList", this::getExamNameList);
        server.api("/api/transcript/getExamErrQuestion", this::getExamErrQuestion);
        server.api("/api/examQuestionAnalysis/getCountExamQuestionsContentByStudent", this::getCountExamQuestionsContent);
        server.api("/api/examQuestionAnalysis/getExamQuestionAnalysisN", r -> questionAnalysis(r, false));
        server.api("/api/examQuestionAnalysis/getExamQuestionAnalysisNew", r -> questionAnalysis(r, true));
        server.api("/api/scoreReport/getExamSubjectPaperPicPath", this::getExamSubjectPaperPicPath);
        server.api("/api/studyWithFriend/selectMyScoreForPhone", r -> compare(r, null));
        server.api("/api/studyWithFriend/selectRandomCompareForPhone", r -> compare(r, "random"));
        server.api("/api/studyWithFriend/selectFriendCompareForPhone", r -> compare(r, r.param("friendNo")));
        server.api("/api/studyWithFriend/selectFriends", this::selectFriends);
    }

    // ------------------------------------------------------------------ exam list

    /** {studentNo, pageQuery{pageNum,pageSize}} -> data.list[]{examCode, examName, examScore, examTime}, newest first. */
    private Reply selectExamHistoryInfo(Request request) {
        String studentNo = request.param("studentNo");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        List<JsonObject> sat = examsSatBy(studentNo);
        sat.sort(Comparator.comparing(this::date).reversed());
        JsonObject page = request.json().has("pageQuery") ? request.json().getAsJsonObject("pageQuery") : new JsonObject();
        int pageNum = page.has("pageNum") ? Math.max(1, page.get("pageNum").getAsInt()) : 1;
        int pageSize = page.has("pageSize") && page.get("pageSize").getAsInt() > 0 ? page.get("pageSize").getAsInt() : 10;
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(sat.size(), pageNum * pageSize); i++) {
            JsonObject exam = sat.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("examCode", str(exam, "examId"));
            item.addProperty("examName", str(exam, "examName"));
            item.addProperty("examScore", fmt(total(exam, studentNo)));
            item.addProperty("examTime", millis(date(exam)));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", sat.size());
        return Reply.ok(data);
    }

    /** {studentNo, startTime, endTime} -> data[]{examName, examId}: the exams the student sat in the period, newest first. */
    private Reply getExamNameList(Request request) {
        String studentNo = request.param("studentNo");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        JsonArray data = new JsonArray();
        List<JsonObject> exams = inPeriod(examsSatBy(studentNo), request.param("startTime"), request.param("endTime"));
        exams.sort(Comparator.comparing(this::date).reversed());
        for (JsonObject exam : exams) {
            JsonObject item = new JsonObject();
            item.addProperty("examName", str(exam, "examName"));
            item.addProperty("examId", str(exam, "examId"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    // ------------------------------------------------------------------ score report

    /** {studentNo, examId} -> data[]{subjectName, subjectId}: the general report first, then the exam's subjects. */
    private Reply getExamSubjectName(Request request) {
        Sat sat = sat(request.param("studentNo"), request.param("examId"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        JsonArray data = new JsonArray();
        data.add(subjectItem("总报告", "0"));
        for (JsonElement e : sat.exam.getAsJsonArray("subjects")) {
            String id = str(e.getAsJsonObject(), "subjectId");
            data.add(subjectItem(subjectName(id), id));
        }
        return Reply.ok(data);
    }

    /**
     * (uid header) {studentNo, examId} -> data[] per subject: subjectScores (the student's score), examScore
     * and totalScore (the full score), class and grade averages, allAvgScore (the class average of the total).
     */
    private Reply getAllScoreList(Request request) {
        Sat sat = sat(request.param("studentNo"), request.param("examId"));
        if (sat.refusal == null) {
            sat.refusal = parentOnly(request, sat.studentNo);
        }
        if (sat.refusal != null) {
            return sat.refusal;
        }
        List<String> classmates = sitters(sat.exam, "classId", str(sat.student, "classId"));
        List<String> grade = sitters(sat.exam, "gradeId", str(sat.student, "gradeId"));
        double classTotalAvg = average(sat.exam, classmates, 0);
        JsonArray data = new JsonArray();
        for (JsonElement e : sat.exam.getAsJsonArray("subjects")) {
            int subjectId = e.getAsJsonObject().get("subjectId").getAsInt();
            JsonObject item = subjectItem(subjectName(String.valueOf(subjectId)), String.valueOf(subjectId));
            item.addProperty("subjectScores", score(sat.exam, sat.studentNo, subjectId));
            item.addProperty("examScore", full(sat.exam, subjectId));
            item.addProperty("totalScore", full(sat.exam, subjectId));
            item.addProperty("classAverageScore", round1(average(sat.exam, classmates, subjectId)));
            item.addProperty("gradeAverageScore", round1(average(sat.exam, grade, subjectId)));
            item.addProperty("allAvgScore", round1(classTotalAvg));
            data.add(item);
        }
        return Reply.ok(data);
    }

    /**
     * {studentNo} -> data{classStudentNumber, gradeStudentNumber}: the students of the child's class and grade,
     * for the exam, homework and class reports.
     */
    private Reply getClassAndGradeTotleNum(Request request) {
        JsonObject student = records.student(request.param("studentNo"));
        if (student == null) {
            return Reply.fail("学生不存在");
        }
        int inClass = 0;
        int inGrade = 0;
        for (JsonElement e : records.list("students")) {
            JsonObject other = e.getAsJsonObject();
            if (same(other, student, "schoolId") && same(other, student, "gradeId")) {
                inGrade++;
                if (same(other, student, "classId")) {
                    inClass++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("classStudentNumber", inClass);
        data.addProperty("gradeStudentNumber", inGrade);
        return Reply.ok(data);
    }

    /**
     * getProgressInfo {examId, studentNo} (subject 0: the total) and getOneSubjectInfo {.., subjectId} ->
     * data{examNameList, classRankingList[[..]], gradeRankingList[[..]]}: the student's ranks in the exams
     * sat up to this one, oldest first.
     */
    private Reply rankHistory(Request request, int subjectId) {
        Sat sat = sat(request.param("studentNo"), request.param("examId"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        JsonArray names = new JsonArray();
        JsonArray classRanks = new JsonArray();
        JsonArray gradeRanks = new JsonArray();
        for (JsonObject exam : examsSatBy(sat.studentNo)) {
            if (date(exam).isAfter(date(sat.exam)) || subjectId != 0 && subjectIndex(exam, subjectId) < 0) {
                continue;
            }
            names.add(str(exam, "examName"));
            classRanks.add(rank(exam, sat.studentNo, subjectId, "classId", str(sat.student, "classId")));
            gradeRanks.add(rank(exam, sat.studentNo, subjectId, "gradeId", str(sat.student, "gradeId")));
        }
        JsonObject data = new JsonObject();
        data.add("examNameList", names);
        data.add("classRankingList", wrap(classRanks));
        data.add("gradeRankingList", wrap(gradeRanks));
        return Reply.ok(data);
    }

    /** {studentNo, examId, subjectId (0: all)} -> data{allEasyScore, myEasyScore, allMidScore, ...}: full and own score by level. */
    private Reply getScoreAverage(Request request) {
        Sat sat = sat(request.param("studentNo"), request.param("examId"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        int subjectId = intParam(request, "subjectId");
        double[] all = new double[3];
        double[] mine = new double[3];
        JsonArray subjects = sat.exam.getAsJsonArray("subjects");
        for (int s = 0; s < subjects.size(); s++) {
            if (subjectId != 0 && subjects.get(s).getAsJsonObject().get("subjectId").getAsInt() != subjectId) {
                continue;
            }
            JsonArray questions = subjects.get(s).getAsJsonObject().getAsJsonArray("questions");
            JsonArray own = questionScores(sat.exam, sat.studentNo).get(s).getAsJsonArray();
            for (int q = 0; q < questions.size(); q++) {
                int level = level(questions.get(q).getAsJsonObject());
                all[level] += questions.get(q).getAsJsonObject().get("score").getAsDouble();
                mine[level] += own.get(q).getAsDouble();
            }
        }
        JsonObject data = new JsonObject();
        String[] names = {"Easy", "Mid", "Hard"};
        for (int i = 0; i < 3; i++) {
            data.addProperty("all" + names[i] + "Score", all[i]);
            data.addProperty("my" + names[i] + "Score", mine[i]);
        }
        return Reply.ok(data);
    }

    /**
     * {studentNo, examId} -> data{getMyScoreList[]{subjectName, examScore (own), totalScore (full), class and
     * grade averages and highest scores, theDifference (own - class average), theTotalDifference (full - own)}}.
     */
    private Reply getMyScore(Request request) {
        Sat sat = sat(request.param("studentNo"), request.param("examId"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        List<String> classmates = sitters(sat.exam, "classId", str(sat.student, "classId"));
        List<String> grade = sitters(sat.exam, "gradeId", str(sat.student, "gradeId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : sat.exam.getAsJsonArray("subjects")) {
            int subjectId = e.getAsJsonObject().get("subjectId").getAsInt();
            double own = score(sat.exam, sat.studentNo, subjectId);
            double classAvg = round1(average(sat.exam, classmates, subjectId));
            JsonObject item = new JsonObject();
            item.addProperty("subjectName", subjectName(String.valueOf(subjectId)));
            item.addProperty("examScore", own);
            item.addProperty("totalScore", full(sat.exam, subjectId));
            item.addProperty("classAverageScore", classAvg);
            item.addProperty("gradeAverageScore", round1(average(sat.exam, grade, subjectId)));
            item.addProperty("theDifference", round1(own - classAvg));
            item.addProperty("theTotalDifference", full(sat.exam, subjectId) - own);
            item.addProperty("classHighestScore", highest(sat.exam, classmates, subjectId));
            item.addProperty("gradeHighestScore", highest(sat.exam, grade, subjectId));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("getMyScoreList", list);
        return Reply.ok(data);
    }

    /** {examId, studentNo} -> data{subjectNameList, rateValueList}: the rating word of each subject's scoring rate. */
    private Reply getRateValueInfoList(Request request) {
        Sat sat = sat(request.param("studentNo"), request.param("examId"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        JsonArray names = new JsonArray();
        JsonArray rates = new JsonArray();
        for (JsonElement e : sat.exam.getAsJsonArray("subjects")) {
            int subjectId = e.getAsJsonObject().get("subjectId").getAsInt();
            double rate = score(sat.exam, sat.studentNo, subjectId) / full(sat.exam, subjectId);
            names.add(subjectName(String.valueOf(subjectId)));
            rates.add(rate >= 0.85 ? "优秀" : rate >= 0.75 ? "良好" : rate >= 0.6 ? "及格" : "不及格");
        }
        JsonObject data = new JsonObject();
        data.add("subjectNameList", names);
        data.add("rateValueList", rates);
        return Reply.ok(data);
    }

    /** {examId, studentNo} -> data{subjectNameList, gradeScoreAvgLt}: each subject's scoring rate (0..1, 2 decimals). */
    private Reply getGradeScoreAvg(Request request) {
        Sat sat = sat(request.param("studentNo"), request.param("examId"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        JsonArray names = new JsonArray();
        JsonArray rates = new JsonArray();
        for (JsonElement e : sat.exam.getAsJsonArray("subjects")) {
            int subjectId = e.getAsJsonObject().get("subjectId").getAsInt();
            names.add(subjectName(String.valueOf(subjectId)));
            rates.add(Math.round(score(sat.exam, sat.studentNo, subjectId) / full(sat.exam, subjectId) * 100) / 100.0);
        }
        JsonObject data = new JsonObject();
        data.add("subjectNameList", names);
        data.add("gradeScoreAvgLt", rates);
        return Reply.ok(data);
    }

    /**
     * {studentNo, examId, subjectId, classId | gradeId} -> data{intervalName[] ("0-24", ...: five equal bands of the
     * full score), intervalNum[] (students of the class, else of the grade, per band), scoreNum (own score)}.
     */
    private Reply getExamSubjectSubsection(Request request) {
        Sat sat = sat(request.param("studentNo"), request.param("examId"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        int subjectId = intParam(request, "subjectId");
        if (subjectIndex(sat.exam, subjectId) < 0) {
            return Reply.fail("该考试没有这个科目");
        }
        List<String> group = request.param("classId") != null
                ? sitters(sat.exam, "classId", request.param("classId"))
                : sitters(sat.exam, "gradeId", request.param("gradeId") != null ? request.param("gradeId") : str(sat.student, "gradeId"));
        int full = (int) full(sat.exam, subjectId);
        int band = full / 5;
        JsonArray names = new JsonArray();
        int[] counts = new int[5];
        for (int i = 0; i < 5; i++) {
            names.add(i * band + "-" + (i == 4 ? full : (i + 1) * band));
        }
        for (String studentNo : group) {
            counts[Math.min(4, (int) (score(sat.exam, studentNo, subjectId) / band))]++;
        }
        JsonArray nums = new JsonArray();
        for (int count : counts) {
            nums.add(count);
        }
        JsonObject data = new JsonObject();
        data.add("intervalName", names);
        data.add("intervalNum", nums);
        data.addProperty("scoreNum", Math.round(score(sat.exam, sat.studentNo, subjectId)));
        return Reply.ok(data);
    }

    /**
     * {studentNo, examId, subjectId} -> data{titleNumName[], myScoreingRate[], classTitltAvgList[], gradeTitltAvgList[]}:
     * per question, the student's, the class's and the grade's scoring rate in whole percent.
     */
    private Reply getSubjectScoringRate(Request request) {
        Sat sat = sat(request.param("studentNo"), request.param("examId"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        int s = subjectIndex(sat.exam, intParam(request, "subjectId"));
        JsonArray names = new JsonArray();
        JsonArray mine = new JsonArray();
        JsonArray classRates = new JsonArray();
        JsonArray gradeRates = new JsonArray();
        if (s >= 0) {
            List<String> classmates = sitters(sat.exam, "classId", str(sat.student, "classId"));
            List<String> grade = sitters(sat.exam, "gradeId", str(sat.student, "gradeId"));
            JsonArray questions = subjectAt(sat.exam, s).getAsJsonArray("questions");
            for (int q = 0; q < questions.size(); q++) {
                names.add("第" + str(questions.get(q).getAsJsonObject(), "no") + "题");
                mine.add(Math.round(questionRate(sat.exam, List.of(sat.studentNo), s, q)));
                classRates.add(Math.round(questionRate(sat.exam, classmates, s, q)));
                gradeRates.add(Math.round(questionRate(sat.exam, grade, s, q)));
            }
        }
        JsonObject data = new JsonObject();
        data.add("titleNumName", names);
        data.add("myScoreingRate", mine);
        data.add("classTitltAvgList", classRates);
        data.add("gradeTitltAvgList", gradeRates);
        return Reply.ok(data);
    }

    /**
     * {studentNo, examId, subjectId} -> data{scoreReportTopList[]{knowledgeName, knowledgeCount, scoreReport{myAvgKnowledge,
     * gradeAvgKnowledge}}}: the term's difficult points, i.e. the knowledge points of the subject the student lost marks
     * on in the exams up to this one, most often lost first (at most 10); count = questions lost, rates in whole percent.
     */
    private Reply getTermNodus(Request request) {
        Sat sat = sat(request.param("studentNo"), request.param("examId"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        List<JsonObject> term = new ArrayList<>();
        for (JsonObject exam : examsSatBy(sat.studentNo)) {
            if (!date(exam).isAfter(date(sat.exam))) {
                term.add(exam);
            }
        }
        List<Knowledge> points = new ArrayList<>(knowledge(term, sat, intParam(request, "subjectId")).values());
        points.removeIf(k -> k.lost == 0);
        points.sort(Comparator.comparingInt((Knowledge k) -> -k.lost).thenComparingDouble(Knowledge::myRate));
        JsonArray list = new JsonArray();
        for (Knowledge k : points.subList(0, Math.min(10, points.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("knowledgeName", k.name);
            item.addProperty("knowledgeCount", String.valueOf(k.lost));
            item.add("scoreReport", k.rates());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("scoreReportTopList", list);
        return Reply.ok(data);
    }

    /**
     * {studentNo, examId, subjectId} -> data{getMyFullKnowledgePoint[]{knowledgeName} (full marks on every question of
     * it), scoreReport01List[]{knowledgeName, totalScore, scoreReport{myAvgKnowledge, gradeAvgKnowledge}} (the rest)}.
     */
    private Reply getKnowWellKnowledgePoint(Request request) {
        Sat sat = sat(request.param("studentNo"), request.param("examId"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        JsonArray well = new JsonArray();
        JsonArray notWell = new JsonArray();
        for (Knowledge k : knowledge(List.of(sat.exam), sat, intParam(request, "subjectId")).values()) {
            JsonObject item = new JsonObject();
            item.addProperty("knowledgeName", k.name);
            if (k.lost == 0) {
                well.add(item);
            } else {
                item.addProperty("totalScore", fmt(k.full));
                item.add("scoreReport", k.rates());
                notWell.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("getMyFullKnowledgePoint", well);
        data.add("scoreReport01List", notWell);
        return Reply.ok(data);
    }

    /**
     * (uid header) {studentNumber, subjectId, startTime, endTime, examId} -> data[]{zsdmc, totalScore, lostPointsTotalScore,
     * lostPointsCount, myScoreRateing (0..1), classKnowledgeScoringRate (percent), difficultyDegree (0..1: 1 - grade rate)}:
     * the knowledge points of the subject the student lost marks on, in the chosen exam or else the period's exams.
     */
    private Reply getWeChatKnowledgePointWarning(Request request) {
        String studentNo = request.param("studentNumber");
        JsonObject student = records.student(studentNo);
        if (student == null) {
            return Reply.fail("学生不存在");
        }
        Reply refusal = parentOnly(request, studentNo);
        if (refusal != null) {
            return refusal;
        }
        List<JsonObject> exams;
        if (request.param("examId") != null) {
            Sat sat = sat(studentNo, request.param("examId"));
            if (sat.refusal != null) {
                return sat.refusal;
            }
            exams = List.of(sat.exam);
        } else {
            exams = inPeriod(examsSatBy(studentNo), request.param("startTime"), request.param("endTime"));
        }
        Sat who = new Sat();
        who.studentNo = studentNo;
        who.student = student;
        List<Knowledge> points = new ArrayList<>(knowledge(exams, who, intParam(request, "subjectId")).values());
        points.removeIf(k -> k.lost == 0);
        points.sort(Comparator.comparingDouble(Knowledge::myRate));
        JsonArray data = new JsonArray();
        for (Knowledge k : points) {
            JsonObject item = new JsonObject();
            item.addProperty("zsdmc", k.name);
            item.addProperty("totalScore", k.full);
            item.addProperty("lostPointsTotalScore", k.full - k.mine);
            item.addProperty("lostPointsCount", k.lost);
            item.addProperty("myScoreRateing", Math.round(k.mine / k.full * 100) / 100.0);
            item.addProperty("classKnowledgeScoringRate", round1(k.classRate()));
            item.addProperty("difficultyDegree", Math.round(100 - k.gradeRate()) / 100.0);
            data.add(item);
        }
        return Reply.ok(data);
    }

    // ------------------------------------------------------------------ growth

    /**
     * (uid header) {xsxjh, xkdm (0: the total), startTime, endTime} -> data{transcriptCharts[]{ksmc, ksh, kskmfs, bjpm,
     * njpm}}: the student's score and class/grade rank in each exam of the period, oldest first.
     */
    private Reply getExamErrQuestion(Request request) {
        String studentNo = request.param("xsxjh");
        JsonObject student = records.student(studentNo);
        if (student == null) {
            return Reply.fail("学生不存在");
        }
        Reply refusal = parentOnly(request, studentNo);
        if (refusal != null) {
            return refusal;
        }
        int subjectId = intParam(request, "xkdm");
        JsonArray charts = new JsonArray();
        for (JsonObject exam : inPeriod(examsSatBy(studentNo), request.param("startTime"), request.param("endTime"))) {
            if (subjectId != 0 && subjectIndex(exam, subjectId) < 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("ksmc", str(exam, "examName"));
            item.addProperty("ksh", str(exam, "examId"));
            item.addProperty("kskmfs", subjectId == 0 ? total(exam, studentNo) : score(exam, studentNo, subjectId));
            item.addProperty("bjpm", rank(exam, studentNo, subjectId, "classId", str(student, "classId")));
            item.addProperty("njpm", rank(exam, studentNo, subjectId, "gradeId", str(student, "gradeId")));
            charts.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("transcriptCharts", charts);
        return Reply.ok(data);
    }

    // ------------------------------------------------------------------ question analysis

    /** (uid header) {schoolId, studentId, examId, subjectId} -> data: how many of the subject's questions have their content entered. */
    private Reply getCountExamQuestionsContent(Request request) {
        Sat sat = sat(request.param("studentId"), request.param("examId"));
        if (sat.refusal == null) {
            sat.refusal = parentOnly(request, sat.studentNo);
        }
        if (sat.refusal != null) {
            return sat.refusal;
        }
        int s = subjectIndex(sat.exam, intParam(request, "subjectId"));
        int count = 0;
        if (s >= 0) {
            for (JsonElement q : subjectAt(sat.exam, s).getAsJsonArray("questions")) {
                if (q.getAsJsonObject().has("content")) {
                    count++;
                }
            }
        }
        return Reply.ok(count);
    }

    /**
     * {schoolId, studentId, examId, subjectId} -> data[] per question: number, full and own score, the student's answer,
     * class/grade scoring rate in percent; with content (the New form) also the content, options, answer and analysis.
     */
    private Reply questionAnalysis(Request request, boolean withContent) {
        Sat sat = sat(request.param("studentId"), request.param("examId"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        JsonArray data = new JsonArray();
        int s = subjectIndex(sat.exam, intParam(request, "subjectId"));
        if (s < 0) {
            return Reply.ok(data);
        }
        List<String> classmates = sitters(sat.exam, "classId", str(sat.student, "classId"));
        List<String> grade = sitters(sat.exam, "gradeId", str(sat.student, "gradeId"));
        JsonArray questions = subjectAt(sat.exam, s).getAsJsonArray("questions");
        JsonArray own = questionScores(sat.exam, sat.studentNo).get(s).getAsJsonArray();
        for (int q = 0; q < questions.size(); q++) {
            JsonObject question = questions.get(q).getAsJsonObject();
            double score = question.get("score").getAsDouble();
            double mine = own.get(q).getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("questionNum", str(question, "no"));
            item.addProperty("studentAnwser", mine == score || !question.has("wrongAnswer") ? str(question, "answer") : str(question, "wrongAnswer"));
            item.addProperty("classScoreSumRating", round1(questionRate(sat.exam, classmates, s, q)));
            item.addProperty("gradeScoreSumRating", round1(questionRate(sat.exam, grade, s, q)));
            item.addProperty("questionType", question.has("options") ? "选择题" : "解答题");
            if (withContent) {
                item.addProperty("questionSco", score);
                item.addProperty("studentScore", mine);
                item.addProperty("studentScoreSumRating", round1(mine / score * 100));
                item.addProperty("difficultyLevel", str(question, "level"));
                item.addProperty("questionContent", str(question, "content"));
                item.addProperty("questionAnalysis", str(question, "analysis"));
                item.addProperty("anwser", str(question, "answer"));
                JsonObject options = new JsonObject();
                options.addProperty("optionInfo", "");
                if (question.has("options")) {
                    JsonArray texts = question.getAsJsonArray("options");
                    for (int o = 0; o < texts.size(); o++) {
                        options.addProperty("option" + (char) ('A' + o), texts.get(o).getAsString());
                    }
                }
                options.addProperty("questionAnswer", str(question, "answer"));
                JsonArray optionList = new JsonArray();
                optionList.add(options);
                item.add("optionsInfoWithBLOBs", optionList);
                JsonObject knowledge = new JsonObject();
                knowledge.addProperty("knowledgeName", str(question, "knowledge"));
                JsonArray knowledgeList = new JsonArray();
                knowledgeList.add(knowledge);
                item.add("knowledgeList", knowledgeList);
            } else {
                item.addProperty("questionSco", fmt(score));
                item.addProperty("studentScore", fmt(mine));
            }
            data.add(item);
        }
        return Reply.ok(data);
    }

    // ------------------------------------------------------------------ original paper

    /**
     * {xsxjh, ksh, xkdm} -> data{ksh, xkdm, xkmc, kskmfs, bjpm, njpm, paperPicPath}: the student's marked paper of one
     * subject of the exam, with the score and class/grade rank.
     */
    private Reply getExamSubjectPaperPicPath(Request request) {
        Sat sat = sat(request.param("xsxjh"), request.param("ksh"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        int subjectId = intParam(request, "xkdm");
        if (subjectIndex(sat.exam, subjectId) < 0) {
            return Reply.fail("该考试没有这个科目");
        }
        String examId = str(sat.exam, "examId");
        JsonObject data = new JsonObject();
        data.addProperty("ksh", examId);
        data.addProperty("xkdm", String.valueOf(subjectId));
        data.addProperty("xkmc", subjectName(String.valueOf(subjectId)));
        data.addProperty("kskmfs", fmt(score(sat.exam, sat.studentNo, subjectId)));
        data.addProperty("bjpm", rank(sat.exam, sat.studentNo, subjectId, "classId", str(sat.student, "classId")));
        data.addProperty("njpm", rank(sat.exam, sat.studentNo, subjectId, "gradeId", str(sat.student, "gradeId")));
        data.addProperty("paperPicPath", "http://school.example/upload/paper/" + examId + "/" + sat.studentNo + "-" + subjectId + ".png");
        return Reply.ok(data);
    }

    // ------------------------------------------------------------------ study with others

    /** {studentNoOne} -> data[]{studentNoTwo, studentNoTwoName, headImageUrl}: the student's friends. */
    private Reply selectFriends(Request request) {
        String studentNo = request.param("studentNoOne");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : records.area("exam").getAsJsonArray("friends")) {
            if (studentNo.equals(str(e.getAsJsonObject(), "studentNoOne"))) {
                String friendNo = str(e.getAsJsonObject(), "studentNoTwo");
                JsonObject item = new JsonObject();
                item.addProperty("studentNoTwo", friendNo);
                item.addProperty("studentNoTwoName", str(records.student(friendNo), "studentName"));
                item.addProperty("headImageUrl", head(friendNo));
                data.add(item);
            }
        }
        return Reply.ok(data);
    }

    /**
     * selectMyScoreForPhone {examCode, myselfNo} -> data[[own scores], [], [{headImgUrl}]]; the random and friend
     * comparisons {.., friendNo} -> data[[own], [the other's], [{headImgUrl of the other}]]. Scores are the total
     * (总分) first, then each subject. The random one is a classmate who sat the exam; a friend must be a friend.
     */
    private Reply compare(Request request, String other) {
        Sat sat = sat(request.param("myselfNo"), request.param("examCode"));
        if (sat.refusal != null) {
            return sat.refusal;
        }
        if ("random".equals(other)) {
            List<String> classmates = sitters(sat.exam, "classId", str(sat.student, "classId"));
            classmates.remove(sat.studentNo);
            if (classmates.isEmpty()) {
                return Reply.fail("暂无可比较的同学");
            }
            other = classmates.get(random.nextInt(classmates.size()));
        } else if (other != null && !isFriend(sat.studentNo, other)) {
            return Reply.fail("对方不是你的好友");
        }
        if (other != null && questionScores(sat.exam, other) == null) {
            return Reply.fail("对方没有参加这次考试");
        }
        JsonArray data = new JsonArray();
        data.add(scoreItems(sat.exam, sat.studentNo));
        data.add(other == null ? new JsonArray() : scoreItems(sat.exam, other));
        JsonObject head = new JsonObject();
        head.addProperty("headImgUrl", head(other == null ? sat.studentNo : other));
        JsonArray heads = new JsonArray();
        heads.add(head);
        data.add(heads);
        return Reply.ok(data);
    }

    private JsonArray scoreItems(JsonObject exam, String studentNo) {
        JsonArray items = new JsonArray();
        String name = str(records.student(studentNo), "studentName");
        items.add(scoreItem("总分", total(exam, studentNo), name));
        for (JsonElement e : exam.getAsJsonArray("subjects")) {
            int subjectId = e.getAsJsonObject().get("subjectId").getAsInt();
            items.add(scoreItem(subjectName(String.valueOf(subjectId)), score(exam, studentNo, subjectId), name));
        }
        return items;
    }

    private static JsonObject scoreItem(String title, double score, String studentName) {
        JsonObject item = new JsonObject();
        item.addProperty("subjectTitle", title);
        item.addProperty("subjectScore", score);
        item.addProperty("studentName", studentName);
        return item;
    }

    private boolean isFriend(String studentNo, String friendNo) {
        for (JsonElement e : records.area("exam").getAsJsonArray("friends")) {
            if (studentNo.equals(str(e.getAsJsonObject(), "studentNoOne")) && friendNo.equals(str(e.getAsJsonObject(), "studentNoTwo"))) {
                return true;
            }
        }
        return false;
    }

    /** A student's head image: their own, else that of a parent of theirs. */
    private String head(String studentNo) {
        String own = str(records.student(studentNo), "headImageUrl");
        if (own != null) {
            return own;
        }
        for (JsonElement e : records.list("parents")) {
            JsonArray children = e.getAsJsonObject().getAsJsonArray("children");
            if (children != null && children.contains(new JsonPrimitive(studentNo))) {
                return str(e.getAsJsonObject(), "headimageurl");
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ records

    /** The student and exam a request names, or the refusal. */
    private static final class Sat {
        String studentNo;
        JsonObject student;
        JsonObject exam;
        Reply refusal;
    }

    private Sat sat(String studentNo, String examId) {
        Sat sat = new Sat();
        sat.studentNo = studentNo;
        sat.student = records.student(studentNo);
        if (sat.student == null) {
            sat.refusal = Reply.fail("学生不存在");
            return sat;
        }
        for (JsonElement e : exams()) {
            if (str(e.getAsJsonObject(), "examId").equals(examId)) {
                sat.exam = e.getAsJsonObject();
            }
        }
        if (sat.exam == null) {
            sat.refusal = Reply.fail("考试不存在");
        } else if (questionScores(sat.exam, studentNo) == null) {
            sat.refusal = Reply.fail("该学生没有参加这次考试");
        }
        return sat;
    }

    /** On the app's header posts, the uid header must be a parent of the student. */
    private Reply parentOnly(Request request, String studentNo) {
        JsonObject parent = records.find("parents", "uid", request.header("uid"));
        JsonArray children = parent == null ? null : parent.getAsJsonArray("children");
        if (children == null || !children.contains(new JsonPrimitive(studentNo))) {
            return Reply.fail("无权查看该学生的成绩");
        }
        return null;
    }

    private JsonArray exams() {
        return records.area("exam").getAsJsonArray("exams");
    }

    /** The exams the student has scores in, oldest first. */
    private List<JsonObject> examsSatBy(String studentNo) {
        List<JsonObject> sat = new ArrayList<>();
        for (JsonElement e : exams()) {
            if (questionScores(e.getAsJsonObject(), studentNo) != null) {
                sat.add(e.getAsJsonObject());
            }
        }
        sat.sort(Comparator.comparing(this::date));
        return sat;
    }

    /** The exams from start to end (yyyy-MM-dd or yyyy-MM, both included; null: open). */
    private List<JsonObject> inPeriod(List<JsonObject> exams, String start, String end) {
        LocalDate from = day(start, false);
        LocalDate to = day(end, true);
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject exam : exams) {
            if ((from == null || !date(exam).isBefore(from)) && (to == null || !date(exam).isAfter(to))) {
                in.add(exam);
            }
        }
        return in;
    }

    /** A day as the app writes it; a day past the month's end (the app can write 02-31) is the month's last day. */
    private static LocalDate day(String text, boolean end) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("-");
        YearMonth month = YearMonth.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        int day = parts.length > 2 ? Integer.parseInt(parts[2].split("\\D")[0]) : end ? 31 : 1;
        return month.atDay(Math.min(day, month.lengthOfMonth()));
    }

    private LocalDate date(JsonObject exam) {
        return LocalDate.now().minusDays(exam.get("daysAgo").getAsLong());
    }

    private static long millis(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** scores[studentNo]: per subject, the scores per question; null if the student didn't sit the exam. */
    private static JsonArray questionScores(JsonObject exam, String studentNo) {
        JsonObject scores = exam.getAsJsonObject("scores");
        return studentNo != null && scores.has(studentNo) ? scores.getAsJsonArray(studentNo) : null;
    }

    private static JsonObject subjectAt(JsonObject exam, int index) {
        return exam.getAsJsonArray("subjects").get(index).getAsJsonObject();
    }

    private static int subjectIndex(JsonObject exam, int subjectId) {
        JsonArray subjects = exam.getAsJsonArray("subjects");
        for (int i = 0; i < subjects.size(); i++) {
            if (subjects.get(i).getAsJsonObject().get("subjectId").getAsInt() == subjectId) {
                return i;
            }
        }
        return -1;
    }

    private static double full(JsonObject exam, int subjectId) {
        double sum = 0;
        for (JsonElement q : subjectAt(exam, subjectIndex(exam, subjectId)).getAsJsonArray("questions")) {
            sum += q.getAsJsonObject().get("score").getAsDouble();
        }
        return sum;
    }

    /** The student's score in a subject, or (subjectId 0) the total. */
    private static double score(JsonObject exam, String studentNo, int subjectId) {
        if (subjectId == 0) {
            return total(exam, studentNo);
        }
        double sum = 0;
        for (JsonElement q : questionScores(exam, studentNo).get(subjectIndex(exam, subjectId)).getAsJsonArray()) {
            sum += q.getAsDouble();
        }
        return sum;
    }

    private static double total(JsonObject exam, String studentNo) {
        double sum = 0;
        for (JsonElement subject : questionScores(exam, studentNo)) {
            for (JsonElement q : subject.getAsJsonArray()) {
                sum += q.getAsDouble();
            }
        }
        return sum;
    }

    /** The students whose record field (classId, gradeId) has the value and who sat the exam. */
    private List<String> sitters(JsonObject exam, String field, String value) {
        List<String> sitters = new ArrayList<>();
        for (String studentNo : exam.getAsJsonObject("scores").keySet()) {
            JsonObject student = records.student(studentNo);
            if (student != null && value != null && value.equals(str(student, field))) {
                sitters.add(studentNo);
            }
        }
        return sitters;
    }

    /** 1 + how many of the class (grade) scored more in the subject (0: the total). */
    private int rank(JsonObject exam, String studentNo, int subjectId, String field, String value) {
        double own = score(exam, studentNo, subjectId);
        int rank = 1;
        for (String other : sitters(exam, field, value)) {
            if (score(exam, other, subjectId) > own) {
                rank++;
            }
        }
        return rank;
    }

    private static double average(JsonObject exam, List<String> students, int subjectId) {
        double sum = 0;
        for (String studentNo : students) {
            sum += score(exam, studentNo, subjectId);
        }
        return students.isEmpty() ? 0 : sum / students.size();
    }

    private static double highest(JsonObject exam, List<String> students, int subjectId) {
        double max = 0;
        for (String studentNo : students) {
            max = Math.max(max, score(exam, studentNo, subjectId));
        }
        return max;
    }

    /** The students' scoring rate on one question, in percent. */
    private static double questionRate(JsonObject exam, List<String> students, int subject, int question) {
        double full = subjectAt(exam, subject).getAsJsonArray("questions").get(question).getAsJsonObject().get("score").getAsDouble();
        return students.isEmpty() ? 0 : questionSum(exam, students, subject, question) / (full * students.size()) * 100;
    }

    private static double questionSum(JsonObject exam, List<String> students, int subject, int question) {
        double sum = 0;
        for (String studentNo : students) {
            sum += questionScores(exam, studentNo).get(subject).getAsJsonArray().get(question).getAsDouble();
        }
        return sum;
    }

    private static int level(JsonObject question) {
        for (int i = 0; i < LEVELS.length; i++) {
            if (LEVELS[i].equals(str(question, "level"))) {
                return i;
            }
        }
        return 1;
    }

    /** One knowledge point of a subject, summed over the questions on it in some exams. */
    private static final class Knowledge {
        final String name;
        double full;
        double mine;
        /** questions on it where the student lost marks */
        int lost;
        double classSum;
        double classFull;
        double gradeSum;
        double gradeFull;

        Knowledge(String name) {
            this.name = name;
        }

        double myRate() {
            return mine / full * 100;
        }

        double classRate() {
            return classFull == 0 ? 0 : classSum / classFull * 100;
        }

        double gradeRate() {
            return gradeFull == 0 ? 0 : gradeSum / gradeFull * 100;
        }

        JsonObject rates() {
            JsonObject rates = new JsonObject();
            rates.addProperty("myAvgKnowledge", Math.round(myRate()));
            rates.addProperty("gradeAvgKnowledge", Math.round(gradeRate()));
            return rates;
        }
    }

    /** The knowledge points of the subject in the exams, in the order first met. */
    private Map<String, Knowledge> knowledge(List<JsonObject> exams, Sat who, int subjectId) {
        Map<String, Knowledge> points = new LinkedHashMap<>();
        for (JsonObject exam : exams) {
            int s = subjectIndex(exam, subjectId);
            if (s < 0 || questionScores(exam, who.studentNo) == null) {
                continue;
            }
            List<String> classmates = sitters(exam, "classId", str(who.student, "classId"));
            List<String> grade = sitters(exam, "gradeId", str(who.student, "gradeId"));
            JsonArray questions = subjectAt(exam, s).getAsJsonArray("questions");
            for (int q = 0; q < questions.size(); q++) {
                JsonObject question = questions.get(q).getAsJsonObject();
                Knowledge k = points.computeIfAbsent(str(question, "knowledge"), Knowledge::new);
                double score = question.get("score").getAsDouble();
                double mine = questionScores(exam, who.studentNo).get(s).getAsJsonArray().get(q).getAsDouble();
                k.full += score;
                k.mine += mine;
                if (mine < score) {
                    k.lost++;
                }
                k.classSum += questionSum(exam, classmates, s, q);
                k.classFull += score * classmates.size();
                k.gradeSum += questionSum(exam, grade, s, q);
                k.gradeFull += score * grade.size();
            }
        }
        return points;
    }

    private String subjectName(String subjectId) {
        return str(records.find("subjects", "subjectId", subjectId), "subjectName");
    }

    private static JsonObject subjectItem(String name, String id) {
        JsonObject item = new JsonObject();
        item.addProperty("subjectName", name);
        item.addProperty("subjectId", id);
        return item;
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return str(a, field) != null && str(a, field).equals(str(b, field));
    }

    private static int intParam(Request request, String name) {
        String value = request.param(name);
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static JsonArray wrap(JsonArray series) {
        JsonArray outer = new JsonArray();
        outer.add(series);
        return outer;
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    /** A score as text: 92 rather than 92.0, 7.5 as it is. */
    private static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
