// Stand-in for the OAID device-id SDK: the result code of MdidSdkHelper.InitSdk
// that means this device gives no id.
package com.bun.miitmdid.core;

public class ErrorCode {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1;
}
