package com.hw.cbread.category.comic.entity;

/**
 * Read-only holder: value has no setter, so it is only filled by reflection-based mapping.
 */
public class StringHolder {
    private String value;

    public String getValue() {
        return value;
    }
}
