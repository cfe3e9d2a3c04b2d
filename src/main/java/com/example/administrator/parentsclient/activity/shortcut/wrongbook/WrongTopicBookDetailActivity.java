/*
 * Shows one wrong question from the wrong-topic book entirely from Intent extras, with no network
 * call of its own. initView fills the header, loads the question HTML into the web view, renders
 * the right answer and the analysis through setHtml, and shows the student's typed answer. It then
 * parses the comma-separated image paths into a list that backs an anonymous grid adapter. The
 * list is final and filled before the adapter is set, so the adapter's count never changes after
 * creation.
 */
package com.example.administrator.parentsclient.activity.shortcut.wrongbook;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.utils.URLImageParser;
import com.example.administrator.parentsclient.view.MyWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本 错题详情: 原题、正确答案、学生答案 (文字和作答图片) 与解析, 内容全部来自错题本列表传来的 extra
 * (QuestionName, RightAnswer, analy, ksdanr, ksdatplj)。
 */
public class WrongTopicBookDetailActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_right_answer)
    TextView mTvRightAnswer;
    @BindView(R.id.tv_my_ksdanr)
    TextView mTvMyKsdanr;
    @BindView(R.id.gridview_img_ksdatplj)
    GridView mGvMyKsdanrlj;
    @BindView(R.id.tv_analy)
    TextView mTvAnaly;
    @BindView(R.id.questionName_tv)
    MyWebView mWebViewQuestionNameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_topic_book_detail);
        // Views must be bound before initView, which touches every bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvHeaderCenter.setText(getString(R.string.papers_wrong_detail));
        //原题 (题干与选项的html)
        mWebViewQuestionNameTv.loadDataWithBaseURL(null, String.valueOf(getIntent().getStringExtra("QuestionName")), "text/html", "UTF-8", null);
        //正确答案、解析 (可能带图片的html)
        setHtml(mTvRightAnswer, getIntent().getStringExtra("RightAnswer"));
        setHtml(mTvAnaly, getIntent().getStringExtra("analy"));
        //学生答案
        String ksdanr = getIntent().getStringExtra("ksdanr");
        // An empty or missing typed answer shows the "none" string instead of a blank line.
        mTvMyKsdanr.setText(TextUtils.isEmpty(ksdanr) ? getString(R.string.none) : ksdanr);
        //学生作答图片, 多张以逗号分隔; 没有图片时列表传来的是 "null"
        final List<String> images = new ArrayList<>();
        String ksdatplj = getIntent().getStringExtra("ksdatplj");
        // Each piece is trimmed before both checks and before it is stored, so "a.jpg,
        // null,,b.jpg" yields exactly [a.jpg, b.jpg]; a missing extra leaves the list empty.
        if (ksdatplj != null) {
            for (String path : ksdatplj.split(",")) {
                if (!TextUtils.isEmpty(path.trim()) && !"null".equals(path.trim())) {
                    images.add(path.trim());
                }
            }
        }
        // With no usable paths the grid is hidden rather than shown as an empty box.
        mGvMyKsdanrlj.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        mGvMyKsdanrlj.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells can be cast directly because every cell this adapter creates is a
                // bare ImageView; size and scale are set again on each bind anyway.
                ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(WrongTopicBookDetailActivity.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.param_140dp)));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide is bound to the activity's lifecycle, and loading into a reused cell
                // replaces that cell's earlier request.
                Glide.with(WrongTopicBookDetailActivity.this).load(images.get(position)).into(imageView);
                return imageView;
            }
        });
    }

    /**
     * html 为空或只有空白时显示 "无"
     */
    private void setHtml(TextView textView, String html) {
        // Html.fromHtml hands each img tag to URLImageParser for its drawable; no custom tag
        // handler is used.
        if (html != null) {
            textView.setText(Html.fromHtml(html, new URLImageParser(textView), null));
        }
        // The check runs on the rendered text, so markup that renders only to whitespace, such as
        // "<p> </p>", also falls back to "none".
        if (html == null || textView.getText().toString().trim().isEmpty()) {
            textView.setText(getString(R.string.none));
        }
    }

    @OnClick(R.id.ll_header_left)
    public void onViewClicked(View view) {
        // The header back button only closes this screen; no result is returned.
        finish();
    }
}
