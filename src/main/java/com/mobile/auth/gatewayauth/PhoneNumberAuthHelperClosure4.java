package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.RequestResult;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

public class PhoneNumberAuthHelperClosure4 implements RequestCallback {
    public final PhoneNumberAuthHelper this$0;
    public final ResultCodeProcessor val$resultCodeProcessor;
    public final String val$oauthPageMonitorAction;
    public final MonitorStruct val$oauthPageMonitorStruct;
    public final RequestSession val$requestSession;
    public final String val$requestId;
    public final TokenResultListener val$tokenListener;

    public PhoneNumberAuthHelperClosure4(PhoneNumberAuthHelper phoneNumberAuthHelper, RequestSession requestSession, MonitorStruct monitorStruct, ResultCodeProcessor resultCodeProcessor, TokenResultListener tokenResultListener, String str, String str2) {
        this.this$0 = phoneNumberAuthHelper;
        this.val$requestSession = requestSession;
        this.val$oauthPageMonitorStruct = monitorStruct;
        this.val$resultCodeProcessor = resultCodeProcessor;
        this.val$tokenListener = tokenResultListener;
        this.val$requestId = str;
        this.val$oauthPageMonitorAction = str2;
    }

    public void handleCacheSuccess(RequestResult dVar) {
        try {
            if (!this.val$requestSession.isValid()) {
                return;
            }
            this.val$oauthPageMonitorStruct.setCache(String.valueOf(dVar.isCached()));
            PhoneNumberAuthHelper.dispatchCachedToken(this.this$0, true, this.val$resultCodeProcessor, this.val$oauthPageMonitorStruct, dVar.getCarrierResultData(), this.val$tokenListener, this.val$requestId);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }

    public void handleCarrierFailure(RequestResult dVar) {
        try {
            if (!this.val$requestSession.isValid()) {
                return;
            }
            this.val$oauthPageMonitorStruct.setCache("false");
            this.val$oauthPageMonitorStruct.setCarrierFailedResultData(dVar.getCarrierResultData());
            PhoneNumberAuthHelper phoneNumberAuthHelper = this.this$0;
            PhoneNumberAuthHelper.loginFlow(phoneNumberAuthHelper, dVar.getCode(), dVar.getMessage(), dVar.getResult(), this.val$oauthPageMonitorAction, this.val$tokenListener, this.val$resultCodeProcessor, this.val$oauthPageMonitorStruct, this.val$requestId);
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
            handleCacheSuccess((RequestResult) obj);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }
}
