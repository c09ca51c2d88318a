package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.RequestResult;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

public class CachedTokenCallback implements RequestCallback {
    public final PhoneNumberAuthHelper helper;
    public final ResultCodeProcessor val$resultCodeProcessor;
    public final String val$oauthPageMonitorAction;
    public final MonitorStruct val$oauthPageMonitorStruct;
    public final RequestSession val$requestSession;
    public final String val$requestId;
    public final TokenResultListener val$tokenListener;

    public CachedTokenCallback(PhoneNumberAuthHelper helper, RequestSession requestSession, MonitorStruct oauthPageMonitorStruct, ResultCodeProcessor resultCodeProcessor, TokenResultListener tokenListener, String requestId, String oauthPageMonitorAction) {
        this.helper = helper;
        this.val$requestSession = requestSession;
        this.val$oauthPageMonitorStruct = oauthPageMonitorStruct;
        this.val$resultCodeProcessor = resultCodeProcessor;
        this.val$tokenListener = tokenListener;
        this.val$requestId = requestId;
        this.val$oauthPageMonitorAction = oauthPageMonitorAction;
    }

    public void handleCacheSuccess(RequestResult result) {
        try {
            if (!this.val$requestSession.isValid()) {
                return;
            }
            this.val$oauthPageMonitorStruct.setCache(String.valueOf(result.isCached()));
            PhoneNumberAuthHelper.dispatchCachedToken(this.helper, true, this.val$resultCodeProcessor, this.val$oauthPageMonitorStruct, result.getCarrierResultData(), this.val$tokenListener, this.val$requestId);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }

    public void handleCarrierFailure(RequestResult result) {
        try {
            if (!this.val$requestSession.isValid()) {
                return;
            }
            this.val$oauthPageMonitorStruct.setCache("false");
            this.val$oauthPageMonitorStruct.setCarrierFailedResultData(result.getCarrierResultData());
            PhoneNumberAuthHelper phoneNumberAuthHelper = this.helper;
            PhoneNumberAuthHelper.loginFlow(phoneNumberAuthHelper, result.getCode(), result.getMessage(), result.getResult(), this.val$oauthPageMonitorAction, this.val$tokenListener, this.val$resultCodeProcessor, this.val$oauthPageMonitorStruct, this.val$requestId);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }

    @Override // com.mobile.auth.gatewayauth.manager.RequestCallback
    public void onError(Object error) {
        try {
            handleCarrierFailure((RequestResult) error);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }

    @Override // com.mobile.auth.gatewayauth.manager.RequestCallback
    public void onSuccess(Object result) {
        try {
            handleCacheSuccess((RequestResult) result);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }
}
