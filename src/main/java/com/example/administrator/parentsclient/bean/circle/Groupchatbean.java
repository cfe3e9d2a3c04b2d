/*
 * Public mutable fields for a group entry, plus int constants to compare against type.
 */
package com.example.administrator.parentsclient.bean.circle;

public class Groupchatbean {
    public String groupImg;
    public int bottomlly=0;
    public int addzt=0;
public static final int TYPE_SELECT=0;
    public static final int TYPE_CHECKED=1;
    /**
     * TYPE_NOCHECKED and TYPE_SELECT share the value 0, and type defaults to 0, so a new object
     * matches both.
     */
    public static final int TYPE_NOCHECKED=0;
    public String groupName;
    public String groupId;
    public int type;

}
