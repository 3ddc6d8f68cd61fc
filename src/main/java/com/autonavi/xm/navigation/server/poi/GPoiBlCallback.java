package com.autonavi.xm.navigation.server.poi;

/**
 * 
 * <p>Title: GPoiBlCallback.java</p>
 * <p>Description: 基础服务的回调接口</p>
 */

public interface GPoiBlCallback {

    /** 当前下载进度 */
    public void GetPoiDataFun(int filesize, int readedsize);

}
