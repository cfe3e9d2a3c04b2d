/*
 * Request body the caller builds through setters to create a chat group. It carries the creator's
 * uid, chat id and nickname, the group settings, and a list of initial members, each with its own
 * uid, chat id and nickname. Nickname and every member field have setters but no getters, so only
 * something that reads the fields directly, such as a serializer, ever reads them. Unset fields go
 * out as Java defaults: false for the booleans and 0 for maxusers and groupFlg.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 建群请求：/api/huanxin/createGroup
 */
public class PostMakeChat {

    private String uid;
    private String huanxinid;
    private String nickname;
    private String groupName;
    private String desc; //群简介
    private boolean publicFlag; //是否公开
    /**
     * An instance that was never set carries 0 here. Nothing in this class enforces a positive
     * limit.
     */
    private int maxusers; //群成员最大数
    private boolean membersOnly; //是否只有群成员才能发消息
    private boolean allowinvites; //是否允许群成员邀请别人
    private int groupFlg; //群类型
    /**
     * setGroupMembers stores the list by reference, so later changes to the caller's list show up
     * in this request.
     */
    private List<GroupMembersBean> groupMembers;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHuanxinid() {
        return huanxinid;
    }

    public void setHuanxinid(String huanxinid) {
        this.huanxinid = huanxinid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isPublicFlag() {
        return publicFlag;
    }

    public void setPublicFlag(boolean publicFlag) {
        this.publicFlag = publicFlag;
    }

    public int getMaxusers() {
        return maxusers;
    }

    public void setMaxusers(int maxusers) {
        this.maxusers = maxusers;
    }

    public boolean isMembersOnly() {
        return membersOnly;
    }

    public void setMembersOnly(boolean membersOnly) {
        this.membersOnly = membersOnly;
    }

    public boolean isAllowinvites() {
        return allowinvites;
    }

    public void setAllowinvites(boolean allowinvites) {
        this.allowinvites = allowinvites;
    }

    public int getGroupFlg() {
        return groupFlg;
    }

    public void setGroupFlg(int groupFlg) {
        this.groupFlg = groupFlg;
    }

    public List<GroupMembersBean> getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(List<GroupMembersBean> groupMembers) {
        this.groupMembers = groupMembers;
    }

    /**
     * A member entry with setters only. Its values are reachable only by reading the fields
     * directly.
     */
    public static class GroupMembersBean {

        private String uid;
        private String huanxinId;
        private String nickname;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setHuanxinId(String huanxinId) {
            this.huanxinId = huanxinId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
