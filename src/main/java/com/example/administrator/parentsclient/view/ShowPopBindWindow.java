/*
 * A confirmation pop-up that asks whether to switch to the named student. The constructor builds
 * R.layout.pop_bind_window at full width and height through the base class and fills in the
 * prompt, and only then lets ButterKnife bind the annotated views and the click handler. Cancel
 * only closes the window; confirm calls BindInterface.bind and then closes it.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;

public class ShowPopBindWindow extends ShowPopUpWindow {
    private Activity context;
    private BindInterface bindInterface;
    private MyApplication application;
    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.tv_change_stu)
    TextView tvChangeStu;

    public ShowPopBindWindow(Activity context, int type, BindInterface bindInterface, String name) {
        super.setContext(context);
        this.context = context;
        this.bindInterface = bindInterface;
        // The cast requires the application object to be a MyApplication; otherwise construction
        // fails with ClassCastException.
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_bind_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, type);
        tvChangeStu = getView().findViewById(R.id.tv_change_stu);
        // The student name is passed as the format argument of the are_you_sure_change_stu string
        // resource.
        tvChangeStu.setText(context.getResources().getString(R.string.are_you_sure_change_stu, name));
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
    }

    @OnClick({R.id.cancel_rl, R.id.confirm_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_rl:
                canclePopUpWindow();
                break;
            case R.id.confirm_rl:
                // The callback runs before the window closes, so if it throws, the close call is
                // skipped.
                bindInterface.bind();
                canclePopUpWindow();
                break;
        }
    }

    //接口
    public interface BindInterface {
        public void bind();
    }
}
