package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.utils.ResultUtils;

public class PreVerifyEmptyResultTask implements Runnable {
    public final PhoneNumberAuthHelper helper;
    public final MonitorStruct val$monitorStruct;
    public final String val$oauthPageMonitorAction;
    public final String val$requestId;
    public final TokenResultListener val$tokenListener;

    public PreVerifyEmptyResultTask(PhoneNumberAuthHelper helper, String requestId, TokenResultListener tokenListener, MonitorStruct monitorStruct, String oauthPageMonitorAction) {
        this.helper = helper;
        this.val$requestId = requestId;
        this.val$tokenListener = tokenListener;
        this.val$monitorStruct = monitorStruct;
        this.val$oauthPageMonitorAction = oauthPageMonitorAction;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            PhoneNumberAuthHelper.loginFlow(this.helper, "", "", ResultUtils.buildResult("", ""), this.val$requestId, this.val$tokenListener, PhoneNumberAuthHelper.getResultCodeProcessor(this.helper), this.val$monitorStruct, this.val$oauthPageMonitorAction);
            PhoneNumberAuthHelper.getLogger(this.helper).d("justPreVerify errorCode = ", "", "; errorMsg = ", "", "; action = ", this.val$monitorStruct.getAction());
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }
}
