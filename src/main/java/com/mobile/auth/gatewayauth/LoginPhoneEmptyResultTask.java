package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.utils.ResultUtils;

public class LoginPhoneEmptyResultTask implements Runnable {
    public final PhoneNumberAuthHelper helper;
    public final MonitorStruct val$oauthPageMonitorStruct;
    public final String val$oauthPageMonitorAction;
    public final String val$requestId;
    public final ResultCodeProcessor val$resultCodeProcessor;
    public final TokenResultListener val$tokenListener;

    public LoginPhoneEmptyResultTask(PhoneNumberAuthHelper helper, String requestId, TokenResultListener tokenListener, ResultCodeProcessor resultCodeProcessor, MonitorStruct oauthPageMonitorStruct, String oauthPageMonitorAction) {
        this.helper = helper;
        this.val$requestId = requestId;
        this.val$tokenListener = tokenListener;
        this.val$resultCodeProcessor = resultCodeProcessor;
        this.val$oauthPageMonitorStruct = oauthPageMonitorStruct;
        this.val$oauthPageMonitorAction = oauthPageMonitorAction;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            PhoneNumberAuthHelper.preLoginFlow(this.helper, "", "", ResultUtils.buildResult("", ""), this.val$requestId, this.val$tokenListener, this.val$resultCodeProcessor, this.val$oauthPageMonitorStruct, this.val$oauthPageMonitorAction);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }
}
