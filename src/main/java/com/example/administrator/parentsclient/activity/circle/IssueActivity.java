/*
 * Composes a circle post of text plus up to nine images and uploads it. A text watcher keeps a
 * character counter and disables saving above 150 characters. The image grid, its adapter and the
 * drag helper all work on the shared selectList, which the gallery picker refills through
 * onActivityResult. Saving reads the adapter's current list, compresses it with CompressTask, then
 * sends the files and a form map in one upload. A successful response triggers a follow-up request
 * with the returned id, sets result code 100 and finishes, and leaving goes through a confirmation
 * popup.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.IssueGridImageAdapter;
import com.example.administrator.parentsclient.adapter.circle.callback.MyCallBack;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.IssueResultBean;
import com.example.administrator.parentsclient.bean.common.ResultBean;
import com.example.administrator.parentsclient.http.HttpCallback;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.CompressTask;
import com.example.administrator.parentsclient.utils.FileUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopExitIssueWindow;
import com.example.administrator.parentsclient.view.SpaceItemDecoration;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布动态
 */

public class IssueActivity extends BaseActivity {

    /**
     * Directory emptied through FileUtil.deleteDirectory when the upload reports a success or a
     * failure response.
     */
    private static final String COMPRESS_FILEPATH = Environment.getExternalStorageDirectory() + "/Compressimg/";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;
    @BindView(R.id.et_issue)
    EditText etIssue;


    /**
     * Limit checked by the text watcher; the counter shows typed/limit, and save is disabled only
     * when the length is strictly greater, so exactly 150 characters can still be posted.
     */
    private static final int MAX_LENGTH = 150;
    private IssueGridImageAdapter adapter;
    private MyCallBack myCallBack;
    /**
     * Selected images in display order; replaced wholesale by the picker result and re-read from
     * the adapter before upload, so the order the adapter holds at save time is the order handed
     * to CompressTask.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String content;
    /**
     * Cleared before each compression and then replaced by the list CompressTask delivers, which
     * is what gets uploaded.
     */
    private List<File> files = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;
    private ShowPopExitIssueWindow showPopExitIssueWindow;
    private int spacingInPixels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue);
        ButterKnife.bind(this);

        etIssue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int
                    after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int
                    count) {
            }

            // Runs after every edit, e.g. 151 characters shows "151/150", a toast, and a greyed,
            // disabled save button; deleting one character restores the orange colour and
            // re-enables it.
            @Override
            public void afterTextChanged(Editable editable) {
                System.out.println("用户输入了" + editable.length() + "个字");
                tvTextLength.setText(editable.length() + "/" + MAX_LENGTH);
                if (editable.length() > MAX_LENGTH) {
                    ToastUtil.showText(R.string.your_input_content_cant_more_than_140_words);
                    tvSave.setTextColor(ContextCompat.getColor(IssueActivity.this, R.color
                            .base_divider));
                    tvSave.setEnabled(false);
                } else {
                    tvSave.setTextColor(ContextCompat.getColor
                            (IssueActivity.this, R.color.base_orange));
                    tvSave.setEnabled(true);
                }
            }
        });
        // Three columns, matching the picker's imageSpanCount of 3.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager
                .VERTICAL);
        recyclerView.setLayoutManager(manager);

        spacingInPixels = getResources().getDimensionPixelSize(R.dimen.param_8dp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));


        // The adapter receives the same list object as the field, and its add cell calls
        // onAddPicClickListener; setSelectMax(9) matches maxSelectNum(9) in the picker, so grid
        // and gallery share the same cap.
        adapter = new IssueGridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        // The touch helper's callback is built around the adapter; drags are started from
        // onItemLongClick through startDrag.
        myCallBack = new MyCallBack(adapter);
        itemTouchHelper = new ItemTouchHelper(myCallBack);

        itemTouchHelper.attachToRecyclerView(recyclerView);

        adapter.setOnItemClickListener(new IssueGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check avoids indexing an empty list; only media type 1 opens the
                // external preview at the tapped position with the whole selection, and other
                // types do nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(IssueActivity.this).externalPicturePreview(position, selectList);
                            break;
                    }
                }
            }

            @Override
            public boolean onItemLongClick(int position, View v, IssueGridImageAdapter.ViewHolder holder) {


                // The add-picture cell is excluded from dragging; returning true reports the long
                // press as handled.
                if (!holder.isAddType()) {
                    itemTouchHelper.startDrag(holder);
                }

                return true;
            }
        });

    }

    /**
     * Opens the gallery in multi-select mode for images only, capped at 9, passing selectList as
     * the preselection so earlier picks stay ticked; the result comes back in onActivityResult
     * under PictureConfig.CHOOSE_REQUEST, and compressed output goes to getPath().
     */
    private IssueGridImageAdapter.onAddPicClickListener onAddPicClickListener = new IssueGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(IssueActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                    .setOutputCameraPath("/PictureSelector")// 自定义拍照图片保存的路径
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .compressSavePath(getPath())//压缩图片保存地址
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .previewEggs(true)//预览图片 长按是否可以拖动 true or false
                    .cropCompressQuality(20)// 裁剪压缩质量 默认为100
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }
    };


    /**
     * Only a successful CHOOSE_REQUEST is handled; the returned list replaces selectList and the
     * adapter's list instead of being appended, since the picker was opened with the current
     * selection. A cancelled pick leaves the grid unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Builds the picker's compression folder under external storage and creates it when missing;
     * mkdirs returns false when the folder already exists, and that result is ignored, so the path
     * is returned either way.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }


    /**
     * Only a non-repeated back press is intercepted: it shows the exit popup, or, if one is
     * already held, dismisses it and drops the reference, so back toggles the popup. Returning
     * true keeps the activity open until the popup confirms; held-key repeats and other keys go to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (showPopExitIssueWindow == null) {
                showPopExitIssueWindow = new ShowPopExitIssueWindow(this, 0x8, new ShowPopExitIssueWindow
                        .ExitIssueInterface() {
                    @Override
                    public void exitIssue() {
                        finish();
                        showPopExitIssueWindow = null;
                    }
                });
                showPopExitIssueWindow.showAtLocationPopupWindow();
            } else {
                showPopExitIssueWindow.canclePopUpWindow();
                showPopExitIssueWindow = null;
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:

                //消息对话框
                showPopExitIssueWindow = new ShowPopExitIssueWindow(this, 0x8, new ShowPopExitIssueWindow
                        .ExitIssueInterface() {
                    @Override
                    public void exitIssue() {
                        finish();
                        showPopExitIssueWindow = null;
                    }
                });
                showPopExitIssueWindow.showAtLocationPopupWindow();
                break;
            case R.id.tv_save:
                // Save proceeds only when isFastClick() returns true. Empty text is rejected with
                // a toast, which also refuses an image-only post; text over 150 characters cannot
                // reach here because the watcher disables the button.
                if (isFastClick()) {
                    content = etIssue.getText().toString();

                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showText(R.string.content_cant_null);
                    } else {
                        showLoading();
                        issuePost();
                    }
                }
                break;
        }
    }


    /**
     * 发布动态
     */
    private void issuePost() {
        // The form map carries an empty title, the text and the uid from the stored login info;
        // SharePreferenceUtil.getUid() is passed separately as the upload call's last argument.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("articleTitle", "");
        map.put("articleContent", content);
        map.put("uid", SharePreferenceUtil.getLoginInfo().getUid());
        // Re-read from the adapter so the upload uses its current list and order.
        selectList = adapter.getList();
        if (files != null) {
            files.clear();
            // The upload is started only inside the compression success callback, so it runs after
            // compression has produced the file list it sends.
            new CompressTask(selectList, new CompressTask.CompressCallBack() {

                @Override
                public void success(List<File> file) {
                    files = file;
                    new HttpImpl().issueDynamic(new HttpCallback() {
                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            cancelLoading();
                            // An empty body skips parsing but still reaches the directory cleanup
                            // below; a failed meta only shows a toast and keeps the activity open
                            // for another attempt.
                            if (StringUtil.isNotEmpty(result, false)) {
                                Gson gson = new Gson();
                                IssueResultBean resultBean = gson.fromJson(result, IssueResultBean.class);
                                if (resultBean.getMeta().isSuccess()) {
                                    ToastUtil.showText(UiUtil.getString(R.string.issue_success));
                                    //发布成功后增加积分
                                    if(!TextUtils.isEmpty(resultBean.getData())){
                                        getAchievementCurrencyInfo(resultBean.getData());
                                    }
                                    setResult(100);
                                    finish();
                                } else {
                                    ToastUtil.showText(UiUtil.getString(R.string.issue_fail));
                                }

                            }

                            FileUtil.deleteDirectory(COMPRESS_FILEPATH);//删除压缩之后的文件

                        }

                        @Override
                        public void onFailure(int code, String error) {
                            super.onFailure(code, error);
                            cancelLoading();
                            // Loading is dismissed and the compressed folder removed on a failure
                            // response too, so a retry starts without the previous attempt's
                            // files.
                            FileUtil.deleteDirectory(COMPRESS_FILEPATH);//删除压缩之后的文件
                        }

                        @Override
                        public void onProgress(long currentTotalLen, long totalLen) {
                            super.onProgress(currentTotalLen, totalLen);
                        }

                        @Override
                        public void onBitmapSuccess(Bitmap bitmap) {
                            super.onBitmapSuccess(bitmap);
                        }

                        @Override
                        public void onNetConnectFailure() {
                            super.onNetConnectFailure();
                        }
                    }, files, map, SharePreferenceUtil.getUid());
                }
            }).execute();
        }
    }

    /**
     * Sends the new article id returned by the publish call. The response is parsed but no branch
     * changes any state, and fail and netError are ignored; it is started just before setResult
     * and finish, so nothing waits on its outcome.
     */
    private void getAchievementCurrencyInfo(String articleiId) {
        new HttpImpl().getAchievementCurrencyInfo(new HttpInterface() {
            @Override
            public void success(String result) {
                if (StringUtil.isNotEmpty(result, false)) {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(result, ResultBean.class);
                    if (resultBean.getMeta().isSuccess()) {
                    }
                }
            }

            @Override
            public void fail(String error) {

            }

            @Override
            public void netError() {

            }
        }, articleiId);

    }

}
