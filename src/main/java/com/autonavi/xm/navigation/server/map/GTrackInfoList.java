/*
 * Wraps a GTrackInfo array with a count; the constructor stores both as given and does not check
 * nNumberOfTrack against pTrackInfo.length.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 多个轨迹信息
 *
 */
public class GTrackInfoList
{
    /**
     * 返回值为nNumberOfTrack个GTrackInfo自定义轨迹信息
     */
    public int				nNumberOfTrack;
    /**
     * 自定义轨迹信息
     */
    public GTrackInfo[]		pTrackInfo;

    public GTrackInfoList()
    {
    }

    public GTrackInfoList(int nNumberOfTrack, GTrackInfo[] pTrackInfo)
    {
        this.nNumberOfTrack = nNumberOfTrack;
        this.pTrackInfo = pTrackInfo;
    }
}
