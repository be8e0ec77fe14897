/*
 * Turns a string into a compact base-36 key by MD5-hashing its default-charset bytes. If MD5 is
 * unavailable, it uses the raw bytes instead.
 */
package com.talrivex.modulegesturelock.app.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Desc: Md5工具类
 */

public class Md5Util {

    public static String hashToBase36(String str) {
        byte[] key = str.getBytes();
        byte[] md5 = md5(key);
        if (md5 == null) {
            md5 = key;
        }
        // BigInteger reads the 16 digest bytes as a signed number, and abs() drops the sign. The
        // result therefore has no minus and at most 25 base-36 digits.
        return new BigInteger(md5).abs().toString(36);
    }

    private static byte[] md5(byte[] plainText) {
        byte[] result = null;
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.update(plainText);
            result = msgDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            // Ignore
        }
        return result;
    }
}
