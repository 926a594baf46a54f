/*
 * Stand-in for outside code: the project's own small serializer in place of com.qq.taf.jce,
 * written from its callers in MileRio.
 */
package com.qq.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Prints fields as "label: value" lines, one tab of indent a level; structs, lists and maps nest
 * one level deeper.
 */
public class JceDisplayer {

	private final StringBuilder sb;
	private final int level;

	public JceDisplayer(StringBuilder sb, int level) {
		this.sb = sb;
		this.level = level;
	}

	private void label(String name) {
		for (int i = 0; i < level; i++)
			sb.append('\t');
		if (name != null)
			sb.append(name).append(": ");
	}

	public JceDisplayer display(Object o, String name) {
		label(name);
		JceDisplayer inner = new JceDisplayer(sb, level + 1);
		if (o instanceof JceStruct) {
			sb.append("{\n");
			((JceStruct) o).display(sb, level + 1);
			label(null);
			sb.append("}\n");
		} else if (o instanceof Collection) {
			sb.append(((Collection) o).size()).append(", [\n");
			for (Object e : (Collection) o)
				inner.display(e, null);
			label(null);
			sb.append("]\n");
		} else if (o instanceof Map) {
			sb.append(((Map) o).size()).append(", {\n");
			for (Object e : ((Map) o).entrySet())
				inner.display(((Map.Entry) e).getValue(), String.valueOf(((Map.Entry) e).getKey()));
			label(null);
			sb.append("}\n");
		} else if (o instanceof byte[]) {
			for (byte b : (byte[]) o)
				sb.append(String.format("%02X", b));
			sb.append('\n');
		} else {
			sb.append(o).append('\n');
		}
		return this;
	}
}
