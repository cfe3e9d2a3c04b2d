// Stand-in for the Hyphenate IM SDK, written for this project: an in-memory chat client without network.
package com.hyphenate.chat;

/**
 * A command (pass-through) message carrying an action string. toString() gives cmd:"action", in
 * which the app looks for action codes such as "1004".
 */
public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
