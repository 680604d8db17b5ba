/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters.
 */
package com.dorroren.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	/***
	 * 32位小写MD5
	 */
	public static String getMD5(String val) {
		StringBuilder builder = new StringBuilder();
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] bytes = md5.digest(val.getBytes("UTF-8"));
			for (int i = 0; i < bytes.length; i++) {
				// & 0xff turns a signed byte into 0 to 255, so -1 becomes ff, not ffffffff.
				String hex = Integer.toHexString(bytes[i] & 0xff);
				// Single digits are padded: 10 gives "a", appended as "0a", keeping 2 characters a
				// byte.
				if (hex.length() == 1) {
					builder.append("0");
				}
				builder.append(hex);
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return builder.toString();
	}

	public static String get32MD5Str(String str) {
		return getMD5(str);
	}

}
