/*
 * Static string checks and conversions built on java.util.regex. They test digit strings, phone
 * numbers and emails, pull the first regex match, percent-encode CJK characters, and turn
 * paragraph HTML into "§"-separated plain text.
 */
package com.hw.cbread.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularUtil {
    //获取正则表达式输入的后的值   例如getRegularExpression("abcde12345", "\\d+")获取12345
    public static String getRegularExpression(String str,String reg){
        // 创建 Pattern 对象
        Pattern pattern = Pattern.compile(reg);
        // 现在创建 matcher 对象
        Matcher ma = pattern.matcher(str);
        // find returns the first match anywhere in str; when no match is found the method returns
        // null.
        if(ma.find())
            return ma.group();
        return null;
    }


    public static boolean isNumeric(String str){
        boolean bool=false;
        if (str == null||str.equals("")){
            return bool;
        }
        // Empty input was rejected above, so "*" here only needs every character to be 0–9: "123"
        // passes, "12a" and "-1" fail.
        Pattern pattern = Pattern.compile("[0-9]*"); //java正则表达式
        Matcher isNum = pattern.matcher(str);
        if(isNum.matches()){  //正则表达式解析
            bool=true;

        }
        return bool;
    }

    /**
     * 检测是否是手机号
     * @param mobile
     * @return
     */
    public static boolean isMobile(String mobile) {
        // Accepts one or more leading 1s followed by exactly ten digits, so "13800138000" passes.
        // A null argument throws NullPointerException.
        return mobile.matches("^[1]+\\d{10}$");
    }

    //判断一个字符串是否由数字组成--正则表达式。
    public static boolean checkAllNum(String str){
        // \d matches ASCII digits by default, and "+" makes an empty string fail.
        return str.matches("\\d+");
    }

    /**
     * 检测是否是邮箱
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        return email.matches("^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$");
    }

    /**
     * 将字符串中的汉字单独进行url编码，其余字符保持不变
     *
     * @param context
     * @return
     */
    public static String chinaToUnicode(String context) {
        String resultUtf8 = "";

        try {
            // Rebuilds the string character by character; a null argument throws
            // NullPointerException.
            for (int i = 0; i < context.length(); i++) {
                int chr1 = context.charAt(i);

                // A Java char never exceeds 65535, so every char from 19968 upward is encoded,
                // each as its UTF-8 bytes in %XX form.
                if (chr1 >= 19968 && chr1 <= 171941) {// 判断汉字范围，将汉字单独提出来进行url编码
                    resultUtf8 = resultUtf8 + java.net.URLEncoder.encode(String.valueOf(context.charAt(i)), "utf-8");
                } else {
                    resultUtf8 = resultUtf8 + context.charAt(i);
                }
            }
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
        return resultUtf8;
    }

    //将CM格式类型中的正文转为广告格式的正文内容
    public static String cmHtml2GGContent(String cmContent) {
        String s = "";
        if (cmContent == null || cmContent.equals("")) {
            return s;
        }
        String resluecontent = "";
        String p1 = "";
        String p2 = "</p><p>";
        // Lower-case tags are checked first; the upper-case pair is used only when no "<p>"
        // appears.
        if (cmContent.contains("<p>")) {
            p1 = "<p>.*</p>";
            p2 = "</p>\\s*<p>";
        } else if (cmContent.contains("<P>")) {
            p1 = "<P>.*</P>";
            p2 = "</P>\\s*<P>";
        }
        // DOTALL lets ".*" span line breaks, and being greedy it takes the text from the first
        // opening tag to the last closing tag.
        Pattern p = Pattern.compile(p1, Pattern.COMMENTS | Pattern.DOTALL);
        Matcher m = p.matcher(cmContent);
        if (m.find()) {
            resluecontent = m.group();
        }

        // Example: "<p>a</p>\n<p>b</p>" becomes "<p>a§b</p>" after the separator swap, then "a§b"
        // once the remaining tags are stripped.
        s = resluecontent.replaceAll(p2, "§").replaceAll("(<[^>]*>)", "");
        return s;
    }

}
