package com.autonavi.xm.navi.base.util;

/**
 * 
 * 静态类，仅作为保存全局静态变量的工具，本质上为含有静态变量和常量的命名空间。
 * 
 */
public final class T7LAGlobal
{    
    /**<p> 应用程序目录 </p>*/
	public static String mConfigPath = null;
    
	/**<p> 下载数据文件夹名称 </p>*/
    public final static String DOWNLOAD_FILE_DIR_NAME          = "download";
    
    /**<p> 导航导航路线文件名 </p>*/
    public final static String CONTINUE_NAVI_ROUTE_FILE_NAME = "guideroute.dat";  
    
    /**<p> 程序目录 </p>*/
    public static final String APP_AUTONAVI_DATA = "autonavidata";  
    
    /**<p> 地图一体化数据 </p>*/
    public static final String INTEGRATIVE_DATA_NAME = "AutoNavi_Mapdata.dat"; 
    
    /**<p> 地图数据文件夹名 </p>*/
    public static final String MAP_DATA_NAME = "GPS";
}
