/*
 * Shows a wrap-content popup from any layout resource on a transparent background, and closes it
 * on any touch release because it passes mode 8 to the base class. The second constructor also
 * fills in the student-name title.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

public class ShowPopHelpWindow extends ShowPopUpWindow {

    Activity context;

    public ShowPopHelpWindow(Activity context, int resource) {
        this.setContext(context);
        this.context = context;
        // In the base class, 8 is the mode that closes the window on a tap anywhere in the popup
        // view.
        this.initBasePopWindow(resource, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 8);
        this.setPopViewBg(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, this.getView());
    }

    public ShowPopHelpWindow(Activity context, int resource, String txt) {
        this.setContext(context);
        this.context = context;
        this.initBasePopWindow(resource, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 8);
        this.setPopViewBg(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, this.getView());
        showTxtView(txt);
    }

    /**
     * Sets textview_studentname to the stored student name followed by txt. Does nothing if the
     * view or that TextView is absent.
     */
    public void showTxtView(String txt) {
        if (this.getView() != null) {
            // 标题显示学生姓名加提示文字
            TextView tv = (TextView) this.getView().findViewById(R.id.textview_studentname);
            if (tv != null) {
                tv.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + txt);
            }
        }
    }

}
