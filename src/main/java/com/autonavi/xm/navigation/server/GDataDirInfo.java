/*
 * Holds a directory entry as one unit; the no-argument constructor leaves the path null and both
 * int fields 0.
 */
package com.autonavi.xm.navigation.server;

public class GDataDirInfo
{
	public int nDirType;										//目录类型
	public int bDel;											//删除标记，是否删除原文件
	public String szDir;										//目录路径
	
	public GDataDirInfo(){}
	public GDataDirInfo(int nDirType, int bDel, String szDir)
	{
		this.nDirType = nDirType;
		this.bDel = bDel;
		this.szDir = szDir;
	}
}
