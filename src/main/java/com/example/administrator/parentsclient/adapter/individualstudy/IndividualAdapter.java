/*
 * Fills a fixed-length RecyclerView list that compares the logged-in student's study figures with
 * class figures, one row per metric. The constructor's flag picks a learning mode of eight rows or
 * an exercise mode of seven, and getItemCount and onBindViewHolder both branch on it. A caller
 * passes a statistics bean through the matching setter, which keeps only the first data entry and
 * refreshes the list. Each bind then reads that entry, writes a title, the student's value and the
 * class value into the row, and colors the student's value by how it compares. Duration rows go
 * through secToTime, which formats seconds as two-digit hour, minute and second fields.
 */
package com.example.administrator.parentsclient.adapter.individualstudy;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.individualinfo.IndiExerciseStatisticsBean;
import com.example.administrator.parentsclient.bean.individualinfo.IndiLearnStatisticsBean;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

/**
 * Every row uses the same layout, so the view type argument is never consulted; position alone
 * decides which metric a row shows.
 */
public class IndividualAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Any value other than 0 takes the exercise branch in both onBindViewHolder and getItemCount,
     * not only 1.
     */
    private int flag;//0 学习 1练习
    private IndiLearnStatisticsBean learnStatisticsBean;
    private IndiExerciseStatisticsBean exerciseStatisticsBean;
    /**
     * Every learning-mode bind reads this entry, and it stays null until setLearnStatisticsBean
     * runs, so in learning mode that setter has to be called before any row binds.
     */
    private IndiLearnStatisticsBean.DataBean learnDataBean;
    /**
     * Plays the same role as learnDataBean for exercise mode and is filled by
     * setExerciseStatisticsBean, which likewise has to run before exercise rows bind.
     */
    private IndiExerciseStatisticsBean.DataBean exerciseDataBean;
    /**
     * Placed between the student name and the student's figure in each left-hand text.
     */
    private String symbol = ":";
    private Context context;

    /**
     * The flag is fixed here for the adapter's lifetime; nothing shown changes it later, so one
     * adapter never switches between the two row sets.
     */
    public IndividualAdapter(Context context, int flag) {
        this.flag = flag;
        this.context = context;
    }

    /**
     * Only element 0 of getData() is kept. An empty data list throws IndexOutOfBoundsException
     * here, before the list is refreshed.
     */
    public void setLearnStatisticsBean(IndiLearnStatisticsBean learnStatisticsBean) {
        this.learnStatisticsBean = learnStatisticsBean;
        learnDataBean = learnStatisticsBean.getData().get(0);
        // All rows are redrawn because every row reads from the new entry.
        notifyDataSetChanged();
    }

    public void setExerciseStatisticsBean(IndiExerciseStatisticsBean exerciseStatisticsBean) {
        this.exerciseStatisticsBean = exerciseStatisticsBean;
        // Follows the same first-entry rule as the learning setter, with the same failure on an
        // empty data list.
        exerciseDataBean = exerciseStatisticsBean.getData().get(0);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates adapter_study_item through the holder's creatViewHolder factory, so
        // every position has the same three text views to fill.
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.adapter_study_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The three views are looked up on every bind; only the left view, which holds the student
        // text, has its color changed.
        TextView item_title_tv = holder.getView(R.id.item_title_tv);
        TextView item_left_tv = holder.getView(R.id.item_left_tv);
        TextView item_right_tv = holder.getView(R.id.item_right_tv);
        // Rows 0 to 6 of learning mode share one pattern: the student figure is an int count, the
        // class figure is a float, and both end with the individual_times suffix.
        if (flag == 0) {
            switch (position) {
                case 0:
                    int coursewareRepositoryTimer = learnDataBean.getCoursewareRepositoryTimer();
                    float classCoursewareRepositoryTimer = learnDataBean.getClassCoursewareRepositoryTimer();
                    item_title_tv.setText(context.getString(R.string.coursewareRepositoryTimer));
                    // The student name is fetched from SharePreferenceUtil on each bind, so a
                    // different login shows on the next rebind; a count of 5 gives name + ":" +
                    // "5" + suffix.
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + coursewareRepositoryTimer + context.getString(R.string.individual_times));
                    // The float class figure is concatenated as it stands, so 4.5 prints as "4.5"
                    // and a whole 3 prints as "3.0".
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classCoursewareRepositoryTimer + context.getString(R.string.individual_times));
                    // The int is widened to float for the comparison: 5 against 4.5 takes the
                    // first color and 4 against 4.5 the second. When the two are equal neither
                    // branch runs, and the view keeps whatever color it already had.
                    if (coursewareRepositoryTimer > classCoursewareRepositoryTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (coursewareRepositoryTimer < classCoursewareRepositoryTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 1:
                    int microcourseRepositoryTimer = learnDataBean.getMicrocourseRepositoryTimer();
                    float classMicrocourseRepositoryTimer = learnDataBean.getClassMicrocourseRepositoryTimer();
                    item_title_tv.setText(context.getString(R.string.microcourseRepositoryTimer));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + microcourseRepositoryTimer + context.getString(R.string.individual_times));
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classMicrocourseRepositoryTimer + context.getString(R.string.individual_times));
                    if (microcourseRepositoryTimer > classMicrocourseRepositoryTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (microcourseRepositoryTimer < classMicrocourseRepositoryTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 2:
                    int coursewareTimer = learnDataBean.getCoursewareTimer();
                    float classCoursewareTimer = learnDataBean.getClassCoursewareTimer();
                    item_title_tv.setText(context.getString(R.string.coursewareTimer));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + coursewareTimer + context.getString(R.string.individual_times));
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classCoursewareTimer + context.getString(R.string.individual_times));
                    if (coursewareTimer > classCoursewareTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (coursewareTimer < classCoursewareTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 3:
                    int microcourseTimer = learnDataBean.getMicrocourseTimer();
                    float classMicrocourseTimer = learnDataBean.getClassMicrocourseTimer();
                    item_title_tv.setText(context.getString(R.string.microcourseTimer));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + microcourseTimer + context.getString(R.string.individual_times));
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classMicrocourseTimer + context.getString(R.string.individual_times));
                    if (microcourseTimer > classMicrocourseTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (microcourseTimer < classMicrocourseTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 4:
                    int collectionCoursewareTimer = learnDataBean.getCollectionCoursewareTimer();
                    float classCollectionCoursewareTimer = learnDataBean.getClassCollectionCoursewareTimer();
                    item_title_tv.setText(context.getString(R.string.collectionCoursewareTimer));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + collectionCoursewareTimer + context.getString(R.string.individual_times));
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classCollectionCoursewareTimer + context.getString(R.string.individual_times));
                    if (collectionCoursewareTimer > classCollectionCoursewareTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (collectionCoursewareTimer < classCollectionCoursewareTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 5:
                    int collectionMicrocourseTimer = learnDataBean.getCollectionMicrocourseTimer();
                    float classCollectionMicrocourseTimer = learnDataBean.getClassCollectionMicrocourseTimer();
                    item_title_tv.setText(context.getString(R.string.collectionMicrocourseTimer));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + collectionMicrocourseTimer + context.getString(R.string.individual_times));
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classCollectionMicrocourseTimer + context.getString(R.string.individual_times));
                    if (collectionMicrocourseTimer > classCollectionMicrocourseTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (collectionMicrocourseTimer < classCollectionMicrocourseTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 6:
                    int errorVideoTimer = learnDataBean.getErrorVideoTimer();
                    float classErrorVideoTimer = learnDataBean.getClassErrorVideoTimer();
                    item_title_tv.setText(context.getString(R.string.errorVideoTimer));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + errorVideoTimer + context.getString(R.string.individual_times));
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classErrorVideoTimer + context.getString(R.string.individual_times));
                    if (errorVideoTimer > classErrorVideoTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (errorVideoTimer < classErrorVideoTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 7:
                    // Row 7 holds total time in seconds as floats. The int cast below truncates
                    // each to whole seconds before formatting, so 59.9 shows as 59 seconds.
                    float totalTime = learnDataBean.getTotalTime();
                    float classTotalTime = learnDataBean.getClassTotalTime();
                    item_title_tv.setText(context.getString(R.string.totalTime));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + secToTime((int) totalTime));
                    // The class label here is individual_classminutes, while the value is
                    // formatted by secToTime exactly like the student's, not converted to minutes.
                    item_right_tv.setText(context.getString(R.string.individual_classminutes) + secToTime((int) classTotalTime));
                    // The comparison uses the untruncated floats, so 59.2 against 59.8 takes the
                    // second color even though both display as 00"00"59".
                    if (totalTime > classTotalTime)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (totalTime < classTotalTime)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
            }
        } else {
            // Exercise mode follows the learning pattern for rows 0 to 5, with int student counts
            // and float class figures, and ends with a total-time row at position 6.
            switch (position) {
                case 0:
                    int selfDetectionTimer = exerciseDataBean.getSelfDetectionTimer();
                    float classSelfDetectionTimer = exerciseDataBean.getClassSelfDetectionTimer();
                    item_title_tv.setText(context.getString(R.string.selfDetectionTimer));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + selfDetectionTimer + context.getString(R.string.individual_times));
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classSelfDetectionTimer + context.getString(R.string.individual_times));
                    if (selfDetectionTimer > classSelfDetectionTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (selfDetectionTimer < classSelfDetectionTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 1:
                    int wrongQuestionTimer = exerciseDataBean.getWrongQuestionTimer();
                    float classWrongQuestionTimer = exerciseDataBean.getClassWrongQuestionTimer();
                    item_title_tv.setText(context.getString(R.string.wrongQuestionTimer));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + wrongQuestionTimer + context.getString(R.string.individual_times));
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classWrongQuestionTimer + context.getString(R.string.individual_times));
                    if (wrongQuestionTimer > classWrongQuestionTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (wrongQuestionTimer < classWrongQuestionTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 2:
                    int wrongQuestionExerciseTimer = exerciseDataBean.getWrongQuestionExerciseTimer();
                    float classWrongQuestionExerciseTimer = exerciseDataBean.getClassWrongQuestionExerciseTimer();
                    item_title_tv.setText(context.getString(R.string.wrongQuestionExerciseTimer));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + wrongQuestionExerciseTimer + context.getString(R.string.individual_times));
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classWrongQuestionExerciseTimer + context.getString(R.string.individual_times));
                    if (wrongQuestionExerciseTimer > classWrongQuestionExerciseTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (wrongQuestionExerciseTimer < classWrongQuestionExerciseTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 3:
                    int parentSelfDetectionTimer = exerciseDataBean.getParentSelfDetectionTimer();
                    float classParentSelfDetectionTimer = exerciseDataBean.getClassParentSelfDetectionTimer();
                    item_title_tv.setText(context.getString(R.string.parentSelfDetectionTimer));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + parentSelfDetectionTimer + context.getString(R.string.individual_times));
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classParentSelfDetectionTimer + context.getString(R.string.individual_times));
                    if (parentSelfDetectionTimer > classParentSelfDetectionTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (parentSelfDetectionTimer < classParentSelfDetectionTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 4:
                    int parentWrongTimer = exerciseDataBean.getParentWrongTimer();
                    float classParentWrongTimer = exerciseDataBean.getClassParentWrongTimer();
                    item_title_tv.setText(context.getString(R.string.parentWrongTimer));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + parentWrongTimer + context.getString(R.string.individual_times));
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classParentWrongTimer + context.getString(R.string.individual_times));
                    if (parentWrongTimer > classParentWrongTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (parentWrongTimer < classParentWrongTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 5:
                    int parentExpandTimer = exerciseDataBean.getParentExpandTimer();
                    float classParentExpandTimer = exerciseDataBean.getClassParentExpandTimer();
                    item_title_tv.setText(context.getString(R.string.parentExpandTimer));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + parentExpandTimer + context.getString(R.string.individual_times));
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + classParentExpandTimer + context.getString(R.string.individual_times));
                    if (parentExpandTimer > classParentExpandTimer)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (parentExpandTimer < classParentExpandTimer)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
                case 6:
                    // As in learning row 7, both totals are seconds held as floats and truncated
                    // by the int cast before secToTime formats them.
                    float exerciseTotalTime = exerciseDataBean.getExerciseTotalTime();
                    float classExerciseTotalTime = exerciseDataBean.getClassExerciseTotalTime();
                    item_title_tv.setText(context.getString(R.string.exerciseTotalTime));
                    item_left_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + symbol + secToTime((int) exerciseTotalTime));
                    // Unlike learning row 7, this total-time row is prefixed with
                    // individual_classtimes rather than individual_classminutes.
                    item_right_tv.setText(context.getString(R.string.individual_classtimes) + secToTime((int) classExerciseTotalTime));
                    if (exerciseTotalTime > classExerciseTotalTime)
                        item_left_tv.setTextColor(Color.parseColor("#11ab30"));
                    else if (exerciseTotalTime < classExerciseTotalTime)
                        item_left_tv.setTextColor(Color.parseColor("#FE4141"));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The counts match the switch cases, positions 0 to 7 in learning mode and 0 to 6 in
        // exercise mode. A position with no case would bind without setting any text.
        return flag == 0 ? 8 : 7;
    }

    /**
     * Turns seconds into hh"mm"ss" with each field padded to two digits and a quote mark after
     * each field.
     */
    private String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero and negative input both give all-zero fields without reaching the division below.
        if (time <= 0)
            return "00\"00\"00\"";
        else {
            // Below one hour the hour field stays 00: 125 gives minute 2 and second 5, so the
            // result is 00"02"05".
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00\"" + unitFormat(minute) + "\"" + unitFormat(second);
            } else {
                // From one hour up, 3725 gives minute 62, then hour 1, minute 2 and second 3725 -
                // 3600 - 120 = 5, so the result is 01"02"05".
                hour = minute / 60;
                // The output is capped once the hour count exceeds 99, which first happens at 100
                // hours, that is 360000 seconds; the capped string already carries its final
                // quote.
                if (hour > 99)
                    return "99\"59\"59\"";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + "\"" + unitFormat(minute) + "\"" + unitFormat(second);
            }
        }
        // Both computed branches build the string without its final quote, which is added here
        // once.
        return timeStr + "\"";
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 becomes "07"; 10 and above come back as plain decimal
     * text. secToTime only passes values that are zero or more.
     */
    private String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
