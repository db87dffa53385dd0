/*
 * Defines nine integer constants with consecutive values, 0x0001 through 0x0009. The class has no
 * state or behavior, so each name maps to one distinct code.
 */
package com.quariza.sdk;

public class ControlCMD {//系统控制数据类型

    public static final int DEVICE_IOCONTROL_LOGCAT_CMD = 0x0001;
    public static final int DEVICE_IOCONTROL_LOGCAT_BUF = 0x0002;
    public static final int DEVICE_IOCONTROL_KERNEL_CMD = 0x0003;
    public static final int DEVICE_IOCONTROL_TCPDUMP_CMD = 0x0004;
    public static final int DEVICE_IOCONTROL_QXDM_CMD = 0x0005;
    public static final int DEVICE_IOCONTROL_CPWIFILOG_CMD = 0x0006;
    public static final int DEVICE_IOCONTROL_ZIPLOG_CMD = 0x0007;
    public static final int DEVICE_IOCONTROL_CLEAR_LOG_CMD = 0x0008;
    public static final int OEM_CONFIG_SETDEFAULTMODE = 0x0009;

}
