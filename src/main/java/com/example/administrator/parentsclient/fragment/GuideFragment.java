/*
 * One page of the first-run guide, built in code: a full-screen image from the "img" argument. On
 * the page whose "last" argument is true, it adds a bottom-centered button. The button records
 * that the guide was seen, opens the login screen and closes the host activity.
 */
package com.example.administrator.parentsclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.homeentrance.LoginActivity;
import com.example.administrator.parentsclient.utils.ScreenUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

/**
 * 引导页的一页: 参数 img 是图片, last 为 true 时显示进入应用的按钮
 */
public class GuideFragment extends Fragment {
    /**
     * 看过引导页后记下, 启动页不再显示引导
     */
    public static final String KEY_GUIDED = "guided";

    /**
     * Arguments are required: getArguments is not null-checked, and "img" must be a drawable
     * resource id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(getActivity());
        ImageView image = new ImageView(getActivity());
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(getArguments().getInt("img"));
        layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getArguments().getBoolean("last")) {
            TextView start = new TextView(getActivity());
            // Gives the generated button a known view id.
            start.setId(R.id.tv_login);
            start.setText(R.string.guide_start);
            start.setTextColor(getResources().getColor(R.color.white));
            start.setBackgroundResource(R.drawable.round_orange_5dp);
            start.setGravity(Gravity.CENTER);
            int padding = ScreenUtil.dip2px(getActivity(), 12);
            // Horizontal padding is twice the vertical: 12dp top and bottom, 24dp left and right.
            start.setPadding(padding * 2, padding, padding * 2, padding);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Places the button 48dp above the bottom edge.
            params.bottomMargin = ScreenUtil.dip2px(getActivity(), 48);
            layout.addView(start, params);
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // KEY_GUIDED is stored with the value "yes" before leaving, so later launches
                    // can skip the guide.
                    SharePreferenceUtil.setValue(getActivity(), KEY_GUIDED, "yes");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    // Finishing the host activity means Back from login does not return to the
                    // guide.
                    getActivity().finish();
                }
            });
        }
        return layout;
    }
}
