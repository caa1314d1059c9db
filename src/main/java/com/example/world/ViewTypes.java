package com.example.world;

/**
 * Holds the data-binding variable ids that the adapters hand to their base class.
 */
public class ViewTypes {
    public static final int attention = 1;
    public static final int bookBar = 4;
    public static final int myCollection = 16;
    public static final int myEvaluate = 26;
    public static final int listener = 27;
    public static final int like = 33;
    public static final int moreReply = 36;
    public static final int postDetail = 43;
    public static final int bookBarRecommend = 44;
    public static final int returnPost = 50;
}
