/*
 * Names the acting user by uid and the group by groupId, and carries the replacement name in
 * groupNameNew.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 修改群名请求：/api/huanxin/changeGroupName
 */
public class SetGroupNamePostParams {

    private String uid;
    private String groupId;
    private String groupNameNew;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupNameNew(String groupNameNew) {
        this.groupNameNew = groupNameNew;
    }
}
