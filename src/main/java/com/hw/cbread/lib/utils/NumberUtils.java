package com.hw.cbread.lib.utils;

/**
 * Number checks for text typed by the user.
 */
public class NumberUtils {

    /**
     * True for a non-empty string of the digits 0 to 9 only.
     */
    public static boolean isNumeric(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i)) || text.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
