/*
 * An EditText input filter that accepts an edit only if the whole resulting text parses as an int
 * between the two bounds, which may be given in either order.
 */
package com.example.appframework.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * EditText输入拦截过滤器
 */
public class InputFilterMinMax implements InputFilter {

	private int min, max;

	public InputFilterMinMax(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public InputFilterMinMax(String min, String max) {
		this.min = Integer.parseInt(min);
		this.max = Integer.parseInt(max);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		try {
			// Rebuilds the text as it would read after the edit: dest before dstart, then the
			// inserted source, then dest from dend. For example, dest "5" plus a typed "0" at the
			// end gives 50.
			int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
			if (isInRange(min, max, input))
				return null;
		} catch (NumberFormatException nfe) {
		}
		// An out-of-range or unparsable result, such as "-" alone, replaces the inserted text with
		// nothing.
		return "";
	}

	/**
	 * 判断值是否在边界内
	 *
	 * @param bound1
	 * @param bound2
	 * @param value
	 * @return
	 */
	private boolean isInRange(int bound1, int bound2, int value) {
		// When the bounds are equal, the second branch is taken and only that exact value passes.
		return bound2 > bound1 ? value >= bound1 && value <= bound2 : value >= bound2 && value <= bound1;
	}
}
