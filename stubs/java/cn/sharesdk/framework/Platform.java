// Stand-in for ShareSDK, written for this project: no share service behind it.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * A share target (QQ, Wechat, WechatMoments, SinaWeibo). share(..) reports the share as done to
 * the listener at once, on the calling thread.
 */
public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    /** What to share. The stand-in keeps the values and sends them nowhere. */
    public static class ShareParams {

        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            // Whenever a listener is set, this stub always calls onComplete with an empty map. It
            // never calls onError or onCancel, which ShareSDK does when a share fails or is
            // cancelled.
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
