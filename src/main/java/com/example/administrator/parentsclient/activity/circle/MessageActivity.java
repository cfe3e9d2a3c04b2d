/*
 * Message hub for the circle feature with three entries, friend requests, received comments and
 * received likes, each opening its own activity. getMessageCountPost fetches the three counts and
 * shows a numbered badge per entry only when that count is non-zero. It runs in onCreate and again
 * in every onResume, so the badges are refreshed whenever the user comes back from a sub-screen.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.MessageCountBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.google.gson.Gson;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_friend_request)
    RelativeLayout rlFriendRequest;
    @BindView(R.id.rl_receive_comment)
    RelativeLayout rlReceiveComment;
    @BindView(R.id.rl_receive_zan)
    RelativeLayout rlReceiveZan;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.fl1)
    FrameLayout fl1;
    @BindView(R.id.enter1)
    ImageView enter1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.fl2)
    FrameLayout fl2;
    @BindView(R.id.enter2)
    ImageView enter2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.fl3)
    FrameLayout fl3;
    @BindView(R.id.enter3)
    ImageView enter3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_news);
        ButterKnife.bind(this);
        getMessageCountPost();
    }

    /**
     * The back button finishes at once; each of the three rows launches its screen only when
     * isFastClick() returns true.
     */
    @OnClick({R.id.tv_back, R.id.rl_friend_request, R.id.rl_receive_comment, R.id.rl_receive_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_friend_request://好友申请
                if (isFastClick()) {
                    startActivity(new Intent(this, FriendsRequestActivity.class));
                }
                break;
            case R.id.rl_receive_comment://收到的评论
                if (isFastClick()) {
                    startActivity(new Intent(this, ReceiveCommentActivity.class));
                }
                break;
            case R.id.rl_receive_zan://收到的赞
                if (isFastClick()) {
                    startActivity(new Intent(this, ReceiveZanActivity.class));
                }
                break;
        }
    }

    /**
     * 请求消息总数
     */
    private void getMessageCountPost() {
        // Badges map by index: fl1/tv1 friend validations, fl2/tv2 article reviews, fl3/tv3
        // article praises. A count of 0 hides the frame; any other value shows it with the number,
        // e.g. 3 gives a visible badge reading "3". A failed meta shows the server's message,
        // while fail and netError leave the badges as they were.
        new HttpImpl().messageCount(new HttpInterface() {
            @Override
            public void success(final String result) {
                Gson gson = new Gson();
                MessageCountBean bean = gson.fromJson(result, MessageCountBean.class);
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData().getFriendValidationCount() == 0) {
                        fl1.setVisibility(View.GONE);
                    } else {
                        fl1.setVisibility(View.VISIBLE);
                        tv1.setText(bean.getData().getFriendValidationCount() + "");
                    }
                    if (bean.getData().getArticleReviewsCount() == 0) {
                        fl2.setVisibility(View.GONE);
                    } else {
                        fl2.setVisibility(View.VISIBLE);
                        tv2.setText(bean.getData().getArticleReviewsCount() + "");
                    }
                    if (bean.getData().getArticlePraiseCount() == 0) {
                        fl3.setVisibility(View.GONE);
                    } else {
                        fl3.setVisibility(View.VISIBLE);
                        tv3.setText(bean.getData().getArticlePraiseCount() + "");
                    }

                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String error) {
            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * Because onCreate also calls getMessageCountPost and onResume follows it, the first launch
     * sends two count requests; each later return sends one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMessageCountPost();
    }
}
