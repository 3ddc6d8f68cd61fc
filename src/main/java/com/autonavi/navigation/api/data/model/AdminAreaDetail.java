/*
 * A plain record of an area's code, phone area code, names and data flag, with one check that
 * reads the province out of the code.
 */
package com.autonavi.navigation.api.data.model;

/**
 * 行政区详细信息
 */
public class AdminAreaDetail {
    /** 行政区编码 */
    public int adminCode;
    /** 电话区号, 如北京为 10 */
    public int areaCode;
    public String provinceName;
    public String cityName;
    /** 区/县名称, 市级及以上为空 */
    public String townName;
    /** 是否有本地数据 */
    public boolean hasData;

    public AdminAreaDetail(int adminCode, int areaCode, String provinceName, String cityName,
            String townName, boolean hasData) {
        this.adminCode = adminCode;
        this.areaCode = areaCode;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.townName = townName;
        this.hasData = hasData;
    }

    /**
     * @return 是否直辖市 (北京, 天津, 上海, 重庆)
     */
    public boolean isMunicipality() {
        // Integer division drops the last four digits, e.g. 310115 / 10000 = 31, which is one of
        // the four matches.
        int province = adminCode / 10000;
        return province == 11 || province == 12 || province == 31 || province == 50;
    }
}
