/*
 * Shows the signed-in parent's "mine" page: name, child's name, VIP days left, a sex icon, the
 * avatar and the growth-coin balance, and sends taps on its rows to other screens. onCreateView
 * inflates the layout, looks up the avatar by hand and binds the other views with ButterKnife;
 * initData fills them through loadData from SharePreferenceUtil.getLoginInfo() and requests the
 * balance. onResume repeats that fill on each resume but first reads sex and avatar URL from
 * separately stored values, and onDestroyView unbinds. In onViewClicked, every target except the
 * avatar preview opens only when isFastClick() returns true.
 */
package com.example.administrator.parentsclient.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.help.FeedbackActivity;
import com.example.administrator.parentsclient.activity.my.BindStudentActivity;
import com.example.administrator.parentsclient.activity.my.CommonWebViewActivity;
import com.example.administrator.parentsclient.activity.my.SettingsActivity;
import com.example.administrator.parentsclient.activity.my.VipActivity;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.AbstractLevelFragment;
import com.example.administrator.parentsclient.bean.personal.ScoreMoneyBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ActivityUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.MyCircleImageView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 家长端我的选项卡
 */
public class PersonalFragment extends AbstractLevelFragment {
    @BindView(R.id.tv_settings)
    TextView tvSettings;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_whose_parent)
    TextView tvWhoseParent;
    @BindView(R.id.iv_sex_logo)
    ImageView ivSexLogo;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.rl_mychild)
    RelativeLayout rlMychild;
    @BindView(R.id.tv_mychild_name)
    TextView tvMychildName;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.rl_score_money)
    RelativeLayout rlScoreMoney;
    @BindView(R.id.tv_score_money)
    TextView tvScoreMoney;
    @BindView(R.id.rl_score_money_rule)
    RelativeLayout rlScoreMoneyRule;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    private MyCircleImageView ivHeadphoto;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, so each newly created
     * view gets its own Unbinder.
     */
    Unbinder unbinder;

    private static PersonalFragment instance;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_personal, container, false);
        ivHeadphoto = (MyCircleImageView) v.findViewById(R.id.iv_headphoto);
        // Every @BindView field stays null until this call, so any method that touches them must
        // run after it.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // The layout is built in onCreateView, which this class overrides, so this variant returns
        // no view.
        return null;
    }

    @Override
    protected void initView(View view) {


    }

    @Override
    public void refreshData(Object... params) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fills the screen once; onResume repeats most of the same work each time the fragment
        // resumes.
        loadData();
    }

    private void loadData() {

        // The balance request is only started here; the coin text is set later in its callback,
        // while the lines below fill the other views at once.
        getScoreMoneyPost();

        tvName.setText(SharePreferenceUtil.getLoginInfo().getName());
        // The label is the child's name followed directly by the R.string.parent text, with no
        // separator added.
        tvWhoseParent.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + UiUtil.getString(R.string.parent));
        tvMychildName.setText(SharePreferenceUtil.getLoginInfo().getStudentName());
        // Only the flags "0" and "1" are handled: "0" hides the VIP line, "1" shows it as
        // R.string.anyway text, then the remaining days, then R.string.days_stop text, e.g. 30
        // days gives anyway-text + "30" + days_stop-text. Any other value, null included, leaves
        // the view as it was.
        if ("0".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvVipTime.setVisibility(View.GONE);
        } else if ("1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvVipTime.setVisibility(View.VISIBLE);
            tvVipTime.setText(UiUtil.getString(R.string.anyway) + SharePreferenceUtil.getLoginInfo().getRemainderDays() + UiUtil.getString(R.string.days_stop));
        }
        // Sex code "60" picks boy_logo and "61" girl_logo; any other code keeps whatever image the
        // view already has.
        if ("60".equals(SharePreferenceUtil.getLoginInfo().getSex())) {
            ivSexLogo.setImageResource(R.mipmap.boy_logo);
        } else if ("61".equals(SharePreferenceUtil.getLoginInfo().getSex())) {
            ivSexLogo.setImageResource(R.mipmap.girl_logo);
        }

        // With a null URL the avatar keeps its current image; otherwise Glide shows head_error
        // while loading, crops to the circle view's bounds and caches both source and result on
        // disk.
        if (SharePreferenceUtil.getLoginInfo().getHeadimageurl() != null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.head_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity()).load(SharePreferenceUtil.getLoginInfo().getHeadimageurl())
                    .apply(options).into(ivHeadphoto);
        }

    }

    @Override
    protected void release() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is gone leaves the bound fields null; getScoreMoneyPost checks
        // tvScoreMoney for null, which covers a response that arrives after this.
        unbinder.unbind();
    }

    /**
     * The ids must match the case labels below. A view left out of this list is never routed here,
     * and a listed id with no case is ignored.
     */
    @OnClick({R.id.iv_headphoto, R.id.rl_mychild, R.id.rl_vip, R.id.rl_score_money_rule, R.id.rl_help, R.id.rl_about, R.id.rl_feedback, R.id.tv_settings})
    public void onViewClicked(View v) {
        // The avatar case is the only one not guarded by isFastClick(); the web-page rows are
        // guarded inside openWebPage instead of here.
        switch (v.getId()) {
            case R.id.iv_headphoto://查看大头像
                // The preview call takes a list and a start index, so the single avatar becomes a
                // one-item list previewed from index 0.
                List<LocalMedia> list = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(SharePreferenceUtil.getLoginInfo().getHeadimageurl());
                localMedia.setPosition(0);
                list.add(localMedia);
                // A null or empty avatar URL opens no preview, so the tap has no effect.
                if (localMedia.getPath() != null && localMedia.getPath().length() != 0) {
                    PictureSelector.create(getActivity()).externalPicturePreview(0, list);
                }
                break;
            case R.id.rl_mychild://我的孩子
                if (isFastClick())
                    startActivity(new Intent(getActivity(), BindStudentActivity.class));
                break;
            case R.id.rl_vip://会员中心
                if (isFastClick()) {
                    startActivity(new Intent(getActivity(), VipActivity.class));
                }
                break;
            case R.id.rl_score_money_rule://成长币规则
                // Each web row passes its localized title and page address to openWebPage, which
                // shows them in CommonWebViewActivity.
                openWebPage(UiUtil.getString(R.string.score_money_rule), "http://school.example/app/views/parent_about/achievementCurrency.html");
                break;
            case R.id.rl_help://帮助
                openWebPage(UiUtil.getString(R.string.help), "http://school.example/app/views/parent_about/help.html");
                break;
            case R.id.rl_about://关于我们
                // The current app version name is appended as the value of the page address's
                // version query parameter.
                String versionName = MyApplication.getAppVersionName();
                openWebPage(UiUtil.getString(R.string.about), "http://school.example/app/views/parent_about/about.html?version=" + versionName);
                break;
            case R.id.rl_feedback://意见反馈
                if (isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), FeedbackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_settings://设置
                if (isFastClick()) {
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                }
                break;
        }
    }

    /**
     * 打开网页
     */
    public void openWebPage(String title, String url) {
        // The extras go under the keys "url" and "title"; the receiving activity must read the
        // same keys, so renaming either one breaks the page.
        if (isFastClick()) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ActivityUtil.toActivity(getActivity(), intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends another balance request, so the coin text reflects the latest
        // successful response.
        getScoreMoneyPost();
        tvName.setText(SharePreferenceUtil.getLoginInfo().getName());
        tvWhoseParent.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + UiUtil.getString(R.string.parent));
        tvMychildName.setText(SharePreferenceUtil.getLoginInfo().getStudentName());
        if ("0".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvVipTime.setVisibility(View.GONE);
        } else if ("1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvVipTime.setVisibility(View.VISIBLE);
            tvVipTime.setText(UiUtil.getString(R.string.anyway) + SharePreferenceUtil.getLoginInfo().getRemainderDays() + UiUtil.getString(R.string.days_stop));
        }

        // Unlike loadData, sex is read from its own stored value; when that is null the icon is
        // left unchanged instead of falling back to the login info.
        String sex = SharePreferenceUtil.getValue(getActivity(), "sex");
        if (sex != null) {
            if ("60".equals(sex)) {
                ivSexLogo.setImageResource(R.mipmap.boy_logo);
            } else if ("61".equals(sex)) {
                ivSexLogo.setImageResource(R.mipmap.girl_logo);
            }
        }
        String headUrl = SharePreferenceUtil.getValue(getActivity(), "headimageurl");

        // A separately stored avatar URL is preferred; when none is stored, the login info's URL
        // is loaded instead, with the same Glide options as in loadData.
        if (headUrl != null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.head_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity()).load(headUrl)
                    .apply(options).into(ivHeadphoto);

        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.head_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity()).load(SharePreferenceUtil.getLoginInfo().getHeadimageurl())
                    .apply(options).into(ivHeadphoto);

        }

    }

    /**
     * 成长币
     */
    private void getScoreMoneyPost() {
        new HttpImpl().updateScoreMoney(new HttpInterface() {
            @Override
            public void success(String t) {
                Gson gson = new Gson();
                // The raw response string is parsed with Gson into ScoreMoneyBean; its meta flag
                // decides between showing the balance and toasting the returned message.
                ScoreMoneyBean bean = gson.fromJson(t, ScoreMoneyBean.class);
                if (bean.getMeta().isSuccess()) {
                    // Missing data or an unbound text view skips the update; a balance of 120 is
                    // shown as the text "120".
                    if (bean.getData() != null && tvScoreMoney != null)
                        tvScoreMoney.setText(bean.getData().getBalance() + "");
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }

            }

            // Failures and network errors are ignored, so the coin text keeps its previous value.
            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }


}
