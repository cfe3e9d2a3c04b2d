/*
 * Adds the app's string keys to the chat UI constants: reasons an account was logged out, list
 * item ids, broadcast actions, and intent extra names.
 */
package huanxin;

import com.hyphenate.easeui.EaseConstant;

/**
 * 常量的类
 *
 */
public class HXConstant extends EaseConstant {
    /**
     * Values that identify why the account was signed out or blocked.
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
    public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
    public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";
    public static final String CHAT_ROBOT = "item_robots";
    
    /**
     * Identifiers for special list entries, not real user names.
     */
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";

    public static final String  GROUP_USERNAME = "item_groups";
    public static final String  CHAT_ROOM = "item_chatroom";
    
    /**
     * Intent extra keys that carry conference details between screens.
     */
    public static final String EXTRA_CONFERENCE_ID = "confId";
    public static final String EXTRA_CONFERENCE_PASS = "password";
    public static final String EXTRA_CONFERENCE_IS_CREATOR = "is_creator";

    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
}
