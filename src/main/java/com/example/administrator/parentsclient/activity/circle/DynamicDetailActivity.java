/*
 * Shows the detail page of one circle post, built entirely from Intent extras: author, text, up to
 * nine image URLs, comment and like counts, and like state. A TabLayout and pager host the comment
 * list and like list fragments for the article. User actions go out through HttpImpl or ShareSDK:
 * toggling the like, commenting from the inline box or the popup, and sharing. Successful server
 * replies update the counters on screen and are forwarded to the static onListner. onCreate must
 * run initTabLayout before bindViewPager, because the pager adapter takes mTabs, and bindViewPager
 * sets the articleId that every later request and the share link use.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.DynamicDetailAdapter;
import com.example.administrator.parentsclient.adapter.circle.DynamicDetailPagerAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Grouper.ContentBean;
import com.example.administrator.parentsclient.bean.circle.DynamicDetailCommentBean;
import com.example.administrator.parentsclient.bean.circle.NoticeListBean;
import com.example.administrator.parentsclient.bean.circle.SendCommentOrZanBean;
import com.example.administrator.parentsclient.customview.DetailCommentPopupWindow;
import com.example.administrator.parentsclient.customview.ViewPagerInScrollView;
import com.example.administrator.parentsclient.fragment.circle.DynamicDetailCommentFragment;
import com.example.administrator.parentsclient.fragment.circle.DynamicDetailZanFragment;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.CommentSendClick;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.MyCircleImageView;
import com.example.administrator.parentsclient.view.MyGridView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicDetailActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_headphoto)
    MyCircleImageView ivHeadphoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_zan_count)
    TextView tvZanCount;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPagerInScrollView vp;
    @BindView(R.id.popup_comment_edt)
    EditText popupCommentEdt;
    @BindView(R.id.popup_comment_send_tv)
    TextView popupCommentSendTv;
    @BindView(R.id.popup_comment_parent)
    LinearLayout popupCommentParent;
    /**
     * Post data copied from Intent extras in initView; friendUid goes to the personal dynamic
     * list, and name and desc also feed the share title and text.
     */
    private String headPhoto, name, time, desc, senderId, articleId, friendUid;
    /**
     * Image URL slots from extras img1 to img9; empty slots are skipped when the grid is built,
     * and img1 doubles as the share thumbnail.
     */
    private String img1, img2, img3, img4, img5, img6, img7, img8, img9;
    /**
     * ifZan holds "0" for not liked and "1" for liked; any other value leaves the icon unchanged
     * and sends no praise header. zanCount and commentCount are the starting counts as text.
     */
    private String ifZan, zanCount, commentCount;
    private List<String> mTabs;
    /**
     * Kept so a successful comment or like can ask the matching fragment to reload its list.
     */
    private DynamicDetailCommentFragment detailCommentFragment;
    private DynamicDetailZanFragment detailZanFragment;
    private List<LocalMedia> selectMedia;
    /**
     * Share sheet; show() replaces it with a new Dialog on each call, and dismissShareDialog
     * closes whichever one is current.
     */
    private Dialog dialog;
    /**
     * Set in onCreate to the most recently created instance of this screen.
     */
    public static DynamicDetailActivity instance = null;
    private String mShareingUrl = null;
    /**
     * Last text reported back by the comment popup; starts empty and is exposed through
     * getContent.
     */
    private String content = "";
    private DynamicDetailAdapter adapter;
    private View inflate;
    private DetailCommentPopupWindow commentPopupWindow;
    /**
     * Comment count after a successful comment: the stored "commentSize" preference plus one.
     */
    private int commentSize;
    /**
     * Like count on screen, moved up or down by one after each confirmed toggle.
     */
    int currentZan;

    /**
     * Returns the last popup text, or the empty string until the popup has reported anything.
     */
    public String getContent() {
        return content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);
        // Views must be bound before bindViewPager and initView touch vp, tl and the other fields.
        ButterKnife.bind(this);
        instance = this;
        // ShareSDK is initialised here, before any share method asks ShareSDK for a platform.
        MobSDK.init(this);
        gv.setFocusable(false);
        vp.setFocusable(false);
        // Fills mTabs and the counts first, because bindViewPager hands mTabs to the pager
        // adapter.
        initTabLayout();
        bindViewPager();

        initView();

    }


    /**
     * Static callback set from outside this screen; each use is null-checked, and it receives the
     * new comment count or the new like state and count.
     */
    public static DynamicDetailActivity.onListner onListner;

    public interface onListner {
        void onComment(int commentSize);

        void onLike(String ifZan, int currentZan);
    }

    private void bindViewPager() {

        // articleId is used in the share link, in both fragments and in every comment and like
        // request; it is null if the extra is missing.
        articleId = getIntent().getStringExtra("articleId");
        mShareingUrl = "http://app.example/mic_cloud_wechat/views/dynamicSharing/dynamicSharing.html?circleId=" + articleId;
        List<Fragment> fragments = new ArrayList<>();
        detailCommentFragment = new DynamicDetailCommentFragment(articleId);
        detailZanFragment = new DynamicDetailZanFragment(articleId);
        fragments.add(detailCommentFragment);
        fragments.add(detailZanFragment);
        DynamicDetailPagerAdapter adapter = new DynamicDetailPagerAdapter(getSupportFragmentManager(), fragments, mTabs);
        // Keeps both pages alive, so the refresh calls made after a comment or like reach
        // fragments that already exist.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The inline comment box appears only on the comments tab (position 0) and is
                // hidden on the likes tab (position 1).
                switch (position) {
                    case 0:
                        popupCommentParent.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        popupCommentParent.setVisibility(View.GONE);
                        break;
                }
                // The pager's height is reset for the newly selected page after each switch.
                vp.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Links the tabs to the pager so that tapping a tab and swiping stay in step.
        tl.setupWithViewPager(vp);

    }

    private void initTabLayout() {
        mTabs = new ArrayList<>();
        mTabs.clear();
        // Counts may arrive as String or int extras under the same keys. A Bundle returns null for
        // getString when the stored value is an int, so the int reads below act as the fallback.
        commentCount = getIntent().getStringExtra("commentCount");
        zanCount = getIntent().getStringExtra("zanCount");
        int commentCount_fromReceive = getIntent().getIntExtra("commentCount", 0);
        int zanCount_fromReceive = getIntent().getIntExtra("zanCount", 0);
        mTabs.add(UiUtil.getString(R.string.comment));
        mTabs.add(UiUtil.getString(R.string.zan));
        // A non-empty zanCount string is parsed, so "12" gives currentZan 12, and commentCount
        // keeps its string. Otherwise both counts are taken from the int extras: an int extra of 3
        // gives zanCount "3" and currentZan 3, and a missing extra gives 0.
        if (!TextUtils.isEmpty(zanCount)) {
            currentZan = Integer.valueOf(zanCount);
        } else {
            zanCount = zanCount_fromReceive + "";
            currentZan = zanCount_fromReceive;
            commentCount = commentCount_fromReceive + "";
        }
    }

    private void initView() {
        // Every value is read from extras; a missing extra stays null and shows as-is in the text
        // views.
        friendUid = getIntent().getStringExtra("friendUid");
        headPhoto = getIntent().getStringExtra("headPhoto");
        senderId = getIntent().getStringExtra("senderId");
        name = getIntent().getStringExtra("name");
        time = getIntent().getStringExtra("time");
        desc = getIntent().getStringExtra("desc");
        ifZan = getIntent().getStringExtra("ifZan");
        img1 = getIntent().getStringExtra("img1");
        img2 = getIntent().getStringExtra("img2");
        img3 = getIntent().getStringExtra("img3");
        img4 = getIntent().getStringExtra("img4");
        img5 = getIntent().getStringExtra("img5");
        img6 = getIntent().getStringExtra("img6");
        img7 = getIntent().getStringExtra("img7");
        img8 = getIntent().getStringExtra("img8");
        img9 = getIntent().getStringExtra("img9");

        // The avatar is loaded only for a non-empty URL, with a placeholder shown while it loads
        // and full disk caching.
        if (!TextUtils.isEmpty(headPhoto)) {
            //加载头像
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.head_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(headPhoto).apply(options).into(ivHeadphoto);
        }

        tvName.setText(name);
        tvTime.setText(time);
        tvDesc.setText(desc);
        // Shown as the label followed by the number, for example the comment label plus "12".
        tvCommentCount.setText(UiUtil.getString(R.string.comment) + commentCount);
        tvZanCount.setText(UiUtil.getString(R.string.zan) + zanCount);
        // The icon follows ifZan; the layout's default image stays for values other than "0" and
        // "1".
        if ("0".equals(ifZan)) {
            ivZan.setImageResource(R.mipmap.icon_like);
        } else if ("1".equals(ifZan)) {
            ivZan.setImageResource(R.mipmap.zan_success);
        }
        //九宫格布局
        NoticeListBean.DataBean dataBean = new NoticeListBean.DataBean();
        // selectMedia is rebuilt from the non-empty image slots each time initView runs.
        selectMedia = new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        // Empty slots are skipped, so the list stays compact and in order: if only img1 and img3
        // are set, the grid gets two entries, img1 then img3.
        if (!TextUtils.isEmpty(img1)) {
            imgs.add(img1);
        }
        if (!TextUtils.isEmpty(img2)) {
            imgs.add(img2);
        }
        if (!TextUtils.isEmpty(img3)) {
            imgs.add(img3);
        }
        if (!TextUtils.isEmpty(img4)) {
            imgs.add(img4);
        }
        if (!TextUtils.isEmpty(img5)) {
            imgs.add(img5);
        }
        if (!TextUtils.isEmpty(img6)) {
            imgs.add(img6);
        }
        if (!TextUtils.isEmpty(img7)) {
            imgs.add(img7);
        }
        if (!TextUtils.isEmpty(img8)) {
            imgs.add(img8);
        }
        if (!TextUtils.isEmpty(img9)) {
            imgs.add(img9);
        }
        dataBean.setImgs(imgs);
        for (int i = 0; i < dataBean.getImgs().size(); i++) {
            // Each URL becomes a LocalMedia whose path is the URL; the other constructor arguments
            // are the same for every item.
            LocalMedia mLocal = new LocalMedia(dataBean.getImgs().get(i), 0, false, 0, 0, 1);
            selectMedia.add(mLocal);
        }
        // The adapter gets both the bean holding the URL list and the matching LocalMedia list.
        adapter = new DynamicDetailAdapter(dataBean, DynamicDetailActivity.this, selectMedia);
        gv.setAdapter(adapter);

    }


    /**
     * One ButterKnife click handler for the back button, avatar, share, like and comment views,
     * dispatched by view id.
     */
    @OnClick({R.id.tv_back, R.id.iv_headphoto, R.id.ll_share, R.id.ll_zan, R.id.ll_comment, R.id.popup_comment_edt,
            R.id.popup_comment_send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_headphoto://点击跳转个人动态详情
                // The profile opens only when the inherited isFastClick check returns true.
                if (isFastClick()) {
                    Intent intent = new Intent(getActivity(), PersonalDynamicListActivity.class);
                    intent.putExtra("friendUid", friendUid);
                    startActivity(intent);
                }
                break;
            case R.id.ll_share:
                show();
                break;
            case R.id.ll_zan:
                if (isFastClick()) {
                    // Guarded by isFastClick as well; the request toggles the like based on the
                    // current ifZan.
                    sendZanPost();
                }
                break;
            case R.id.popup_comment_edt:
                // An empty target name marks a comment on the post itself; the current user's uid
                // is the discussant, and the inline text pre-fills the popup.
                showComment("", SharePreferenceUtil.getUid(), popupCommentEdt.getText().toString());
                break;
            case R.id.popup_comment_send_tv:
                // Text that is blank after trimming gets a toast; otherwise the untrimmed text is
                // sent.
                if (popupCommentEdt.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.no_content, Toast.LENGTH_SHORT).show();
                } else {
                    sendCommentPost(popupCommentEdt.getText().toString());
                }
                break;
        }
    }

    /**
     * targetName must be non-null, because isEmpty is called on it. Empty means a top-level
     * comment sent without a discussant; non-empty means a reply sent with the discussant.
     */
    public void showComment(String targetName, String discussant, String lastContent) {
        commentPopupWindow = new DetailCommentPopupWindow(this, targetName, lastContent, new CommentSendClick() {
            @Override
            public void onSendClick(String comment) {
                if (targetName.isEmpty()) {
                    sendCommentPost(comment);
                } else {
                    sendCommentPost(comment, discussant);
                }
            }
        });
        // The popup is shown before its info listener is set; the listener then receives the
        // popup's text.
        commentPopupWindow.showReveal();
        commentPopupWindow.setGetWindowInfo(new DetailCommentPopupWindow.GetWindowInfo() {
            @Override
            public void getMessage(ContentBean bean) {
                // content is updated for replies too, but only a non-blank top-level draft is
                // copied back into the inline box.
                content = bean.getContent();
                if (targetName.isEmpty()) {
                    if (!content.trim().isEmpty()) {
                        popupCommentEdt.setText(content);
                    }
                }
            }
        });
    }

    private void dismissShareDialog() {
        // The null check covers a share callback that arrives before show() ever ran.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds a bottom-anchored, full-width share sheet with three rows. The sheet stays open until
     * onComplete reports a finished share for one of those platforms.
     */
    public void show() {

        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);

        //获取控件
        LinearLayout llQq = (LinearLayout) inflate.findViewById(R.id.ll_qq);
        LinearLayout llWechat = (LinearLayout) inflate.findViewById(R.id.ll_wechat);
        LinearLayout llWechatMoment = (LinearLayout) inflate.findViewById(R.id.ll_wechat_moment);

        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT width with WRAP_CONTENT height makes the sheet span the screen and take
        // only the height of its rows.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        //显示对话框
        dialog.show();


        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qq();

            }
        });

        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechat();

            }
        });

        llWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatMoment();

            }
        });
    }

    /**
     * Reply variant: sends the discussant with the comment. uid and articleId travel as headers.
     */
    private void sendCommentPost(String comment, String discussant) {
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        headers.put("articleId", articleId);
        HttpImpl http = new HttpImpl();

        // A comment counts only when meta reports success and data equals 1. If meta fails,
        // nothing is shown, and fail and netError do nothing.
        http.sendComment(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                SendCommentOrZanBean bean = gson.fromJson(response, SendCommentOrZanBean.class);
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() == 1) {
                        ToastUtil.showText(R.string.issue_success);
                        // Reloads the comment list so the new comment appears.
                        detailCommentFragment.getCommentListPost();//刷新评论列表
                        // The preference holds the count as text: a stored "4" becomes commentSize
                        // 5, which is shown and passed on.
                        commentSize = Integer.parseInt(SharePreferenceUtil.getValue(DynamicDetailActivity.this, "commentSize"));
                        commentSize++;
                        tvCommentCount.setText(UiUtil.getString(R.string.comment) + commentSize);
                        popupCommentEdt.setText("");
                        //清除各评论者暂存的评论内容
                        for (DynamicDetailCommentBean.DataBean.ListBean data : detailCommentFragment.getDatas()) {
                            SharePreferenceUtil.clearContentMsg(data.getCreateUser());
                        }
                        SharePreferenceUtil.clearContentMsg("");
                        // Lets the listener mirror the new comment count.
                        if (onListner != null) {
                            onListner.onComment(commentSize);
                        }
                    } else {
                        ToastUtil.showText(R.string.issue_fail);
                    }
                }

            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, articleId, comment, discussant, headers);
    }

    /**
     * Top-level variant: the same flow as the reply version, but the request carries no
     * discussant.
     */
    private void sendCommentPost(String comment) {
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        headers.put("articleId", articleId);
        HttpImpl http = new HttpImpl();

        // Success handling matches the reply variant: a toast, a list reload, the count plus one,
        // the box cleared, drafts cleared and the listener notified.
        http.sendComment(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                SendCommentOrZanBean bean = gson.fromJson(response, SendCommentOrZanBean.class);
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() == 1) {
                        ToastUtil.showText(R.string.issue_success);
                        detailCommentFragment.getCommentListPost();
                        commentSize = Integer.parseInt(SharePreferenceUtil.getValue(DynamicDetailActivity.this, "commentSize"));
                        commentSize++;
                        tvCommentCount.setText(UiUtil.getString(R.string.comment) + commentSize);
                        popupCommentEdt.setText("");
                        for (DynamicDetailCommentBean.DataBean.ListBean data : detailCommentFragment.getDatas()) {
                            SharePreferenceUtil.clearContentMsg(data.getCreateUser());
                        }
                        SharePreferenceUtil.clearContentMsg("");
                        if (onListner != null) {
                            onListner.onComment(commentSize);
                        }
                    } else {
                        ToastUtil.showText(R.string.issue_fail);
                    }
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, articleId, comment, headers);
    }

    /**
     * Closes the comment popup when this screen is shown again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Null until showComment has run at least once.
        if (commentPopupWindow != null) {
            commentPopupWindow.dismiss();//回到页面时，关闭评论弹框
        }
    }

    private void sendZanPost() {
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        headers.put("articleId", articleId);
        // The praise header asks for the opposite of the current state: "0" sends "1" to like, and
        // "1" sends "0" to unlike.
        if ("0".equals(ifZan)) {
            headers.put("praise", "1");
        } else if ("1".equals(ifZan)) {
            headers.put("praise", "0");
        }
        HttpImpl imp = new HttpImpl();
        imp.sendZan(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                SendCommentOrZanBean bean = gson.fromJson(response, SendCommentOrZanBean.class);
                if (bean.getMeta().isSuccess()) {
                    // State changes only after a confirmed reply. Starting from ifZan "0" and
                    // currentZan 7, the icon turns to zan_success, ifZan becomes "1" and 8 is
                    // shown; the pre-increment puts the new value on screen.
                    if (bean.getData() == 1) {
                        // Reloads the like list so the change appears in the likes tab.
                        detailZanFragment.getZanListPost();//刷新点赞列表
                        if ("0".equals(ifZan)) {
                            ivZan.setImageResource(R.mipmap.zan_success);
                            ifZan = "1";
                            ToastUtil.showText(R.string.zan_success);
                            tvZanCount.setText(UiUtil.getString(R.string.zan) + ++currentZan);
                        } else if ("1".equals(ifZan)) {
                            ivZan.setImageResource(R.mipmap.icon_like);
                            ifZan = "0";
                            ToastUtil.showText(R.string.zan_cancel);
                            tvZanCount.setText(UiUtil.getString(R.string.zan) + --currentZan);
                        }
                        // The listener gets the state and count after the flip.
                        if (onListner != null) {
                            onListner.onLike(ifZan, currentZan);
                        }
                    } else {
                        // data other than 1 keeps the old state and shows a failure toast.
                        ToastUtil.showText(R.string.zan_fail);
                    }
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, articleId, headers);
    }

    /**
     * Shares a webpage card: desc as text, the name plus a fixed suffix as title, img1 or a
     * default image as thumbnail, and mShareingUrl as the link. Results come back to this
     * activity's PlatformActionListener methods.
     */
    private void wechat() {

        Platform.ShareParams wechatSp = new Platform.ShareParams();
        wechatSp.setText(desc);
        wechatSp.setShareType(Platform.SHARE_WEBPAGE);
        wechatSp.setTitle(name + "分享了一条动态");
        if (!TextUtils.isEmpty(img1)) {
            wechatSp.setImageUrl(img1);
        } else {
            wechatSp.setImageUrl("http://app.example/mic_cloud_wechat/img/shareDefault.png");
        }
        wechatSp.setUrl(mShareingUrl);

        // The platform is looked up by name and must be fetched after the SDK was initialised in
        // onCreate.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);
        wechat.share(wechatSp);


    }

    /**
     * Same card as the friend share, sent to the WechatMoments platform; the share type is set
     * just before share, so it still applies.
     */
    private void wechatMoment() {
        Platform.ShareParams wechatMomentsSp = new Platform.ShareParams();
        wechatMomentsSp.setText(desc);
        wechatMomentsSp.setTitle(name + "分享了一条动态");
        if (!TextUtils.isEmpty(img1)) {
            wechatMomentsSp.setImageUrl(img1);
        } else {
            wechatMomentsSp.setImageUrl("http://app.example/mic_cloud_wechat/img/shareDefault.png");
        }
        wechatMomentsSp.setUrl(mShareingUrl);


        Platform wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMomentsSp.setShareType(Platform.SHARE_WEBPAGE);
        wechatMoment.setPlatformActionListener(this);
        wechatMoment.share(wechatMomentsSp);
    }


    /**
     * Same card for QQ, except that the link goes through setTitleUrl instead of setUrl.
     */
    private void qq() {

        Platform.ShareParams qqSp = new Platform.ShareParams();
        qqSp.setTitle(name + "分享了一条动态");
        qqSp.setText(desc);
        if (!TextUtils.isEmpty(img1)) {
            qqSp.setImageUrl(img1);
        } else {
            qqSp.setImageUrl("http://app.example/mic_cloud_wechat/img/shareDefault.png");
        }
        qqSp.setTitleUrl(mShareingUrl);


        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qqSp.setShareType(Platform.SHARE_WEBPAGE);
        qq.setPlatformActionListener(this);
        qq.share(qqSp);

    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Compares platform names. The three platforms the sheet offers close it, while the
        // SinaWeibo branch only logs and leaves any open sheet in place.
        if (platform.getName().equals(SinaWeibo.NAME)) {
            System.out.println("第三方新浪分享回调成功");
        } else if (platform.getName().equals(Wechat.NAME)) {
            System.out.println("第三方微信好友分享回调成功");
            dismissShareDialog();
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            System.out.println("第三方朋友圈分享回调成功");
            dismissShareDialog();
        } else if (platform.getName().equals(QQ.NAME)) {
            System.out.println("第三方QQ分享回调成功");
            dismissShareDialog();
        }
    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Every error is logged; the sheet stays open whatever the cause.
        throwable.printStackTrace();
        System.out.println("第三方回调失败" + throwable);
        // Matched by simple class name, so these exception types need no import; only the three
        // named cases show a toast.
        String expName = throwable.getClass().getSimpleName();
        if ("WechatClientNotExistException".equals(expName) || "WechatTimelineNotSupportedException".equals(expName) || "WechatFavoriteNotSupportedException".equals(expName)) {


            // The toast is posted with runOnUiThread, so it runs on the main thread whatever
            // thread delivered this callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showText(R.string.wechat_not_setup);
                }
            });
        }


    }


    @Override
    public void onCancel(Platform platform, int i) {
        // A cancelled share only logs, leaving the sheet open for another choice.
        System.out.println("取消分享");

    }
}
