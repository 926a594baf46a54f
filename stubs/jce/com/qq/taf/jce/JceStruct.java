/*
 * Stand-in for outside code: the project's own small serializer in place of com.qq.taf.jce,
 * written from its callers in MileRio. Each field is a head (tag and type) and a value.
 */
package com.qq.taf.jce;

/**
 * Base of every wire struct. The type codes below are the low four bits of each field's head.
 */
public abstract class JceStruct implements Cloneable {

	/**
	 * The type codes in com.qq.taf.jce differ: integer widths take 0 to 3, struct begin and end
	 * take 10 and 11, and zero takes 12.
	 */
	static final int INT = 0;
	static final int FLOAT = 1;
	static final int STRING = 2;
	static final int BYTES = 3;
	static final int LIST = 4;
	static final int MAP = 5;
	static final int STRUCT_BEGIN = 6;
	static final int STRUCT_END = 7;

	public abstract void writeTo(JceOutputStream _os);

	public abstract void readFrom(JceInputStream _is);

	public abstract void display(StringBuilder _os, int _level);

	public byte[] toByteArray() {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		return os.toByteArray();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		display(sb, 0);
		return sb.toString();
	}

	/**
	 * The wire type of a value; booleans and all integer widths share INT.
	 */
	static int typeOf(Object o) {
		if (o instanceof Boolean || o instanceof Byte || o instanceof Short
				|| o instanceof Integer || o instanceof Long)
			return INT;
		if (o instanceof Float)
			return FLOAT;
		if (o instanceof String)
			return STRING;
		if (o instanceof byte[])
			return BYTES;
		if (o instanceof java.util.List)
			return LIST;
		if (o instanceof java.util.Map)
			return MAP;
		if (o instanceof JceStruct)
			return STRUCT_BEGIN;
		throw new IllegalArgumentException("no wire type for " + o);
	}
}
