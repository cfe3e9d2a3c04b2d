/*
 * Shows a bottom-anchored popup with a comment field and a send button that sits above the soft
 * keyboard. showReveal displays it, and the send button runs send, which rejects blank input with
 * a toast; otherwise it clears the field, hands the text to the callback and closes the popup.
 * Every close goes through dismiss, which hides the keyboard first, and subclasses build on the
 * protected activity and field.
 */
package com.example.administrator.parentsclient.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.interfaces.CommentSendClick;
import com.example.administrator.parentsclient.utils.ToastUtil;

/**
 * 写评论的弹框: 贴在界面底部 (软键盘上方) 的输入框和发送按钮。
 * 发送时内容为空白只提示; 否则把输入的内容交给 CommentSendClick, 清空输入框并关闭弹框
 */
public class CommentPopupWindow extends PopupWindow {
    /**
     * Used for the finishing check, as the window anchor and to look up the input service, so it
     * must outlive the popup.
     */
    protected Activity activity;
    /**
     * Protected so subclasses can set a hint or a draft after this constructor has built it.
     */
    protected EditText edtComment;
    private CommentSendClick commentSendClick;

    /**
     * The callback must not be null, because send calls it without a check.
     */
    public CommentPopupWindow(Activity activity, CommentSendClick commentSendClick) {
        super(activity);
        this.activity = activity;
        this.commentSendClick = commentSendClick;
        // Inflated with no parent, so the root's layout size is ignored; the width and height set
        // below decide it.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_comment_window, null);
        edtComment = (EditText) view.findViewById(R.id.edt_pop_comment);
        TextView tvSend = (TextView) view.findViewById(R.id.tv_pop_comment_send);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 可获得焦点, 输入框才能输入; 点弹框外面关闭
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 弹框放在软键盘上方, 显示时就弹出软键盘
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 在界面底部显示弹框, 光标放进输入框
     */
    public void showReveal() {
        // Showing over a finishing activity would attach to a dying window, and a second call
        // while already shown would add nothing, so both cases return early.
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        // The decor view supplies only the window token; Gravity.BOTTOM with zero offsets pins the
        // popup to the bottom edge.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Gives the field focus so the keyboard, forced visible by the soft input mode, types into
        // it.
        edtComment.requestFocus();
    }

    private void send() {
        String comment = edtComment.getText().toString();
        // Blank input such as "   " only shows a toast and keeps the text in the field. Text that
        // is not blank is sent untrimmed, so "  hi " goes out with its spaces.
        if (comment.trim().isEmpty()) {
            ToastUtil.showText(R.string.no_content);
            return;
        }
        // 发出去的内容不再是草稿, 先清空再关闭
        edtComment.setText("");
        commentSendClick.onSendClick(comment);
        dismiss();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the field is still attached and its
        // window token is still valid.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edtComment.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
