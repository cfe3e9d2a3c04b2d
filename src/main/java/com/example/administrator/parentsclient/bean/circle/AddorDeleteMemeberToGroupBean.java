/*
 * Request body shared by the add-member and delete-member group calls. The caller sets its own
 * uid, the target group id and the member list. There are setters but no getters, so nothing in
 * these files reads the values back.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * 加/删群成员请求：/api/huanxin/addMemeberToGroup、/api/huanxin/deleteMemeberFromGroup
 */
public class AddorDeleteMemeberToGroupBean {

    private String uid;
    private String parentCircleGroupId;
    private List<GroupMembersBean> groupMembers;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setParentCircleGroupId(String parentCircleGroupId) {
        this.parentCircleGroupId = parentCircleGroupId;
    }

    /**
     * Stores the caller's list itself, not a copy, so changes made to that list before sending are
     * included.
     */
    public void setGroupMembers(List<GroupMembersBean> groupMembers) {
        this.groupMembers = groupMembers;
    }

    /**
     * One member entry carrying both uid and huanxinId plus a nickname; the same id pair appears
     * in the address-list and add-to-group friend beans.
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
