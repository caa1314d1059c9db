package com.hw.cbread.recomment;

/**
 * Holds the data-binding variable ids that the recommend adapters hand to their base class.
 */
public class RecommendLayouts {
    public static final int variableId = 9;
    public static final int listenerVariableId = 48;
}
