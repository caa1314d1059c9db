/*
 * Holds the binding variable ids that the two recharge adapters return from getVariableId.
 */
package com.hw.cbread.recharge;

public class ViewTypes {
    public static final int DISCOUNT_VIEW_TYPE;
    public static final int RECHARGE_VIEW_TYPE;

    static {
        DISCOUNT_VIEW_TYPE = 24;
        RECHARGE_VIEW_TYPE = 47;
    }
}
