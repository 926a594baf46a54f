/*
 * Stand-in for outside code: the project's own small serializer in place of com.qq.taf.jce,
 * written from its callers in MileRio.
 */
package com.qq.taf.jce;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads what JceOutputStream writes. Fields are looked up by tag in ascending order: smaller,
 * unknown tags are skipped. A missing required tag or a value of the wrong type throws
 * IllegalStateException; a missing optional tag returns the default that the caller passed.
 */
public class JceInputStream {

	private final byte[] data;
	private int pos;
	private int headType;
	private int headTag;
	private int headLength;

	public JceInputStream(byte[] data) {
		this.data = data;
	}

	private boolean peekHead() {
		if (pos >= data.length)
			return false;
		int b = data[pos] & 0xFF;
		headType = b & 0x0F;
		headTag = b >> 4;
		headLength = 1;
		if (headTag == 15) {
			headTag = data[pos + 1] & 0xFF;
			headLength = 2;
		}
		return true;
	}

	private void readHead() {
		if (!peekHead())
			throw new IllegalStateException("unexpected end of data");
		pos += headLength;
	}

	/**
	 * Moves past the head of the field with this tag; stops before a larger tag or a struct's end.
	 */
	private boolean find(int tag, int type, boolean isRequire) {
		while (peekHead() && headType != JceStruct.STRUCT_END && headTag <= tag) {
			pos += headLength;
			if (headTag == tag) {
				if (headType != type)
					throw new IllegalStateException("type mismatch, tag: " + tag);
				return true;
			}
			skipValue(headType);
		}
		// This stub throws IllegalStateException, where the real JCE library throws its own
		// JceDecodeException.
		if (isRequire)
			throw new IllegalStateException("require field not exist, tag: " + tag);
		return false;
	}

	private long readVarint() {
		long v = 0;
		for (int shift = 0;; shift += 7) {
			int b = data[pos++];
			v |= (long) (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				return v;
		}
	}

	/**
	 * Integers here are zigzag varints under a single INT type. Real JCE reads fixed-width
	 * big-endian values under separate byte, short, int and long types, plus a zero type with no
	 * body, so bytes from the real encoder do not parse here.
	 */
	private long readLong() {
		long v = readVarint();
		return (v >>> 1) ^ -(v & 1);
	}

	/**
	 * Lengths are varints here, whereas real JCE strings carry a one- or four-byte length under
	 * two separate string types.
	 */
	private byte[] readBytes() {
		int n = (int) readVarint();
		if (n < 0 || n > data.length - pos)
			throw new IllegalStateException("length out of range: " + n);
		byte[] b = new byte[n];
		System.arraycopy(data, pos, b, 0, n);
		pos += n;
		return b;
	}

	private void skipValue(int type) {
		switch (type) {
		case JceStruct.INT:
			readVarint();
			break;
		case JceStruct.FLOAT:
			pos += 4;
			break;
		case JceStruct.STRING:
		case JceStruct.BYTES:
			readBytes();
			break;
		case JceStruct.LIST:
		case JceStruct.MAP:
			long n = readVarint() * (type == JceStruct.MAP ? 2 : 1);
			for (long i = 0; i < n; i++) {
				readHead();
				skipValue(headType);
			}
			break;
		case JceStruct.STRUCT_BEGIN:
			skipToStructEnd();
			break;
		default:
			throw new IllegalStateException("unknown type: " + type);
		}
	}

	private void skipToStructEnd() {
		for (readHead(); headType != JceStruct.STRUCT_END; readHead())
			skipValue(headType);
	}

	public boolean read(boolean b, int tag, boolean isRequire) {
		return read(b ? 1L : 0L, tag, isRequire) != 0;
	}

	public byte read(byte b, int tag, boolean isRequire) {
		return (byte) read((long) b, tag, isRequire);
	}

	public short read(short s, int tag, boolean isRequire) {
		return (short) read((long) s, tag, isRequire);
	}

	public int read(int i, int tag, boolean isRequire) {
		return (int) read((long) i, tag, isRequire);
	}

	public long read(long l, int tag, boolean isRequire) {
		return find(tag, JceStruct.INT, isRequire) ? readLong() : l;
	}

	public float read(float f, int tag, boolean isRequire) {
		return find(tag, JceStruct.FLOAT, isRequire) ? readFloat() : f;
	}

	private float readFloat() {
		int bits = 0;
		for (int i = 0; i < 4; i++)
			bits = (bits << 8) | (data[pos++] & 0xFF);
		return Float.intBitsToFloat(bits);
	}

	/**
	 * A missing optional string reads as "".
	 */
	public String readString(int tag, boolean isRequire) {
		return find(tag, JceStruct.STRING, isRequire) ? new String(readBytes(), StandardCharsets.UTF_8) : "";
	}

	/**
	 * The sample gives the struct type; a new instance of it is read.
	 */
	public JceStruct read(JceStruct sample, int tag, boolean isRequire) {
		return find(tag, JceStruct.STRUCT_BEGIN, isRequire) ? (JceStruct) readValue(sample, JceStruct.STRUCT_BEGIN) : sample;
	}

	/**
	 * For lists, maps and byte arrays: a list's first element and a map's first entry tell the
	 * types of what is read into them.
	 */
	public Object read(Object sample, int tag, boolean isRequire) {
		int type = JceStruct.typeOf(sample);
		return find(tag, type, isRequire) ? readValue(sample, type) : sample;
	}

	private Object readField(Object sample) {
		readHead();
		if (headType != JceStruct.typeOf(sample))
			throw new IllegalStateException("type mismatch in element");
		return readValue(sample, headType);
	}

	private Object readValue(Object sample, int type) {
		switch (type) {
		case JceStruct.INT:
			long v = readLong();
			if (sample instanceof Boolean)
				return v != 0;
			if (sample instanceof Byte)
				return (byte) v;
			if (sample instanceof Short)
				return (short) v;
			if (sample instanceof Integer)
				return (int) v;
			return v;
		case JceStruct.FLOAT:
			return readFloat();
		case JceStruct.STRING:
			return new String(readBytes(), StandardCharsets.UTF_8);
		case JceStruct.BYTES:
			return readBytes();
		case JceStruct.LIST:
			Object element = ((List) sample).get(0);
			List list = new ArrayList();
			for (long n = readVarint(); n > 0; n--)
				list.add(readField(element));
			return list;
		case JceStruct.MAP:
			Map.Entry entry = (Map.Entry) ((Map) sample).entrySet().iterator().next();
			Map map = new HashMap();
			for (long n = readVarint(); n > 0; n--) {
				Object key = readField(entry.getKey());
				map.put(key, readField(entry.getValue()));
			}
			return map;
		default:
			JceStruct s;
			try {
				s = (JceStruct) sample.getClass().getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			s.readFrom(this);
			skipToStructEnd();
			return s;
		}
	}
}
