/*
 * Part of the stand-in for the school's server (runs and tests only): the grade archive (score
 * trend, average score per subject, strong and weak subjects), the growth trail (scoring rates and
 * exercise volumes by subject and down the knowledge-point tree) and the study suggestions (the
 * weak knowledge points of each subject). Records: block "archive" of school.json.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import static stub.server.Records.str;

final class ArchiveApi {

    /** Months in each period code of the app's period picker: 1 一个月, 2 三个月, 3 半年, 4 一年; any other: all. */
    private static final int[] PERIOD_MONTHS = {0, 1, 3, 6, 12};

    private final Records records;

    ArchiveApi(SchoolServer server) {
        records = server.records();
        server.api("/api/homePage/getScoringRateGraphList", this::scoringRateGraph);
        server.api("/api/IndexHome/getRadarAndSubjectOfIndexByStuNum", this::radarAndSubjects);
        server.api("/api/growthTrajectory/getSubjectArchivesList", this::subjectArchives);
        server.api("/api/growthTrajectory/getKnowledgeStatisticsList", this::knowledgeStatistics);
        server.api("/api/homePage/getStudySuggestInfo", this::studySuggestions);
    }

    /**
     * {dateType, subjectId, studentNo} -> data[]{yearMonth, examAverageScore, homeworkAverageScore,
     * classroomTestAverageScore}: the child's monthly scoring rates (0..1) in the period, oldest
     * first; without a subject, the mean over the subjects of each month.
     */
    private Reply scoringRateGraph(Request request) {
        String studentNo = request.param("studentNo");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        String subjectId = request.param("subjectId");
        TreeMap<String, List<JsonObject>> byMonth = new TreeMap<>();
        for (JsonObject rate : monthlyRates(studentNo, request.param("dateType"))) {
            if (subjectId == null || subjectId.equals(str(rate, "subjectId"))) {
                byMonth.computeIfAbsent(str(rate, "yearMonth"), k -> new ArrayList<>()).add(rate);
            }
        }
        JsonArray data = new JsonArray();
        for (String month : byMonth.keySet()) {
            List<JsonObject> rates = byMonth.get(month);
            JsonObject item = new JsonObject();
            item.addProperty("yearMonth", month);
            item.addProperty("examAverageScore", round(mean(rates, "exam"), 4));
            item.addProperty("homeworkAverageScore", round(mean(rates, "homework"), 4));
            item.addProperty("classroomTestAverageScore", round(mean(rates, "classroom"), 4));
            data.add(item);
        }
        return Reply.ok(data);
    }

    /**
     * {studentNo, month} -> data{listOfRadars[]{subjectName, studentAverageSore, classAverageScore},
     * listOfAdvantages[]{subjectName}, listOfDisadvantages[]{subjectName}} over the period "month":
     * per subject with records, the child's average score (mean of exam, homework and in-class
     * rates, out of 100) and the class's; a subject is strong above the class, weak below it.
     */
    private Reply radarAndSubjects(Request request) {
        String studentNo = request.param("studentNo");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        List<JsonObject> rates = monthlyRates(studentNo, request.param("month"));
        JsonArray radars = new JsonArray();
        JsonArray advantages = new JsonArray();
        JsonArray disadvantages = new JsonArray();
        for (JsonElement e : records.list("subjects")) {
            JsonObject subject = e.getAsJsonObject();
            List<JsonObject> ofSubject = new ArrayList<>();
            for (JsonObject rate : rates) {
                if (str(subject, "subjectId").equals(str(rate, "subjectId"))) {
                    ofSubject.add(rate);
                }
            }
            if (ofSubject.isEmpty()) {
                continue;
            }
            double student = round((mean(ofSubject, "exam") + mean(ofSubject, "homework")
                    + mean(ofSubject, "classroom")) / 3 * 100, 2);
            double classAverage = round(mean(ofSubject, "classAverage") * 100, 2);
            JsonObject radar = new JsonObject();
            radar.addProperty("subjectName", str(subject, "subjectName"));
            radar.addProperty("studentAverageSore", student);
            radar.addProperty("classAverageScore", classAverage);
            radars.add(radar);
            JsonObject name = new JsonObject();
            name.addProperty("subjectName", str(subject, "subjectName"));
            if (student > classAverage) {
                advantages.add(name);
            } else if (student < classAverage) {
                disadvantages.add(name);
            }
        }
        JsonObject data = new JsonObject();
        data.add("listOfRadars", radars);
        data.add("listOfAdvantages", advantages);
        data.add("listOfDisadvantages", disadvantages);
        return Reply.ok(data);
    }

    /**
     * {studentNo} -> data[]{subjectId, subjectName, knowledgePointId (the subject's root point),
     * continueClickFlag (1 when the subject has statistics to open), the statistics of statistics()}
     * for each of the child's subjects.
     */
    private Reply subjectArchives(Request request) {
        String studentNo = request.param("studentNo");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : records.list("subjects")) {
            JsonObject subject = e.getAsJsonObject();
            JsonObject root = root(str(subject, "subjectId"));
            List<JsonObject> leaves = root == null ? new ArrayList<>() : leafStatistics(studentNo, root);
            JsonObject item = statistics(leaves);
            item.add("subjectId", subject.get("subjectId"));
            item.addProperty("subjectName", str(subject, "subjectName"));
            item.addProperty("knowledgePointId", root == null ? null : str(root, "knowledgePointId"));
            item.addProperty("continueClickFlag", leaves.isEmpty() ? 0 : 1);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /**
     * {studentNo, subjectId, knowledgeId} -> data[]{knowledgePointId, knowledgePointName, childNodes
     * (1 when the point has sub-points), the statistics of statistics()}: the sub-points of
     * knowledgeId, or of the subject's root point without it.
     */
    private Reply knowledgeStatistics(Request request) {
        String studentNo = request.param("studentNo");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        String parentId = request.param("knowledgeId");
        if (parentId == null) {
            JsonObject root = root(request.param("subjectId"));
            parentId = root == null ? null : str(root, "knowledgePointId");
        }
        JsonArray data = new JsonArray();
        for (JsonObject point : children(parentId)) {
            JsonObject item = statistics(leafStatistics(studentNo, point));
            item.addProperty("knowledgePointId", str(point, "knowledgePointId"));
            item.addProperty("knowledgePointName", str(point, "knowledgePointName"));
            item.addProperty("childNodes", children(str(point, "knowledgePointId")).isEmpty() ? 0 : 1);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /**
     * {studentNo} -> data[]{subjectId, subjectName, personalAmountPractice, classAverageAmountPractice,
     * knowledgeList[]{knowledgeName}}: per subject, the exercise volumes summed over its points, and
     * its weak points (recent rate below the class average), weakest first.
     */
    private Reply studySuggestions(Request request) {
        String studentNo = request.param("studentNo");
        if (records.student(studentNo) == null) {
            return Reply.fail("学生不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : records.list("subjects")) {
            JsonObject subject = e.getAsJsonObject();
            JsonObject root = root(str(subject, "subjectId"));
            List<JsonObject> leaves = root == null ? new ArrayList<>() : leafStatistics(studentNo, root);
            List<JsonObject> weak = new ArrayList<>();
            for (JsonObject leaf : leaves) {
                if (num(leaf, "recentScoringRate") < num(leaf, "classAverageScoringRate")) {
                    weak.add(leaf);
                }
            }
            weak.sort(Comparator.comparingDouble(leaf -> num(leaf, "recentScoringRate")));
            JsonArray knowledgeList = new JsonArray();
            for (JsonObject leaf : weak) {
                JsonObject knowledge = new JsonObject();
                knowledge.addProperty("knowledgeName", str(point(str(leaf, "knowledgePointId")), "knowledgePointName"));
                knowledgeList.add(knowledge);
            }
            JsonObject item = new JsonObject();
            item.add("subjectId", subject.get("subjectId"));
            item.addProperty("subjectName", str(subject, "subjectName"));
            item.addProperty("personalAmountPractice", (int) sum(leaves, "exerciseVolume"));
            item.addProperty("classAverageAmountPractice", round(sum(leaves, "classAverageExerciseVolume"), 1));
            item.add("knowledgeList", knowledgeList);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** The child's monthly rate records in the period ending at the records' "asOfMonth". */
    private List<JsonObject> monthlyRates(String studentNo, String period) {
        int code = period == null ? 0 : Integer.parseInt(period);
        int months = code >= 1 && code < PERIOD_MONTHS.length ? PERIOD_MONTHS[code] : Integer.MAX_VALUE;
        int asOf = monthIndex(str(archive(), "asOfMonth"));
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : list("scoringRates")) {
            JsonObject rate = e.getAsJsonObject();
            int age = asOf - monthIndex(str(rate, "yearMonth"));
            if (studentNo.equals(str(rate, "studentNo")) && age >= 0 && age < months) {
                result.add(rate);
            }
        }
        return result;
    }

    /** Rates (mean of the points', as "72.5%") and exercise volumes (summed) over the given points' statistics. */
    private static JsonObject statistics(List<JsonObject> leaves) {
        JsonObject item = new JsonObject();
        for (String rate : new String[]{"totalScoringRate", "recentScoringRate", "classAverageScoringRate",
                "classHighestScoringRate"}) {
            item.addProperty(rate, String.format(Locale.ROOT, "%.1f%%", mean(leaves, rate) * 100));
        }
        item.addProperty("personalExerciseVolume", sum(leaves, "exerciseVolume"));
        item.addProperty("classAverageExerciseVolume", round(sum(leaves, "classAverageExerciseVolume"), 1));
        return item;
    }

    /** The child's statistics records of the leaf points at or below the point. */
    private List<JsonObject> leafStatistics(String studentNo, JsonObject point) {
        List<JsonObject> result = new ArrayList<>();
        List<JsonObject> children = children(str(point, "knowledgePointId"));
        if (children.isEmpty()) {
            for (JsonElement e : list("knowledgeStatistics")) {
                JsonObject statistics = e.getAsJsonObject();
                if (studentNo.equals(str(statistics, "studentNo"))
                        && str(point, "knowledgePointId").equals(str(statistics, "knowledgePointId"))) {
                    result.add(statistics);
                }
            }
        }
        for (JsonObject child : children) {
            result.addAll(leafStatistics(studentNo, child));
        }
        return result;
    }

    /** The subject's root knowledge point (the one without a parent), or null. */
    private JsonObject root(String subjectId) {
        for (JsonElement e : list("knowledgePoints")) {
            JsonObject point = e.getAsJsonObject();
            if (subjectId != null && subjectId.equals(str(point, "subjectId")) && str(point, "parentId") == null) {
                return point;
            }
        }
        return null;
    }

    private JsonObject point(String knowledgePointId) {
        for (JsonElement e : list("knowledgePoints")) {
            if (knowledgePointId.equals(str(e.getAsJsonObject(), "knowledgePointId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The points whose parent is the given one, in the records' order; none for null. */
    private List<JsonObject> children(String parentId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : list("knowledgePoints")) {
            JsonObject point = e.getAsJsonObject();
            if (parentId != null && parentId.equals(str(point, "parentId"))) {
                result.add(point);
            }
        }
        return result;
    }

    private JsonObject archive() {
        return records.area("archive");
    }

    private JsonArray list(String name) {
        JsonArray list = archive().getAsJsonArray(name);
        return list == null ? new JsonArray() : list;
    }

    /** "2018-06" -> months since year 0. */
    private static int monthIndex(String yearMonth) {
        String[] parts = yearMonth.split("-");
        return Integer.parseInt(parts[0]) * 12 + Integer.parseInt(parts[1]) - 1;
    }

    private static double num(JsonObject record, String field) {
        return record.get(field).getAsDouble();
    }

    private static double sum(List<JsonObject> items, String field) {
        double sum = 0;
        for (JsonObject item : items) {
            sum += num(item, field);
        }
        return sum;
    }

    private static double mean(List<JsonObject> items, String field) {
        return items.isEmpty() ? 0 : sum(items, field) / items.size();
    }

    private static double round(double value, int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(value * scale) / scale;
    }
}
