/*
 * Shows the logged-in parent's profile from the stored login info and lets the user change their
 * sex and avatar. A sex change goes through a bottom dialog: the label updates at once, then
 * changeSexPost sends the code and, only on server success, writes it to preferences. An avatar
 * change opens a popup that offers gallery or camera. Both options launch the picture selector
 * with the same request code, so onActivityResult picks the final image path, shows it, and hands
 * the file to setAvatorImg. setAvatorImg uploads it as base64 on a worker thread and stores the
 * returned URL.
 */
package com.example.administrator.parentsclient.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.personal.AvatorBean;
import com.example.administrator.parentsclient.bean.personal.ChangeSexBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.BitmapUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.MyCircleImageView;
import com.example.administrator.parentsclient.view.ShowPopPersonalHeadphotoWindow;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_headphoto)
    MyCircleImageView ivHeadphoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_change_headphoto)
    RelativeLayout rlChangeHeadphoto;
    /**
     * Built anew on every avatar tap; onKeyDown reads it to decide whether a back press should
     * only close the open popup.
     */
    private ShowPopPersonalHeadphotoWindow showPopPersonalHeadphotoWindow;
    private Dialog dialog;
    private View inflate;
    /**
     * Starts empty, is replaced by each picker result, and is passed back through selectionMedia
     * so the next picker launch starts with the previous choice.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Final image path chosen in onActivityResult, used both to decode the preview bitmap and to
     * build the file that is uploaded.
     */
    private String path2;
    private String photoName;
    private String name;
    private Bitmap bm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        // The display name is the student's name with the R.string.parent text appended directly
        // after it.
        tvName.setText(SharePreferenceUtil.getLoginInfo().getStudentName()+UiUtil.getString(R.string.parent));
        tvId.setText(SharePreferenceUtil.getLoginInfo().getUserId());
        tvPhone.setText(SharePreferenceUtil.getLoginInfo().getPhone());
        //60 男	61女

        if ("60".equals(SharePreferenceUtil.getLoginInfo().getSex())) {
            // When the stored code is neither of the two values, tvSex keeps the text it has from
            // the layout.
            tvSex.setText(R.string.man);
        } else if ("61".equals(SharePreferenceUtil.getLoginInfo().getSex())) {
            tvSex.setText(R.string.woman);
        }
        // The avatar is requested only when a URL is stored; the placeholder shows while Glide
        // loads, and DiskCacheStrategy.ALL keeps the image on disk for later visits.
        if (SharePreferenceUtil.getLoginInfo().getHeadimageurl() != null) {
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.head_error).diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(getActivity()).load(SharePreferenceUtil.getLoginInfo().getHeadimageurl()).apply(options).into(ivHeadphoto);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts true so that a back press which only closes the popup is reported as handled and
        // the activity stays open; every other key, or back with no popup showing, goes to the
        // superclass.
        boolean flag = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (showPopPersonalHeadphotoWindow != null && showPopPersonalHeadphotoWindow.getmPopupWindow().isShowing()) {
                    showPopPersonalHeadphotoWindow.canclePopUpWindow();
                } else {
                    flag = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }

        return flag;
    }

    @OnClick({R.id.tv_back, R.id.rl_change_headphoto, R.id.rl_sex,R.id.rl_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_change_headphoto:
                // Each tap creates a new popup and attaches fresh listeners to its two items; each
                // listener launches the picker first and then closes this popup.
                showPopPersonalHeadphotoWindow = new ShowPopPersonalHeadphotoWindow(getActivity());
                showPopPersonalHeadphotoWindow.showAsDropDown(view);
                //设置popWindowBtn的点击事件
                showPopPersonalHeadphotoWindow.getLlPicture().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gallery();
                        //canclePopUpWindow（）需要指定对应的popWindow
                        showPopPersonalHeadphotoWindow.canclePopUpWindow();
                    }
                });

                showPopPersonalHeadphotoWindow.getLlTakephoto().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        camera();
                        showPopPersonalHeadphotoWindow.canclePopUpWindow();
                    }
                });
                break;
            case R.id.rl_sex:
                show(view);

                break;
        }
    }

    /**
     * 底部上拉菜单
     */
    public void show(View view) {
        // A new dialog and view are built on every call, so listeners from earlier calls do not
        // carry over.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_sex, null);

        TextView tvBoy = (TextView) inflate.findViewById(R.id.tv_boy);
        TextView tvGirl = (TextView) inflate.findViewById(R.id.tv_girl);
        TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);

        tvBoy.setOnClickListener(this);
        tvGirl.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, y lifts the sheet 20 pixels above the bottom edge of the window.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
        // These anonymous listeners replace the activity listener set on the same views above, so
        // taps on the three options are handled here.
        tvBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The label changes before the request is sent; the stored preference is only
                // updated later if the server reports success.
                tvSex.setText(R.string.man);
                changeSexPost("60");
            }
        });
        tvGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvSex.setText(R.string.woman);
                changeSexPost("61");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }
    /**
     * The server's message is toasted whether or not meta reports success; only on success is the
     * same code written under the "sex" key. The empty fail and netError callbacks leave both the
     * label and the preferences as they are.
     */
    private void changeSexPost(final String sex) {
        HttpImpl http = new HttpImpl();
        http.changeSex(new HttpInterface() {
            @Override
            public void success(String result) {
                Gson gson = new Gson();
                ChangeSexBean changeSexBean = gson.fromJson(result, ChangeSexBean.class);
                if (changeSexBean.getMeta().isSuccess()) {
                    ToastUtil.showText(changeSexBean.getData().getMessage());
//                    60 man
                    if ("60".equals(sex)) {
                        // Any code other than "60" is stored as "61"; the dialog only ever passes
                        // these two.
                        SharePreferenceUtil.setValue( PersonalInfoActivity.this, "sex", "60");
                    } else {
                        SharePreferenceUtil.setValue( PersonalInfoActivity.this, "sex", "61");

                    }

                } else {
                    ToastUtil.showText(changeSexBean.getData().getMessage());
                }
            }

            @Override
            public void fail(String result) {

            }

            @Override
            public void netError() {

            }
        }, sex);


    }

    /**
     * 拍照
     */
    public void camera() {
        // Takes one photo, then crops it with a circular dimmed layer at 500 by 500 and quality
        // 90. The result arrives in onActivityResult under CHOOSE_REQUEST, the same code gallery
        // uses, so one case handles both.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .enableCrop(true)// 是否裁剪
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)//16:9
                .hideBottomControls(true)//// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(90)// 裁剪压缩质量
                .cropWH(500, 500)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 打开相册
     */
    public void gallery() {
        // Uses the same crop settings as camera, but opens the gallery grid with 4 images per row
        // and without the in-grid camera entry.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(90)// 裁剪压缩质量
                .cropWH(500, 500)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result other than OK, is ignored, and the current avatar stays
        // on screen.
        if (resultCode == Activity.RESULT_OK) {
            LocalMedia media;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Single selection mode means the first item is the only chosen image.
                    media = selectList.get(0);
                    // For example, a cropped image that was not compressed gives isCut true and
                    // isCompressed false, so the crop path is used. Any compressed image, cropped
                    // or not, uses the compressed path. Otherwise the original path is used.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path2 = media.getCutPath();

                    } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path2 = media.getCompressPath();
                    } else {
                        // 原图
                        path2 = media.getPath();
                    }
                    if (selectList != null) {


                        File file = new File(path2);
                        photoName = file.getName();
                        // The preview is decoded from disk and shown at once, before the upload
                        // result is known.
                        bm = BitmapFactory.decodeFile(path2);
                        ivHeadphoto.setImageBitmap(bm);
                        setAvatorImg(file);
                    }
                    break;
            }
        }
    }
    /**
     * Encoding and the upload call start on a new thread so that reading the file stays off the
     * main thread. Success requires both a meta message of "ok" and the success flag; only then is
     * the returned data saved under the "headimageurl" key. Any other response toasts the failure
     * string.
     */
    public void setAvatorImg(final File file) {
        new Thread() {
            @Override
            public void run() {
                //将用户头像转为base64上传
                String base64 = BitmapUtil.fileToBase64(file);
                new HttpImpl().updateHeadImage(new HttpInterface() {
                    @Override
                    public void success(String result) {
                        Gson gson = new Gson();
                        AvatorBean avatorBean = gson.fromJson(result, AvatorBean.class);
                        if (avatorBean.getMeta().getMessage().equals("ok") && avatorBean.getMeta().isSuccess()) {
                            SharePreferenceUtil.setValue(PersonalInfoActivity.this, "headimageurl", avatorBean.getData());

                            ToastUtil.showText(UiUtil.getString(R.string.set_avtor_sucess));
                        } else {
                            ToastUtil.showText(UiUtil.getString(R.string.set_avtor_fail));
                        }
                    }

                    @Override
                    public void fail(String result) {

                    }

                    @Override
                    public void netError() {

                    }
                }, base64);

            }
        }.start();
    }
}
