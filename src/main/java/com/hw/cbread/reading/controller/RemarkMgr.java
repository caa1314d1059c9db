package com.hw.cbread.reading.controller;

/**
 * Only the drag-state enum is defined here; no state transitions are kept in this class.
 */
public class RemarkMgr {

    /**
     * 拖拽当前的状态
     */
    public enum DragState {
        // 正常状态
        nul,

        // 预备拖拽状态
        prepare,

        // 拖拽状态
        remarking,

        // 在选择段落状态
        selecting,

        // 长按手势完成时松开了手的时候跳到这里
        released


    }
}
