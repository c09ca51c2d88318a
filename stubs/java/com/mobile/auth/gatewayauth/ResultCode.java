/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the result codes and messages it reports (the SDK's own values).
 */
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
    public static final String CODE_GET_TOKEN_FAIL = "600011";
    public static final String CODE_GET_MASK_FAIL = "600012";
    public static final String MSG_SUCCESS = "成功";
    public static final String MSG_START_AUTHPAGE_SUCCESS = "唤起授权页成功";
    public static final String MSG_ERROR_NO_SIM_FAIL = "SIM卡无法检测";

    private ResultCode() {
    }
}
