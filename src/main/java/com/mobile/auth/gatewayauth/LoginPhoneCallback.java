package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.gatewayauth.manager.base.RequestResult;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

public class LoginPhoneCallback implements RequestCallback {
    public final PhoneNumberAuthHelper helper;
    public final CacheKey val$cacheKey;
    public final ResultCodeProcessor val$resultCodeProcessor;
    public final MonitorStruct val$oauthPageMonitorStruct;
    public final String val$oauthPageToken;
    public final RequestSession val$requestSession;
    public final long val$requestTime;
    public final String val$requestId;
    public final TokenResultListener val$tokenListener;

    public LoginPhoneCallback(PhoneNumberAuthHelper helper, RequestSession requestSession, MonitorStruct oauthPageMonitorStruct, long requestTime, CacheKey cacheKey, String oauthPageToken, ResultCodeProcessor resultCodeProcessor, TokenResultListener tokenListener, String requestId) {
        this.helper = helper;
        this.val$requestSession = requestSession;
        this.val$oauthPageMonitorStruct = oauthPageMonitorStruct;
        this.val$requestTime = requestTime;
        this.val$cacheKey = cacheKey;
        this.val$oauthPageToken = oauthPageToken;
        this.val$resultCodeProcessor = resultCodeProcessor;
        this.val$tokenListener = tokenListener;
        this.val$requestId = requestId;
    }

    public void handleCarrierFailure(RequestResult result) {
        try {
            if (!this.val$requestSession.isValid()) {
                return;
            }
            this.val$oauthPageMonitorStruct.setCache("false");
            this.val$oauthPageMonitorStruct.setCarrierFailedResultData(result.getCarrierResultData());
            PhoneNumberAuthHelper.getLogger(this.helper).d("justGetLoginPhone failed!", result.getDetailMessage());
            PhoneNumberAuthHelper phoneNumberAuthHelper = this.helper;
            PhoneNumberAuthHelper.preLoginFlow(phoneNumberAuthHelper, result.getCode(), result.getMessage(), result.getResult(), this.val$oauthPageToken, this.val$tokenListener, this.val$resultCodeProcessor, this.val$oauthPageMonitorStruct, this.val$requestId);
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
            PhoneNumberAuthHelper.dispatchLoginPhone(this.helper, this.val$requestTime, this.val$cacheKey, this.val$oauthPageToken, true, this.val$resultCodeProcessor, this.val$oauthPageMonitorStruct, this.val$tokenListener, this.val$requestId);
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
