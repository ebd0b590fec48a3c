/*
 * Returns the MD5 digest of a string as 32 hex characters, lower case by default or upper case on
 * request; md5 delegates to md5WithCase with lower case. The string is hashed from its bytes in
 * the platform default charset.
 */
package com.example.appframework.util.security;

import com.example.appframework.util.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 功能描述：MD5加密工具库
 * ======================================
 */
public class MD5Utils {
    public static String md5(String normalCode) throws NoSuchAlgorithmException {
        return md5WithCase(normalCode, false);
    }

    public static String md5WithCase(String normalCode, boolean isUpperCase) throws NoSuchAlgorithmException {
        try {
            /** 获取MD5摘要实例 */
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            /** 将输入字符串转换得到的字节数组
             *  进行MD5"加密"
             */
            md5.update(normalCode.getBytes());
            /** 得到的散列值（也是字节数组）*/
            byte[] digest = md5.digest();
            /** 字节数组转换为字符串 */
            StringBuilder buf = new StringBuilder();
            for (byte aDigest : digest) {
                int v = aDigest & 0xFF;
                // Integer.toHexString drops leading zeros, so values below 16 get a "0" first. For
                // example, 0x0A becomes "0a", which keeps every byte at two digits.
                if (v < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(v));
            }
            if (isUpperCase) {
                return buf.toString().toUpperCase();
            } else {
                return buf.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            // The missing-algorithm case is caught here, logged and answered with "", so the
            // declared exception does not escape this body.
            LogUtils.logError("Exception Log", e.toString());
            return "";
        }
    }
}
