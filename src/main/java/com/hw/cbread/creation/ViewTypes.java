package com.hw.cbread.creation;

/**
 * Holds the data-binding variable ids that the adapters hand to their base class.
 */
public class ViewTypes {
    public static final int AUTHOR_NOTICE;
    public static final int BOOK_CATALOG;
    public static final int BOOK_INCOME;
    public static final int COMMENT;
    public static final int COMMENT_LISTENER;
    public static final int LISTENER;
    public static final int MORE_STOREY;
    public static final int MORE_STOREY_LISTENER;
    public static final int WELFARE;
    public static final int WELFARE_LISTENER;

    static {
        BOOK_INCOME = 3;
        BOOK_CATALOG = 5;
        COMMENT = 19;
        COMMENT_LISTENER = 20;
        LISTENER = 27;
        AUTHOR_NOTICE = 39;
        MORE_STOREY = 57;
        MORE_STOREY_LISTENER = 58;
        WELFARE = 63;
        WELFARE_LISTENER = 64;
    }
}
