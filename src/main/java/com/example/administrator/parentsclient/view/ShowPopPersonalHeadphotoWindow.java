/*
 * Shows a full-screen photo-source menu with a take-photo row and a pick-picture row. The caller
 * attaches its own listeners to those rows through the getters. The back label, the root and the
 * two spacer views all close the window, and under mode 8 so does a touch release anywhere on the
 * inflated root.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;

public class ShowPopPersonalHeadphotoWindow extends ShowPopUpWindow {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.view_up)
    View viewUp;
    @BindView(R.id.view_down)
    View viewDown;
    @BindView(R.id.ll_takephoto)
    LinearLayout llTakephoto;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;

    private Activity context;

    public ShowPopPersonalHeadphotoWindow(Activity context) {
        this.setContext(context);
        this.context = context;
        // Mode 8 closes the window on any touch release on the inflated root.
        this.initBasePopWindow(R.layout.pop_personal_headphoto_window, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 8);
        this.setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, this.getView());
    }


    /**
     * Exposed so that the caller can handle the take-photo action; this class installs no click
     * handler on it.
     */
    public LinearLayout getLlTakephoto() {
        return llTakephoto;
    }

    /**
     * Exposed so that the caller can handle the pick-picture action.
     */
    public LinearLayout getLlPicture() {
        return llPicture;
    }

    @OnClick({R.id.tv_back, R.id.ll_root, R.id.view_up, R.id.view_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                canclePopUpWindow();
                break;
            case R.id.ll_root:
            case R.id.view_up:
            case R.id.view_down:
                canclePopUpWindow();
                break;
        }
    }
}
