package com.hw.cbread.category;

/**
 * Holds the data-binding variable ids that the adapters hand to their base class.
 */
public class ViewTypes {
    public static final int bookInfo;
    public static final int channelBook;
    public static final int channelRecommend;
    public static final int commentInfo;
    public static final int listener;
    public static final int rewardInfo;
    public static final int voiceChannelItem;
    public static final int voiceChapter3Item;
    public static final int voiceChapterItem;
    public static final int voiceMoreItem;

    static {
        channelRecommend = 12;
        voiceChapter3Item = 13;
        voiceChapterItem = 15;
        commentInfo = 19;
        bookInfo = 22;
        listener = 27;
        channelBook = 29;
        voiceMoreItem = 37;
        rewardInfo = 61;
        voiceChannelItem = 62;
    }
}
