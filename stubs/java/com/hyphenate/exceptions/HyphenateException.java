// Stand-in for the Hyphenate IM SDK, written for this project: an in-memory chat client without network.
package com.hyphenate.exceptions;

/**
 * Checked exception of the chat client. The app catches it around getStringAttribute and the
 * group block calls.
 */
public class HyphenateException extends Exception {

    public HyphenateException(String description) {
        super(description);
    }
}
