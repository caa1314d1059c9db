package com.hw.cbread.entity;

/**
 * 阅读偏好实体
 */
public class PreferenceInfo {

    private String type_id;
    private String type_name;
    private String icon;
    private boolean is_select;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean is_select() {
        return is_select;
    }
}
