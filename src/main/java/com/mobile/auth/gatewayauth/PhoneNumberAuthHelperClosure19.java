package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.utils.ResultUtils;

public class PhoneNumberAuthHelperClosure19 implements Runnable {
    public final PhoneNumberAuthHelper this$0;
    public final MonitorStruct val$oauthPageMonitorStruct;
    public final String val$oauthPageMonitorAction;
    public final String val$requestId;
    public final ResultCodeProcessor val$resultCodeProcessor;
    public final TokenResultListener val$tokenListener;

    public PhoneNumberAuthHelperClosure19(PhoneNumberAuthHelper phoneNumberAuthHelper, String str, TokenResultListener tokenResultListener, ResultCodeProcessor resultCodeProcessor, MonitorStruct monitorStruct, String str2) {
        this.this$0 = phoneNumberAuthHelper;
        this.val$requestId = str;
        this.val$tokenListener = tokenResultListener;
        this.val$resultCodeProcessor = resultCodeProcessor;
        this.val$oauthPageMonitorStruct = monitorStruct;
        this.val$oauthPageMonitorAction = str2;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            PhoneNumberAuthHelper.preLoginFlow(this.this$0, "", "", ResultUtils.buildResult("", ""), this.val$requestId, this.val$tokenListener, this.val$resultCodeProcessor, this.val$oauthPageMonitorStruct, this.val$oauthPageMonitorAction);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }
}
