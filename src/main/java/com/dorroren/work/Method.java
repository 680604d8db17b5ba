/*
 * Shows each typed a to z as the uppercase letter at the same index; only the display changes, not
 * the stored text.
 */
package com.dorroren.work;

import android.text.method.ReplacementTransformationMethod;

/***
 * 输入的小写字母显示为大写（发动机号、车牌号）
 */
public class Method extends ReplacementTransformationMethod {

	/**
	 * The two arrays pair by index, so they must stay the same length and order.
	 */
	private static final char[] lower = "abcdefghijklmnopqrstuvwxyz".toCharArray();
	private static final char[] upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	@Override
	protected char[] getOriginal() {
		return lower;
	}

	@Override
	protected char[] getReplacement() {
		return upper;
	}

}
