// Stand-in for the project's EaseUI module (Hyphenate chat UI), written for this project.
package com.hyphenate.easeui.widget.chatrow;

/**
 * Supplies custom message rows to the chat screen. The app returns none, and the stand-in chat
 * screen has only its plain text rows, so this interface has no members.
 */
public interface EaseCustomChatRowProvider {
}
