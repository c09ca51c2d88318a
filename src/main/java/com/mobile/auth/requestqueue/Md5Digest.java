/*
 * Shared MD5 helper that turns the string built in RequestConfig.getCacheKey into a cache key. If
 * MD5 or UTF-8 is unavailable, the input comes back unchanged, so different inputs still give
 * different keys.
 */
package com.mobile.auth.requestqueue;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Use: Md5Digest单例, 使用双重校验锁
 */
public class Md5Digest {

    public MessageDigest digest = null;

    public static volatile Md5Digest instance;

    public Md5Digest() {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static Md5Digest getInstance() {
        if (instance == null) {
            synchronized (Md5Digest.class) {
                if (instance == null) {
                    instance = new Md5Digest();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized because the single MessageDigest instance is shared and not thread-safe;
     * calling digest() also resets it for the next call.
     */
    public synchronized String digest(String in) {
        if (digest != null) {
            try {
                digest.update(in.getBytes("UTF-8"));
                return new String(digest.digest());
            }catch (UnsupportedEncodingException e) {
                return in;
            }
        }
        return in;
    }


}
