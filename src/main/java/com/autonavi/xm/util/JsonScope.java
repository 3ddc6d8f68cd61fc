package com.autonavi.xm.util;

enum JsonScope {
	EMPTY_ARRAY, // 当json字符为"["时，为空数组
	NONEMPTY_ARRAY, // 数组中已有至少一个元素时，为非空数组
	EMPTY_OBJECT, // 当json字符为"{"时，为空对象
	DANGLING_NAME, // 当json字符为"{name:"时，为json对象的名
	NONEMPTY_OBJECT, // 当json字符为"{name:value}"时，为json对象的值（为非空对象）
	EMPTY_DOCUMENT, // 当json字符为""时，为json文本的开始
	NONEMPTY_DOCUMENT, // 当判断出json字符为"["或"{"时，为json文本的中间
	CLOSED, // 当json字符为文本结束符时，为json文本的结束
}
