/*
 * Callback with a single no-argument void method, onComplete, through which code is told that
 * something finished without being passed any result.
 */
package com.hw.cbread.my;

/**
 * 完成接口
 */
public interface CompleteCallback {

    void onComplete();

}
