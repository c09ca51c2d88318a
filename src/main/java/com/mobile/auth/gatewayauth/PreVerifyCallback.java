package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.RequestResult;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

public class PreVerifyCallback implements RequestCallback {
    public final PhoneNumberAuthHelper helper;
    public final String val$operatorType;
    public final String val$oauthPageMonitorAction;
    public final MonitorStruct val$oauthPageMonitorStruct;
    public final RequestSession val$requestSession;
    public final String val$requestId;
    public final TokenResultListener val$tokenListener;

    public PreVerifyCallback(PhoneNumberAuthHelper helper, RequestSession requestSession, MonitorStruct oauthPageMonitorStruct, String operatorType, TokenResultListener tokenListener, String requestId, String oauthPageMonitorAction) {
        this.helper = helper;
        this.val$requestSession = requestSession;
        this.val$oauthPageMonitorStruct = oauthPageMonitorStruct;
        this.val$operatorType = operatorType;
        this.val$tokenListener = tokenListener;
        this.val$requestId = requestId;
        this.val$oauthPageMonitorAction = oauthPageMonitorAction;
    }

    public void handleCarrierFailure(RequestResult result) {
        try {
            if (!this.val$requestSession.isValid()) {
                return;
            }
            this.val$oauthPageMonitorStruct.setCache("false");
            this.val$oauthPageMonitorStruct.setCarrierFailedResultData(result.getCarrierFailedResultData());
            PhoneNumberAuthHelper phoneNumberAuthHelper = this.helper;
            PhoneNumberAuthHelper.loginFlow(phoneNumberAuthHelper, result.getCode(), result.getMessage(), result.getResult(), this.val$requestId, this.val$tokenListener, PhoneNumberAuthHelper.getResultCodeProcessor(phoneNumberAuthHelper), this.val$oauthPageMonitorStruct, this.val$oauthPageMonitorAction);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }

    public void handleTokenSuccess(String cache) {
        try {
            if (!this.val$requestSession.isValid()) {
                return;
            }
            this.val$oauthPageMonitorStruct.setCache(cache);
            this.val$oauthPageMonitorStruct.setAuthSdkCode(PhoneNumberAuthHelper.getResultCodeProcessor(this.helper).convertCode("8000"));
            PhoneNumberAuthHelper.dispatchTokenSuccess(this.helper, true, true, "", this.val$operatorType, this.val$oauthPageMonitorStruct, this.val$tokenListener);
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
            handleTokenSuccess((String) result);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }
}
