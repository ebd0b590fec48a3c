/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using the key and
 * IV constants below. encrypt turns UTF-8 text into ciphertext encoded by Base64Utils, and decrypt
 * reverses this with the platform Base64 decoder. Base64Utils.encode inserts no line breaks, so
 * its output fits the NO_WRAP decoder. Both methods return an empty string on any exception, and
 * only decrypt logs it.
 */
package com.example.appframework.util.security;

import android.util.Base64;

import com.example.appframework.util.LogUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 功能描述：DES3加密和解密工具库
 * ======================================
 */
public class Des3Utils {
    /**
     * Its bytes become the DESede key, so it must yield at least 24 bytes in the platform default
     * charset; otherwise DESedeKeySpec throws and both methods return "".
     */
    private static final String secretKey = "REPLACE_WITH_24_BYTE_KEY";//设置加密key
    /**
     * The CBC IV must be exactly eight bytes, the DES block size, and encrypt and decrypt must use
     * the same value.
     */
    private static final String iv = "01234567";//设置向量
    private static final String charset = "utf-8";//加密编码格式

    public static String encrypt(String plainText) {
        try {
            System.currentTimeMillis();
            DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
            SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
            SecretKey deskey = factory.generateSecret(spec);

            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
            // PKCS5 padding rounds up to a multiple of eight bytes, so 5 bytes of UTF-8 give 8
            // bytes of ciphertext and 8 bytes give 16.
            byte[] encryptData = cipher.doFinal(plainText.getBytes(charset));

            return Base64Utils.encode(encryptData);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String encryptText) {
        try {
            DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
            SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
            SecretKey deskey = factory.generateSecret(spec);

            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
            // A wrong key, a wrong IV or damaged ciphertext usually fails the padding check here,
            // which lands in the catch and returns "".
            byte[] decryptData = cipher.doFinal(Base64.decode(encryptText,
                    Base64.NO_WRAP));
            return new String(decryptData, charset);
        } catch (Exception e) {
            LogUtils.logError("Exception Log", e.toString());
            return "";
        }
    }
}
