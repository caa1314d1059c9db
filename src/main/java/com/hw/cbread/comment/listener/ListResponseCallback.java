package com.hw.cbread.comment.listener;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;

/**
 * 类描述：列表的监听接口
 */
public interface ListResponseCallback {

    /**
     * 更新列表的子项
     *
     * @param index      索引
     * @param isSelected 是否被选中
     */
    void setItemSelected(int index, boolean isSelected);

    /**
     * 获取列表的item门面类
     *
     * @return 列表item管理实体类
     */
    BaseBindingAdapter getItemHolder();

}
