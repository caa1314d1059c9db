package com.hw.cbread.category.comic.entity;

/**
 * Read-only holder: value has no setter; it is given when the holder is made.
 */
public class StringHolder {
    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
