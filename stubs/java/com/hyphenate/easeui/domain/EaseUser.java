// Stand-in for the project's EaseUI module (Hyphenate chat UI), written for this project.
package com.hyphenate.easeui.domain;

/**
 * A chat user (or group) and the name to show for it.
 */
public class EaseUser {

    private final String username;
    private String nickname;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
