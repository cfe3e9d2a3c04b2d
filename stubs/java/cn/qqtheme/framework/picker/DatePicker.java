// Stand-in for AndroidPicker (cn.qqtheme.framework.picker), written for this project.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日选择框：屏幕底部的对话框，上面一行是“取消”、标题和“确定”，下面是年、月、日三个 NumberPicker
 * （年 setRangeStart 到 setRangeEnd 的年份，月 1 到 12，日 1 到 31，打开时停在 setSelectedItem 的日期）。
 * 点“确定”时，日超过当月天数的取当月最后一天，早于起始日期或晚于终止日期的取起始或终止日期，
 * 然后交给 OnYearMonthDayPickListener.onDatePicked：年为四位数字，月和日补零到两位（例如 "2018", "03", "07"）。
 * <p>
 * 各个控件带有 tag，测试可以在对话框里用 findViewWithTag 找到它们：
 * "year"、"month"、"day"（NumberPicker），"submit"、"cancel"（TextView）。
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private final Dialog dialog;
    private final LinearLayout wheelLayout;
    private final View topLine;
    private final LinearLayout topLayout;
    private final TextView titleView;
    private final TextView cancelButton;
    private final TextView submitButton;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;

    private int startYear = 2010;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2020;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private boolean useWeight = false;
    private int textColor = Color.BLACK;
    private int textSize = 16;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);

        cancelButton = makeButton("取消", "cancel");
        submitButton = makeButton("确定", "submit");
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);

        topLayout = new LinearLayout(activity);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        topLayout.setGravity(Gravity.CENTER_VERTICAL);
        topLayout.setBackgroundColor(Color.WHITE);
        topLayout.addView(cancelButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        topLayout.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topLayout.addView(submitButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));

        topLine = new View(activity);
        topLine.setBackgroundColor(Color.LTGRAY);

        yearPicker = makeWheel("year");
        monthPicker = makeWheel("month");
        dayPicker = makeWheel("day");
        yearLabel = new TextView(activity);
        monthLabel = new TextView(activity);
        dayLabel = new TextView(activity);
        setLabel("年", "月", "日");

        wheelLayout = new LinearLayout(activity);
        wheelLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelLayout.setGravity(Gravity.CENTER);
        wheelLayout.setBackgroundColor(Color.WHITE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(topLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(wheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    int[] date = pickedDate();
                    listener.onDatePicked(String.valueOf(date[0]), twoDigits(date[1]), twoDigits(date[2]));
                }
            }
        });
    }

    private TextView makeButton(String text, String tag) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTag(tag);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(15), 0, dp(15), 0);
        button.setTextColor(Color.rgb(2, 136, 206));
        return button;
    }

    private NumberPicker makeWheel(String tag) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setTag(tag);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /** 选中的日期：日不超过当月天数，整个日期不超出起止范围 */
    private int[] pickedDate() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(startYear, startMonth - 1, startDay);
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(endYear, endMonth - 1, endDay);
        if (picked.before(start)) {
            picked = start;
        } else if (picked.after(end)) {
            picked = end;
        }
        return new int[]{picked.get(Calendar.YEAR), picked.get(Calendar.MONTH) + 1, picked.get(Calendar.DAY_OF_MONTH)};
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** true 时三个滚轮平分宽度 */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** 滚轮区的内边距（dp）：左右、上下 */
    public void setContentPadding(int leftAndRight, int topAndBottom) {
        wheelLayout.setPadding(dp(leftAndRight), dp(topAndBottom), dp(leftAndRight), dp(topAndBottom));
    }

    /** 滚动上级滚轮时下级滚轮是否复位；这里的三个滚轮互不牵动，所以不起作用 */
    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** 打开时选中的日期 */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /** 年、月、日滚轮后面的文字；空字符串表示不显示 */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        setLabelText(this.yearLabel, yearLabel);
        setLabelText(this.monthLabel, monthLabel);
        setLabelText(this.dayLabel, dayLabel);
    }

    private static void setLabelText(TextView label, String text) {
        label.setText(text);
        label.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** 滚轮区的背景色 */
    public void setBackgroundColor(int color) {
        wheelLayout.setBackgroundColor(color);
    }

    /** 分隔线颜色；NumberPicker 画自己的分隔线，这里不改变它 */
    public void setDividerColor(int color) {
    }

    /** 分隔线长度比例；NumberPicker 画自己的分隔线，这里不改变它 */
    public void setDividerRatio(float ratio) {
    }

    /** 滚轮和单位文字的颜色 */
    public void setTextColor(int color) {
        textColor = color;
    }

    /** 滚轮和单位文字的大小（sp） */
    public void setTextSize(int size) {
        textSize = size;
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    /** 标题文字大小（sp） */
    public void setTitleTextSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTopBackgroundColor(int color) {
        topLayout.setBackgroundColor(color);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    /** 按设置排好滚轮并显示对话框 */
    public void show() {
        wheelLayout.removeAllViews();
        addWheel(yearPicker, yearLabel);
        addWheel(monthPicker, monthLabel);
        addWheel(dayPicker, dayLabel);

        yearPicker.setMinValue(startYear);
        yearPicker.setMaxValue(endYear);
        yearPicker.setValue(selectedYear);
        // In this stub the day wheel always runs from 1 to 31, whatever the month. AndroidPicker's
        // day wheel lists only the days of the chosen month. A day such as 31 in a 30-day month is
        // pulled back only when "确定" computes the picked date.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(selectedMonth);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);
        dayPicker.setValue(selectedDay);

        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return twoDigits(value);
            }
        };
        monthPicker.setFormatter(twoDigits);
        dayPicker.setFormatter(twoDigits);

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addWheel(NumberPicker picker, TextView label) {
        // Text colour and size reach the wheels only on API 29 and up, because
        // NumberPicker.setTextColor and setTextSize exist only from API 29. Below that, only the
        // labels change. AndroidPicker applies both settings to its own wheels on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(textColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        label.setTextColor(textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        LinearLayout.LayoutParams params = useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheelLayout.addView(picker, params);
        wheelLayout.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
