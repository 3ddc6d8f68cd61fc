package com.autonavi.xm.navigation.server.poi;

/**
 * 4S车型定义
 */

public class G4SMotorType {

    /** 其他品牌车型 */
    public static final int G4S_MOTOR_TYPE_MOTOR      = 0x00000000;
    /** 别克 */
    public static final int G4S_MOTOR_TYPE_BUICK      = 0x00000001;
    /** 凯迪拉克 */
    public static final int G4S_MOTOR_TYPE_CADILLAC   = 0x00000002;
    /** 萨博 */
    public static final int G4S_MOTOR_TYPE_SAAB       = 0x00000004;
    /** 雪夫兰 */
    public static final int G4S_MOTOR_TYPE_CHEVROLET  = 0x00000008;
    /** 起亚 */
    public static final int G4S_MOTOR_TYPE_KIA        = 0x00000020;
    /** 沃尔沃 */
    public static final int G4S_MOTOR_TYPE_VOLOV      = 0x00000010;
    /** 路虎 */
    public static final int G4S_MOTOR_TYPE_LANDROVER  = 0x00000040;
    /** 捷豹 */
    public static final int G4S_MOTOR_TYPE_JAGUAR     = 0x00000080;
    /** 讴歌 */
    public static final int G4S_MOTOR_TYPE_ACURA      = 0x00000100;
    /** 本田 */
    public static final int G4S_MOTOR_TYPE_HONDA      = 0x00000200;
    /** 广汽本田 */
    public static final int G4S_MOTOR_TYPE_GAC_HONDA  = 0x00000400;
    /** 东风本田 */
    public static final int G4S_MOTOR_TYPE_DFAC_HONDA = 0x00000800;

}
