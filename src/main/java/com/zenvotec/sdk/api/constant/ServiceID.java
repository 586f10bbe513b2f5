/*
 * Integer constants that tag which device module a service request is routed to: system, card
 * reading, printing, several payment kernels, PIN pad, user key reading, data encryption and
 * serial port management. The twelve values run from 1 to 12 with no gaps or repeats, so each
 * value maps to exactly one module.
 */
package com.zenvotec.sdk.api.constant;

/**
 * 各模块服务ID
 */
public class ServiceID {
    public static final int SERVICE_ID_SYSTEM = 1; //系统模块服务ID
    public static final int SERVICE_ID_CARD = 2; //刷卡模块服务ID
    public static final int SERVICE_ID_PRINTER = 3; //打印模块服务ID
    public static final int SERVICE_ID_EMV = 4; //EMV模块服务ID
    public static final int SERVICE_ID_QPBOC = 5; //QPBOC模块服务ID
    public static final int SERVICE_ID_PAYPASS = 6; //PAYPASS模块服务ID
    public static final int SERVICE_ID_PAYWAVE = 7; //PAYWAVE模块服务ID
    public static final int SERVICE_ID_PINPAD = 8; //PINPAD模块服务ID
    public static final int SERVICE_ID_SYSTEM_READUSERKEY = 9; //系统模块服务ID读取用户密钥
    public static final int SERVICE_ID_SYSTEM_ENCDEC = 10; //系统模块服务ID数据加密
    public static final int SERVICE_NAME_UARTMANAGER_MODULE = 11; //串口管理模块服务ID
    public static final int SERVICE_ID_GET_PASSWORD_KEY = 12;
}
