/*
 * Stand-in for outside code: the project's own small serializer in place of com.qq.taf.jce,
 * written from its callers in MileRio.
 */
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Writes fields as a head byte (tag in the high four bits, type in the low four; tags from 15 on
 * take a second byte) followed by the value. Integers are zigzag varints.
 */
public class JceOutputStream {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public byte[] toByteArray() {
		return out.toByteArray();
	}

	private void writeHead(int type, int tag) {
		if (tag < 15) {
			out.write((tag << 4) | type);
		} else {
			out.write(0xF0 | type);
			out.write(tag);
		}
	}

	private void writeVarint(long v) {
		while ((v & ~0x7FL) != 0) {
			out.write((int) (v & 0x7F) | 0x80);
			v >>>= 7;
		}
		out.write((int) v);
	}

	public void write(boolean b, int tag) {
		write(b ? 1L : 0L, tag);
	}

	public void write(byte b, int tag) {
		write((long) b, tag);
	}

	public void write(short s, int tag) {
		write((long) s, tag);
	}

	public void write(int i, int tag) {
		write((long) i, tag);
	}

	/**
	 * Every integer width becomes a zigzag varint under one INT code here; com.qq.taf.jce instead
	 * writes a zero-tag head for 0 or the smallest fixed width of 1, 2, 4 or 8 bytes.
	 */
	public void write(long l, int tag) {
		writeHead(JceStruct.INT, tag);
		writeVarint((l << 1) ^ (l >> 63));
	}

	public void write(float f, int tag) {
		writeHead(JceStruct.FLOAT, tag);
		int bits = Float.floatToIntBits(f);
		for (int shift = 24; shift >= 0; shift -= 8)
			out.write(bits >>> shift);
	}

	/**
	 * The length is a varint here; com.qq.taf.jce uses a one-byte length up to 255 and otherwise
	 * four bytes, each with its own type code.
	 */
	public void write(String s, int tag) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeHead(JceStruct.STRING, tag);
		writeVarint(bytes.length);
		out.write(bytes, 0, bytes.length);
	}

	/**
	 * com.qq.taf.jce writes byte arrays as a simple list with an extra element head instead of
	 * this BYTES code.
	 */
	public void write(byte[] b, int tag) {
		writeHead(JceStruct.BYTES, tag);
		writeVarint(b.length);
		out.write(b, 0, b.length);
	}

	/**
	 * Elements are written in order, each under tag 0.
	 */
	public void write(Collection c, int tag) {
		writeHead(JceStruct.LIST, tag);
		writeVarint(c.size());
		for (Object o : c)
			writeObject(o, 0);
	}

	/**
	 * Each entry is its key under tag 0 and its value under tag 1.
	 */
	public void write(Map m, int tag) {
		writeHead(JceStruct.MAP, tag);
		writeVarint(m.size());
		for (Object o : m.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			writeObject(e.getKey(), 0);
			writeObject(e.getValue(), 1);
		}
	}

	public void write(JceStruct s, int tag) {
		writeHead(JceStruct.STRUCT_BEGIN, tag);
		s.writeTo(this);
		writeHead(JceStruct.STRUCT_END, 0);
	}

	private void writeObject(Object o, int tag) {
		switch (JceStruct.typeOf(o)) {
		case JceStruct.INT:
			write(o instanceof Boolean ? ((Boolean) o ? 1L : 0L) : ((Number) o).longValue(), tag);
			break;
		case JceStruct.FLOAT:
			write((Float) o, tag);
			break;
		case JceStruct.STRING:
			write((String) o, tag);
			break;
		case JceStruct.BYTES:
			write((byte[]) o, tag);
			break;
		case JceStruct.LIST:
			write((Collection) o, tag);
			break;
		case JceStruct.MAP:
			write((Map) o, tag);
			break;
		default:
			write((JceStruct) o, tag);
		}
	}
}
