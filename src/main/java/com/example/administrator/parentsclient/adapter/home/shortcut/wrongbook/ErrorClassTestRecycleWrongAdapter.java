/*
 * Shows class-test questions that were answered wrongly, one row per question, each with a
 * selectable circle and tap callbacks. setList stores the questions and sizes booleanList, the
 * per-row selection flags, so that it holds one entry per row. onBindViewHolder reads that flag
 * and flips it in place when the circle area is tapped. Each bind renders the question HTML into
 * tv_content, falling back to option text when the question has no visible text. It also builds
 * the full question-plus-options text that a row tap passes to the name listener, which must be
 * set before any row is tapped.
 */
package com.example.administrator.parentsclient.adapter.home.shortcut.wrongbook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.bean.error.ErrorHomeworkFragmentBean;
import com.example.administrator.parentsclient.utils.URLImageParser;
import com.example.administrator.parentsclient.view.MyWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErrorClassTestRecycleWrongAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Current questions; null until setList is called, and getItemCount counts null as zero rows.
     */
    private List<ErrorHomeworkFragmentBean.DataBean.ListBean> list;
    private Context context;
    private String subjectName;
    /**
     * One selection flag per row, indexed like list; true means the row's circle is chosen.
     * getBooleanList exposes this same object and setBooleanList can swap it.
     */
    private List<Boolean> booleanList = new ArrayList<>();

    public ErrorClassTestRecycleWrongAdapter(Context context,
                                             String subjectName) {
        this.context = context;
        this.subjectName = subjectName;
        // list has not been set at this point, so getItemCount returns 0 and booleanList starts
        // empty; setList sizes it later.
        for (int i = 0; i < getItemCount(); i++) {
            booleanList.add(false);
        }
    }

    public void setList(List<ErrorHomeworkFragmentBean.DataBean.ListBean> list) {
        this.list = list;
        // With no row selected, the flags are rebuilt as all false, one per row of the new list.
        // With at least one row selected, the existing flags are kept and only rows past the old
        // size get a new false flag, so a selection survives loading more rows: 10 flags and a new
        // list of 15 adds 5. A new list shorter than the flags adds none.
        if (!booleanList.contains(true)) {
            booleanList = new ArrayList<>();
            for (int i = 0; i < getItemCount(); i++) {
                booleanList.add(false);
            }
        } else {
            int lastPageSize = booleanList.size();
            for (int i = 1; i <= (list.size() - lastPageSize); i++) {
                booleanList.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes the caller makes show on the
     * next bind.
     */
    public List<Boolean> getBooleanList() {
        return booleanList;
    }

    /**
     * Replaces the flags wholesale and redraws; the new list needs an entry for every row, because
     * onBindViewHolder indexes it by position without a size check.
     */
    public void setBooleanList(List<Boolean> booleanList) {
        this.booleanList = booleanList;
        notifyDataSetChanged();
    }

    /**
     * Receives the row position, the row's new selection state and its knowledge list each time
     * the circle area is tapped.
     */
    public interface IClickListener {
        void onItemCircleClick(int position, boolean isChecked, List<ErrorHomeworkFragmentBean.DataBean.ListBean.KnowledgeListBean> knowledgeList);
    }

    private IClickListener iClickListener;

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    /**
     * The listener type is the one declared in ErrorHomeworkRecycleWrongAdapter; it receives the
     * row position and that row's combined question and option text.
     */
    private ErrorHomeworkRecycleWrongAdapter.IClickNameListener iClickNameListener;

    public void setiClickNameListener(ErrorHomeworkRecycleWrongAdapter.IClickNameListener iClickNameListener) {
        this.iClickNameListener = iClickNameListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_wrong layout, whatever viewType is.
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_wrong);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {

        final MyWebView questionName_tv = holder.getView(R.id.questionName_tv);
        final TextView tv_content = holder.getView(R.id.tv_content);
        LinearLayout layout_item = holder.getView(R.id.layout_item);
        final ImageView choose_iv = holder.getView(R.id.choose_iv);
        RelativeLayout view1 = holder.getView(R.id.content_rl);
        View bottom_view = holder.getView(R.id.bottom_view);
        final TextView tv_total_revised_quantity = holder.getView(R.id.tv_total_revised_quantity);
        final TextView tv_total_repeated_exercises = holder.getView(R.id.tv_total_repeated_exercises);
        questionName_tv.setHorizontalScrollBarEnabled(true);
        questionName_tv.setVerticalScrollBarEnabled(false);
        // Collects the question markup and then, for each option entry, its info and options A to
        // J in that order, skipping nulls. A row tap hands this text to the name listener.
        final StringBuffer buffer = new StringBuffer();

        if (list != null && list.size() != 0) {
            ErrorHomeworkFragmentBean.DataBean.ListBean listBean = list.get(position);
            if(listBean.getQuestionContentPathStr() != null) {
                buffer.append(listBean.getQuestionContentPathStr());
            }
            for (int i = 0; i < listBean.getOptionsInfoWithBLOBs().size(); i++) {
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionInfo() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionInfo());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionA() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionA());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionB() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionB());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionC() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionC());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionD() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionD());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionE() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionE());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionF() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionF());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionG() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionG());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionH() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionH());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionI() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionI());
                }
                if (listBean.getOptionsInfoWithBLOBs().get(i).getOptionJ() != null) {
                    buffer.append(listBean.getOptionsInfoWithBLOBs().get(i).getOptionJ());
                }
            }
            tv_total_revised_quantity.setText(list.get(position).getTotalRevisedQuantity() + "次");
            tv_total_repeated_exercises.setText(list.get(position).getTotalRepeatedExercises() + "次");
            // Needs booleanList to hold a flag for this position, which setList provides as rows
            // are added.
            if (booleanList.get(position)) {
                choose_iv.setImageResource(R.drawable.chose);
            } else {
                choose_iv.setImageResource(R.drawable.nochose);
            }
            // Tapping the circle area flips the stored flag and redraws only this icon instead of
            // notifying the adapter, then reports the new state if a listener is set.
            holder.getView(R.id.clickArea_v).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = !booleanList.get(position);
                    booleanList.set(position, isChecked);
                    choose_iv.setImageResource(isChecked ? R.drawable.chose : R.drawable.nochose);
                    if (iClickListener != null) {
                        iClickListener.onItemCircleClick(position, isChecked, list.get(position).getKnowledgeList());
                    }
                }
            });

            // sb starts with only the question markup, kept apart from buffer, so the displayed
            // text never includes options A to J.
            StringBuffer sb = new StringBuffer();
            if(listBean.getQuestionContentPathStr() != null) {
                sb.append(listBean.getQuestionContentPathStr());
            }
            String questionContent = sb.toString();
            // Matches any tag, newline or "&nbsp;"; used only to test whether the question has
            // visible text once markup is removed.
            String reg = "<[^>]*>|\\n|&nbsp;";
            // When the question has markup, it is rendered with images loaded through
            // URLImageParser. questionContent is then reduced to its text with tags, newlines and
            // &nbsp; removed.
            if (!TextUtils.isEmpty(questionContent)) {
                //定义正则表达式规则
                Pattern p = Pattern.compile(reg);
                Matcher m = p.matcher(questionContent);
                questionContent = m.replaceAll("");
                URLImageParser imageGetter = new URLImageParser(tv_content);
                tv_content.setText(Html.fromHtml(String.valueOf(sb), imageGetter, null));
            }
            // Covers a question with no visible text, such as null content or "<p>&nbsp;</p>",
            // which strips to nothing. Each option's info is appended to the question markup and
            // the result is rendered instead, replacing any text set above.
            if (TextUtils.isEmpty(questionContent)) {
                for (ErrorHomeworkFragmentBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeansTitle : listBean.getOptionsInfoWithBLOBs()) {
                    if (optionBeansTitle.getOptionInfo() != null) {
                        sb.append(optionBeansTitle.getOptionInfo());
                    }
                }
                URLImageParser imageGetter = new URLImageParser(tv_content);
                tv_content.setText(Html.fromHtml(String.valueOf(sb), imageGetter, null));
            }
        }


        // Set on every bind, even when the list is empty; the tap calls the name listener without
        // checking it, so that listener must already be set.
        layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickNameListener.onItemNameClick(position, buffer.toString());
            }
        });


    }

    @Override
    public int getItemCount() {
        // Drives both RecyclerView and the flag-sizing loops in the constructor and setList.
        return list == null ? 0 : list.size();
    }


}
