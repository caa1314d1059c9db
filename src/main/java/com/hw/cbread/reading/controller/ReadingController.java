/*
 * Lazily created shared instance that hands out the chapter content holder it gets from
 * PagePosition; the instance is created on the first getInstance call.
 */
package com.hw.cbread.reading.controller;

import com.hw.cbread.reading.data.ContentHolder;

/**
 * 阅读内容控制
 */

public class ReadingController extends PagePosition {
    private static ReadingController instance;

    public static ReadingController getInstance() {

        if (instance == null) {
            instance = new ReadingController();
        }
        return instance;
    }

    // 代理数据
    public ContentHolder getReadData() {
        return chapter;
    }
}
