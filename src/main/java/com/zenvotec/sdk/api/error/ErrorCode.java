/*
 * Defines the SDK's numeric result codes as constants: 0 for success, and each failure a negative
 * int grouped by module. The groups are system and card-search codes built from an offset, printer
 * codes near -4000, PIN pad near -5000, key handling near -6000, calculation near -7000, device
 * support at -8000, DUKPT near -9000, and internal interface-check codes near minus one billion.
 * No two int constants share a value, so each one can serve as its own switch case label. Two
 * members are Strings formed by appending text to an int code.
 */
package com.zenvotec.sdk.api.error;

/**
 * Offset-built codes add a small negative step to their base, so SYSTEM_ERROR_OFFSET + -1 is -1001
 * and CARD_ERROR_OFFSET + -13 is -2013. The card run uses steps 1 to 9 and 11 to 13, so no code
 * equals -2010. Printer codes run -4001 to -4013, then -4031, then -4041 to -4043. Later come PIN
 * pad codes -5001 to -5015, key codes -6000 to -6006, calculation codes -7000 and -7001, and DUKPT
 * codes -9000 to -9005.
 */
public class ErrorCode {
    /** 正常返回信息 */
    public static final int SUCCESS = 0;
    //region 接口常量
    /**
     * 系统返回码，通用错误做为偏移
     */
    public static final int SYSTEM_ERROR_OFFSET = -1000;
    /**
     * 系统当前正在升级
     */
    public static final int SYSTEM_ERROR_UPDATE_BUSY = SYSTEM_ERROR_OFFSET + -1;
    /**
     * 接口入参错误
     */
    public static final int SYSTEM_ERROR_PARAM_ERROR = SYSTEM_ERROR_OFFSET + -2;

    /**
     * 寻卡模块内部错误码偏移
     */
    public static final int CARD_ERROR_OFFSET = -2000;
    /**
     * 寻卡繁忙（寻卡模块已打开）
     */
    public static final int CARD_ERROR_BUSY = CARD_ERROR_OFFSET + -1;
    /**
     * 寻卡模块未打开
     */
    public static final int CARD_ERROR_FIND_CARD_OPEN = CARD_ERROR_OFFSET + -2;
    /**
     * 寻卡超时
     */
    public static final int CARD_ERROR_FIND_CARD_TIMEOUT = CARD_ERROR_OFFSET + -3;
    /**
     * 读磁卡错误
     */
    public static final int CARD_ERROR_READ_MSR_CARD = CARD_ERROR_OFFSET + -4;

    /**
     * IC卡检测错误
     */
    public static final int CARD_ERROR_IC_CARD_DETECT = CARD_ERROR_OFFSET + -5;

    /**
     * IC卡上电错误
     */
    public static final int CARD_ERROR_IC_CARD_POWER_ON = CARD_ERROR_OFFSET + -6;
    /**
     * IC卡复位错误
     */
    public static final int CARD_ERROR_IC_CARD_RESET = CARD_ERROR_OFFSET + -7;
    /**
     * 射频卡命令错误
     */
    public static final int CARD_ERROR_RF_CARD_CMD = CARD_ERROR_OFFSET + -8;
    /**
     * 寻卡失败
     */
    public static final int CARD_ERROR_FIND_CARD_FAILED = CARD_ERROR_OFFSET + -9;
    /** 贴反卡 */
    public static final int CARD_ERROR_FIND_CARD_RECERSE_IC_CARD = CARD_ERROR_OFFSET + -11;
    /** 卡片似乎只有接触而无非接 */
    public static final int CARD_ERROR_FIND_CARD_TYPE_NO = CARD_ERROR_OFFSET + -12;
    /**
     * 请检测设备是否有卡（寻所有的卡，磁条、接触、非接触）
     */
    public static final int CARD_ERROR_FIND_ALLCARD = CARD_ERROR_OFFSET + -13;

    //endregion
    //region 专用错误码

    /**
     * Printer BUSY (打印机繁忙)
     */
    public static final int ERR_PRINTER_BUSY = -4001;
    /**
     * Printer OutOfPaper (缺纸)
     */
    public static final int ERR_PRINTER_OUTOFPAPER = -4002;
    /**
     * Printer InvalidParam (非法参数)
     */
    public static final int ERR_PRINTER_INVALID_PARAM = -4003;
    /**
     * Printer Fault, Maybe Printer Pen Down (打印机故障，也有可能提笔)
     */
    public static final int ERR_PRINTER_FAULT = -4004;
    /**
     * Printer TooHeat (打印头过热)
     */
    public static final int ERR_PRINTER_TEMPERATURE = -4005;
    /**
     * Printer Unfinished (未完成)
     */
    public static final int ERR_PRINTER_UNFINISHED = -4006;
    /**
     * Printer FontLibrary Error (字库错误)
     */
    public static final int ERR_PRINTER_FONT_LIBRARY = -4007;
    /**
     * Printer BufferOverFlow (缓冲区溢出)
     */
    public static final int ERR_PRINTER_BUFFER_OVERFLOW = -4008;
    /**
     * Printer set font error (无法设置字体）
     */
    public static final int ERR_PRINTER_SET_FONT = -4009;
    /**
     * Printer GetFontInfo Error (获取字体信息错误)
     */
    public static final int ERR_PRINTER_GET_FONT = -4010;
    /**
     * Printer Error (Unkown Error，未知错误)
     */
    public static final int ERR_PRINTER_UNKOWN = -4011;
    /**
     * Printer Not Open (打印机没有打开)
     */
    public static final int ERR_PRINTER_NOT_OPEN = -4012;
    /**
     * Printer VOLTAGE (电压异常)
     */
    public static final int ERR_PRINTER_VOLTAGE = -4013;

    /**
     * Printer ThermalPrintSetDepth error （设置打印浓度错误）
     */
    public static final int ERR_PRINTER_DAL_THERMALPRINTSETDEPTH = -4031;

    /**
     * Printer DalThermalPrintGetStatus error （获取打印状态错误）
     */
    public static final int ERR_PRINTER_DAL_DALTHERMALPRINTGETSTATUS = -4041;
    /**
     * Printer GetThermalPrintSetDepth error （获取打印浓度错误）
     */
    public static final int ERR_PRINTER_DAL_GET_THERMALPRINTSETDEPTH = -4042;
    /**
     * Printer DidNotSupport Printer
     */
    public static final int ERR_PRINTER_DIDNOTSUPPORT_PRINTER = -4043;
    //endregion

    //region 内部对接口进行判断
    /**
     * 接口错误，在接口数据判断部分发现异常
     */
    public static final int INTER_ERROR = -100186110;
    //region 公共接口

    public static final int INTER_SERIALINIT_ERROR = -1001861101;
    /**
     * INTER_ERROR is -100186110, and each specific interface-check code is that value times ten
     * minus a sequence number. Here, -1001861100 - 2 gives -1001861102, so INTER_ERROR * 10 - code
     * recovers 2. Every such code stays above Integer.MIN_VALUE (-2147483648), so each literal
     * fits in an int. The public-interface group runs from -1001861101 to -1001861120.
     */
    public static final int INTER_SETBEEPSTATUS_ERROR = -1001861102;
    public static final int INTER_SETLIGHTSTATUS_ERROR = -1001861103;
    public static final int INTER_SETMTKLIGHTSTATUS_ERROR = -1001861104;
    public static final int INTER_SETMTKLIGHTSTATUSCLOSED_ERROR = -1001861105;
    public static final int INTER_FIRMWAREUPDATE_ERROR = -1001861106;
    public static final int INTER_RESETSP_ERROR = -1001861107;
    public static final int INTER_POWERONAPP_ERROR = -1001861108;
    public static final int INTER_POWERDOWNAPP_ERROR = -1001861109;
    public static final int INTER_SETSN_ERROR = -1001861110;
    public static final int INTER_SETTUSN_ERROR = -1001861111;
    public static final int INTER_HALREADUSERKEYNUM_ERROR = -1001861112;
    public static final int INTER_HALREADUSERKEYBYIDRESULT_ERROR = -1001861113;
    public static final int INTER_SETATTRIBUTE_ERROR = -1001861114;
    public static final int INTER_THERMALPRINTOPEN_ERROR = -1001861115;
    public static final int INTER_THERMALPRINTBITMAP_ERROR = -1001861116;
    public static final int INTER_THERMALPRINTSTART_ERROR = -1001861117;
    public static final int INTER_THERMALPRINTCLOSE_ERROR = -1001861118;
    public static final int INTER_POSWRITEKEY_ERROR = -1001861119;
    public static final int INTER_POSWRITEWK_ERROR = -1001861120;

    //endregion

    //region EMV接口
    public static final int INTER_MEVINIT_ERROR = -1001861121;
    /**
     * EMV interface checks continue the sequence from -1001861121 to -1001861135.
     */
    public static final int INTER_APPINIT_ERROR = -1001861122;
    public static final int INTER_APPSELECT_ERROR = -1001861123;
    public static final int INTER_APPADD_ERROR = -1001861124;
    public static final int INTER_APPDEL_ERROR = -1001861125;
    public static final int INTER_READAPPDATA_ERROR = -1001861126;
    public static final int INTER_PROCTRANS_ERROR = -1001861127;
    public static final int INTER_LOGAPPSELECT_ERROR = -1001861128;
    public static final int INTER_LOGREADRECORD_ERROR = -1001861129;
    public static final int INTER_COMPLETE_ERROR = -1001861130;
    public static final int INTER_OFFLINEDATAAUTH_ERROR = -1001861131;
    public static final int INTER_PROCESSRESTRICTION_ERROR = -1001861132;
    public static final int INTER_CARDHOLDERVFY_ERROR = -1001861133;
    public static final int INTER_RISKMANAGEMENT_ERROR = -1001861134;
    public static final int INTER_APIPOSBSCINIT_ERROR = -1001861135;
    //endregion

    //region PAYPASS
    public static final int INTER_PAYPASS_INIT_ERROR = -1001861136;
    /**
     * PAYPASS group, -1001861136 to -1001861141.
     */
    public static final int INTER_PAYPASS_PREPROCESS_ERROR = -1001861137;
    public static final int INTER_PAYPASS_SELAPP_ERROR = -1001861138;
    public static final int INTER_PAYPASS_MSTRANPROCESS_ERROR = -1001861139;
    public static final int INTER_PAYPASS_addApp_ERROR = -1001861140;
    public static final int INTER_PAYPASSPROCESS_DELAPP_ERROR = -1001861141;
    //endregion

    //region PW
    public static final int INTER_PAYWAVE_INIT_ERROR = -1001861142;
    /**
     * PW group, -1001861142 to -1001861147.
     */
    public static final int INTER_PAYWAVE_PREPROCESS_ERROR = -1001861143;
    public static final int INTER_PAYWAVE_APPSEL_ERROR = -1001861144;
    public static final int INTER_PAYWAVE_ISSUERUPDATEPROC_ERROR = -1001861145;
    public static final int INTER_PAYWAVE_APPADD_ERROR = -1001861146;
    public static final int INTER_PAYWAVE_APPDEL_ERROR = -1001861147;
    //endregion

    //region QPBOC
    public static final int INTER_QPBOC_INIT_ERROR = -1001861148;
    /**
     * The QPBOC group spans -1001861148 to -1001861158 across both blocks of this region.
     */
    public static final int INTER_QPBOC_PREPROCESS_ERROR = -1001861149;
    public static final int INTER_QPBOC_APIPOSBSCICCTYPESET_ERROR = -1001861150;
    public static final int INTER_QPBOC_SELECTAPP_ERROR = -1001861151;
    public static final int INTER_QPBOC_READAPPDATA_ERROR = -1001861152;
    public static final int INTER_QPBOC_OFFLINEDATAAUTH_ERROR = -1001861153;

    public static final int INTER_QPBOC_SELECTAPPFORLOG_ERROR = -1001861154;
    public static final int INTER_QPBOC_READLOGRECORD_ERROR = -1001861155;
    public static final int INTER_QPBOC_ADDAPP_ERROR = -1001861156;
    public static final int INTER_QPBOC_DELAPP_ERROR = -1001861157;
    public static final int INTER_QPBOC_READELOADLOGRECORD_ERROR = -1001861158;
    //endregion

    //region CARD
    public static final int INTER_CARD_POSBSCSETTLV_ERROR = -1001861160;
    public static final int INTER_CARD_FINDCARDPROCESS_ERROR = -1001861161;
    public static final int INTER_CARD_FINDCARDASYNCOPEN_ERROR = -1001861162;
    public static final int INTER_CARD_FINDCARDASYNCSTAT_ERROR = -1001861163;
    public static final int INTER_CARD_FINDCARDASYNCCLOSE_ERROR = -1001861164;
    public static final int INTER_CARD_MAGCARDREADASYNC_ERROR = -1001861165;
    public static final int INTER_CARD_SCIDETECT_ERROR = -1001861166;
    public static final int INTER_CARD_CARDDATARET_ERROR = -1001861167;
    public static final int INTER_CARD_SCIRESET_ERROR = -1001861168;
    public static final int INTER_CARD_SCICLOSE_ERROR = -1001861169;
    public static final int INTER_CARD_CSCCLOSE_ERROR = -1001861170;
    public static final int INTER_CARD_FINGERSERINAL_ERROR = -1001861171;
    public static final int INTER_CARD_FINGERRCVOPEN_ERROR = -1001861172;
    public static final int INTER_CARD_FINGERCLEARDATA_ERROR = -1001861173;
    /**
     * These two sit in the card number run at -1001861174 and -1001861175, though their names lack
     * the CARD_ part.
     */
    public static final int INTER_SETOPENFINGERSERIAL_ERROR = -1001861174;
    public static final int INTER_SETCLOSEDFINGERSERIAL_ERROR = -1001861175;
    //endregion

    //region KERNEL
    public static final int INTER_EMVKERNELSETTAG_ERROR = -1001861176;
    public static final int INTER_APIKERNELEMVCOMPLETION_ERROR = -1001861177;
    public static final int INTER_APIKERNELEMVRESULT_ERROR = -1001861178;
    public static final int INTER_EMVKERNELGETTAG_ERROR = -1001861179;
    //endregion

    //region 自主 package is null
    public static final int INTER_INTERFACEAID_PACKAGENAMEISNULL_ERROR = -1001861180;
    /**
     * This is a String, not an int. Joining -1001861180 with "01" gives the text
     * "-100186118001", which has twelve digits and is beyond int range. Compare it as text, or
     * parse it as a long.
     */
    public static final String INTER_INTERFACE_QUERY_AID_PACKAGENAMEISNULL_ERROR = INTER_INTERFACEAID_PACKAGENAMEISNULL_ERROR + "01";
    /**
     * One step after the AID package-name code -1001861180.
     */
    public static final int INTER_INTERFACE_CAPK_PACKAGENAMEISNULL_ERROR = -1001861181;
    /**
     * Like the AID variant, this is a String: -1001861181 followed by "01" gives "-100186118101",
     * which is too long for an int. Both operands are constants, so the result is a compile-time
     * constant String.
     */
    public static final String INTER_INTERFACE_QUERY_CAPK_PACKAGENAMEISNULL_ERROR = INTER_INTERFACE_CAPK_PACKAGENAMEISNULL_ERROR + "01";
    //endregion
    //endregion

    //region 对外定义接口返回
    /** PINPAD PAN 为空 */
    public static final int PINPAD_PAN_NULL_ERROR = -5001;
    /** PINPAD PAN 长度错误 */
    public static final int PINPAD_PAN_LENGTH_ERROR = -5002;
    /** PINPAD 算法错误 */
    public static final int PINPAD_MODE_ERROR = -5003;
    /** PINPAD 秘钥索引错误 */
    public static final int PINPAD_KEY_INDEX_ERROR = -5004;
    /** PINPAD 密码长度限制数组长度错误 */
    public static final int PINPAD_PWD_LENGTH_LIMIT_ERROR = -5005;
    /** PINPAD 密码长度限制数组第一位错误 */
    public static final int PINPAD_PWD_LENGTH_LIMIT_FIRST_ELEMENT_ERROR = -5006;
    /** PINPAD 密码区间值错误 */
    public static final int PINPAD_PWD_RANGE_ERROR = -5007;
    /** PINPAD 计算PINBLOCK 错误 */
    public static final int PINPAD_CALC_PINBLOCK_ERROR = -5008;
    /** PINPAD 密码解析错误 */
    public static final int PINPAD_PWD_PARSING_PARAMETERS_ERROR = -5009;
    /** PINPAD 卡类错误 */
    public static final int PINPAD_CARD_TYPE_PARAM_ERROR = -5010;
    /** PINPAD PINKEY 索引无效 */
    public static final int PINPAD_PINKEY_INDEX_INVALID = -5011;
    /** PINPAD PIN 类型错误 */
    public static final int PINPAD_PIN_TYPE_ERROR = -5012;
    /** PINPAD 请执行 EMV 认证 */
    public static final int EMV_PROCESS_REQUIRED = -5013;
    /** PINPAD 脱机PIN 只支持 IC 卡 */
    public static final int OFFLINEPIN_ONLY_SUPPORTS_ICCARD = -5014;
    /** DUKPT密码 密钥索引错误 */
    public static final int PINPAD_DUKPTKEY_INDEX_ERROR = -5015;
    /**
     * 密钥索引已超出密钥槽的数量范围
     */
    public static final int KEY_INDEX_EXCEPTION = -6000;

    /**
     * 源密钥类型不在0~2范围
     */
    public static final int SOURCE_KEY_TYPE_EXCEPTION = -6001;
    /**
     * 源密钥索引超出密钥槽范围
     */
    public static final int SOURCE_KEY_INDEX_EXCEPTION = -6002;
    /**
     * 目标密钥索引超出密钥槽范围
     */
    public static final int DEST_KEY_INDEX_EXCEPTION = -6003;
    /**
     * 目标密钥类型不在0~2范围
     */
    public static final int DEST_KEY_TYPE_EXCEPTION = -6004;
    /**
     * 主密钥数据长度与密钥类型标识不对应
     */
    public static final int MAIN_KEY_DATA_LEN_EXCEPTION = -6005;

    /**
     * 加密/解密 入参错误
     */
    public static final int ENC_DEC_PARAM_ERROR = -6006;
    /**
     * 计算参数|数据为null
     */
    public static final int CALC_PARAM_DATA_NULL = -7000;
    /**
     * 计算数据模式不对
     */
    public static final int CALC_MAC_DATA_ERROR = -7001;

    /**
     * 设备类型不支持该调用接口
     */
    public static final int DEVICE_TYPE_NOT_SUPPORTED_INTERFACE = -8000;
    /**
     * DUKPT-密钥索引越界
     */
    public static final int DUKPT_KEY_INDEX_EXCEPTION = -9000;
    /**
     * DUKPT-计算 PlainKSN 异常
     */
    public static final int DUKPT_SET_PLAINKSN_EXCEPTION = -9001;
    /** 不支持的密钥类型 */
    public static final int DUKPT_KEYTYPE_NOT_SUPPORTED = -9002;
    /** 参数类型异常 */
    public static final int DUKPT_ENCDEC_MODE_TYPE_EXCEPTION = -9003;
    /** 密钥加解密数据长度异常 */
    public static final int DUKPT_CBC_MODE_LENGTH_EXCEPTION = -9004;
    /** 写密钥盒子 对应的密钥索引密钥不存在*/
    public static final int DUKPT_KEY_NOT_EXIST = -9005;
    //endregion
}
