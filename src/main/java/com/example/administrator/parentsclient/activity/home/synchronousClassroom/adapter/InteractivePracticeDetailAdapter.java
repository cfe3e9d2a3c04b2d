/*
 * Shows an interactive practice's detail as one header row followed by one row per question.
 * Position 0 is always the header, chosen by getItemViewType for both layout and binding. Position
 * n maps to questionList index n - 1, so getItemCount returns the question count plus one, or 1
 * when the list is null. The header shows the title and pages through the question images with
 * left and right buttons, keeping the page in the shared currentImg field. Tapping the header
 * image opens a PictureSelector preview at that page. Question rows pick their texts, answer image
 * and number colour by question type id.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.InteractivePracticeDetailActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.InteractivePracticeDetailBean;
import com.example.administrator.parentsclient.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class InteractivePracticeDetailAdapter extends RecyclerView.Adapter<InteractivePracticeDetailAdapter.MyViewHolder> {
    private InteractivePracticeDetailBean data;
    private List<InteractivePracticeDetailBean.QuestionBean> questionList;
    private Context mContext;
    private OnClickListener onClickListener;
    private final int TYPE_HEADER = 1;
    private final int TYPE_ITEM = 2;
    /**
     * currentImg is a 1-based page number into data.getQuestionImg(): 1 is the first image.
     * Binding the header resets it to 1, and the arrow handlers and the preview tap all read it.
     * With 3 images, two right taps make it 3, the label reads 3/3 and the preview opens at index
     * 2.
     */
    private int currentImg = 0;
    public InteractivePracticeDetailAdapter(Context context, InteractivePracticeDetailBean data) {
        this.mContext = context;
        this.data = data;
        if (data != null) {
            questionList = data.getQuestionList();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both layouts use the same MyViewHolder. findViewById returns null for ids that the
        // inflated layout does not contain, so each row type only touches its own views.
        if (viewType == TYPE_HEADER) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_practive_detail_header, null));
        } else {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_practice_detail, null));
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (position == 0) {
            holder.tvPracticeTitle.setText(data.getTitle());
            // Paging is only wired when there is at least one question image. With none, the count
            // label and the arrow buttons keep their inflated state.
            if (data.getQuestionImg().size() > 0) {
                Glide.with(mContext).load(data.getQuestionImg().get(0)).into(holder.imgPracticePic);
                currentImg = 1;
                holder.tvImgNum.setText("1" + "/" + data.getQuestionImg().size());

                holder.imgPracticePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectList is built once, from every question image path, and is then
                        // reused on later taps.
                        if (selectList == null) {
                            selectList = new ArrayList<>();
                            for (String img : data.getQuestionImg()) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(img);
                                selectList.add(localMedia);
                            }
                        }
                        // mContext must be an InteractivePracticeDetailActivity, or this cast
                        // throws ClassCastException. The preview opens at the 0-based index of the
                        // current page.
                        PictureSelector.create((InteractivePracticeDetailActivity) mContext)
                                .externalPicturePreview(currentImg - 1, selectList);
                    }
                });

                holder.btnTurnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops at page 1. Otherwise it steps back and loads the image at
                        // currentImg - 1 after the decrement, so from page 2 it loads index 0.
                        if (currentImg > 1) {

                            currentImg--;
                            holder.tvImgNum.setText(currentImg + "/" + data.getQuestionImg().size());
                            Glide.with(mContext).load(data.getQuestionImg().get(currentImg - 1)).into(holder.imgPracticePic);
                        } else {
                            ToastUtils.showSingleToast("已经是第一张图片    ");
                        }
                    }
                });

                holder.btnTurnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Loads index currentImg before incrementing, because the 1-based page
                        // number equals the 0-based index of the next image. From page 1 of 3 it
                        // loads index 1 and shows 2/3. On the last page a toast is shown instead.
                        if (currentImg < data.getQuestionImg().size()) {
                            Glide.with(mContext).load(data.getQuestionImg().get(currentImg)).into(holder.imgPracticePic);
                            currentImg++;
                            holder.tvImgNum.setText(currentImg + "/" + data.getQuestionImg().size());
                        } else {
                            ToastUtils.showSingleToast("已经是最后一张图片    ");
                        }

                    }
                });
            }
        } else {
            // Offset by one because position 0 is taken by the header.
            final InteractivePracticeDetailBean.QuestionBean bean = questionList.get(position - 1);
            holder.tvQuestionNo.setText(bean.getQuestionNo());

            // Type ids 123 and 124 are treated alike in each block below. The correctness shows a
            // fixed 0%, the right answer shows a fixed text, the own answer is shown as an image
            // instead of text, and the number is coloured gray.
            if (String.valueOf(123).equals(bean.getQuestionTypeId()) || String.valueOf(124).equals(bean.getQuestionTypeId())) {
                holder.tvQuestionCorrect.setText("0%");

            } else {
                holder.tvQuestionCorrect.setText(bean.getQuestionCorrect());

            }


            if (String.valueOf(123).equals(bean.getQuestionTypeId()) || String.valueOf(124).equals(bean.getQuestionTypeId())) {
                holder.tvQuestionRightAnswer.setText("暂无答案");

            } else if (String.valueOf(122).equals(bean.getQuestionTypeId())) {
                // For type 122 the answer is shown as one of two fixed texts: one for the string
                // "0" and the other for any other value, including null.
                holder.tvQuestionRightAnswer.setText("0".equals(bean.getQuestionRightAnswer()) ? "错误" : "正确");

            } else {
                holder.tvQuestionRightAnswer.setText(bean.getQuestionRightAnswer());

            }

            if (String.valueOf(123).equals(bean.getQuestionTypeId()) || String.valueOf(124).equals(bean.getQuestionTypeId())) {
                holder.tvQuestionAnswer.setText("");
                // Only the first answer image is shown as a thumbnail. The wei_zhan drawable
                // stands in while it loads and when loading fails.
                if (bean.getQuestionAnswerList() != null && bean.getQuestionAnswerList().size() > 0) {
                    holder.imgMyAnswer.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(bean.getQuestionAnswerList().get(0)).apply(new RequestOptions().placeholder(R.drawable.wei_zhan)
                            .error(R.drawable.wei_zhan)).into(holder.imgMyAnswer);

                    holder.imgMyAnswer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike selectList, this list is rebuilt on every tap and skips null
                            // or empty paths. The preview always opens at its first entry.
                            answerSelectList = new ArrayList<>();
                            for (String img : bean.getQuestionAnswerList()) {
                                if (!TextUtils.isEmpty(img)) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(img);
                                    answerSelectList.add(localMedia);
                                }
                            }
                            PictureSelector.create((InteractivePracticeDetailActivity) mContext).externalPicturePreview(0, answerSelectList);
                        }
                    });
                } else {
                    // Every non-image branch hides imgMyAnswer because holders are recycled.
                    // Without this, a row bound earlier with an answer image would keep showing
                    // it.
                    holder.imgMyAnswer.setVisibility(View.GONE);
                }

            } else if (String.valueOf(122).equals(bean.getQuestionTypeId())) {
                holder.tvQuestionAnswer.setText("0".equals(bean.getQuestionMyAnswer()) ? "错误" : "正确");
                holder.imgMyAnswer.setVisibility(View.GONE);
            } else {

                holder.tvQuestionAnswer.setText(bean.getQuestionMyAnswer());
                holder.imgMyAnswer.setVisibility(View.GONE);
            }


            if (String.valueOf(123).equals(bean.getQuestionTypeId()) || String.valueOf(124).equals(bean.getQuestionTypeId())) {
                holder.tvQuestionNo.setTextColor(mContext.getResources().getColor(R.color.base_gray_2));
            } else {
                // The colour compares the raw answer strings exactly: equal is green, anything
                // else is red. For type 122 this compares the stored values, not the two texts
                // shown for them.
                if (bean.getQuestionRightAnswer().equals(bean.getQuestionMyAnswer())) {
                    holder.tvQuestionNo.setTextColor(mContext.getResources().getColor(R.color.base_green));
                } else {
                    holder.tvQuestionNo.setTextColor(mContext.getResources().getColor(R.color.base_red));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 questions give 6 rows.
        return questionList == null ? 1 : questionList.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    interface OnClickListener {
        void onClick(int position, String chooseMonth);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvPracticeTitle;
        ImageView imgPracticePic;
        TextView tv_title, tvQuestionNo, tvQuestionCorrect, tvQuestionAnswer, tvQuestionRightAnswer;
        ImageView imgMyAnswer, imgCorrectAnswer, btnTurnLeft, btnTurnRight;
        TextView tvImgNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvPracticeTitle = itemView.findViewById(R.id.tv_practice_title);
            imgPracticePic = itemView.findViewById(R.id.img_practice_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tvQuestionNo = itemView.findViewById(R.id.tv_question_no);
            tvQuestionCorrect = itemView.findViewById(R.id.tv_question_correct);
            tvQuestionAnswer = itemView.findViewById(R.id.tv_question_answer);
            tvQuestionRightAnswer = itemView.findViewById(R.id.tv_question_right_answer);
            imgMyAnswer = itemView.findViewById(R.id.img_my_answer);
            imgCorrectAnswer = itemView.findViewById(R.id.img_correct_answer);
            btnTurnLeft = itemView.findViewById(R.id.btn_turn_left);
            btnTurnRight = itemView.findViewById(R.id.btn_turn_right);
            tvImgNum = itemView.findViewById(R.id.tv_img_num);
        }
    }

    /**
     * selectList holds the header image previews and, once built, is reused for the adapter's
     * lifetime. answerSelectList is replaced on each answer-image tap.
     */
    List<LocalMedia> selectList;
    List<LocalMedia> answerSelectList;
}
