package com.hw.cbread.lib.entity;

/**
 * 弹出菜单项实体
 */
public class BasePopupEntity {

    private int id;
    private int icon;
    private String label;

    public BasePopupEntity(int id, int icon, String label) {
        this.id = id;
        this.icon = icon;
        this.label = label;
    }

    public BasePopupEntity(int id, String label) {
        this(id, -1, label);
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
