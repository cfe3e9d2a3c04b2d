/*
 * Builds a four-page swipeable intro from GuideFragment instances. Each page gets a drawable under
 * "img" and a boolean under "last", which is true only for the fourth page. The list goes to
 * GuideFragmentAdapter, and the ViewPager shows the pages in insertion order. A page-change
 * listener records the pager's scroll state in flag.
 */
package com.example.administrator.parentsclient.activity.homeentrance;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.GuideFragmentAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.fragment.GuideFragment;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private ViewPager vp;
    private List<GuideFragment> list;
    private GuideFragmentAdapter adapter;
    /**
     * Set by the scroll-state listener below: true while the pager is idle or settling, false
     * while the user is dragging.
     */
    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        vp = (ViewPager) findViewById(R.id.vp);
        list = new ArrayList<>();
        // Arguments are attached with setArguments before the fragment goes into the adapter's
        // list, so they are already in place when the pager first uses the fragment.
        GuideFragment fragment1 = new GuideFragment();
        Bundle b1 = new Bundle();
        b1.putInt("img", R.drawable.guide1);
        b1.putBoolean("last", false);
        fragment1.setArguments(b1);
        GuideFragment fragment2 = new GuideFragment();
        Bundle b2 = new Bundle();
        b2.putInt("img", R.drawable.guide2);
        b2.putBoolean("last", false);
        fragment2.setArguments(b2);
        GuideFragment fragment3 = new GuideFragment();
        Bundle b3 = new Bundle();
        b3.putInt("img", R.drawable.guide3);
        b3.putBoolean("last", false);
        fragment3.setArguments(b3);
        GuideFragment fragment4 = new GuideFragment();
        Bundle b4 = new Bundle();
        b4.putInt("img", R.drawable.guide4);
        b4.putBoolean("last", true);
        fragment4.setArguments(b4);
        // Page order follows the order of these add calls, so fragment4, the only one with "last"
        // set to true, is always the final page.
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        list.add(fragment4);
        adapter = new GuideFragmentAdapter(getSupportFragmentManager(),list);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {
                // Maps each ViewPager scroll state onto flag; any other state value leaves flag
                // unchanged.
                switch (state){
                    case ViewPager.SCROLL_STATE_IDLE:
                        flag = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        flag = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        flag = true;
                        break;
                }
            }
        });
    }
}
