// Stand-in for the OpenCC Android wrapper (com.zqc.opencc.android.lib): converts text between
// simplified and traditional Chinese, handing the work on to opencc4j's ZhConverterUtil.
package com.zqc.opencc.android.lib;

import android.content.Context;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

public final class ChineseConverter {

    private ChineseConverter() {
    }

    /** text converted as type says; null or empty text comes back as it is. context is unused. */
    public static String convert(String text, ConversionType type, Context context) {
        if (text == null || text.isEmpty()) return text;
        return type == ConversionType.S2T ? ZhConverterUtil.toTraditional(text) : ZhConverterUtil.toSimple(text);
    }
}
