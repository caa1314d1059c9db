package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 每日任务实体
 */
public class MissionInfo extends BaseEntity {

    private String task_num;
    private String task_name;
    private boolean status;

    public String getTask_num() {
        return task_num;
    }

    public String getTask_name() {
        return task_name;
    }

    public boolean getStatus() {
        return status;
    }
}
