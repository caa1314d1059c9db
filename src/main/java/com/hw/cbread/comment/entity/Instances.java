/*
 * Holds one list item's context and data, and passes view events from the item on to the listener
 * given through setOnclick.
 */
package com.hw.cbread.comment.entity;

import android.content.Context;
import android.view.View;

import com.hw.cbread.comment.listener.ViewEventListener;

/**
 * 类描述：列表中的子实例
 */
public class Instances<T> implements ViewEventListener<T> {

    private ViewEventListener listener;

    /**
     * 子项数据实体
     */
    private T data;
    /**
     * 容器中的上下文
     */
    private Context mCtx;

    public Instances(Context ctx) {
        mCtx = ctx;
    }

    @Override
    public void onViewEvent(View view, T data) {
        // setOnclick must have been called first, because the stored listener is called here
        // without a null check.
        listener.onViewEvent(view, data);
    }

    public T getData() {
        return data;
    }

    public void setOnclick(ViewEventListener listener) {
        this.listener = listener;
    }
}
