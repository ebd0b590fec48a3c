/*
 * Validates bank card numbers with the Luhn checksum and looks up a bank label by matching the
 * number's start against a table of prefixes. Both methods strip spaces first, so input grouped in
 * blocks, such as four digits then a space, is accepted.
 */
package com.example.appframework.util;

/**
 * 银行卡工具类：卡号校验（Luhn算法）与根据卡号前缀（BIN）获取开户行
 */
public class BankCardUtil {

    /**
     * 卡号前缀与"银行名称·卡种"，按前缀匹配
     */
    private static final String[][] BANK_BINS = {
            {"622202", "中国工商银行·借记卡"},
            {"622208", "中国工商银行·借记卡"},
            {"621226", "中国工商银行·借记卡"},
            {"622848", "中国农业银行·借记卡"},
            {"622845", "中国农业银行·借记卡"},
            {"622846", "中国农业银行·借记卡"},
            {"621700", "中国建设银行·借记卡"},
            {"622700", "中国建设银行·借记卡"},
            {"436742", "中国建设银行·借记卡"},
            {"621661", "中国银行·借记卡"},
            {"601382", "中国银行·借记卡"},
            {"622588", "招商银行·借记卡"},
            {"621483", "招商银行·借记卡"},
            {"622580", "招商银行·借记卡"},
            {"622260", "交通银行·借记卡"},
            {"622262", "交通银行·借记卡"},
            {"621799", "中国邮政储蓄银行·借记卡"},
            {"622188", "中国邮政储蓄银行·借记卡"},
            {"622908", "兴业银行·借记卡"},
            {"622909", "兴业银行·借记卡"},
    };

    /**
     * 校验银行卡号：15到19位数字，且末位校验码符合Luhn算法
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        // Only plain spaces are removed. Tabs or dashes stay in the string and make the digit
        // regex fail.
        cardNo = cardNo.replace(" ", "");
        if (!cardNo.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        // Starts false, so the rightmost check digit is added unchanged and every second digit to
        // its left is doubled.
        boolean doubleIt = false;
        // 从右向左，偶数位乘2，大于9减9
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int n = cardNo.charAt(i) - '0';
            if (doubleIt) {
                n *= 2;
                if (n > 9) {
                    // Example: the digit 8 doubles to 16, and minus 9 gives 7, the same as adding
                    // its digits 1 and 6.
                    n -= 9;
                }
            }
            sum += n;
            doubleIt = !doubleIt;
        }
        // The number is valid when the weighted sum is a multiple of ten; for example, a sum of 70
        // passes and 71 fails.
        return sum % 10 == 0;
    }

    /**
     * 根据卡号获取"银行名称·卡种"，未知的卡号返回空串
     */
    public static String getNameOfBank(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        cardNo = cardNo.replace(" ", "");
        // The first matching entry in table order wins. The number is not Luhn-checked here, so an
        // invalid card with a known prefix still gets a label.
        for (String[] bin : BANK_BINS) {
            if (cardNo.startsWith(bin[0])) {
                return bin[1];
            }
        }
        return "";
    }
}
