// Stand-in for the project's EaseUI module (Hyphenate chat UI), written for this project.
package com.hyphenate.easeui;

/**
 * Argument keys and chat types of the chat screen. Not final: huanxin.HXConstant extends it.
 */
public class EaseConstant {

    /** Fragment argument: the user or group id to chat with. */
    public static final String EXTRA_USER_ID = "userId";
    /** Fragment argument: CHATTYPE_SINGLE or CHATTYPE_GROUP. */
    public static final String EXTRA_CHAT_TYPE = "chatType";

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
}
