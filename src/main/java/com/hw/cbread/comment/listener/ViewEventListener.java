package com.hw.cbread.comment.listener;

import android.view.View;

/**
 * 类描述：子控件的事件监听接口，已及相关传递
 */
public interface ViewEventListener<E> {

    /**
     * 事件分发
     *
     * @param target 注册事件的控件
     */
    void onViewEvent(View target, E data);

}
