/*
 * Shows the pages of one paper as swipeable images and lets the user step through them or share
 * the paper's file. onCreate reads the extras, then initUI sets up the header, hides both arrows
 * and shows a loading dialog, and then getData asks the server for the page list. setUI builds the
 * pager adapter from the reply and sets the first arrow state. After that, the page-change
 * listener and the arrow clicks keep the arrows in step with the current page. show() and the
 * three platform methods build a bottom sheet whose rows send path through the share SDK.
 */
package com.example.administrator.parentsclient.activity.home.secretPaper;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperPictureResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SecretPaperPictureActivity extends BaseActivity {

    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private SecretPagerPictureAdapter adapter;
    /**
     * paperPath is passed as the request argument to getSecretPaperPicture. path is a file path
     * used for sharing, and the share button is shown only when it is non-empty.
     */
    private String paperPath;
    private String path;
    /**
     * Both are created fresh each time show() runs. Earlier instances are simply replaced.
     */
    private View inflate;
    private Dialog shareDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_paper_picture);
        ButterKnife.bind(this);

        // The extras must be read before initUI, because initUI decides from path whether the
        // share button is shown.
        paperPath = getIntent().getStringExtra("paperPath");
        path = getIntent().getStringExtra("path");

        initUI();

        getData();

    }


    //左右按钮的监听事件--------------------------------------------------------------------
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Example with three pages: position 0 shows only the right arrow, position 2 (count -
            // 1) shows only the left arrow, and position 1 shows both. With a single page,
            // position 0 matches the first branch and shows the right arrow.
            if (position == 0) {  //第一页
                ivLeft.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
            } else if (position == adapter.getCount() - 1) {  //最后一页
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
            } else {
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy() so the pager no longer holds a
        // reference back into this activity.
        vpPager.removeOnPageChangeListener(onPageChangeListener);
        super.onDestroy();
    }

    //初始化UI--------------------------------------------------------------------------------------------------
    private void initUI() {
        tvHeaderCenter.setText(getIntent().getStringExtra("paperName"));

        vpPager.addOnPageChangeListener(onPageChangeListener);
        // Both arrows stay hidden until setUI has assigned the adapter. Hidden views take no
        // clicks, so the arrow cases that call adapter.getCount() can't run while the adapter is
        // still null.
        ivLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        // Each callback of getData cancels this dialog, whether the request succeeds, fails, or
        // hits a network error.
        dialog = new LoadingDialog(getActivity(), UiUtil.getString(R.string.loading), true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();
        if (!StringUtil.isEmpty(path)) {  //有文件路径时才显示分享按钮
            ivHeaderRight.setVisibility(View.VISIBLE);
            ivHeaderRight.setImageResource(R.mipmap.icon_share);
        } else {
            ivHeaderRight.setVisibility(View.GONE);
        }

        setErrorViewVisibility(View.GONE);
        setNoWifiViewVisibility(View.GONE);
    }

    //获取数据----------------------------------------------------------------------------------------------
    private void getData() {
        new HttpImpl().getSecretPaperPicture(new HttpInterface() {
            @Override
            public void success(String json) {
                // A null bean leaves list null. setUI then treats it the same as an empty list and
                // shows the error view.
                SecretPaperPictureResultBean paperBean = gson.fromJson(json, SecretPaperPictureResultBean.class);
                ArrayList<String> list = null;
                if (paperBean != null) {
                    list = paperBean.data;
                }
                setUI(list);
            }

            @Override
            public void fail(String error) {
                // A server failure shows the error view. netError shows the no-network view
                // instead, and only one of the two is ever visible.
                dialog.cancelDialog();
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
                setErrorViewVisibility(View.GONE);
                setNoWifiViewVisibility(View.VISIBLE);
            }
        }, paperPath);
    }


    //设置UI-------------------------------------------------------------------
    private void setUI(ArrayList<String> list) {
        // The adapter is built even when list is null or empty, so the pager always has an adapter
        // once the request has succeeded.
        adapter = new SecretPagerPictureAdapter(this, getActivity(), list);
        vpPager.setAdapter(adapter);

        dialog.cancelDialog();
        if (list != null && !list.isEmpty()) {
            setErrorViewVisibility(View.GONE);
            setNoWifiViewVisibility(View.GONE);
        } else {
            setErrorViewVisibility(View.VISIBLE);
            setNoWifiViewVisibility(View.GONE);
        }
        // The pager starts on page 0, so the left arrow is always hidden here. The right arrow
        // appears only when a second page exists, for example when the list has 2 or more entries.
        ivLeft.setVisibility(View.GONE);
        if (list != null && list.size() > 1) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.ll_header_left, R.id.iv_header_right, R.id.iv_right, R.id.iv_left})
    public void onViewClicked(View v) {
        // The current page is read once, before the switch. The arrow cases move one page from it.
        int position = vpPager.getCurrentItem();
        switch (v.getId()) {
            case R.id.ll_header_left:  //返回
                finish();
                break;
            case R.id.iv_header_right:
                //分享功能
                Intent share = new Intent(Intent.ACTION_SEND);
                // This case is reachable only when path is non-empty, because initUI hides the
                // share button otherwise.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                share.setType("*/*");
                startActivity(Intent.createChooser(share, UiUtil.getString(R.string.P064_share)));
                break;
            case R.id.iv_right:
                // The bounds checks keep the index within 0 to count - 1. For example, with 3
                // pages, a right click on page 2 does nothing.
                if (position < adapter.getCount() - 1) {
                    vpPager.setCurrentItem(position + 1);
                }
                break;
            case R.id.iv_left:
                if (position > 0) {
                    vpPager.setCurrentItem(position - 1);
                }
                break;

            default:
                break;
        }
    }

    public void show() {

        // Builds a full-width sheet pinned to the bottom of the screen. Its three rows each call
        // one of the platform share methods.
        shareDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        LinearLayout ll_qq = (LinearLayout) inflate.findViewById(R.id.ll_qq);
        LinearLayout ll_wechat = (LinearLayout) inflate.findViewById(R.id.ll_wechat);
        LinearLayout ll_wechat_moment = (LinearLayout) inflate.findViewById(R.id.ll_wechat_moment);
        shareDialog.setContentView(inflate);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        shareDialog.show();

        // The row listeners are attached after show(). Each row stays clickable for as long as the
        // sheet is open.
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qq();
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechat();
            }
        });
        ll_wechat_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatMoment();
            }
        });

    }

    /**
     * This one listener is shared by all three platforms, and its callbacks do nothing.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };

    //微信分享
    private void wechat() {
        // The WeChat chat share and the Moments share build the same parameters, with path as the
        // title URL. They differ only in the platform they look up.
        Platform.ShareParams wechatSp = new Platform.ShareParams();
        wechatSp.setShareType(4);
        wechatSp.setTitleUrl(path);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(platformActionListener);
        wechat.share(wechatSp);
    }

    //朋友圈分享
    private void wechatMoment() {
        Platform.ShareParams wechatMomentsSp = new Platform.ShareParams();
        wechatMomentsSp.setShareType(4);
        wechatMomentsSp.setTitleUrl(path);

        Platform wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoment.setPlatformActionListener(platformActionListener);
        wechatMoment.share(wechatMomentsSp);
    }

    /**
     * 将ShareParams对象传递给相应的Platform执行分享操作即可
     */
    //QQ分享
    private void qq() {
        // Unlike the two WeChat methods, the QQ share sets only the title URL and no share type.
        Platform.ShareParams qqSp = new Platform.ShareParams();
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qqSp.setTitleUrl(path);
        qq.setPlatformActionListener(platformActionListener);
        qq.share(qqSp);
    }
    
}
