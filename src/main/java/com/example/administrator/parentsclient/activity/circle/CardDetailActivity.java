/*
 * Shows one user's card. On creation it reads the friendUid extra, requests that user's latest
 * post, and fills the name, parent label, date, text, avatar, sex icon and image grid from the
 * first returned item. The same reply sets friendFlag, which chooses between the friend row (chat,
 * delete) and the non-friend row (add). It also stores name, headphoto, huanxinId and message in
 * fields that the click handler reads later. Deleting closes the screen on success, adding sends
 * the prepared verification message, and chatting saves the nickname and avatar under the chat id
 * before opening the chat screen.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.CardDetailAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.FriendAskBean;
import com.example.administrator.parentsclient.bean.circle.RecentlyDynamicBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.MyCircleImageView;
import com.example.administrator.parentsclient.view.MyGridView;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CardDetailActivity extends BaseActivity {

    private String friendUid;
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static CardDetailActivity instance = null;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_whose_parent)
    TextView tvWhoseParent;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_circle_desc)
    LinearLayout llCircleDesc;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_headphoto)
    MyCircleImageView ivHeadphoto;
    @BindView(R.id.iv_sex_logo)
    ImageView ivSexLogo;
    @BindView(R.id.ll_year_month)
    LinearLayout llYearMonth;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.ll_is_friends)
    LinearLayout llIsFriends;
    @BindView(R.id.ll_isnt_friends)
    LinearLayout llIsntFriends;
    /**
     * These fields are filled only by a successful load reply and stay null until then, so the
     * chat and add actions rely on the load having finished.
     */
    private String name,whosePaerent,day,yearMonth,desc,headphoto,sex;
    private CardDetailAdapter adapter;
    /**
     * A value of 0 shows the non-friend row and 1 shows the friend row; any other value leaves
     * both rows as they are in the layout.
     */
    private int friendFlag;
    private String childName,message,huanxinId;
    /**
     * Rebuilt on each successful load from the post's non-null image URLs, in slot order img1 to
     * img9, and handed to the grid adapter.
     */
    private List<LocalMedia> selectMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        // Binding must come before initData, because the reply callback writes to the bound views.
        ButterKnife.bind(this);
        instance = this;
        gv.setFocusable(false);
        initData();
    }

    private void initData() {
        // friendUid comes from the launching Intent and is reused later by the delete and add
        // requests.
        friendUid = getIntent().getStringExtra("friendUid");
        getRecentlyDynamicPost(friendUid);//请求数据
    }


    /**
     * A single handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.tv_back, R.id.ll_circle_desc, R.id.tv_delete, R.id.tv_talk, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_circle_desc:
                ToastUtil.showText("跳CircleDynamicActivity");
                break;
            case R.id.tv_delete:
                // On success the screen closes; on failure a toast asks the user to try again.
                deleteFriendPost(friendUid);//删除好友
                break;
            case R.id.tv_talk:
                //开始聊天
                EaseUserUtils.getUserInfo(huanxinId).setNickname(name);
                //把nickname和头像保存到SP
                SharePreferenceUtil.setValue(CardDetailActivity.this, huanxinId + "_name", name);
                // The keys are the chat id plus a suffix, so for chat id u1 the values are stored
                // under u1_name and u1_user_Image.
                SharePreferenceUtil.setValue(CardDetailActivity.this, huanxinId + "_user_Image", headphoto);
                Intent intent = new Intent(getActivity(), GroupInChat.class);
                intent.putExtra("group_inchattype", "0");
                intent.putExtra("group_incharheadstr", name);
                intent.putExtra("chatType", 1);  //1 单聊 2 群聊
                intent.putExtra("userId", huanxinId);
                startActivity(intent);
                break;
            case R.id.tv_add:
                //添加好友，发验证信息
                if(message!=null){
                    // message is set only by a successful load, so a tap before that sends
                    // nothing.
                    sendFriendAskPost(friendUid,message);
                }
                break;
        }
    }


    /**
     * Loads the card data and fills every field; the first element of the data list is taken as
     * the card, and an empty list leaves the screen as it is.
     */
    private void getRecentlyDynamicPost(String friendUid) {
        // The request is asynchronous and everything below runs in success once the reply arrives;
        // fail and netError leave the screen unchanged.
        new HttpImpl().recentlyDynamic(new HttpInterface() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                RecentlyDynamicBean bean = gson.fromJson(data, RecentlyDynamicBean.class);
                // Both checks are needed: a failed meta or an empty list skips every update, so
                // message and huanxinId stay null.
                if (bean.getMeta().isSuccess() && !bean.getData().isEmpty()) {
                    name = bean.getData().get(0).getName();
                    // With childName "Lily" the label becomes "Lily·家长".
                    whosePaerent = bean.getData().get(0).getChildName()+"·家长";
                    day = bean.getData().get(0).getArticleCreateDay();
                    yearMonth = bean.getData().get(0).getArticleCreateMonth();
                    desc = bean.getData().get(0).getArticleContent();
                    headphoto = bean.getData().get(0).getHeadImageUrl();
                    sex = bean.getData().get(0).getSex();
                    friendFlag = bean.getData().get(0).getFriendFlag();
                    childName = bean.getData().get(0).getChildName();
                    huanxinId = bean.getData().get(0).getHuanxinId();

                    //发验证信息的信息内容
                    message = UiUtil.getString(R.string.i_am)+childName+UiUtil.getString(R.string.his_parent);

                    tvTitle.setText(name);
                    tvName.setText(name);
                    tvWhoseParent.setText(whosePaerent);
                    tvDay.setText(day);
                    tvYearMonth.setText(yearMonth);
                    tvDesc.setText(desc);
                    //加载图片 (not on a screen left before the reply: Glide refuses a destroyed activity)
                    if (!TextUtils.isEmpty(headphoto) && !isDestroyed()) {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.head_error)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(CardDetailActivity.this)
                                .load(headphoto)
                                .apply(options)
                                .into(ivHeadphoto);
                    }
                    //加载性别
                    if (!TextUtils.isEmpty(sex)) {
                        // Sex code "60" selects the boy icon and "61" the girl icon; any other
                        // non-empty value leaves the icon as the layout set it.
                        if("60".equals(sex)){
                            ivSexLogo.setImageResource(R.mipmap.boy_logo);
                        }else if("61".equals(sex)){
                            ivSexLogo.setImageResource(R.mipmap.girl_logo);
                        }
                    }

                    /*friendFlag：0不是好友，1是好友*/
                    if (friendFlag == 0) {
                        llIsFriends.setVisibility(View.GONE);
                        llIsntFriends.setVisibility(View.VISIBLE);
                        System.out.println("aaaaaaaaaaa");
                    } else if (friendFlag == 1) {
                        llIsFriends.setVisibility(View.VISIBLE);
                        llIsntFriends.setVisibility(View.GONE);
                        System.out.println("aaaaaaaaaaabbbbbbbbbbbbbbbbbbbbbb");
                    }

                    //给图片集添加数据
                    RecentlyDynamicBean.DataBean bean1 = bean.getData().get(0);
                    selectMedia = new ArrayList<>();
                    // URLs are collected in slot order and only null slots are skipped, so with
                    // img1 and img3 set and img2 null the list is [img1, img3].
                    List<String> imgs = new ArrayList<>();
                    //判空一下图片，获取不为空的图片
                    if(bean1.getImg1()!=null){
                        imgs.add(bean1.getImg1());
                    }
                    if(bean1.getImg2()!=null){
                        imgs.add(bean1.getImg2());
                    }
                    if(bean1.getImg3()!=null){
                        imgs.add(bean1.getImg3());
                    }
                    if(bean1.getImg4()!=null){
                        imgs.add(bean1.getImg4());
                    }
                    if(bean1.getImg5()!=null){
                        imgs.add(bean1.getImg5());
                    }
                    if(bean1.getImg6()!=null){
                        imgs.add(bean1.getImg6());
                    }
                    if(bean1.getImg7()!=null){
                        imgs.add(bean1.getImg7());
                    }
                    if(bean1.getImg8()!=null){
                        imgs.add(bean1.getImg8());
                    }
                    if(bean1.getImg9()!=null){
                        imgs.add(bean1.getImg9());
                    }
                    // The collected list is written back to the bean, which the adapter also
                    // receives.
                    bean1.setImgs(imgs);
                    //添加GridView图片
                    for (int i = 0; i < bean1.getImgs().size(); i++) {
                        // Each URL becomes a LocalMedia entry, and every entry gets the same fixed
                        // remaining arguments.
                        LocalMedia mLocal = new LocalMedia(bean1.getImgs().get(i), 0, false,0,0,1);
                        selectMedia.add(mLocal);
                    }

                    // A new adapter is built on every load and replaces any earlier one on the
                    // grid.
                    adapter = new CardDetailAdapter(bean1,CardDetailActivity.this,selectMedia);
                    gv.setAdapter(adapter);
                }
            }

            @Override
            public void fail(String data) {

            }

            @Override
            public void netError() {

            }
        },friendUid);
    }


    //删除好友接口
    private void deleteFriendPost(String friendUid) {
        new HttpImpl().deleteFriend(new HttpInterface() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                // The delete reply is parsed with the post bean only so that its meta success flag
                // can be read.
                RecentlyDynamicBean bean = gson.fromJson(data, RecentlyDynamicBean.class);
                if(bean.getMeta().isSuccess()){
                    ToastUtil.showText(R.string.delete_success);
                    // Closing here returns to the previous screen once the friend is removed.
                    finish();
                }else{
                    ToastUtil.showText(R.string.delete_fail_please_again);
                }
            }

            @Override
            public void fail(String data) {

            }

            @Override
            public void netError() {

            }
        },friendUid);
    }


    //发送好友请求
    private void sendFriendAskPost(String friendUid, String message) {
        new HttpImpl().sendFriendAsk(new HttpInterface() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                FriendAskBean bean = gson.fromJson(data, FriendAskBean.class);
                // A successful meta counts as sent only when data equals 1; any other value shows
                // the failure toast, and a failed meta shows nothing.
                if(bean.getMeta().isSuccess()){
                    if(bean.getData()==1){
                        ToastUtil.showText(R.string.send_requset_success);
                    }else{
                        ToastUtil.showText(R.string.send_requset_fail);
                    }

                }
            }

            @Override
            public void fail(String data) {

            }

            @Override
            public void netError() {

            }
        },friendUid,message);
    }

}
