/*
 * Integer codes for a user POI's access level, with private, protected and public as consecutive
 * values.
 */
package com.autonavi.xm.navigation.server.upoi;

/**
 * 访问权限
 * 
 */
public interface GAccessPermission {
	public static final int GACCESS_PERMISSION_PRIVATE =	0x00000000;		// 私有
	public static final int GACCESS_PERMISSION_PROTECTED =	0x00000001;		// 受保护
	public static final int GACCESS_PERMISSION_PUBLIC =		0x00000002;		// 公共
}
