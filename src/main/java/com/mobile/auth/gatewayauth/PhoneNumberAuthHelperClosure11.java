package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.utils.ResultUtils;

public class PhoneNumberAuthHelperClosure11 implements Runnable {
    public final PhoneNumberAuthHelper this$0;
    public final MonitorStruct val$monitorStruct;
    public final String val$oauthPageMonitorAction;
    public final String val$requestId;
    public final TokenResultListener val$tokenListener;

    public PhoneNumberAuthHelperClosure11(PhoneNumberAuthHelper phoneNumberAuthHelper, String str, TokenResultListener tokenResultListener, MonitorStruct monitorStruct, String str2) {
        this.this$0 = phoneNumberAuthHelper;
        this.val$requestId = str;
        this.val$tokenListener = tokenResultListener;
        this.val$monitorStruct = monitorStruct;
        this.val$oauthPageMonitorAction = str2;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            PhoneNumberAuthHelper.loginFlow(this.this$0, "", "", ResultUtils.buildResult("", ""), this.val$requestId, this.val$tokenListener, PhoneNumberAuthHelper.getResultCodeProcessor(this.this$0), this.val$monitorStruct, this.val$oauthPageMonitorAction);
            PhoneNumberAuthHelper.getLogger(this.this$0).d("justPreVerify errorCode = ", "", "; errorMsg = ", "", "; action = ", this.val$monitorStruct.getAction());
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }
}
