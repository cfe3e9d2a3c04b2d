/*
 * Part of the stand-in for the school's server (runs and tests only): the homework reports
 * (report list by subject and period, one report with its questions, the score trend
 * and rank, knowledge-point mastery), answered from the "homework" block of the records.
 * A report is dated "daysAgo" days before today, so that the app's period filters keep finding it;
 * totals, averages, ranks and rates are computed from the students' scores per question.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stub.server.Records.str;

final class HomeworkApi {

    private final Records records;

    HomeworkApi(SchoolServer server) {
        records = server.records();
        server.api("/api/testReportWechat/getTestReportList", this::getTestReportList);
        server.api("/api/correct/getHomeworkStudentScore", this::getHomeworkStudentScore);
        server.api("/api/correct/getHomeworkRemark", this::getHomeworkRemark);
        server.api("/api/correct/getHomeworkClassRank", this::getHomeworkClassRank);
        server.api("/api/correct/getHomeworkDetail", this::getHomeworkDetail);
        server.api("/api/correct/getItemAnswerDetail", this::getItemAnswerDetail);
        server.api("/api/testReportWechat/getTestScoreInfo", this::getTestScoreInfo);
        server.api("/api/testReportWechat/getHomeworkKnowledgeInfo", this::getHomeworkKnowledgeInfo);
    }

    /** {pageQuery{pageNum,pageSize}, subjectId, studentNo, startTime, endTime} -> data{list[], total}: newest first. */
    private Reply getTestReportList(Request request) {
        String refusal = checkStudentAndSubject(request);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        String studentNo = request.param("studentNo");
        List<JsonObject> reports = reports(studentNo, request.param("subjectId"), request.param("startTime"), request.param("endTime"));
        reports.sort(Comparator.comparingInt(r -> r.get("daysAgo").getAsInt()));
        JsonObject page = request.json().getAsJsonObject("pageQuery");
        int pageNum = page == null ? 1 : Math.max(1, page.get("pageNum").getAsInt());
        int pageSize = page == null || page.get("pageSize").getAsInt() <= 0 ? 10 : page.get("pageSize").getAsInt();
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < reports.size() && i < pageNum * pageSize; i++) {
            JsonObject report = reports.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", str(report, "id"));
            item.addProperty("reportName", str(report, "reportName"));
            item.addProperty("sendTime", sendTime(report));
            item.addProperty("answerPublicTime", sendTime(report) + 2 * 3600_000L);
            item.addProperty("totalScore", total(report, studentNo));
            item.add("homeworkType", report.get("homeworkType"));
            item.add("subjectId", report.get("subjectId"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", reports.size());
        return Reply.ok(data);
    }

    /** {homeworkId, studentId} -> data{studentTotalScore, fullMark, averageScore, studentSpentTime, averageSpentTime}; the averages over the child's class. */
    private Reply getHomeworkStudentScore(Request request) {
        JsonObject report = report(request.param("homeworkId"));
        String studentNo = request.param("studentId");
        if (report == null || answer(report, studentNo) == null) {
            return Reply.fail("作业不存在");
        }
        List<String> classmates = classmates(report, studentNo);
        double scores = 0;
        double times = 0;
        for (String other : classmates) {
            scores += total(report, other);
            times += answer(report, other).get("spentTime").getAsInt();
        }
        JsonObject data = new JsonObject();
        data.addProperty("studentTotalScore", String.valueOf(total(report, studentNo)));
        data.addProperty("fullMark", String.valueOf(fullMark(report)));
        data.addProperty("averageScore", oneDecimal(scores / classmates.size()));
        data.addProperty("studentSpentTime", String.valueOf(answer(report, studentNo).get("spentTime").getAsInt()));
        data.addProperty("averageSpentTime", String.valueOf(Math.round(times / classmates.size())));
        return Reply.ok(data);
    }

    /** {homeworkId, studentId} -> data[]{teacherComment, picUrl, appraiseType}: the teacher's remarks on the child's work. */
    private Reply getHomeworkRemark(Request request) {
        JsonObject report = report(request.param("homeworkId"));
        if (report == null) {
            return Reply.fail("作业不存在");
        }
        JsonObject remarks = report.getAsJsonObject("remarks");
        JsonElement mine = remarks == null ? null : remarks.get(request.param("studentId"));
        return Reply.ok(mine == null ? new JsonArray() : mine);
    }

    /**
     * {classId, subjectId, homeworkId, studentId} -> data[]{homeworkId, homeworkTitle, homeworkTime, classRank, totalNum,
     * personalScoringRate, classAvgScoringRate}: the child's homework of the subject up to this one, oldest first, rates in percent.
     */
    private Reply getHomeworkClassRank(Request request) {
        JsonObject report = report(request.param("homeworkId"));
        String studentNo = request.param("studentId");
        if (report == null || answer(report, studentNo) == null) {
            return Reply.fail("作业不存在");
        }
        String subjectId = request.param("subjectId") != null ? request.param("subjectId") : str(report, "subjectId");
        List<JsonObject> reports = reports(studentNo, subjectId, null, date(report).toString());
        reports.sort(Comparator.comparingInt((JsonObject r) -> r.get("daysAgo").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject r : reports) {
            List<String> classmates = classmates(r, studentNo);
            double classScores = 0;
            for (String other : classmates) {
                classScores += total(r, other);
            }
            JsonObject item = new JsonObject();
            item.addProperty("homeworkId", str(r, "id"));
            item.addProperty("homeworkTitle", str(r, "reportName"));
            item.addProperty("homeworkTime", date(r).toString());
            item.addProperty("classRank", String.valueOf(rank(r, studentNo, classmates)));
            item.addProperty("totalNum", classmates.size());
            item.addProperty("personalScoringRate", percent(total(r, studentNo), fullMark(r)));
            item.addProperty("classAvgScoringRate", percent(classScores / classmates.size(), fullMark(r)));
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** {homeworkId, studentId} -> data{homeworkTitle, score, fullMark, rightItemNum, teacherName, endTime, answerPublicTime, homeworkDetailItemList[]}. */
    private Reply getHomeworkDetail(Request request) {
        JsonObject report = report(request.param("homeworkId"));
        String studentNo = request.param("studentId");
        JsonObject answer = report == null ? null : answer(report, studentNo);
        if (answer == null) {
            return Reply.fail("作业不存在");
        }
        JsonArray items = new JsonArray();
        int rightItems = 0;
        JsonArray questions = report.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            int score = answer.getAsJsonArray("scores").get(i).getAsInt();
            boolean right = score == question.get("fullMark").getAsInt();
            rightItems += right ? 1 : 0;
            JsonObject item = new JsonObject();
            for (String field : new String[]{"questionNo", "questionTypeName", "questionTypeId", "fullMark", "rightAnswer",
                    "questionContent", "questionAnalysis"}) {
                item.add(field, question.get(field));
            }
            item.addProperty("rightItem", right ? 1 : 0);
            item.addProperty("studentScore", score);
            item.addProperty("studentAnswer", answer.getAsJsonArray("answers").get(i).getAsString());
            JsonArray pictures = answer.getAsJsonArray("answerPictures");
            item.addProperty("answerPicture", pictures == null ? "" : pictures.get(i).getAsString());
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("homeworkTitle", str(report, "reportName"));
        data.addProperty("score", String.valueOf(total(report, studentNo)));
        data.addProperty("fullMark", String.valueOf(fullMark(report)));
        data.addProperty("rightItemNum", String.valueOf(rightItems));
        data.addProperty("teacherName", str(report, "teacherName"));
        data.addProperty("endTime", date(report).toString());
        data.addProperty("answerPublicTime", String.valueOf(sendTime(report) + 2 * 3600_000L));
        data.add("homeworkDetailItemList", items);
        return Reply.ok(data);
    }

    /**
     * {homeworkId, homeworktype, studentId}: type 0 (answer card, sent as the default, so absent) -> data{questions: paper
     * pictures, uploadAnswer: the child's uploaded card pictures}; other types -> data[]{questionNum, questionCode,
     * questionContent, questionAnalysis, homeworkExerciseInfo[]{optionInfo, questionAnswer}}.
     */
    private Reply getItemAnswerDetail(Request request) {
        JsonObject report = report(request.param("homeworkId"));
        JsonObject answer = report == null ? null : answer(report, request.param("studentId"));
        if (answer == null) {
            return Reply.fail("作业不存在");
        }
        if (request.param("homeworktype") == null) {
            JsonObject data = new JsonObject();
            data.addProperty("questions", str(report, "pictures") == null ? "" : str(report, "pictures"));
            data.addProperty("uploadAnswer", str(answer, "uploadAnswer"));
            return Reply.ok(data);
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : report.getAsJsonArray("questions")) {
            JsonObject question = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("questionNum", question.get("questionNo"));
            item.addProperty("questionCode", Integer.parseInt(str(question, "questionTypeId")));
            item.add("questionContent", question.get("questionContent"));
            item.add("questionAnalysis", question.get("questionAnalysis"));
            JsonObject info = new JsonObject();
            StringBuilder options = new StringBuilder();
            if (question.has("options")) {
                for (JsonElement option : question.getAsJsonArray("options")) {
                    options.append("<br/>").append(option.getAsString());
                }
            }
            info.addProperty("optionInfo", options.toString());
            info.add("questionAnswer", question.get("rightAnswer"));
            JsonArray infos = new JsonArray();
            infos.add(info);
            item.add("homeworkExerciseInfo", infos);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** {subjectId, studentNo, startTime, endTime} -> data[]{id, reportName, totalScore, classRank, totalRank}: oldest first. */
    private Reply getTestScoreInfo(Request request) {
        String refusal = checkStudentAndSubject(request);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        String studentNo = request.param("studentNo");
        List<JsonObject> reports = reports(studentNo, request.param("subjectId"), request.param("startTime"), request.param("endTime"));
        reports.sort(Comparator.comparingInt((JsonObject r) -> r.get("daysAgo").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject report : reports) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(report, "id"));
            item.addProperty("reportName", str(report, "reportName"));
            item.addProperty("totalScore", total(report, studentNo));
            item.addProperty("classRank", rank(report, studentNo, classmates(report, studentNo)));
            item.addProperty("totalRank", rank(report, studentNo, new ArrayList<>(report.getAsJsonObject("answers").keySet())));
            data.add(item);
        }
        return Reply.ok(data);
    }

    /**
     * {id (one report, or empty for all), studentNo, subjectId, startTime, endTime, pageQuery{pageNum,pageSize}} ->
     * data{list[]{knowledgeCode, knowledgeName, lostScore, lostQueNum, totalScore, personalScoreRate, classScoreRate,
     * difficultyDegree}}: per knowledge point of the questions, the child's lost score and questions, and the scoring rates
     * (percent) of the child and of the class.
     */
    private Reply getHomeworkKnowledgeInfo(Request request) {
        String refusal = checkStudentAndSubject(request);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        String studentNo = request.param("studentNo");
        String id = request.param("id");
        // knowledgeCode -> {full mark, child's score, lost questions, class full mark, class score}
        Map<String, double[]> points = new TreeMap<>();
        for (JsonObject report : reports(studentNo, request.param("subjectId"), request.param("startTime"), request.param("endTime"))) {
            if (id != null && !id.equals(str(report, "id"))) {
                continue;
            }
            List<String> classmates = classmates(report, studentNo);
            JsonArray questions = report.getAsJsonArray("questions");
            for (int i = 0; i < questions.size(); i++) {
                JsonObject question = questions.get(i).getAsJsonObject();
                double full = question.get("fullMark").getAsDouble();
                double score = answer(report, studentNo).getAsJsonArray("scores").get(i).getAsDouble();
                double[] point = points.computeIfAbsent(str(question, "knowledgeCode"), k -> new double[5]);
                point[0] += full;
                point[1] += score;
                point[2] += score < full ? 1 : 0;
                for (String other : classmates) {
                    point[3] += full;
                    point[4] += answer(report, other).getAsJsonArray("scores").get(i).getAsDouble();
                }
            }
        }
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, double[]> entry : points.entrySet()) {
            double[] point = entry.getValue();
            JsonObject knowledge = new JsonObject();
            for (JsonElement k : records.area("homework").getAsJsonArray("knowledge")) {
                if (entry.getKey().equals(str(k.getAsJsonObject(), "knowledgeCode"))) {
                    knowledge = k.getAsJsonObject();
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("studentNo", studentNo);
            item.addProperty("knowledgeCode", entry.getKey());
            item.addProperty("knowledgeName", str(knowledge, "knowledgeName"));
            item.addProperty("lostScore", number(point[0] - point[1]));
            item.addProperty("lostQueNum", number(point[2]));
            item.addProperty("totalScore", number(point[0]));
            item.addProperty("personalScoreRate", oneDecimal(100 * point[1] / point[0]));
            item.addProperty("classScoreRate", oneDecimal(100 * point[4] / point[3]));
            item.addProperty("difficultyDegree", str(knowledge, "difficultyDegree"));
            all.add(item);
        }
        JsonObject page = request.json().getAsJsonObject("pageQuery");
        int pageNum = page == null ? 1 : Math.max(1, page.get("pageNum").getAsInt());
        int pageSize = page == null || page.get("pageSize").getAsInt() <= 0 ? 15 : page.get("pageSize").getAsInt();
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The refusal for an unknown student or subject (e.g. a screen's fallback subject the school doesn't have), or null. */
    private String checkStudentAndSubject(Request request) {
        if (records.student(request.param("studentNo")) == null) {
            return "学生不存在";
        }
        if (records.find("subjects", "subjectId", request.param("subjectId")) == null) {
            return "科目不存在";
        }
        return null;
    }

    private JsonObject report(String id) {
        for (JsonElement e : records.area("homework").getAsJsonArray("reports")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The child's reports of the subject whose day lies in [start, end] (yyyy-MM-dd; either may be absent). */
    private List<JsonObject> reports(String studentNo, String subjectId, String start, String end) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : records.area("homework").getAsJsonArray("reports")) {
            JsonObject report = e.getAsJsonObject();
            String day = date(report).toString();
            if (answer(report, studentNo) != null && str(report, "subjectId").equals(subjectId)
                    && (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                result.add(report);
            }
        }
        return result;
    }

    private static JsonObject answer(JsonObject report, String studentNo) {
        JsonElement answer = studentNo == null ? null : report.getAsJsonObject("answers").get(studentNo);
        return answer == null ? null : answer.getAsJsonObject();
    }

    /** The students of the child's class who did the homework (the child included). */
    private List<String> classmates(JsonObject report, String studentNo) {
        String classId = str(records.student(studentNo), "classId");
        List<String> result = new ArrayList<>();
        for (String other : report.getAsJsonObject("answers").keySet()) {
            if (classId.equals(str(records.student(other), "classId"))) {
                result.add(other);
            }
        }
        return result;
    }

    private static int total(JsonObject report, String studentNo) {
        int total = 0;
        for (JsonElement score : answer(report, studentNo).getAsJsonArray("scores")) {
            total += score.getAsInt();
        }
        return total;
    }

    private static int fullMark(JsonObject report) {
        int total = 0;
        for (JsonElement question : report.getAsJsonArray("questions")) {
            total += question.getAsJsonObject().get("fullMark").getAsInt();
        }
        return total;
    }

    /** 1 + the number of the others with a higher total. */
    private static int rank(JsonObject report, String studentNo, List<String> among) {
        int rank = 1;
        for (String other : among) {
            rank += total(report, other) > total(report, studentNo) ? 1 : 0;
        }
        return rank;
    }

    private static LocalDate date(JsonObject report) {
        return LocalDate.now().minusDays(report.get("daysAgo").getAsInt());
    }

    /** 08:00 on the report's day, in epoch milliseconds. */
    private static long sendTime(JsonObject report) {
        return date(report).atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static double percent(double score, double fullMark) {
        return Math.round(1000 * score / fullMark) / 10.0;
    }

    private static String oneDecimal(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : oneDecimal(value);
    }
}
