/*
 * Maps each text-to-speech voice role to a fixed native int and resolves ints back to roles,
 * falling back to the standard female voice when no role matches.
 */
package com.autonavi.xm.navigation.server.config;

public enum GTtsRole {
	/**
	 * 标准男声
	 */
	GTTS_ROLE_DEFAULT_MAN(0),
	/**
	 * 标准女声
	 */
	GTTS_ROLE_DEFAULT_WOMAN(1),
	/**
	 * 广东男声
	 */
	GTTS_ROLE_CANTONESE_MAN(2),
	/**
	 * 广东女声
	 */
	GTTS_ROLE_CANTONESE_WOMAN(3),
	/**
	 * 东北男声
	 */
	GTTS_ROLE_DONGBEI_MAN(4),
	/**
	 * 东北女声
	 */
	GTTS_ROLE_DONGBEI_WOMAN(5),
	/**
	 * 四川男声
	 */
	GTTS_ROLE_SICHUAN_MAN(6),
	/**
	 * 四川女声
	 */
	GTTS_ROLE_SICHUAN_WOMAN(7),
	/**
	 * 台湾男声
	 */
	GTTS_ROLE_TAIWAN_MAN(8),
	/**
	 * 台湾女声
	 */
	GTTS_ROLE_TAIWAN_WOMAN(9),
	/**
	 * 英文男声
	 */
	GTTS_ROLE_ENGLISH_MAN(10),
	/**
	 * 英文女声
	 */
	GTTS_ROLE_ENGLISH_WOMAN(11),
	/**
	 * 儿童女声
	 */
	GTTS_ROLE_CHILD(12),
	/**
	 * 湖南男声
	 */
	GTTS_ROLE_HUNAN_MAN(13),
	/**
	 * 河南男声
	 */
	GTTS_ROLE_HENAN_MAN(14);
	
	public final int nativeValue;

	GTtsRole(int nativeValue) {
		this.nativeValue = nativeValue;
	}

	/**
	 * Binary search over values() in declaration order, so it only works while nativeValue rises
	 * with declaration order; values() builds a new array on each call. For 20, the mids 7, 11, 13
	 * and 14 all fall short, low passes high, and GTTS_ROLE_DEFAULT_WOMAN is returned.
	 */
	public static final GTtsRole valueOf(int value) {
		int low = 0;
		int high = values().length - 1;

		while (low <= high) {
			int mid = (low + high) >>> 1;
			int midVal = values()[mid].nativeValue;
			int cmp = midVal - value;

			if (cmp < 0)
				low = mid + 1;
			else if (cmp > 0)
				high = mid - 1;
			else
				return values()[mid]; // key found
		}
		return GTTS_ROLE_DEFAULT_WOMAN;
	}
}
