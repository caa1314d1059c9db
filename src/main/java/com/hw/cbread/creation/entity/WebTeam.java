package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 网编团队实体
 */
public class WebTeam extends BaseEntity {
    private String group_id;
    private String group_name;
    private String editor_id;

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getEditor_id() {
        return editor_id;
    }
}
