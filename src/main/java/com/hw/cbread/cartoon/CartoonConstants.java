/*
 * Holds two int constants that MoreCartoonAdapter returns as its binding variable ids.
 */
package com.hw.cbread.cartoon;

public class CartoonConstants {
    public static final int SPAN_START = 11;
    public static final int SPAN_END = 27;
}
