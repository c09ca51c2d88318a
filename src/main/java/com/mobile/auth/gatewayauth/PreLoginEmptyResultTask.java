package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.utils.ResultUtils;

public class PreLoginEmptyResultTask implements Runnable {
    public final PhoneNumberAuthHelper helper;
    public final MonitorStruct val$monitorStruct;
    public final String val$oauthPageMonitorAction;
    public final ResultCodeProcessor val$processor;
    public final String val$requestId;
    public final TokenResultListener val$tokenListener;

    public PreLoginEmptyResultTask(PhoneNumberAuthHelper helper, String requestId, TokenResultListener tokenListener, ResultCodeProcessor processor, MonitorStruct monitorStruct, String oauthPageMonitorAction) {
        this.helper = helper;
        this.val$requestId = requestId;
        this.val$tokenListener = tokenListener;
        this.val$processor = processor;
        this.val$monitorStruct = monitorStruct;
        this.val$oauthPageMonitorAction = oauthPageMonitorAction;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            PhoneNumberAuthHelper.preLoginFlow(this.helper, "", "", ResultUtils.buildResult("", ""), this.val$requestId, this.val$tokenListener, this.val$processor, this.val$monitorStruct, this.val$oauthPageMonitorAction);
            PhoneNumberAuthHelper.getLogger(this.helper).d("justPreLogin errorCode = ", "", "; errorMsg = ", "", "; action = ", this.val$monitorStruct.getAction());
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }
}
