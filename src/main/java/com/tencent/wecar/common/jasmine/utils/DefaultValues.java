package com.tencent.wecar.common.jasmine.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DefaultValues {

	/**
	 * parseValue reflects on each value's runtime class, so every value must be a boxed type with
	 * a static valueOf(String).
	 */
	private static final Map<Class, Object> DEFAULT_VALUES = Collections.unmodifiableMap(new HashMap<Class, Object>() {
		// The boxed zero value of each primitive type.
		{
			put(boolean.class, Boolean.FALSE);
			put(byte.class, (byte) 0);
			put(char.class, '\0');
			put(short.class, (short) 0);
			put(int.class, 0);
			put(long.class, 0L);
			put(float.class, 0f);
			put(double.class, 0d);
		}
	});

	public static Object getDefaultValue(Class type) {
		// Null for any type with no entry.
		return DEFAULT_VALUES.get(type);
	}

	// parses the text through the boxed type's valueOf(String); null if the type is not primitive or parsing fails
	public static Object parseValue(Class type, String text) {
		Object value = null;
		if (type.isPrimitive()) {
			try {
				value = DEFAULT_VALUES.get(type).getClass().getMethod("valueOf", String.class).invoke(null, text);
			} catch (Exception e) {}
		}
		return value;
	}
}
