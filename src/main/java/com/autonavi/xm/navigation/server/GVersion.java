/*
 * Version record holding four short numbers plus a string form; the no-argument constructor leaves
 * the shorts 0 and the string null.
 */
package com.autonavi.xm.navigation.server;

public class GVersion
{
	public GVersion(){}
	public GVersion(short nData1, short nData2, short nData3, short nData4, String szVersion)
	{
		this.nData1 = nData1;
		this.nData2 = nData2;
		this.nData3 = nData3;
		this.nData4 = nData4;
		this.szVersion = szVersion;
	}
	
	public short nData1;
	public short nData2;
	public short nData3;
	public short nData4;
	public String szVersion;
}
