/*
 * Converts byte arrays to standard Base64 text with '=' padding, and converts that text back to
 * bytes. encode walks the input in three-byte groups, packs each group into a 24-bit integer and
 * emits four characters from the shared alphabet, then finishes a one- or two-byte tail with
 * padding. decode collects bytes from decodeInto in an in-memory stream. decodeInto reads four
 * characters at a time, maps each through decodeChar to a six-bit value, and unpacks up to three
 * bytes from the group.
 */
package com.example.appframework.util.security;

import com.example.appframework.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 功能描述：BASE64编码和解码工具库
 * ======================================
 */
public class Base64Utils {
    /**
     * Index i holds the character for six-bit value i: 0-25 are upper case, 26-51 lower case,
     * 52-61 digits, 62 is '+' and 63 is '/'; decodeChar is its inverse.
     */
    private static final char[] alphabet;

    static {
        alphabet =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    }

    /**
     * Translates the specified byte array into a Base64 string.
     */
    public static String encode(byte[] buf) {
        int size = buf.length;
        StringBuffer ar = new StringBuffer(buf.length * 3 / 2);
        int end = size - 3;
        int i = 0;
        int countLine = 0;
        while (i <= end) {
            // Packs three unsigned bytes big-endian into 24 bits, and the & 0xff keeps negative
            // bytes from sign-extending. Example: "Man" is 0x4D 0x61 0x6E, which gives 0x4D616E;
            // its six-bit slices 19, 22, 5 and 46 produce "TWFu".
            int i3 = ((buf[i] & 0xff) << 16) | ((buf[i + 1] & 0xff) << 8) | (buf[i + 2] & 0xff);
            ar.append(alphabet[(i3 >> 18) & 0x3f]);
            ar.append(alphabet[(i3 >> 12) & 0x3f]);
            ar.append(alphabet[(i3 >> 6) & 0x3f]);
            ar.append(alphabet[i3 & 0x3f]);
            i += 3;
            //every 15 groups an empty separator is appended, no line break is inserted
            if (countLine++ >= 14) {
                ar.append("");
                countLine = 0;
            }
        }
        int n = size;
        // After the loop, fewer than three bytes remain. Five bytes leave i at 3, which is n - 2:
        // a two-byte tail, giving three characters plus "=". Four bytes leave i at 3, which is n -
        // 1: a one-byte tail, giving two characters plus "==". Empty input matches neither branch
        // and returns "".
        if (i == n - 2) {
            int i0 = buf[i++] & 0xff;
            int i1 = buf[i] & 0xff;
            int i3 = (i0 << 16) | (i1 << 8);
            ar.append(alphabet[(i3 >> 18) & 0x3f]);
            ar.append(alphabet[(i3 >> 12) & 0x3f]);
            ar.append(alphabet[(i3 >> 6) & 0x3f]);
            ar.append("=");
        } else if (i == n - 1) {
            int i0 = buf[i] & 0xff;
            int i3 = i0 << 16;
            ar.append(alphabet[(i3 >> 18) & 0x3f]);
            ar.append(alphabet[(i3 >> 12) & 0x3f]);
            ar.append("==");
        }
        return ar.toString();
    }

    /**
     * Inverse of the alphabet table: 'a' gives 26 and '0' gives 52. Padding maps to 0 so that a
     * padded group can still be summed. Any other character, including whitespace inside a group,
     * throws RuntimeException.
     */
    private static int decodeChar(char code) {
        //decode char to integer
        if (code >= 'A' && code <= 'Z') {
            return (code - 'A');
        } else if (code >= 'a' && code <= 'z')
            return (code - 'a' + 'Z' - 'A' + 1);
        else if (code >= '0' && code <= '9')
            return (code - '0' + 'Z' - 'A' + 1 + 'z' - 'a' + 1);
        else if (code == '+') {
            return 62;
        } else if (code == '/') {
            return 63;
        }
        //if code == '=', return 0
        else if (code == '=') {
            return 0;
        } else {
            throw new RuntimeException("unexpected code: " + code);
        }
    }

    public static byte[] decode(String stringbase64) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            decodeInto(stringbase64, stream);
        } catch (IOException e) {
            // The IOException is rethrown as an unchecked exception, and its message is not
            // carried over.
            throw new RuntimeException();
        }
        byte[] result = stream.toByteArray();
        try {
            stream.close();
        } catch (IOException e) {
            LogUtils.logError("", "Error while decoding BASE64: "
                    + e.toString());
        }
        return result;
    }

    /**
     * Decodes the given Base64 String into an OutputStream
     */
    private static void decodeInto(String base64, OutputStream w)
            throws IOException {
        int len = base64.length();
        int i = 0;
        //if still have char then do the following
        while (true) {
            // Skips spaces and control characters (anything up to ' ') only between four-character
            // groups, so line breaks between groups are accepted.
            while (i < len && base64.charAt(i) <= ' ')
                i++;
            if (i == len)
                break;
            // Each group reads four more characters, so a trailing group shorter than four makes
            // charAt throw StringIndexOutOfBoundsException. Example: "TWE=" gives 19<<18 + 22<<12
            // + 4<<6 + 0 = 0x4D6100, which writes the bytes 0x4D and 0x61.
            int tri = (decodeChar(base64.charAt(i)) << 18)
                    + (decodeChar(base64.charAt(i + 1)) << 12)
                    + (decodeChar(base64.charAt(i + 2)) << 6)
                    + (decodeChar(base64.charAt(i + 3)));
            w.write((tri >> 16) & 255);
            // A '=' in the third slot means the group carried one byte, and a '=' in the fourth
            // slot means it carried two. Either way the loop ends, so any text after the first
            // padded group is ignored.
            if (base64.charAt(i + 2) == '=')
                break;
            w.write((tri >> 8) & 255);
            if (base64.charAt(i + 3) == '=')
                break;
            w.write(tri & 255);
            i += 4;
        }
    }
}
