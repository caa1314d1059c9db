// Stand-in for the OpenCC Android wrapper (com.zqc.opencc.android.lib): the direction of a
// conversion between simplified and traditional Chinese.
package com.zqc.opencc.android.lib;

public enum ConversionType {
    /** Simplified to traditional. */
    S2T,
    /** Traditional to simplified. */
    T2S
}
