/*
 * Two-button confirmation dialog. The constructor fills the title, message and button labels, and
 * each button closes the dialog before calling its listener method.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;

/**
 * 确认对话框 (退出群聊, 添加/删除群成员): 确定 / 取消 两个按钮, 标题为空时不显示
 */
public class ShowDeleDialog extends Dialog {

    public interface onBtnClickListener {
        void onSure();

        void onExit();
    }

    /**
     * listener is used without a null check, so it must not be null; all text is supplied by the
     * caller.
     */
    public ShowDeleDialog(Activity activity, final onBtnClickListener listener, String sure, String exit, String title, String content) {
        super(activity, R.style.dialog_grayBackground);
        setContentView(R.layout.dialog_show_dele);
        TextView titleTv = findViewById(R.id.title_tv);
        TextView contentTv = findViewById(R.id.content_tv);
        TextView sureTv = findViewById(R.id.sure_tv);
        TextView exitTv = findViewById(R.id.exit_tv);
        titleTv.setText(title);
        // A null or empty title hides the title view; the content is always shown, even when
        // empty.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentTv.setText(content);
        sureTv.setText(sure);
        exitTv.setText(exit);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss first, so the dialog is already closing when onSure runs; onExit follows
                // the same order.
                dismiss();
                listener.onSure();
            }
        });
        exitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onExit();
            }
        });
    }
}
