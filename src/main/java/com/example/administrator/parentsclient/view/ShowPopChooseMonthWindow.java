/*
 * Builds the month popup's grid from MONTH_NAMES. For each entry it makes a MonthChooseBean and
 * adds its text to a parallel names list, which backs an ArrayAdapter. A tap at grid position p
 * hands back the bean at p. This works because both lists are filled in the same order.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.MonthChooseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的时间段选择框: 一个月、三个月、半年、一年、一年以上, 点一个就把它 (MonthChooseBean) 交给
 * OnItemChooseSubject; 弹框由调用方在回调里关闭。点弹框上方的空白处关闭。
 * monthName 是 DateUtil.getDayDateFromStr 认的文字, monthId 是时间段代码, 按上面的顺序从 1 起
 * (一个月 = 1, 和各界面的默认值一致)
 */
public class ShowPopChooseMonthWindow extends ShowPopUpWindow {
    /**
     * Order matters: position i becomes monthId i + 1, so reordering changes the codes that are
     * sent.
     */
    private static final int[] MONTH_NAMES = {R.string.one_month, R.string.three_month, R.string.half_year,
            R.string.one_year, R.string.beyond_one_year};

    private OnItemChooseSubject onItemChooseSubject;
    /**
     * Filled once in the constructor, in the same order as the adapter's names.
     */
    private List<MonthChooseBean> mListMonths = new ArrayList<>();

    public ShowPopChooseMonthWindow(Activity context, OnItemChooseSubject onItemChooseSubject) {
        // 基类用 context 加载布局, 所以先设
        setContext(context);
        this.onItemChooseSubject = onItemChooseSubject;
        // 2: 点内容区上方关闭
        View view = initBasePopWindow(R.layout.pop_choose_month_window, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < MONTH_NAMES.length; i++) {
            MonthChooseBean bean = new MonthChooseBean();
            bean.setMonthName(context.getString(MONTH_NAMES[i]));
            // Example: i = 2 (half_year) gives monthId 3.
            bean.setMonthId(i + 1);
            mListMonths.add(bean);
            names.add(bean.getMonthName());
        }
        GridView gridView = (GridView) view.findViewById(R.id.gridview_month);
        // An ArrayAdapter given only a layout id needs that layout to be a TextView, and each name
        // becomes its text.
        gridView.setAdapter(new ArrayAdapter<>(context, R.layout.pop_choose_item, names));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShowPopChooseMonthWindow.this.onItemChooseSubject.onChoose(mListMonths.get(position));
            }
        });
    }

    public interface OnItemChooseSubject {
        void onChoose(MonthChooseBean monthBean);
    }
}
