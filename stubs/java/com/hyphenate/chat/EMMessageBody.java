// Stand-in for the Hyphenate IM SDK, written for this project: an in-memory chat client without network.
package com.hyphenate.chat;

import java.io.Serializable;

/**
 * Content of a message: EMTextMessageBody or EMCmdMessageBody.
 */
public abstract class EMMessageBody implements Serializable {
}
