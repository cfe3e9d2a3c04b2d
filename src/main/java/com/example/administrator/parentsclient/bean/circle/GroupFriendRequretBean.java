/*
 * Holds four strings, all fixed at construction through the single four-argument constructor and
 * changeable afterwards through setters.
 */
package com.example.administrator.parentsclient.bean.circle;

public class GroupFriendRequretBean {

    private String headUrl;
    private String name;
    private String whoseParent;
    /**
     * isFriendFlag is a String, not a boolean, so callers compare its text; it can be null if null
     * is passed to the constructor or setter.
     */
    private String isFriendFlag;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWhoseParent() {
        return whoseParent;
    }

    public void setWhoseParent(String whoseParent) {
        this.whoseParent = whoseParent;
    }

    public String getIsFriendFlag() {
        return isFriendFlag;
    }

    public void setIsFriendFlag(String isFriendFlag) {
        this.isFriendFlag = isFriendFlag;
    }

    /**
     * As the only declared constructor, it removes Java's implicit no-argument one, so every
     * instance must supply all four values, any of which may be null.
     */
    public GroupFriendRequretBean(String headUrl, String name, String whoseParent, String isFriendFlag) {
        this.headUrl = headUrl;
        this.name = name;
        this.whoseParent = whoseParent;
        this.isFriendFlag = isFriendFlag;
    }
}
