/*
 * Mutable position record: index defaults to -2, the other numbers to -1, and chapter to null.
 */
package com.hw.cbread.reading.controller;

import com.hw.cbread.reading.data.ContentHolder;

public class PagePosition {
    public int index = -2;
    float progress = -1;
    int startIndex = -1;
    int endIndex = -1;
    int lineIndex = -1;
    ContentHolder chapter = null;
}
