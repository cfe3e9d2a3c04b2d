/*
 * Feeds one "my answer" row per TestDetailBean into a list view. getView reuses rows through a
 * ViewHolder kept in the view tag, writes a heading of question number and type, and then picks a
 * display. If the answer-picture or annotation strings hold any non-blank comma-separated names,
 * they go to a SecretPagerPictureAdapter in the pager. Otherwise the student's text answer is
 * shown, or "无" when that is empty. The context and activity are kept only for inflating rows and
 * for handing on to the picture adapter.
 */
package com.example.administrator.parentsclient.adapter.home.testReport;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailBean;
import com.example.administrator.parentsclient.utils.StringUtil;

import java.util.ArrayList;

/**
 * 功能:我的答案 Adapter
 */

public class CardTestDetailAdapter extends BaseAdapter {
    private Context context;
    private Activity activity;

    private ArrayList<TestDetailBean> listMyAnswer;

    public CardTestDetailAdapter(Context context, Activity activity, ArrayList<TestDetailBean> list) {
        this.context = context;
        this.activity = activity;
        this.listMyAnswer = list;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null, because its size is read directly.
        return listMyAnswer.size();
    }

    @Override
    public Object getItem(int position) {
        return listMyAnswer.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // A null view means no recycled row is available, so a new row is inflated and its views
        // are bound once; recycled rows reuse the holder stored in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_myanswer_list, viewGroup, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // For example, questionNo 3 with a type name T gives the heading "3、T".
        vh.tvAnswerNumber.setText(listMyAnswer.get(position).questionNo + "、" + listMyAnswer.get(position).questionTypeName);

        String answerPicture = listMyAnswer.get(position).answerPicture;
        String annotation = listMyAnswer.get(position).annotation;
        String studentAnswer = listMyAnswer.get(position).studentAnswer;
        String questionTypeId = listMyAnswer.get(position).questionTypeId;
        Log.i("dev", "answerPicture ++ " + answerPicture);
//查看我的答案，正常显示
        if (StringUtil.isEmpty(answerPicture) && StringUtil.isEmpty(annotation)) {
            if (!StringUtil.isEmpty(studentAnswer)) {

                // For question type id "122", a student answer of "0" shows "错误" and any other
                // non-empty value shows "正确".
                if (String.valueOf(122).equals(questionTypeId)) {
                    vh.tvMyAnswer.setText(("0".equals(studentAnswer)) ? "错误" : "正确");

                } else {
                    vh.tvMyAnswer.setText(studentAnswer);
                }
                // Both visibilities are set on every bind because a recycled row may still show
                // the pager from an earlier position.
                vh.vpPagerMyAnswer.setVisibility(View.GONE);
                vh.tvMyAnswer.setVisibility(View.VISIBLE);

            } else {
                vh.vpPagerMyAnswer.setVisibility(View.GONE);
                vh.tvMyAnswer.setVisibility(View.VISIBLE);
                vh.tvMyAnswer.setText("无");
            }

        } else {
            // Answer pictures are added first, then annotation pictures. For example, "a.jpg,
            // ,b.jpg" splits into three pieces and the blank middle piece is dropped. Kept pieces
            // are not trimmed, so "a.jpg, b.jpg" keeps " b.jpg" with its leading space.
            ArrayList<String> list = new ArrayList<>();

            if (!StringUtil.isEmpty(answerPicture)) {
                String[] pics = answerPicture.split(",");
                for (String pic : pics) {
                    if (!TextUtils.isEmpty(pic.trim())) {
                        list.add(pic);
                    }
                }
            }
            if (!StringUtil.isEmpty(annotation)) {
                String[] picsAnnotation = annotation.split(",");

                for (String pic : picsAnnotation) {
                    if (!TextUtils.isEmpty(pic.trim())) {
                        list.add(pic);
                    }
                }
            }
            // The list can still be empty when the strings held only commas or spaces. In that
            // case the row falls back to the same text display used above.
            if (list.size() > 0) {

                vh.tvMyAnswer.setVisibility(View.GONE);

                vh.vpPagerMyAnswer.setVisibility(View.VISIBLE);
                // A new pager adapter is built on every bind, so a recycled row never shows
                // another position's pictures.
                vh.vpPagerMyAnswer.setAdapter(new SecretPagerPictureAdapter(context, activity, list, true));


            } else {
                if (!StringUtil.isEmpty(studentAnswer)) {


                    if (String.valueOf(122).equals(questionTypeId)) {
                        vh.tvMyAnswer.setText(("0".equals(studentAnswer)) ? "错误" : "正确");

                    } else {
                        vh.tvMyAnswer.setText(studentAnswer);
                    }

                    vh.vpPagerMyAnswer.setVisibility(View.GONE);
                    vh.tvMyAnswer.setVisibility(View.VISIBLE);

                } else {
                    vh.vpPagerMyAnswer.setVisibility(View.GONE);
                    vh.tvMyAnswer.setVisibility(View.VISIBLE);

                    vh.tvMyAnswer.setText("无");
                }

            }
        }

        return view;

    }

    /**
     * Fields are filled by the generated ViewHolder_ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder {
        @BindView(R.id.tv_answer_number)
        TextView tvAnswerNumber;
        @BindView(R.id.tv_my_answer)
        TextView tvMyAnswer;
        @BindView(R.id.vp_pager_my_answer)
        ViewPager vpPagerMyAnswer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
