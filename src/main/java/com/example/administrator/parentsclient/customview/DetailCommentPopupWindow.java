/*
 * Extends the comment popup for detail pages. It can address a reply to a named person through the
 * hint and preload an unsent draft. When it really closes, it reports whatever text is left in the
 * field through GetWindowInfo, so the page can keep it as the next draft. Because the base send
 * clears the field before dismissing, a sent comment reports an empty draft.
 */
package com.example.administrator.parentsclient.customview;

import android.app.Activity;
import android.text.TextUtils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Grouper.ContentBean;
import com.example.administrator.parentsclient.interfaces.CommentSendClick;

/**
 * 详情页 (动态详情、微课) 的评论弹框: 可以是回复某人 (提示"回复 某人"), 打开时带上上次没发的草稿;
 * 弹框关闭时 (点外面、返回或发送后) 把输入框里剩下的文字交给 GetWindowInfo, 发送后交回的是空串
 */
public class DetailCommentPopupWindow extends CommentPopupWindow {
    /**
     * Optional; while null, closing reports nothing.
     */
    private GetWindowInfo getWindowInfo;

    /**
     * @param targetName  回复的人, 空串表示评论本身
     * @param lastContent 上次的草稿, 放进输入框
     */
    public DetailCommentPopupWindow(Activity activity, String targetName, String lastContent, CommentSendClick commentSendClick) {
        // The base constructor builds edtComment, so it must run before the hint and text are set
        // here.
        super(activity, commentSendClick);
        // An empty name keeps the layout's default hint, and the popup acts as a plain comment.
        if (!TextUtils.isEmpty(targetName)) {
            edtComment.setHint(activity.getString(R.string.views_reply_to, targetName));
        }
        if (!TextUtils.isEmpty(lastContent)) {
            edtComment.setText(lastContent);
            // Moves the cursor to the end of the draft, so with "abc" it sits at 3 and typing
            // continues the text.
            edtComment.setSelection(edtComment.length());
        }
    }

    /**
     * Can be set after construction, but only a close that happens after it is set reports the
     * draft.
     */
    public void setGetWindowInfo(GetWindowInfo getWindowInfo) {
        this.getWindowInfo = getWindowInfo;
    }

    @Override
    public void dismiss() {
        // 只在真正关闭时交回草稿 (界面 onResume 时对已关闭的弹框再调 dismiss 不算)
        if (isShowing() && getWindowInfo != null) {
            // Only the content is filled in; the field holds an empty string when the close
            // follows a send.
            ContentBean bean = new ContentBean();
            bean.setContent(edtComment.getText().toString());
            getWindowInfo.getMessage(bean);
        }
        // The base dismiss hides the keyboard and then removes the window.
        super.dismiss();
    }

    /**
     * Receives the leftover text each time the popup actually closes.
     */
    public interface GetWindowInfo {
        void getMessage(ContentBean bean);
    }
}
