package com.example.administrator.parentsclient.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.GroupMakeChat;
import com.example.administrator.parentsclient.activity.circle.SearchUserActivity;
import com.example.administrator.parentsclient.base.AbstractLevelFragment;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.fragment.circle.GroupFragmentr1;
import com.example.administrator.parentsclient.fragment.circle.GroupFragmentr2;
import com.example.administrator.parentsclient.fragment.circle.GroupFragmentr3;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends AbstractLevelFragment {
    @BindView(R.id.group_header_center)
    TextView headtext;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.id_groupr4_messageimgbut3)
    RelativeLayout addButton;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    //维护Fragment的集合
    private List<BaseFragment> listFragments;
    //viewPager的适配器
    private PagerAdapter pagerAdapter;
    private ArrayList<String> subjectTitles;
    private GroupFragmentr1 mFragmentMessage;
    private GroupFragmentr3 mFragmentFriend;
    private GroupFragmentr2 mFragmentGroup;
    private PopupWindow popupwindow;
    /**
     * A static reference to the last instance whose view was created. It is never cleared, so it
     * keeps that fragment and its views alive after they are destroyed.
     */
    private static FriendFragment mFriendFragment = null;
    private boolean isNotify;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_friend_main, container, false);
        ButterKnife.bind(this, view);
        initViewAdapter();
        headtext.setText("好友");

        //保存用户显示名
        SharedPreferences sp = getActivity().getSharedPreferences("EMMDouble", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("DBusernam", SharePreferenceUtil.getLoginInfo().getStudentName() + "的家长");
        et.commit();
        mFriendFragment = this;
        return view;
    }

    private void initViewAdapter() {

        //对子项标题进行初始化
        subjectTitles = new ArrayList<>();
        //对fragment集合数据进行初始化
        listFragments = new ArrayList<>();
        // Fragments are recreated only if one of them is missing, so repeated onCreateView calls
        // reuse the same instances. mFragmentGroup is created but never added as a page.
        if (mFragmentMessage == null || mFragmentGroup == null || mFragmentFriend == null) {
            mFragmentMessage = new GroupFragmentr1();
            mFragmentGroup = new GroupFragmentr2();
            mFragmentFriend = new GroupFragmentr3();
        }

        // Page 0 is the messages list and page 1 is the friends list. onResume depends on index 1
        // being the friends page.
        listFragments.add(mFragmentMessage);
        listFragments.add(mFragmentFriend);
        subjectTitles.add("最新消息");
        subjectTitles.add("好友");
        //实例化ViewPage的适配器
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Three pages are kept offscreen, which is more than the two pages here, so neither page
        // is ever destroyed.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        //当前界面发生变化的监听事件
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Returns the cached instance, which onCreateView overwrites, so callers get whichever
     * instance last built its view. This is not thread-safe.
     */
    public static FriendFragment getInstance() {
        if (mFriendFragment == null) {
            mFriendFragment = new FriendFragment();
        }
        return mFriendFragment;
    }

    @OnClick(R.id.id_groupr4_messageimgbut3)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_groupr4_messageimgbut3:
                if (isFastClick()) {
                    Intent intent = new Intent(getActivity(), SearchUserActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A one-shot request from setNotify to jump to the friends tab. It is cleared even if the
        // view does not exist yet, so the request is lost in that case.
        if (isNotify){
            if (viewPager!=null) {
                viewPager.setCurrentItem(1);
            }
            isNotify=false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            //返回Fragment的个数
            return listFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            //返回每个Fragment具体子项
            return listFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return subjectTitles.get(position);
        }
    }


    @SuppressLint("InlinedApi")
    public void initmPopupWindowView() {

        // 获取自定义布局文件pop_grouphead.xml的视图
        View customView = getActivity().getLayoutInflater().inflate(R.layout.pop_grouphead,
                null, false);
        // 创建PopupWindow实例，宽高自适应
        popupwindow = new PopupWindow(customView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置动画效果
        popupwindow.setAnimationStyle(R.style.Anim_style);
        // A background drawable lets outside touches and the back key dismiss the window. Fully
        // transparent keeps the layout's own look.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupwindow.setBackgroundDrawable(dw);
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        popupwindow.setFocusable(true);
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the content itself closes the window and clears the field, so the next
                // showpop builds a new one.
                if ((popupwindow != null) && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;
                    return;
                }
            }
        });
        TextView addfriend = (TextView) customView.findViewById(R.id.id_grouphead_addfriend);
        TextView makechat = (TextView) customView.findViewById(R.id.id_grouphead_makechat);

    addfriend.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFastClick()) {
                // popupwindow may already be null after a content click, and that case is not
                // checked here.
                popupwindow.dismiss();
                Intent intent = new Intent(getActivity(), SearchUserActivity.class);
                startActivity(intent);
            }
        }
    });
        makechat.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No fast-click guard here, unlike the add-friend action.
            popupwindow.dismiss();
            Intent intent = new Intent(getActivity(), GroupMakeChat.class);
            startActivity(intent);
        }
    });
}


//    弹出popwindow
    public void showpop(View v) {
        // 判断PopupWindow是否在显示中，点击事件让pop关闭
        if ((popupwindow != null) && popupwindow.isShowing()) {
            // A second tap while the window is showing only closes it and does not reopen it.
            popupwindow.dismiss();
            return;
        }

        // 初始化设置PopupWindow中的控件
        initmPopupWindowView();
        // 显示PopupWindow 第二个和第三个参数指出PopupWindow弹出窗口相对父控件的x和y偏移
        popupwindow.showAsDropDown(v, -15, 0);
    }


    @Override
    protected View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadData();
    }

    private void loadData() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void release() {

    }

    @Override
    public void refreshData(Object... objects) {

    }
}
