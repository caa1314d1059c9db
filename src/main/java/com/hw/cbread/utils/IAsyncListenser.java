/*
 * Declares a single boolean query, isRecycle, that implementers answer to report whether they have
 * been recycled.
 */
package com.hw.cbread.utils;

public interface IAsyncListenser {
	/**
	 * 是否已经被回收
	 * @return
	 */
	boolean isRecycle();
}
