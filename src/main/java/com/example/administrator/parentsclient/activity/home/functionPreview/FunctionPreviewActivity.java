/*
 * Shows a swipeable sequence of preview pictures fetched from the server, with a page label and a
 * close button. initData starts a loading indicator and requests the picture list. On a successful
 * response each picture path becomes one FunctionPreviewFragment, the fragments feed a
 * FunctionPreviewAdapter on the ViewPager, and a page-change listener keeps the label in step.
 * totalPage is written by the success callback and read by that listener. On a network error a
 * toast is shown and the screen closes two seconds later; a failure response only clears the
 * loading indicator and leaves the pager empty.
 */
package com.example.administrator.parentsclient.activity.home.functionPreview;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.FunctionPreviewAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Response.FunctionPreviewResultBean;
import com.example.administrator.parentsclient.fragment.FunctionPreviewFragment;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FunctionPreviewActivity extends BaseActivity {

    @BindView(R.id.function_preview_vp)
    ViewPager viewPager;
    @BindView(R.id.function_preview_page_tv)
    TextView pageTv;
    @BindView(R.id.function_preview_close_rl)
    RelativeLayout closeRl;

    private List<FunctionPreviewFragment> previewFragmentList;
    private FunctionPreviewAdapter previewAdapter;

    /**
     * Number of pictures in the last successful response. It stays 0 until then and is the second
     * number in the page label.
     */
    private int totalPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_preview);
        ButterKnife.bind(this);

        initData();
    }
    private void initData() {
        previewFragmentList = new ArrayList<>();
        // The loading indicator is cleared in success and fail, and after the error toast on netError.
        showLoading();
        getFunctionalPicture();
    }

    private void getFunctionalPicture() {
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getFunctionalPicture(new HttpInterface() {
            @Override
            public void success(String json) {
                cancelLoading();
                Gson gson = new Gson();
                FunctionPreviewResultBean functionPreviewResultBean = gson.fromJson(json, FunctionPreviewResultBean.class);
                // Each link of the chain is checked, so a missing meta or data block leaves the
                // pager empty instead of throwing. When isSuccess is false, the only visible
                // change is the cleared loading indicator.
                if(functionPreviewResultBean!=null && functionPreviewResultBean.getMeta()!=null && functionPreviewResultBean.getMeta().isSuccess() && functionPreviewResultBean.getData()!=null){
                    totalPage = functionPreviewResultBean.getData().size();
                    for (String picPath : functionPreviewResultBean.getData()) {
                        FunctionPreviewFragment functionPreviewFragment = FunctionPreviewFragment.newInstance(picPath);
                        previewFragmentList.add(functionPreviewFragment);
                    }
                    previewAdapter = new FunctionPreviewAdapter(getSupportFragmentManager(),previewFragmentList);
                    viewPager.setAdapter(previewAdapter);
                    String showPage = getResources().getString(R.string.show_function_preview_page);
                    // The label starts at page 1 because the ViewPager opens at position 0. For
                    // example, with 5 pictures the label is formatted with 1 and 5.
                    pageTv.setText(String.format(showPage,1,totalPage));
                    // The listener is attached only after totalPage has been set, so every label
                    // it formats uses the final count.
                    viewPager.addOnPageChangeListener(onPageChangeListener);
                }
            }

            @Override
            public void fail(String json) {
                cancelLoading();
            }

            @Override
            public void netError() {
                getFunctionalPictureNoSuccess();
            }
        });
    }

    @OnClick({R.id.function_preview_close_rl})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.function_preview_close_rl){
            finish();
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            String showPage = getResources().getString(R.string.show_function_preview_page);
            // position is zero-based, so the third page (position 2) is shown as 3 of totalPage.
            pageTv.setText(String.format(showPage,position+1,totalPage));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The loading indicator stays up until the delayed task runs; that task clears it and finishes
     * the activity. The Handler is bound to the Looper of the thread that calls this method.
     */
    private void getFunctionalPictureNoSuccess(){
        ToastUtil.showText(R.string.net_err_content);
        //延时两秒
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelLoading();
                finish();
            }
        }, 2000);

    }
}
