package com.hw.cbread.ui;

public class ImageScrollView {

    public interface ScrollToScreenCallback {
        void callback(int currentIndex);
    }
}
