/*
 * Edits a help-study record and its images, up to nine, in a three-column grid. initData chooses
 * between showing an existing title and showing the title input for a new record, depending on the
 * intent's "bundle" extra. initViewAdapter connects selectList to IssueGridImageAdapter and an
 * ItemTouchHelper so images can be reordered by long-press drag. The adapter's add tile opens the
 * PictureSelector gallery for a result; onActivityResult replaces selectList with the picked media
 * and hands it to the adapter, and tapping an image tile previews the current selection.
 */
package com.example.administrator.parentsclient.activity.shortcut.helpstudy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.IssueGridImageAdapter;
import com.example.administrator.parentsclient.adapter.circle.callback.MyCallBack;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.view.SpaceItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HelpStudyRecordCreateActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.edit_title)
    TextView mEditTitle;
    /**
     * Shared with the adapter, the preview call and the picker's preselection; onActivityResult
     * replaces the whole list, so the field and the adapter must be updated together.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private IssueGridImageAdapter adapter;
    private MyCallBack myCallBack;
    private ItemTouchHelper itemTouchHelper;
    private int spacingInPixels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_study_record_create);
        ButterKnife.bind(this);
        initData();
        initViewAdapter();
    }

    private void initViewAdapter() {
        // Three columns laid out vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Converts the dimension resource to pixels for the gap drawn around each tile.
        spacingInPixels = getResources().getDimensionPixelSize(R.dimen.param_8dp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        // onAddPicClickListener is a field initializer, so it is already set when onCreate reaches
        // this line.
        adapter = new IssueGridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Matches the picker's maxSelectNum(9).
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        //创建回调对象
        myCallBack = new MyCallBack(adapter);
        //创建itemTouch对象，获取其对应的辅助类
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        //将itemTouchHelper对象与recycerView进行关联
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new IssueGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against taps when nothing is selected.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    // Only image media are previewed; other media types do nothing on tap.
                    switch (mediaType) {
                        case 1:
                            //选择的是图片
                            PictureSelector.create(HelpStudyRecordCreateActivity.this).externalPicturePreview(position, selectList);
                            break;
                    }
                }
            }


            @Override
            public boolean onItemLongClick(int position, View v, IssueGridImageAdapter.ViewHolder vh) {
                //判断是否拖动
                if (!vh.isAddType()) {
                    itemTouchHelper.startDrag(vh);
                }
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });
    }

    /**
     * 选择图片（所有逻辑）
     */
    private IssueGridImageAdapter.onAddPicClickListener onAddPicClickListener = new IssueGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(HelpStudyRecordCreateActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                    .setOutputCameraPath("/PictureSelector")// 自定义拍照保存路径
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .compressSavePath(getPath())//压缩图片保存地址
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .previewEggs(true)// 预览图片 是否增加图片动画效果
                    .cropCompressQuality(20)// 裁剪压缩质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult()
        }
    };

    /**
     * Builds a folder path under external storage for compressed images. mkdirs returns false when
     * the folder already exists or cannot be made; the result is ignored and the path is returned
     * either way.
     */
    private String getPath() {
        String path = Environment
                .getExternalStorageDirectory() + "/Luban/image/";

        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    private void initData() {
        // A bundle with a non-null title means an existing record: show the title and hide the
        // title input. No bundle means a new record. A bundle whose title is null matches neither
        // branch and leaves the layout's defaults.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            String title = bundle.getString("title");
            if (title != null) {
                tvHeaderCenter.setText(title);
                mEditTitle.setVisibility(View.GONE);
            }
        } else {
            tvHeaderCenter.setText(R.string.P0000_tv_gv_sc_3_creat);
            mEditTitle.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_header_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Because selectList now refers to a new list, the adapter is given that list
                    // as well before being told to redraw.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
