/*
 * Stand-in for outside code: the project's own small serializer in place of com.qq.taf.jce,
 * written from its callers in MileRio.
 */
package com.qq.taf.jce;

import java.util.Arrays;

public final class JceUtil {

	private JceUtil() {
	}

	/**
	 * Null-safe; primitives arrive boxed, byte arrays compare by content, structs by their equals.
	 */
	public static boolean equals(Object a, Object b) {
		if (a instanceof byte[] && b instanceof byte[])
			return Arrays.equals((byte[]) a, (byte[]) b);
		return a == null ? b == null : a.equals(b);
	}
}
