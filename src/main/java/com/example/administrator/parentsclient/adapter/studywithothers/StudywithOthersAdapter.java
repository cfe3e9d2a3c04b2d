/*
 * Shows a side-by-side score comparison between the logged-in student (left) and another student
 * (right). Row 0 is a header with avatars, names, total scores and a crown, and every later row
 * compares one subject. Left scores come from the list passed to the constructor. Right scores
 * come from setRightList and are found by matching subject titles through getThisSubjectScore.
 * Whether the right side is filled at all is governed by flags set through setExpress, so a caller
 * sets those flags before calling setFriendDetail or setRightList, since those two trigger the
 * redraw.
 */
package com.example.administrator.parentsclient.adapter.studywithothers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.bean.withothers.CompareOtherScoreBean;
import com.example.administrator.parentsclient.bean.withothers.MyScoreFirstBean;
import com.example.administrator.parentsclient.view.MyCircleImageView;
import com.example.administrator.parentsclient.utils.NumAnim;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudywithOthersAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Position 0 holds the total score, and each later element is one subject; this list alone
     * sets the row count.
     */
    private List<MyScoreFirstBean.DataBean> leftList;//左侧数据
    /**
     * Looked up by subject title, not by position, so its order and length need not match
     * leftList.
     */
    private List<CompareOtherScoreBean.DataBean> rightList;//右侧数据
    private String friendName = ""; // 朋友的名字
    private String friendIconUrl = "";  // 朋友的头像url
    /**
     * When false, the right name shows a resource string instead of friendName.
     */
    private boolean exprssName = true;// 表明右侧是否有名字，如果为false，表示右侧没有名字，显示随机亦可
    private String headImgUrl = "";// 我的头像
    /**
     * When false, none of the right-side views are filled in by binding.
     */
    private boolean expressData;

    private Context context;

    public StudywithOthersAdapter(Context context, List<MyScoreFirstBean.DataBean> list, String headImgUrl) {
        this.context = context;
        this.leftList = list;
        this.headImgUrl = headImgUrl;
    }

    /**
     * 表明右侧是否有数据
     */
    public void setExpress(boolean expressData, boolean exprssName) {
        this.expressData = expressData;
        this.exprssName = exprssName;
    }

    /**
     * 获取到对方的名字和头像
     *
     * @param studentNoTwoName 对方名字
     * @param headImgUrl       对方头像url
     */
    public void setFriendDetail(String studentNoTwoName, String headImgUrl) {
        this.friendName = studentNoTwoName;
        this.friendIconUrl = headImgUrl;
        // Redraws so the header picks up the new name and avatar.
        notifyDataSetChanged();
    }

    /**
     * 加载右侧数据
     */
    public void setRightList(List<CompareOtherScoreBean.DataBean> list) {
        // Redraws so every row reloads the opponent's subject scores and totals.
        this.rightList = list;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type equals position (see getItemViewType), so only position 0 gets the top layout
        // and every other position gets the subject layout.
        return viewType == 0 ? BaseViewHolder.creatViewHolder(context, parent, R.layout.item_withothers_top) : BaseViewHolder.creatViewHolder(context, parent, R.layout.item_withothers);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        // 如果是第一个item
        if (position == 0) {


            ImageView left_king_iv = holder.getView(R.id.left_king_iv);
            MyCircleImageView left_circleView = holder.getView(R.id.left_circleView);
            ImageView right_king_iv = holder.getView(R.id.right_king_iv);
            MyCircleImageView right_circleView = holder.getView(R.id.right_circleView);
            TextView right_nameTv = holder.getView(R.id.right_nameTv);
            TextView left_scoreTv = holder.getView(R.id.left_scoreTv);
            TextView right_scoreTv = holder.getView(R.id.right_scoreTv);
            TextView studentName_tv = holder.getView(R.id.studentName_tv);


            // The header's left total is taken from element 0 of leftList, so that list must not
            // be empty when row 0 is bound.
            float leftTotalScore = leftList.get(0).getSubjectScore();// 我的总分

            // 设置左侧我的头像和总分
            Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                    .error(context.getResources().getDrawable(R.mipmap.head_error))//请求失败时显示的图片
            ).load(headImgUrl).into(left_circleView);
            // Concatenation with an empty string gives the float's text, for example 512.5.
            left_scoreTv.setText(leftTotalScore + "");

            // 设置左侧我的名字
            studentName_tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName());

            // 设置右侧
            if (expressData) {
                // 设置右侧人的头像
                Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                        .error(context.getResources().getDrawable(R.mipmap.head_error))//请求失败时显示的图片
                ).load(friendIconUrl).into(right_circleView);

                // 如果对方没有名字，就显示随机
                if (exprssName) {
                    right_nameTv.setText(friendName);
                } else {
                    right_nameTv.setText(context.getString(R.string.random));
                }


                // 判断是否有对比的数据，不然没有颜色对比
                if (rightList != null && rightList.size() != 0) {
                    // 显示右侧总分（动画）
                    float rightTotalScore = getThisSubjectScore(context.getString(R.string.totalscore));
                    // NumAnim animates the right score text over 1500 ms.
                    NumAnim.startAnim(right_scoreTv, rightTotalScore, 1500);


                    // 皇冠显示
                    if (leftTotalScore > rightTotalScore) {
                        left_king_iv.setVisibility(View.VISIBLE);
                        right_king_iv.setVisibility(View.GONE);
                    } else {
                        left_king_iv.setVisibility(View.GONE);
                        right_king_iv.setVisibility(View.VISIBLE);
                    }
                }
            }


        } else {
            ImageView item_left_cupIv = holder.getView(R.id.left_cup_iv);
            ImageView item_right_cupIv = holder.getView(R.id.right_cup_iv);
            TextView item_rightTv = holder.getView(R.id.right_score_tv);
            TextView item_leftTv = holder.getView(R.id.left_score_tv);
            TextView item_subjectTv = holder.getView(R.id.subject_tv);

            // Rows after 0 take the subject name and the left score from the same index of
            // leftList.
            item_subjectTv.setText(leftList.get(position).getSubjectTitle());
            float leftItemScore = leftList.get(position).getSubjectScore();

            item_leftTv.setText(leftItemScore + "");

            // 判断右侧是否有数据需要加载
            if (expressData) {
                // 判断是否有数据
                if (rightList != null && rightList.size() != 0) {

                    // 按科目名称取对方的成绩
                    final float rightItemScore = getThisSubjectScore(leftList.get(position).getSubjectTitle());


                    NumAnim.startAnim(item_rightTv, rightItemScore, 1500);


                    // 杯子显示及分数颜色
                    if (leftItemScore > rightItemScore) {
                        item_left_cupIv.setVisibility(View.VISIBLE);
                        item_right_cupIv.setVisibility(View.GONE);
                        item_leftTv.setTextColor(context.getResources().getColor(R.color.base_text_black));
                        item_rightTv.setTextColor(context.getResources().getColor(R.color.base_divider));
                    } else {
                        item_left_cupIv.setVisibility(View.GONE);
                        item_right_cupIv.setVisibility(View.VISIBLE);
                        item_leftTv.setTextColor(context.getResources().getColor(R.color.base_divider));
                        item_rightTv.setTextColor(context.getResources().getColor(R.color.base_text_black));
                    }
                }

            }


        }
    }

    @Override
    public int getItemCount() {
        // The row count follows leftList only, so extra subjects present only in rightList are
        // never shown.
        return leftList != null ? leftList.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type keeps holders from being reused between
        // positions.
        return position;
    }


    /**
     * 获取到朋友这一科的成绩
     */
    private Float getThisSubjectScore(String subjectName) {
        // A linear scan that returns the first entry whose non-null title equals subjectName;
        // entries with a null title are skipped, and an empty or null list falls through to 0.0.
        if (rightList != null && rightList.size() != 0) {
            Iterator<CompareOtherScoreBean.DataBean> iterator = rightList.iterator();
            while (iterator.hasNext()) {
                CompareOtherScoreBean.DataBean dataBean = iterator.next();

                if (dataBean.getSubjectTitle() != null) {

                    if (dataBean.getSubjectTitle().equals(subjectName)) {
                        if (rightList.size() > 1) {
                            Log.e("StudywithOthersAdapter", "rightList.get(1).getSubjectScore():" + rightList.get(1).getSubjectScore());
                        }
                        Log.e("StudywithOthersAdapter", "Float.valueOf(dataBean.getSubjectScore()):" + Float.valueOf(dataBean.getSubjectScore()));
                        // The float is boxed into the Float return type, and callers unbox it into
                        // a float.
                        return dataBean.getSubjectScore();
                    }
                }

            }
        }
        // 未找到相应的返回0
        return 0.0f;
    }


    /**
     * 获取到json中获取到data后面的数据
     */
    private String[] getJSON(String strResult) throws JSONException {
        // Expects a JSON object whose "data" key holds an array; JSONException is thrown when the
        // text cannot be parsed or that key is missing.
        JSONObject jsonobject = new JSONObject(strResult);
        JSONArray jsonarray = jsonobject.getJSONArray("data");
        String[] dataresult = new String[jsonarray.length()];
        for (int i = 0; i < jsonarray.length(); i++) {
            JSONObject jsonobject2 = (JSONObject) jsonarray.opt(i);
            // getString throws JSONException when an element has no headImgUrl key, so one bad
            // element fails the whole call.
            dataresult[i] = jsonobject2.getString("headImgUrl");
        }
        return dataresult;

    }
}
