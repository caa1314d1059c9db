/*
 * Current screen width and height in pixels, written by ReaderConfig.applyDisplaySize.
 */
package com.hw.cbread.reading.reader;

public class ScreenSize {
    public static int width;
    public static int height;
}
