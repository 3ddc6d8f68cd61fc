/*
 * Holds a track entry with a loaded flag, list index and name; equality and hashing use only the
 * index and the name.
 */
package com.autonavi.xm.navigation.server.map;

import android.text.TextUtils;

/**
 * 轨迹信息
 *
 */
public class GTrackInfo
{
    /**
     * 是否已加载
     */
    public boolean		bLoaded;
    /**
     * 当前更新列表中的序号(属性)
     */
    public int			nIndex;
    /**
     * 轨迹名
     */
    public String		szTrackName;

    public GTrackInfo()
    {
    }

    public GTrackInfo(int nIndex, boolean bLoad, String szTrackName)
    {
        this.nIndex = nIndex;
        this.bLoaded = bLoad;
        this.szTrackName = szTrackName;
    }

    /**
     * 比较轨迹信息是否相同，只验证序号和轨迹名
     */
    @Override
    public boolean equals(Object obj)
    {
    	if(obj != null)
    	{
    		GTrackInfo curTrackInfo = (GTrackInfo)obj;
    		// bLoaded is ignored here, so loaded and unloaded copies of the same track compare
    		// equal; TextUtils.equals treats two null names as equal.
    		return ((nIndex == curTrackInfo.nIndex) && TextUtils.equals(szTrackName, curTrackInfo.szTrackName));
    	}
    	
    	return false;
    }

    @Override
    public int hashCode()
    {
    	// Hashes the same two fields that equals compares, so equal objects get equal hashes;
    	// index 2 with a null name gives 62.
    	return 31 * nIndex + (szTrackName == null ? 0 : szTrackName.hashCode());
    }
}
