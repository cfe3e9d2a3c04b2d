/*
 * Shows each question's number coloured by answer status and highlights the chosen question.
 * onBindViewHolder classifies each question as unanswered, full marks or otherwise.
 * setNumIsChecked then paints the question whose number equals choose with a coloured dot and
 * white text, and paints every other question white with text in its status colour. Clicking a
 * number reports its position to the listener, makes that question the chosen one and redraws
 * every row. setChoose sets the selection from outside.
 */
package com.example.administrator.parentsclient.adapter.home.testReport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailBean;
import com.example.administrator.parentsclient.utils.StringUtil;

import java.util.List;

/**
 * 一图掌握考试成绩单
 */

public class TestDetailAdapter extends RecyclerView.Adapter<TestDetailAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Holds a question number, not a position. It defaults to 0, so nothing is highlighted unless
     * some question is numbered 0.
     */
    private int choose;
    private List<TestDetailBean> data;

    public TestDetailAdapter(Context context,List<TestDetailBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_test_detail, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TestDetailBean item = data.get(position);
        holder.tvQuestionNum.setText(""+item.questionNo);
        //标记颜色 0：灰色（未答）, 1：绿色（正确）, -1：红色（错误）
        int status = -1;
        // A question with neither a text answer nor a picture is grey. Otherwise it is green only
        // when studentScore equals fullMark; for example, fullMark 5 with studentScore 3 stays -1
        // and is drawn red.
        if (StringUtil.isEmpty(item.studentAnswer) && StringUtil.isEmpty(item.answerPicture)) {
            status = 0;
        } else if (item.fullMark == item.studentScore) {
            status = 1;
        }

        switch (status) {
            case 0:
                setNumIsChecked(item.questionNo, holder.tvQuestionNum, R.color.base_gray_2,R.drawable.dot_gray);
                break;
            case 1:
                setNumIsChecked(item.questionNo, holder.tvQuestionNum, R.color.base_green,R.drawable.dot_green);
                break;
            default:
                setNumIsChecked(item.questionNo, holder.tvQuestionNum, R.color.base_red,R.drawable.dot_orange);
                break;
        }
        holder.tvQuestionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection changes only while a listener is registered; without one, clicks
                // do nothing.
                if(onClickListener != null){
                    onClickListener.onClick(position);
                    // The selection is stored by question number, so the highlight follows
                    // questionNo even if list positions and numbers differ.
                    choose = item.questionNo;
                    // A full redraw is needed so the previously chosen number loses its dot as
                    // well.
                    notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * No redraw happens here, so the caller must refresh the adapter for the new selection to
     * show.
     */
    public void setChoose(int choose){
        this.choose = choose;
    }

    public void setData( List<TestDetailBean> data) {
        this.data= data;
        notifyDataSetChanged();

    }

    /**
     * The color and dotImage arguments carry the status: the dot is used only for the chosen
     * number, and the color only for the others.
     */
    private void setNumIsChecked(int questionNo, TextView tvQuestionNum, int color,int dotImage) {
        //设置选中的item 与非选中item 颜色问题

        if(choose == questionNo){
            tvQuestionNum.setBackgroundResource(dotImage);
            tvQuestionNum.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            tvQuestionNum.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvQuestionNum.setTextColor(mContext.getResources().getColor(color));
        }


    }


    @Override
    public int getItemCount() {

        // A null list shows zero items instead of failing.
        return data == null ? 0 : data.size();
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;

    }

    public interface OnClickListener {
        void onClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvQuestionNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionNum = (TextView) itemView.findViewById(R.id.tv_question_num);
        }
    }
}
