/*
 * Shows a courseware PDF whose path and title come from the launching Intent, with a header button
 * that opens a numbered list of knowledge points. onCreate shows a loading dialog and builds the
 * knowledge list from the "knowledgeName" extra. It then hands the path to SeeCourseWareFileUtils,
 * whose PdfListner callback hides the dialog and then either hides the PDFView or loads the local
 * file it returns. When the activity is destroyed, the directory at Constants.PDF_FILEPATH is
 * deleted.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.help.SuggestionKnowledgeActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.constant.Constants;
import com.example.administrator.parentsclient.utils.FileUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.utils.pdfUtils.SeeCourseWareFileUtils;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    @BindView(R.id.tv_header_center)
    TextView tv_header_center;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_header_right)
    TextView tv_header_right;
    private String pdfFileName ;
    /**
     * Filled once in onCreate and sent as a String array when the header's right button is
     * clicked.
     */
    private List<String> knowledgeList = new ArrayList<>();
    /**
     * Page the viewer opens on; nothing in this class changes it from 0.
     */
    private int pageNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pdf);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            showProgress();
            getDataKnowledge();
            String pdfPath = getIntent().getStringExtra("pathId");
            pdfFileName  = getIntent().getStringExtra("coursewareName");
            tv_header_center.setText(pdfFileName);
            // The same path is passed as both the first and the second path argument.
            SeeCourseWareFileUtils.courseWareItemClick(getActivity(), pdfPath, pdfPath, new PdfListner() {
                @Override
                public void showListner(String pdfFilePath, boolean isNormal) {
                    hideProgress();
                    // The callback checks the bound view for null before using it.
                    if (pdfView != null) {
                        // When the file is not usable, the viewer is hidden and nothing is loaded;
                        // the only feedback is that the loading dialog closes.
                        if (!isNormal) {
                            pdfView.setVisibility(View.GONE);
                        } else {
                            pdfView.setVisibility(View.VISIBLE);
                            showPdf(pdfFilePath);
                        }
                    }
                }
            });
        }

        tv_header_right.setText("知识点");
        tv_header_right.setVisibility(View.VISIBLE);
    }



    /**
     * 获取知识点
     */
    private void getDataKnowledge() {
        String knowledgeName = getIntent().getStringExtra("knowledgeName");
        if (knowledgeName == null) {
            knowledgeName = "";
        }
        // Each comma-separated name gets a number starting at 1, so "a,b" becomes "1.a" and "2.b".
        String[] strKnowledgeName = knowledgeName.split(",");
        if (strKnowledgeName != null) {
            int index = 0;
            for (String str : strKnowledgeName) {
                index++;
                knowledgeList.add(index + "." + str);
            }
        }
    }

    /**
     * Callback through which the courseware helper reports the local file path and whether it can
     * be shown.
     */
    public interface PdfListner {
        void showListner(String pdfFilePath, boolean isNormal);
    }

    private void showProgress() {
        // Each call creates a new dialog and replaces the reference held in dialog.
        dialog = new LoadingDialog(this, UiUtil.getString(R.string.loading_now), true);
        dialog.showDialog();
    }
    private void hideProgress() {
        // Does nothing when no dialog exists or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancelDialog();
        }
    }


    private void showPdf(String path) {
        // Loads the file with vertical scrolling and a scroll handle, opening at pageNumber.
        // Page-change, load and page-error events all come back to this activity.
        pdfView.fromFile(new File(path))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(pageNumber)
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .spacing(0)
                .onPageChange(this)
                .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                .onLoad(this)
                .onPageError(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {
        // The page index is zero-based, so a failure on page 0 is shown to the user as 1.
        ToastUtil.showText("文件加载失败:" + (page + 1));
        Log.e("PDF", "Cannot load page " + page);
    }

    @OnClick({R.id.ll_header_left,R.id.tv_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
            finish();
                break;
            case R.id.tv_header_right:
                // The knowledge screen opens only when isFastClick() returns true.
                if(isFastClick() && knowledgeList != null){
                    Intent intent1 = new Intent(this, SuggestionKnowledgeActivity.class);
                    intent1.putExtra("knowledgeList", knowledgeList.toArray(new String[0]));
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the local files loaded for viewing, after the base class has finished its own
        // cleanup.
        super.onDestroy();
        //退出删除本地加载文件
        FileUtil.deleteDirectory(Constants.PDF_FILEPATH);
    }
}
