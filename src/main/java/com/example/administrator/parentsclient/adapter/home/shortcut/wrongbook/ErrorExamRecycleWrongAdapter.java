/*
 * Shows exam questions that were answered wrongly, one row per question, each with a selectable
 * circle and tap callbacks. setList stores the questions and sizes booleanList, the per-row
 * selection flags, to match the rows. getList and getBooleanList return the adapter's own lists.
 * onBindViewHolder draws each row's flag, renders the question HTML into tv_content with option
 * text as a fallback, and builds the full question-plus-options text passed to the name listener.
 * Reading a flag and toggling it are both guarded by booleanList.size() > position, so a row
 * without a flag keeps its current icon and ignores taps on the circle.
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
import com.example.administrator.parentsclient.bean.error.ErrorExamFragmentBean;
import com.example.administrator.parentsclient.utils.URLImageParser;
import com.example.administrator.parentsclient.view.MyWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErrorExamRecycleWrongAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Current questions; null until setList is called, and getItemCount then reports zero rows.
     */
    private List<ErrorExamFragmentBean.DataBean.ListBean> list;
    private Context context;
    private String subjectName;
    /**
     * One selection flag per row, indexed like list; true means the row is chosen.
     */
    private List<Boolean> booleanList = new ArrayList<>();

    public ErrorExamRecycleWrongAdapter(Context context, String subjectName) {
        this.context = context;
        this.subjectName = subjectName;
        // Replaces the list created at the field. list is still null, so getItemCount is 0, the
        // flags start empty and the notify call has no rows to redraw.
        booleanList = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            booleanList.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the flags and redraws. A list shorter than the rows is tolerated, because both the
     * bind and the tap check its size first.
     */
    public void setBooleanList(List<Boolean> booleanList) {
        this.booleanList = booleanList;
        notifyDataSetChanged();
    }

    /**
     * The same object as the field, so edits the caller makes reach the next bind and tap.
     */
    public List<Boolean> getBooleanList() {
        return booleanList;
    }

    public void setList(List<ErrorExamFragmentBean.DataBean.ListBean> list) {
        this.list = list;

        // With nothing selected, the flags are rebuilt as all false for the new rows. Otherwise
        // the old flags stay and only new rows get a false flag: 20 flags with one true and a new
        // list of 30 adds 10, while a shorter new list adds none.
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
     * Returns the list last passed to setList, or null before any call.
     */
    public List<ErrorExamFragmentBean.DataBean.ListBean> getList() {
        return list;
    }

    public interface IClickListener {
        /**
         * Receives the position, the state after a circle tap and that row's knowledge list.
         */
        public void onItemCircleClick(int position, boolean isChecked, List<ErrorExamFragmentBean.DataBean.ListBean.KnowledgeListBean> knowledgeList);
    }

    private IClickListener iClickListener;

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    /**
     * The listener type is borrowed from ErrorHomeworkRecycleWrongAdapter; it receives the
     * position and the row's combined question and option text.
     */
    private ErrorHomeworkRecycleWrongAdapter.IClickNameListener iClickNameListener;

    public void setiClickNameListener(ErrorHomeworkRecycleWrongAdapter.IClickNameListener iClickNameListener) {
        this.iClickNameListener = iClickNameListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_wrong layout regardless of viewType.
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_wrong);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final MyWebView questionName_tv = holder.getView(R.id.questionName_tv);
        final TextView tv_content = holder.getView(R.id.tv_content);
        LinearLayout layout_item = holder.getView(R.id.layout_item);
        final ImageView choose_iv = holder.getView(R.id.choose_iv);
        final View bottom_view = holder.getView(R.id.bottom_view);
        RelativeLayout view2 = holder.getView(R.id.content_rl);
        final View clickArea_v = holder.getView(R.id.clickArea_v);
         final TextView tv_total_revised_quantity = holder.getView(R.id.tv_total_revised_quantity);
         final TextView tv_total_repeated_exercises = holder.getView(R.id.tv_total_repeated_exercises);
        questionName_tv.setHorizontalScrollBarEnabled(true);
        questionName_tv.setVerticalScrollBarEnabled(false);
        // Collects the question markup and then, for each option entry, its info and options A to
        // J, skipping nulls. A row tap hands this text to the name listener.
        final StringBuffer buffer = new StringBuffer();

        if (list != null && list.size() != 0) {
            // Only a row that has a flag gets its icon set. A row beyond booleanList keeps
            // whatever icon its recycled view showed last.
            if (booleanList.size() > position) {
                if (booleanList.get(position)) {
                    choose_iv.setImageResource(R.drawable.chose);
                } else {
                    choose_iv.setImageResource(R.drawable.nochose);
                }
            }
            ErrorExamFragmentBean.DataBean.ListBean listBean = list.get(position);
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

            // sb starts with only the question markup, so options A to J never appear in
            // tv_content.
            StringBuffer sb = new StringBuffer();
            if(listBean.getQuestionContentPathStr() != null) {
                sb.append(listBean.getQuestionContentPathStr());
            }

            String questionContent = sb.toString();
            // Matches any tag, newline or "&nbsp;"; used only to test whether the question has
            // visible text once markup is removed.
            String reg = "<[^>]*>|\\n|&nbsp;";
            // When the question has markup, it is rendered with images through URLImageParser.
            // questionContent is reduced to its text with tags, newlines and &nbsp; removed, for
            // the check below.
            if (!TextUtils.isEmpty(questionContent)) {
                //定义正则表达式规则
                Pattern p = Pattern.compile(reg);
                Matcher m = p.matcher(questionContent);
                questionContent = m.replaceAll("");
                URLImageParser imageGetter = new URLImageParser(tv_content);
                tv_content.setText(Html.fromHtml(String.valueOf(sb), imageGetter, null));
            }
            // Covers no visible question text, as with null content or "<p>&nbsp;</p>" stripping
            // to nothing. Each option's info is appended to the question markup and rendered
            // instead, overwriting any earlier text.
            if (TextUtils.isEmpty(questionContent)) {
                for (ErrorExamFragmentBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeansTitle : listBean.getOptionsInfoWithBLOBs()) {
                    if (optionBeansTitle.getOptionInfo() != null) {
                        sb.append(optionBeansTitle.getOptionInfo());
                    }
                }
                URLImageParser imageGetter = new URLImageParser(tv_content);
                tv_content.setText(Html.fromHtml(String.valueOf(sb), imageGetter, null));
            }

            // Both counts are shown with the suffix "次" appended to the getter's value.
            tv_total_revised_quantity.setText(list.get(position).getTotalRevisedQuantity() + "次");
            tv_total_repeated_exercises.setText(list.get(position).getTotalRepeatedExercises() + "次");
        }



        // The name listener is called without a check, so it must be set before any row is tapped;
        // this listener is attached even when the list is empty.
        layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickNameListener.onItemNameClick(position, buffer.toString());
            }
        });
        // The size is checked again at tap time, so flags replaced through setBooleanList after
        // binding are handled. The stored flag is flipped and the icon is set from it directly,
        // redrawing only this row.
        clickArea_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (booleanList.size() > position) {
                    if (booleanList.get(position)) {
                        booleanList.set(position, false);
                    } else {
                        booleanList.set(position, true);
                    }
                    if (booleanList.get(position)) {
                        choose_iv.setImageResource(R.drawable.chose);
                    } else {
                        choose_iv.setImageResource(R.drawable.nochose);
                    }
                    // Reports the state after the toggle to a listener, where one is set. position
                    // is the one captured at bind time, so it is only correct while the list has
                    // not shifted since.
                    if (iClickListener != null)
                        iClickListener.onItemCircleClick(position, booleanList.get(position), list.get(position).getKnowledgeList());
                }

            }
        });
    }




    @Override
    public int getItemCount() {
        // Counts null as zero rows, which the constructor and setList use to size the flags.
        return list != null ? list.size() : 0;

    }


}
