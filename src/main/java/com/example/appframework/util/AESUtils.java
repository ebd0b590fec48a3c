/*
 * Decrypts Base64 text with AES in ECB mode with PKCS5 padding under a built-in key and returns
 * the UTF-8 plaintext, or null when the input is empty or cannot be decrypted.
 */
package com.example.appframework.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密：AES/ECB/PKCS5Padding，16字节密钥，密文为UTF-8明文加密后的标准Base64（不换行）
 */
public class AESUtils {

    /**
     * Its UTF-8 bytes become the AES key, so its byte length must be 16, 24 or 32, or cipher.init
     * throws.
     */
    private static final String KEY = "zymate0123456789";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 解密，密文为空或无法解密时返回null
     */
    public static String decrypt(String encryptText) {
        if (StringUtils.isEmpty(encryptText)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"));
            // Malformed Base64 or wrong padding throws here, and the catch turns that into a null
            // result.
            byte[] decryptData = cipher.doFinal(Base64.decode(encryptText, Base64.NO_WRAP));
            return new String(decryptData, UTF_8);
        } catch (Exception e) {
            LogUtils.logErrorWithException("AESUtils", "decrypt failed", e);
            return null;
        }
    }
}
