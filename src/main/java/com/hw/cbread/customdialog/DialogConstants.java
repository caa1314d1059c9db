/*
 * Holds the binding variable id that the book adapter and item binding share.
 */
package com.hw.cbread.customdialog;

/**
 * customDialog相关常量类
 *
 */

public class DialogConstants {

    /**
     * Must equal the case value in ItemRecommendWholeBinding.setVariable.
     */
    public static final int BOOK_VARIABLE_ID = 8;

}
