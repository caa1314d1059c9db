package com.hw.cbread.creation.utils;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * 表单校验：作品标题、标签、签约资料中的姓名、手机、QQ、邮箱、邮编、银行卡与身份证号码
 */
public class FormValidator {

    private static final Pattern TEXT = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9]+");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]+");
    private static final Pattern NAME = Pattern.compile("[\\u4e00-\\u9fa5·]{2,15}");
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}|0\\d{2,3}-?\\d{7,8}");
    private static final Pattern QQ = Pattern.compile("[1-9]\\d{4,11}");
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9][\\w.-]*@[A-Za-z0-9][\\w-]*(\\.[A-Za-z0-9][\\w-]*)*\\.[A-Za-z]{2,}");
    private static final Pattern POSTCODE = Pattern.compile("\\d{6}");
    private static final Pattern BANK_CARD = Pattern.compile("\\d{16,19}");

    /**
     * 汉字、字母或数字，长度在 1 到 maxLength 之间
     */
    public static boolean isValid(String text, int maxLength) {
        return text != null && text.length() <= maxLength && TEXT.matcher(text).matches();
    }

    /**
     * 全部为汉字，且不超过 maxLength 个
     */
    public static boolean isChineseWithinLength(String text, int maxLength) {
        return text != null && text.length() <= maxLength && CHINESE.matcher(text).matches();
    }

    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isValidMobile(String mobile) {
        return isMobile(mobile);
    }

    /**
     * 手机号或带区号的固定电话
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidQq(String qq) {
        return qq != null && QQ.matcher(qq).matches();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isValidPostcode(String postcode) {
        return postcode != null && POSTCODE.matcher(postcode).matches();
    }

    /**
     * 16 到 19 位数字，且通过 Luhn 校验
     */
    public static boolean isValidBankCard(String card) {
        if (card == null || !BANK_CARD.matcher(card).matches()) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = card.length() - 1; i >= 0; i--) {
            int digit = card.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * 居民身份证号码：18 位（出生日期有效，末位为校验码）或旧的 15 位
     */
    public static class IdCardValidator {

        private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        private static final String CHECK_CODES = "10X98765432";

        public static boolean isValid(String idCard) {
            if (idCard == null) {
                return false;
            }
            if (idCard.matches("\\d{15}")) {
                return isValidDate("19" + idCard.substring(6, 12));
            }
            if (!idCard.matches("\\d{17}[0-9Xx]")) {
                return false;
            }
            if (!isValidDate(idCard.substring(6, 14))) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
        }

        /**
         * yyyyMMdd，且不晚于今天
         */
        private static boolean isValidDate(String date) {
            int year = Integer.parseInt(date.substring(0, 4));
            int month = Integer.parseInt(date.substring(4, 6));
            int day = Integer.parseInt(date.substring(6, 8));
            if (year < 1900 || month < 1 || month > 12 || day < 1) {
                return false;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, 1);
            if (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                return false;
            }
            calendar.set(Calendar.DAY_OF_MONTH, day);
            return !calendar.after(Calendar.getInstance());
        }
    }
}
