/*
 * Shows one user's profile header and that user's list of posts, taking the user id from the
 * friendUid extra. The profile request runs first. Only its successful reply fills the header,
 * picks which friend buttons show, creates the list adapter, then requests the posts and wires the
 * per-post callbacks, so each later step depends on that reply. A scroll listener fades the title
 * bar from transparent to white as the page scrolls. Buttons and per-post callbacks delete the
 * friend, send a friend request, open a chat, delete a post or open a post's detail screen.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.PersonalDynamicAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.DeleteFriendsResultBean;
import com.example.administrator.parentsclient.bean.circle.FriendAskBean;
import com.example.administrator.parentsclient.bean.circle.NoticeListDeleteBean;
import com.example.administrator.parentsclient.bean.circle.PersonalDynamicBean;
import com.example.administrator.parentsclient.bean.circle.PersonalDynamicListBean;
import com.example.administrator.parentsclient.customview.ObservableScrollView;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.MyCircleImageView;
import com.example.administrator.parentsclient.view.ShowPopDeleteDynamicWindow;
import com.example.administrator.parentsclient.view.ShowPopDeleteWindow;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description:个人动态列表
 */

public class PersonalDynamicListActivity extends BaseActivity {
    @BindView(R.id.head_divider)
    TextView head_divider;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_headphoto)
    MyCircleImageView ivHeadphoto;
    @BindView(R.id.iv_sex_logo)
    ImageView ivSexLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_whose_parent)
    TextView tvWhoseParent;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_is_friends)
    LinearLayout llIsFriends;
    @BindView(R.id.ll_isnt_friends)
    LinearLayout llIsntFriends;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.header_layout)
    RelativeLayout llHeader;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;
    /**
     * Backing list shared with the adapter. It is created in the profile reply and refilled in
     * place, so the adapter keeps seeing the same list object.
     */
    private List<PersonalDynamicBean.DataBean.ListBean> datas;
    private PersonalDynamicAdapter adapter;
    /**
     * Page sent with each post request. Nothing shown here changes it, so every reload, including
     * the one after a delete, fetches this same page.
     */
    private String pageNum = "1";
    private String friendUid;
    /**
     * Scroll distance over which the title bar fades. It is set once to a third of rl's height
     * after the first layout and is 0 until then.
     */
    private int height;
    private int teacherFlag;
    private String name;
    private String whosePaerent;
    /**
     * Greeting sent with a friend request. It stays null until the profile reply sets it.
     */
    private String message;
    private String headphoto;
    private String sex;
    /**
     * Relation code from the profile: 0 shows the non-friend bar, 1 shows the friend bar, and 2
     * hides both. It is also passed to the adapter and to the post request.
     */
    private int friendFlag;
    private String huanxinId;
    private String childName;
    private ShowPopDeleteDynamicWindow showPopDeleteDynamicWindow;
    private String articleInfoId;
    /**
     * Holds the latest created screen; it is never cleared here, so it keeps that activity
     * reachable after it finishes.
     */
    public static PersonalDynamicListActivity instance = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_dynamic);
        ButterKnife.bind(this);
        instance = this;
        // Keeps the list from taking focus inside the scroll view.
        lv.setFocusable(false);
        initData();
    }

    private void initData() {
        friendUid = getIntent().getStringExtra("friendUid");
        // Starts the profile request before the listeners below are set. Its reply arrives later
        // on the callback, and everything list-related waits for it.
        getUserInfoPost(friendUid);
        ViewTreeObserver vto = rl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first call, so the fade distance is measured once, from
                // the first laid-out height.
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = rl.getHeight() / 3;
            }
        });
        // setCompoundDrawables draws with the drawable's current bounds, so each icon is given its
        // minimum size as bounds here. With the default empty bounds the icons would not show.
        Drawable leftDrawableblack = getResources().getDrawable(R.drawable.black_back);
        leftDrawableblack.setBounds(0, 0, leftDrawableblack.getMinimumWidth(), leftDrawableblack.getMinimumHeight());
        Drawable leftDrawableWhite = getResources().getDrawable(R.mipmap.back_white);
        leftDrawableWhite.setBounds(0, 0, leftDrawableWhite.getMinimumWidth(), leftDrawableWhite.getMinimumHeight());
        scroll_view.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Inside the fade zone the header's white background gains alpha with y. For
                // example, with height 200, y = 50 gives 255 * 0.25 = 63.75, which is cast to 63.
                if (y <= height && y >= 0) {
                    float scale = (float) y / height;
                    float alpha = 255 * scale;
                    llHeader.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    // Past the middle of the zone, the text and back icon turn black with the same
                    // alpha as the background: y = 150 with height 200 gives alpha 191. Below the
                    // middle they stay white on the mostly transparent bar.
                    if (y > height / 2) {
                        int color = Color.argb((int) alpha, 0, 0, 0);
                        tvBack.setTextColor(color);
                        tvTitle.setTextColor(color);
                        tvBack.setCompoundDrawables(leftDrawableblack, null, null, null);
                        head_divider.setVisibility(View.VISIBLE);
                    } else {
                        tvBack.setTextColor(Color.WHITE);
                        tvTitle.setTextColor(Color.WHITE);
                        tvBack.setCompoundDrawables(leftDrawableWhite, null, null, null);
                        head_divider.setVisibility(View.GONE);
                    }
                } else if (y > 0) {
                    llHeader.setBackgroundColor(Color.WHITE);
                    tvBack.setCompoundDrawables(leftDrawableblack, null, null, null);
                    tvTitle.setTextColor(Color.BLACK);
                    tvBack.setTextColor(Color.BLACK);
                    head_divider.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_delete, R.id.tv_talk, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_delete:
                // The friend is deleted only from the popup's confirm callback. A delete that
                // succeeds closes this screen.
                ShowPopDeleteWindow deleteWindow = new ShowPopDeleteWindow(getActivity(), UiUtil.getString(R.string.are_you_sure_delete_this_friend), 8, new ShowPopDeleteWindow.IsDeleteOrNotInterface() {
                    @Override
                    public void isDeleteOrNot() {
                        deleteFriendPost(friendUid);
                    }
                });
                deleteWindow.showAtLocationPopupWindow();
                break;
            case R.id.tv_talk:
                // The chat opens only when isFastClick() returns true.
                if (isFastClick()) {
                    chat();
                }
                break;
            case R.id.tv_add:
                // message is null until the profile reply sets it, so a tap before then sends
                // nothing.
                if (message != null) {
                    sendFriendAskPost(friendUid, message);
                }
                break;
        }
    }

    /**
     * Fetches the profile for friendUid. The fail callback shows a toast, and a network error does
     * nothing, which leaves the screen without a list.
     */
    private void getUserInfoPost(String friendUid) {
        new HttpImpl().getUserInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                PersonalDynamicListBean bean = gson.fromJson(response, PersonalDynamicListBean.class);
                // A failed meta or an empty data list leaves the screen untouched: no adapter is
                // set, no posts load and the per-post listener is never attached. Only the first
                // entry of the data list is used.
                if (bean.getMeta().isSuccess() && bean.getData().size() > 0) {
                    teacherFlag = bean.getData().get(0).getTeacherFlag();
                    name = bean.getData().get(0).getName();
                    whosePaerent = bean.getData().get(0).getChildName() + UiUtil.getString(R.string.his_parent);
                    childName = bean.getData().get(0).getChildName();
                    // The greeting and subtitle are built from the child's name. When that name is
                    // null, both switch to the memo name, so the greeting becomes the i_am text
                    // followed by that memo name.
                    message = UiUtil.getString(R.string.i_am) + childName + UiUtil.getString(R.string.his_parent);
                    if (childName == null) {
                        whosePaerent = "" + bean.getData().get(0).getMemoName();
                        message = UiUtil.getString(R.string.i_am) + whosePaerent;
                    }
                    headphoto = bean.getData().get(0).getHeadImageUrl();
                    sex = bean.getData().get(0).getSex();
                    friendFlag = bean.getData().get(0).getFriendFlag();
                    huanxinId = bean.getData().get(0).getHuanxinId();
                    tvName.setText(name);
                    tvWhoseParent.setText(whosePaerent);
                    // A screen closed before the reply came loads no picture: Glide refuses a
                    // destroyed activity.
                    if (!TextUtils.isEmpty(headphoto) && !isDestroyed()) {
                        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.head_error).diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(PersonalDynamicListActivity.this).load(headphoto).apply(options).into(ivHeadphoto);
                    }
                    // Only the codes 60 and 61 set a sex icon. Any other value leaves the layout's
                    // image as it is.
                    if (!TextUtils.isEmpty(sex)) {
                        if ("60".equals(sex)) {
                            ivSexLogo.setImageResource(R.mipmap.boy_logo);
                        } else if ("61".equals(sex)) {
                            ivSexLogo.setImageResource(R.mipmap.girl_logo);
                        }
                    }
                    if (friendFlag == 0) {//非好友
                        llIsFriends.setVisibility(View.GONE);
                        llIsntFriends.setVisibility(View.VISIBLE);
                    } else if (friendFlag == 1) {
                        llIsFriends.setVisibility(View.VISIBLE);
                        llIsntFriends.setVisibility(View.GONE);
                        // When teacherFlag is 1, the delete button is hidden even though the user
                        // is a friend.
                        if (teacherFlag == 1) {
                            tvDelete.setVisibility(View.GONE);
                        } else {
                            tvDelete.setVisibility(View.VISIBLE);
                        }
                    } else if (friendFlag == 2) {
                        llIsFriends.setVisibility(View.GONE);
                        llIsntFriends.setVisibility(View.GONE);
                    }
                    // The list and adapter must exist before the post request and the listener
                    // below, since both use them.
                    datas = new ArrayList<PersonalDynamicBean.DataBean.ListBean>();
                    adapter = new PersonalDynamicAdapter(BaseActivity.getActivity(), datas, friendFlag);
                    lv.setAdapter(adapter);
                    getPersonalDynamicPost(friendUid, friendFlag);
                    initListener();
                }
            }

            @Override
            public void fail(String reason) {
                ToastUtil.showText("shi bai");
            }

            @Override
            public void netError() {

            }
        }, friendUid);
    }

    /**
     * Fetches the posts on pageNum for this user, passing the relation code. A failed meta shows a
     * toast, and a network error does nothing.
     */
    private void getPersonalDynamicPost(String friendUid, int friendFlag) {
        new HttpImpl().getPersonalDynamic(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                PersonalDynamicBean bean = gson.fromJson(response, PersonalDynamicBean.class);
                if (bean.getMeta().isSuccess()) {
                    // Clearing and then adding keeps the list object the adapter holds, so
                    // notifyDataSetChanged redraws the new page instead of appending it to the old
                    // one.
                    datas.clear();
                    datas.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showText("false");
                }
            }

            @Override
            public void fail(String reason) {
                ToastUtil.showText("shi bai");
            }

            @Override
            public void netError() {

            }
        }, friendUid, friendFlag, pageNum);
    }

    //初始化监听
    private void initListener() {
        // Attached only after the profile reply creates the adapter. onDelete asks for
        // confirmation first, and onDesc opens the detail screen.
        adapter.setOnPersonalDynamicListener(new PersonalDynamicAdapter.OnPersonalDynamicListener() {
            @Override
            public void onDelete(int pos, final PersonalDynamicBean.DataBean.ListBean listBean) {
                showPopDeleteDynamicWindow = new ShowPopDeleteDynamicWindow(PersonalDynamicListActivity.this, 8, new ShowPopDeleteDynamicWindow.IsDeleteOrNotInterface() {
                    @Override
                    public void isDeleteOrNot() {
                        // The post id is read only once the user confirms, then kept in
                        // articleInfoId and sent to the delete request.
                        articleInfoId = listBean.getArticleInfoId();
                        deleteDynamicPost(articleInfoId);
                    }
                });
                showPopDeleteDynamicWindow.showAtLocationPopupWindow();
            }

            @Override
            public void onDesc(int pos, final PersonalDynamicBean.DataBean.ListBean listBean) {
                if (isFastClick()) {
                    Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("articleId",listBean.getArticleInfoId());//动态id
                    intent.putExtra("senderId",listBean.getUid());
                    intent.putExtra("headPhoto",headphoto);//头像
                    // Month and day text are joined with 日 and parsed with a year-first pattern.
                    // Only if the joined text holds a full year, month and day does it become
                    // yyyy.MM.dd. Otherwise the ParseException is logged and the joined text is
                    // sent unchanged.
                    String dateStr= listBean.getArticleCreateMonth()+listBean.getArticleCreateDay()+"日";//月 日
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    try{
                        Date date=sdf.parse(dateStr);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                        dateStr = formatter.format(date);
                    }catch (ParseException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("time", dateStr);
                    intent.putExtra("friendUid", friendUid);//发表者id
                    intent.putExtra("desc", listBean.getArticleContent());//内容
                    intent.putExtra("commentCount", listBean.getReviewsTimer());//评论次数
                    intent.putExtra("zanCount",listBean.getPraiseTimer());//点赞次数
                    // The liked state is sent as 0 here and is not taken from the post.
                    intent.putExtra("ifZan","0");//是否已经点了赞
                    // Each image extra is added only when that URL is non-empty, so the detail
                    // screen receives keys only for the images the post has.
                    if (!TextUtils.isEmpty(listBean.getImg1())) {
                        intent.putExtra("img1", listBean.getImg1());//图片1
                    }
                    if (!TextUtils.isEmpty(listBean.getImg2())) {
                        intent.putExtra("img2", listBean.getImg2());//图片2
                    }
                    if (!TextUtils.isEmpty(listBean.getImg3())) {
                        intent.putExtra("img3", listBean.getImg3());//图片3
                    }
                    if (!TextUtils.isEmpty(listBean.getImg4())) {
                        intent.putExtra("img4", listBean.getImg4());//图片4
                    }
                    if (!TextUtils.isEmpty(listBean.getImg5())) {
                        intent.putExtra("img5", listBean.getImg5());//图片5
                    }
                    if (!TextUtils.isEmpty(listBean.getImg6())) {
                        intent.putExtra("img6", listBean.getImg6());//图片6
                    }
                    if (!TextUtils.isEmpty(listBean.getImg7())) {
                        intent.putExtra("img7", listBean.getImg7());//图片7
                    }
                    if (!TextUtils.isEmpty(listBean.getImg8())) {
                        intent.putExtra("img8", listBean.getImg8());//图片8
                    }
                    if (!TextUtils.isEmpty(listBean.getImg9())) {
                        intent.putExtra("img9", listBean.getImg9());//图片9
                    }
                    startActivity(intent);
                }
            }
        });
    }

    //删除动态发送删除请求
    private void deleteDynamicPost(String articleInfoId) {
        // Sends the delete for one post id. The fail and network-error callbacks do nothing, so
        // the user gets no toast in those cases.
        new HttpImpl().deleteDynamic(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                NoticeListDeleteBean bean = gson.fromJson(response, NoticeListDeleteBean.class);
                if (bean.getMeta().isSuccess()) {
                    // Success needs both a successful meta and a data value of 1. Only then is the
                    // page reloaded, so the list is shown without the deleted post.
                    if (bean.getData() == 1) {
                        ToastUtil.showText(R.string.delete_success);
                        getPersonalDynamicPost(friendUid, friendFlag);
                    } else {
                        ToastUtil.showText(R.string.delete_fail_please_again);
                    }
                } else {
                    ToastUtil.showText(R.string.delete_fail_please_again);
                }
            }

            @Override
            public void fail(String reason) {

            }

            @Override
            public void netError() {

            }
        }, articleInfoId);
    }

    //发送删除朋友请求
    private void deleteFriendPost(String friendUid) {
        // Removes the friend relation. On success a toast shows and this screen finishes; on fail
        // or network error nothing happens.
        new HttpImpl().deleteFriend(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                DeleteFriendsResultBean bean = gson.fromJson(response, DeleteFriendsResultBean.class);
                if (bean.getMeta().isSuccess()) {
                    ToastUtil.showText(R.string.delete_success);
                    finish();
                } else {
                    ToastUtil.showText(R.string.delete_fail_please_again);
                }
            }

            @Override
            public void fail(String reason) {

            }

            @Override
            public void netError() {

            }
        }, friendUid);
    }

    //发送好友请求
    private void sendFriendAskPost(String friendUid, String message) {
        new HttpImpl().sendFriendAsk(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                FriendAskBean bean = gson.fromJson(response, FriendAskBean.class);
                // A failed meta shows no toast at all. Only a data value of 1 counts as a sent
                // request.
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() == 1) {
                        ToastUtil.showText(R.string.send_requset_success);
                    } else {
                        ToastUtil.showText(R.string.send_requset_fail);
                    }
                }
            }

            @Override
            public void fail(String reason) {

            }

            @Override
            public void netError() {

            }
        }, friendUid, message);
    }

    //聊天
    private void chat() {
        // Before the chat opens, the name and avatar are tied to the chat id. The name is set as
        // the nickname on its user info, and both are saved under keys built from huanxinId, which
        // is null until the profile reply.
        EaseUserUtils.getUserInfo(huanxinId).setNickname(name);
        SharePreferenceUtil.setValue(this, huanxinId + "_name", name);
        SharePreferenceUtil.setValue(this, huanxinId + "_user_Image", headphoto);

        Intent chat = new Intent(getActivity(), GroupInChat.class);
        // The chat screen receives group_inchattype 0, chatType 1, the chat id as userId, and the
        // profile name under group_incharheadstr.
        chat.putExtra("group_inchattype", "0");
        chat.putExtra("group_incharheadstr", name);
        chat.putExtra("chatType", 1);
        chat.putExtra("userId", huanxinId);
        startActivity(chat);
    }
}
