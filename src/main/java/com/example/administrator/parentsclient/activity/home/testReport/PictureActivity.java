/*
 * Full-screen image viewer. It takes a list of image entries and a start index from the launching
 * intent, pages through them with a ViewPager, and shows left and right arrows according to the
 * current page. The page-change listener is added in initUI and removed in onDestroy. The listener
 * and the arrow clicks both read the count of the adapter that setUI creates.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;

import java.util.ArrayList;

/**
 * 查看图片界面
 *
 */
public class PictureActivity extends BaseActivity {


    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Image entries from the "list" extra; they may be null, and setUI treats null like an empty
     * list for the error view and the arrows.
     */
    private ArrayList<String> list;
    /**
     * Start index from the "position" extra, 0 when the extra is absent.
     */
    private int position;
    private SecretPagerPictureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_paper_picture);
        ButterKnife.bind(this);
        list = getIntent().getStringArrayListExtra("list");
        position = getIntent().getIntExtra("position",0);
        // initUI must run first so the listener is in place before setUI selects the start page.
        initUI();
        setUI(list);
    }

    @Override
    protected void onDestroy() {
        vpPager.removeOnPageChangeListener(onPageChangeListener);
        super.onDestroy();
    }

    private void initUI() {
        tvHeaderCenter.setText("详情");
        vpPager.addOnPageChangeListener(onPageChangeListener);
        ivLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        ivHeaderRight.setVisibility(View.GONE);
        // The error and no-network views come from BaseActivity; both start hidden, and setUI then
        // decides on the error view.
        setErrorViewVisibility(View.GONE);
        setNoWifiViewVisibility(View.GONE);
    }

    private void setUI(ArrayList<String> list){
        adapter = new SecretPagerPictureAdapter(this,getActivity(),list);
        vpPager.setAdapter(adapter);
        // An absent or empty list shows the error view instead of a blank pager.
        if(list==null||list.isEmpty()){
            setErrorViewVisibility(View.VISIBLE);
            setNoWifiViewVisibility(View.GONE);
        }else{
            setErrorViewVisibility(View.GONE);
            setNoWifiViewVisibility(View.GONE);
        }
        // The view opens on the first page, so only the right arrow can be needed, and only when
        // there are two or more images.
        ivLeft.setVisibility(View.GONE);
        if(list!=null&&list.size()>1){
            ivRight.setVisibility(View.VISIBLE);
        }else{
            ivRight.setVisibility(View.GONE);
        }
        // Jumps without animation to the requested image; the listener added in initUI then sets
        // the arrows for that page.
        if(position!=0){
            vpPager.setCurrentItem(position,false);
        }
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if(position==0){
                ivLeft.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
            }else if(position==adapter.getCount()-1){
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
            }else{
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @OnClick({R.id.ll_header_left, R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        // Read once before the switch, so both arrows move relative to the page showing at the
        // moment of the tap.
        int position = vpPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.iv_left:
                if(position>0){
                    vpPager.setCurrentItem(position-1);
                }
                break;
            case R.id.iv_right:
                // Guarded by the adapter count, so a tap on the last page does nothing.
                if(position<adapter.getCount()-1){
                    vpPager.setCurrentItem(position+1);
                }
                break;
        }
    }

}
