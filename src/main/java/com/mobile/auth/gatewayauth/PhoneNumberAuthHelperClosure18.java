package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.RequestResult;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

public class PhoneNumberAuthHelperClosure18 implements RequestCallback {
    public final PhoneNumberAuthHelper this$0;
    public final String val$operatorType;
    public final ResultCodeProcessor val$processor;
    public final String val$oauthPageMonitorAction;
    public final MonitorStruct val$oauthPageMonitorStruct;
    public final RequestSession val$requestSession;
    public final String val$requestId;
    public final TokenResultListener val$tokenListener;

    public PhoneNumberAuthHelperClosure18(PhoneNumberAuthHelper phoneNumberAuthHelper, RequestSession requestSession, MonitorStruct monitorStruct, ResultCodeProcessor resultCodeProcessor, String str, TokenResultListener tokenResultListener, String str2, String str3) {
        this.this$0 = phoneNumberAuthHelper;
        this.val$requestSession = requestSession;
        this.val$oauthPageMonitorStruct = monitorStruct;
        this.val$processor = resultCodeProcessor;
        this.val$operatorType = str;
        this.val$tokenListener = tokenResultListener;
        this.val$requestId = str2;
        this.val$oauthPageMonitorAction = str3;
    }

    public void handleCarrierFailure(RequestResult dVar) {
        try {
            if (!this.val$requestSession.isValid()) {
                return;
            }
            this.val$oauthPageMonitorStruct.setCache("false");
            this.val$oauthPageMonitorStruct.setCarrierFailedResultData(dVar.getCarrierResultData());
            PhoneNumberAuthHelper phoneNumberAuthHelper = this.this$0;
            PhoneNumberAuthHelper.preLoginFlow(phoneNumberAuthHelper, dVar.getCode(), dVar.getMessage(), dVar.getResult(), this.val$requestId, this.val$tokenListener, this.val$processor, this.val$oauthPageMonitorStruct, this.val$oauthPageMonitorAction);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }

    public void handleTokenSuccess(String str) {
        try {
            if (!this.val$requestSession.isValid()) {
                return;
            }
            this.val$oauthPageMonitorStruct.setCache(str);
            this.val$oauthPageMonitorStruct.setAuthSdkCode(this.val$processor.convertCode("8000"));
            PhoneNumberAuthHelper.dispatchTokenSuccess(this.this$0, true, true, "", this.val$operatorType, this.val$oauthPageMonitorStruct, this.val$tokenListener);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }

    @Override // com.mobile.auth.gatewayauth.manager.RequestCallback
    public void onError(Object obj) {
        try {
            handleCarrierFailure((RequestResult) obj);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }

    @Override // com.mobile.auth.gatewayauth.manager.RequestCallback
    public void onSuccess(Object obj) {
        try {
            handleTokenSuccess((String) obj);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }
}
