/*
 * Part of the stand-in for the school's server (runs and tests only): the child's self-study and
 * practice statistics, computed from the "selfstudy" block of the records. The papers
 * behind the test reports are in that block too; ErrorPracticeApi answers their
 * list and detail together with its own.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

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
