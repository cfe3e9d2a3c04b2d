/*
 * Shows a paged feed of circle posts chosen by showFlag, and lets the user open, like, delete or
 * comment on a post or share it through a bottom dialog. onCreateView binds the views, then
 * refreshDateFirstTime runs initData once: it builds the adapter over the shared datas list,
 * requests the current page and installs the adapter callbacks. getCircleListPost is the one
 * loader, and it reads pageNum and showFlag at call time. Pull-to-refresh, load-more, a successful
 * delete and a successful comment all go through it. Sharing reads name, desc and mShareingUrl,
 * and results come back through this fragment's PlatformActionListener methods.
 */
package com.example.administrator.parentsclient.fragment.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.DynamicDetailActivity;
import com.example.administrator.parentsclient.activity.circle.PersonalDynamicListActivity;
import com.example.administrator.parentsclient.adapter.circle.MyDynamicAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.circle.DynamicHomeBean;
import com.example.administrator.parentsclient.bean.circle.NoticeListDeleteBean;
import com.example.administrator.parentsclient.bean.circle.SendCommentOrZanBean;
import com.example.administrator.parentsclient.customview.CommentPopupWindow;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.CommentSendClick;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.TimeUtils;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopDeleteDynamicWindow;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseDynamicFragment extends BaseFragment implements PlatformActionListener {
    /**
     * Static reference assigned in onCreateView, so it always points at the instance whose view
     * was created most recently.
     */
    public static BaseFragment instance = null;
    Unbinder unbinder;
    /**
     * Page sent to the server: refresh resets it to 1, load-more raises it, and fail or netError
     * lowers it, never below 1.
     */
    private int pageNum = 1;
    /**
     * Picks which feed the server returns and which empty-state text is shown; "0" to "3" have a
     * message, and any other value is only logged.
     */
    private String showFlag = "0";
    private MyDynamicAdapter adapter;
    /**
     * Created in onCreateView and handed to the adapter by reference, so clearing and refilling it
     * followed by notifyDataSetChanged redraws the list.
     */
    private List<DynamicHomeBean.DataBean.ListBean> datas;
    private CommentPopupWindow commentPopupWindow;
    private ShowPopDeleteDynamicWindow showPopDeleteDynamicWindow;
    /**
     * Holds the id of the post most recently confirmed for deletion.
     */
    private String articleInfoId;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    private Dialog dialog;
    private View inflate;
    /**
     * name and desc are written only by show(), and the three share methods read them, so show()
     * must run before qq, wechat or wechatMoment.
     */
    private String name;
    private String desc;
    /**
     * Built once during field initialisation from articleInfoId's value at that moment; later
     * assignments to articleInfoId do not change this string.
     */
    private String mShareingUrl = "http://share.example/cloud_wechat/views/dynamicSharing/dynamicSharing.html?circleId=" + articleInfoId;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_home_list, container, false);
        // Binding must come before initView and initData, which use smartRefreshRcy and lv.
        unbinder = ButterKnife.bind(this, view);
        instance = this;
        getArguments();
        // The list must exist before initData, because the adapter is constructed around this same
        // object.
        datas = new ArrayList<>();
        initView();
        // Starts the first load; the guard inside makes later calls on this instance do nothing.
        refreshDateFirstTime();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView() {
        smartRefreshRcy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always goes back to the first page before reloading.
                pageNum = 1;
                getCircleListPost();
            }
        });
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//上拉加载
                // pageNum is raised before the request and lowered again on failure, so the next
                // pull asks for the same page. It is not lowered on an empty page, so after one
                // each later pull keeps asking for a higher page number.
                pageNum++;
                getCircleListPost();

            }
        });

    }

    /**
     * Ignores a value StringUtil.isEmpty reports as empty, keeping the current flag, and returns
     * this for chaining, e.g. new BaseDynamicFragment().setShowFlag("2"). The adapter receives
     * showFlag when initData runs, so a later call changes only what getCircleListPost sends and
     * the empty-state text.
     */
    public BaseDynamicFragment setShowFlag(String showFlag) {
        if (!StringUtil.isEmpty(showFlag)) {
            this.showFlag = showFlag;
        }
        return this;
    }

    private void initData() {

        // lv is null when the view is unbound; the adapter is then created but not attached.
        adapter = new MyDynamicAdapter(getActivity(), datas, showFlag);
        if (lv != null) {
            lv.setAdapter(adapter);
        }


        getCircleListPost();
        // Must follow the adapter's construction, since initListener registers its callbacks on
        // adapter.
        initListener();
    }

    /**
     * Instance field, so it survives view recreation and later onCreateView calls skip initData.
     */
    boolean firstTimeGetData = false;

    /**
     * 获取动态列表的网络请求
     */
    private void getCircleListPost() {
        // Paired with cancelLoading in each of the three callbacks below.
        showLoading();
        new HttpImpl().getCircleListPost(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                DynamicHomeBean bean = gson.fromJson(response, DynamicHomeBean.class);
                // Each successful response replaces the whole list with that page's items, e.g.
                // after load-more to page 2 only page 2's items are held in datas.
                if (bean.getMeta().isSuccess() && datas != null) {
                    datas.clear();
                    datas.addAll(bean.getData().getList());
                    // Null checks are needed because ButterKnife clears bound fields on unbind,
                    // and a response can arrive after onDestroyView.
                    if (lv != null) {
                        if (rl != null) {
                            // A non-empty page shows the list; an empty one hides it and shows rl
                            // with a warning made of a subject string plus the shared "no posts
                            // yet" suffix.
                            if (datas.size() != 0) {
                                lv.setVisibility(View.VISIBLE);
                                rl.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                            } else {
                                lv.setVisibility(View.GONE);
                                rl.setVisibility(View.VISIBLE);
                                // Example: showFlag "2" joins R.string.classes with
                                // R.string.without_issue_dynamic_yet.
                                switch (showFlag) {
                                    case "0":
                                        tvWarning.setText(UiUtil.getString(R.string.you) +
                                                UiUtil.getString(R.string.without_issue_dynamic_yet));
                                        break;
                                    case "1":
                                        tvWarning.setText(UiUtil.getString(R.string.your_friends) +
                                                UiUtil.getString(R.string.without_issue_dynamic_yet));
                                        break;
                                    case "2":
                                        tvWarning.setText(UiUtil.getString(R.string.classes) +
                                                UiUtil.getString(R.string.without_issue_dynamic_yet));
                                        break;
                                    case "3":
                                        tvWarning.setText(UiUtil.getString(R.string.square) +
                                                UiUtil.getString(R.string.without_issue_dynamic_yet));
                                        break;
                                    // For an unknown flag tvWarning keeps whatever text it had
                                    // before.
                                    default:
                                        Log.e(getClass().getName(), "showflag:" + showFlag);
                                }
                            }
                        }

                    }

                } else {
                    // On a failed meta the list is left as it was and only a toast is shown.
                    ToastUtil.showText("失败");
                }
                // cancelLoading runs on every outcome, as it also does in fail() and netError().
                cancelLoading();
                // Both finish calls run because the same callback answers both a refresh and a
                // load-more.
                if (smartRefreshRcy != null) {
                    smartRefreshRcy.finishLoadmore();
                    smartRefreshRcy.finishRefresh();
                }
            }

            @Override
            public void fail(String msg) {
                cancelLoading();
                // Undoes the load-more increment, e.g. a failed request for page 3 sets pageNum
                // back to 2; the guard keeps a failed refresh at page 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (smartRefreshRcy != null) {
                    smartRefreshRcy.finishLoadmore();
                    smartRefreshRcy.finishRefresh();
                }
            }

            @Override
            public void netError() {
                cancelLoading();
                if (pageNum > 1) {
                    pageNum--;
                }
                if (smartRefreshRcy != null) {
                    smartRefreshRcy.finishLoadmore();
                    smartRefreshRcy.finishRefresh();
                }
            }
        }, showFlag, pageNum + "");
    }

    /**
     * Left empty; loading starts from onCreateView through refreshDateFirstTime instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refreshData(Object... args) {

    }

    /**
     * 首次加载数据，只执行一次
     */
    public void refreshDateFirstTime() {
        if (!firstTimeGetData) {
            // The flag is set only after initData returns, so initData runs once per fragment
            // instance.
            initData();
            firstTimeGetData = true;
        }
    }

    /**
     * Reloads with the current pageNum and showFlag, without resetting the page as pull-to-refresh
     * does.
     */
    public void refreshData() {
        getCircleListPost();
    }

    /**
     * 删除动态的网路请求
     */
    private void deleteDynamicPost(String articleInfoId) {
        // No loading indicator is shown here; fail and netError do nothing, so the list is
        // unchanged.
        new HttpImpl().deleteDynamic(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                NoticeListDeleteBean bean = gson.fromJson(response, NoticeListDeleteBean.class);
                if (bean.getMeta().isSuccess()) {
                    // The server reports 1 for a removed post; any other value counts as a
                    // failure.
                    if (bean.getData() == 1) {
                        ToastUtil.showText(R.string.delete_success);
                        // The feed is fetched again rather than the item being removed from datas
                        // locally.
                        getCircleListPost();
                    } else {
                        ToastUtil.showText(R.string.delete_fail_please_again);
                    }
                } else {
                    ToastUtil.showText(R.string.delete_fail_please_again);
                }
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        }, articleInfoId);
    }

    /**
     * Adapter的监听
     */
    public void initListener() {
        adapter.setOnDynamicHomeListener(new MyDynamicAdapter.OnDynamicHomeListener() {
            @Override
            public void onShare(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                // Sharing from the list opens the detail screen, the same path as tapping the
                // post.
                onDesc(pos, listBean);
            }

            /**
             * 打开动态详情
             */
            @Override
            public void onDesc(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                // Proceeds only when isFastClick returns true, so rapid repeated taps do not open
                // several screens.
                if (isFastClick()) {
                    Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                    // friendUid and senderId both carry the post author's uid.
                    intent.putExtra("friendUid", listBean.getUid());
                    intent.putExtra("articleId", listBean.getArticleInfoId());
                    intent.putExtra("senderId", listBean.getUid());
                    intent.putExtra("headPhoto", listBean.getHeadImageUrl());
                    intent.putExtra("name", listBean.getNickname());
                    // The creation time is formatted by TimeUtils.parseDate2 before it is passed.
                    intent.putExtra("time", TimeUtils.parseDate2(listBean.getCreateTime()));
                    intent.putExtra("desc", listBean.getArticleContent());
                    intent.putExtra("commentCount", listBean.getReviewsTimer());
                    intent.putExtra("zanCount", listBean.getPraiseTimer());
                    intent.putExtra("ifZan", listBean.getPraiseFlag());
                    // Each image extra is added only when non-empty, so the detail screen receives
                    // only the images the post has.
                    if (!TextUtils.isEmpty(listBean.getImg1())) {
                        intent.putExtra("img1", listBean.getImg1());
                    }
                    if (!TextUtils.isEmpty(listBean.getImg2())) {
                        intent.putExtra("img2", listBean.getImg2());
                    }
                    if (!TextUtils.isEmpty(listBean.getImg3())) {
                        intent.putExtra("img3", listBean.getImg3());
                    }
                    if (!TextUtils.isEmpty(listBean.getImg4())) {
                        intent.putExtra("img4", listBean.getImg4());
                    }
                    if (!TextUtils.isEmpty(listBean.getImg5())) {
                        intent.putExtra("img5", listBean.getImg5());
                    }
                    if (!TextUtils.isEmpty(listBean.getImg6())) {
                        intent.putExtra("img6", listBean.getImg6());
                    }
                    if (!TextUtils.isEmpty(listBean.getImg7())) {
                        intent.putExtra("img7", listBean.getImg7());
                    }
                    if (!TextUtils.isEmpty(listBean.getImg8())) {
                        intent.putExtra("img8", listBean.getImg8());
                    }
                    if (!TextUtils.isEmpty(listBean.getImg9())) {
                        intent.putExtra("img9", listBean.getImg9());
                    }

                    startActivity(intent);
                    // The static listener is replaced on every open. Its callbacks edit listBean
                    // in place, the same object held in datas, so notifyDataSetChanged shows new
                    // counts without a refetch; e.g. onLike("1", 5) sets praiseFlag "1" and
                    // praiseTimer "5".
                    DynamicDetailActivity.onListner = new DynamicDetailActivity.onListner() {
                        @Override
                        public void onLike(String like, int currentZan) {
                            listBean.setPraiseFlag(like);
                            listBean.setPraiseTimer(currentZan + "");
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onComment(int commentCount) {
                            listBean.setReviewsTimer(commentCount + "");
                            adapter.notifyDataSetChanged();
                        }
                    };
                }
            }

            @Override
            public void onDelete(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                // A new confirmation window is made per tap, and the delete request is sent only
                // from its confirm callback.
                showPopDeleteDynamicWindow = new ShowPopDeleteDynamicWindow(getActivity(), 8, new ShowPopDeleteDynamicWindow.IsDeleteOrNotInterface() {
                    @Override
                    public void isDeleteOrNot() {
                        articleInfoId = listBean.getArticleInfoId();
                        deleteDynamicPost(articleInfoId);
                    }
                });
                showPopDeleteDynamicWindow.showAtLocationPopupWindow();
            }

            @Override
            public void onZan(int pos, DynamicHomeBean.DataBean.ListBean listBean, Map headers) {
                // The headers map comes from the adapter and is passed on unchanged.
                sendZanPost(listBean.getArticleInfoId(), headers);

            }

            @Override
            public void onHeadPhotoClick(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                if (isFastClick()) {
                    Intent intent = new Intent(getActivity(), PersonalDynamicListActivity.class);
                    // Opens the author's personal feed keyed by uid, guarded by the same
                    // fast-click check.
                    intent.putExtra("friendUid", listBean.getUid());
                    startActivity(intent);
                }
            }

            @Override
            public void onComment(int pos, DynamicHomeBean.DataBean.ListBean listBean) {
                // Commenting from the list also opens the detail screen rather than the inline
                // comment popup.
                onDesc(pos, listBean);
            }

        });
    }

    /**
     * 弹出评论框
     */
    private void showComment(DynamicHomeBean.DataBean.ListBean listBean) {
        // Each call builds a new popup; the typed text goes to sendCommentPost with this post's
        // id.
        commentPopupWindow = new CommentPopupWindow(getActivity(), new CommentSendClick() {
            @Override
            public void onSendClick(String comment) {
                sendCommentPost(comment, listBean.getArticleInfoId());
            }
        });
        commentPopupWindow.showReveal();
    }

    /**
     * 发送评论
     */
    private void sendCommentPost(String comment, String articleId) {
        // The uid comes from saved preferences; the article id is sent both in the headers and as
        // an argument.
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        headers.put("articleId", articleId);
        new HttpImpl().sendComment(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                SendCommentOrZanBean bean = gson.fromJson(response, SendCommentOrZanBean.class);
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() == 1) {
                        ToastUtil.showText(R.string.issue_success);
                        // After a successful comment the feed is reloaded to show new counts; a
                        // failed meta gives no message.
                        getCircleListPost();
                    } else {
                        ToastUtil.showText(R.string.issue_fail);
                    }
                }
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        }, articleId, comment, headers);
    }

    /**
     * 点赞接口
     */
    private void sendZanPost(String articleId, Map headers) {
        // A successful like does not reload or edit the list; only a data value other than 1 shows
        // a failure toast.
        new HttpImpl().sendZan(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                SendCommentOrZanBean bean = gson.fromJson(response, SendCommentOrZanBean.class);
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() != 1) {
                        ToastUtil.showText(R.string.zan_fail);
                    }
                }
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        }, articleId, headers);
    }

    /**
     * 消除分享框
     */
    private void dismissShareDialog() {
        // Safe to call when no dialog was ever created or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Creates a new dialog on every call and stores name and desc for the share methods.
     */
    public void show(String name, String desc) {
        this.name = name;
        this.desc = desc;
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        LinearLayout llQq = (LinearLayout) inflate.findViewById(R.id.ll_qq);
        LinearLayout llWechat = (LinearLayout) inflate.findViewById(R.id.ll_wechat);
        LinearLayout llWechatMoment = (LinearLayout) inflate.findViewById(R.id.ll_wechat_moment);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with full width and wrapped height makes the dialog sit along the bottom
        // edge like an action sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();

        // Each row starts one platform share; the dialog stays open until onComplete closes it.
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

    private void wechat() {
        Platform.ShareParams wechatSp = new Platform.ShareParams();
        wechatSp.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
        wechatSp.setText(desc);   //分享文本
        wechatSp.setTitle(name + "分享了一条动态");  //分享标题
        // All three share methods use this same fixed image.
        wechatSp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        wechatSp.setUrl(mShareingUrl);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        // 执行分享
        wechat.share(wechatSp);
    }

    private void wechatMoment() {
        Platform.ShareParams wechatMomentsSp = new Platform.ShareParams();
        wechatMomentsSp.setShareType(Platform.SHARE_WEBPAGE);
        wechatMomentsSp.setText(desc); //分享文本
        wechatMomentsSp.setTitle(name + "分享了一条动态");  //分享标题
        wechatMomentsSp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        wechatMomentsSp.setUrl(mShareingUrl);
        Platform wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoment.setPlatformActionListener(this); // 设置分享事件回调
        // 执行分享
        wechatMoment.share(wechatMomentsSp);
    }

    private void qq() {
        Platform.ShareParams qqSp = new Platform.ShareParams();
        // Unlike the Wechat shares, no share type is set and the link goes through setTitleUrl
        // rather than setUrl.
        qqSp.setTitle(name + "分享了一条动态");
        qqSp.setText(desc);
        qqSp.setImageUrl("http://pic.pc6.com/up/2017-9/20179817134545234388.jpeg");
        qqSp.setTitleUrl(mShareingUrl); // 标题的超链接
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this);
        qq.share(qqSp);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // Platforms are told apart by name; Weibo only logs, since this fragment offers no Weibo
        // share.
        if (platform.getName().equals(SinaWeibo.NAME)) {
            System.out.println("第三方新浪分享回调成功");
        } else if (platform.getName().equals(Wechat.NAME)) {
            dismissShareDialog();
            System.out.println("第三方微信好友分享回调成功");
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            dismissShareDialog();
            System.out.println("第三方朋友圈分享回调成功");
        } else if (platform.getName().equals(QQ.NAME)) {
            dismissShareDialog();
            System.out.println("第三方QQ分享回调成功");
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The share dialog is left open after an error so the user can pick again.
        throwable.printStackTrace();
        System.out.println("第三方回调失败" + throwable);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // A cancelled share also leaves the dialog open.
        System.out.println("取消分享");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes a comment popup left open, e.g. when returning from another screen.
        if (commentPopupWindow != null) {
            commentPopupWindow.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are cleared, which is why the network callbacks check
        // lv, rl and smartRefreshRcy for null.
        unbinder.unbind();
    }
}
