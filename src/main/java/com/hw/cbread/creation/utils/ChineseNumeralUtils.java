/*
 * Converts a non-negative int to written Chinese numerals, such as 10005 to 一万零五. toChineseNumber
 * cuts the number into four-digit sections, starting at the low end. appendSection spells out each
 * section using the digit and in-section unit tables. The caller then adds the section unit (万, 亿)
 * and any 零 that joins two sections. All the characters come from the arrays in
 * ChineseNumeralTables.
 */
package com.hw.cbread.creation.utils;

import java.util.HashMap;

/**
 * 阿拉伯数字转换为汉字数字
 */
public class ChineseNumeralUtils {
    public static String toChineseNumber(int num){
        String ALL = null;
        if(num==0){
            ALL = "零";
        }else{
            ALL = new String();
            int unitPos = 0;
            boolean needZero = false;
            String strIns = null;
            String chineseNum = new String();
            // Each pass takes the lowest four digits and puts them in front of the text built so
            // far. An int has at most three sections, so unitPos stays within unitNames. A
            // negative num never enters the loop.
            while(num>0){
                int section = num % 10000;
                if(needZero){
                    ALL = ChineseNumeralTables.digitNames[0] + ALL;
                }
                chineseNum = appendSection(section,chineseNum);
                if(section!=0){
                    strIns = ChineseNumeralTables.unitNames[unitPos];
                    chineseNum = chineseNum + strIns;
                }else{
                    strIns = ChineseNumeralTables.unitNames[0];
                    chineseNum = strIns + chineseNum;
                }

                ALL = chineseNum + ALL;
                chineseNum = "";
                // A lower section between 1 and 999 has no thousands digit, so the next, higher
                // section is joined to it with 零. For 10005 the text grows from 五 to 零五 and then
                // to 一万零五.
                needZero = (section < 1000 && section > 0);
                num = num / 10000;
                unitPos++;
            }
        }

        return ALL;
    }

    public static String appendSection(int section,String chineseNum){
        String setionChinese = new String();

        int unitPos = 0;
        boolean zero = true;
        // Digits are read from the ones place up. zero starts true, so trailing zeros add nothing.
        // A run of inner zeros adds one 零 in front of the nonzero digit below it: 1005 gives 五,
        // then 零五, then 一千零五.
        while(section>0){
            int v = section % 10;
            if(v==0){
                if(!zero){
                    zero = true;
                    chineseNum = ChineseNumeralTables.digitNames[0] + chineseNum;
                }
            }else{
                zero = false;
                setionChinese = ChineseNumeralTables.digitNames[v];
                setionChinese += ChineseNumeralTables.sectionUnitNames[unitPos];
                chineseNum = setionChinese + chineseNum;
            }
            unitPos++;
            section = section/10;
        }

        return chineseNum;
    }

    public static class ChineseNumeralTables{
        public static String[] digitNames = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
        // 数字字符常量表
        public static char[] digitChars = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九' };
        // 中文数字节权常量表
        public static String[] unitNames = { "", "万", "亿", "万亿" };
        // 中文数字节内权常量表
        public static String[] sectionUnitNames = { "", "十", "百", "千" };

        // 字符to数值
        public static HashMap charValues = new HashMap();

        static {
            // charValues maps each digit character, and also 十, 百 and 千, to its numeric value.
            for (int i = 0; i < digitNames.length; i++) {
                charValues.put(digitChars[i],i );
            }
            charValues.put('十', 10);
            charValues.put('百', 100);
            charValues.put('千', 1000);
        }
    }

}
