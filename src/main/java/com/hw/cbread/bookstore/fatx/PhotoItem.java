package com.hw.cbread.bookstore.fatx;

import android.graphics.Bitmap;

/**
 * 发布页的一张图：图、文件路径；addButton 为加号格
 */
public class PhotoItem {
	public Bitmap bitmap;
	public String path;
	public boolean addButton;
}
