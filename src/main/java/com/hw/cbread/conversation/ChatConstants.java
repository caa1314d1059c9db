/*
 * Two ints that ChatChapterAdapter returns as its binding variable ids.
 */
package com.hw.cbread.conversation;

public class ChatConstants {
    public static final int CHAT_PADDING_START = 13;
    public static final int CHAT_PADDING_END = 27;
}
