package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.gatewayauth.manager.base.RequestResult;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

public class PhoneNumberAuthHelperClosure20 implements RequestCallback {
    public final PhoneNumberAuthHelper this$0;
    public final CacheKey val$cacheKey;
    public final ResultCodeProcessor val$resultCodeProcessor;
    public final MonitorStruct val$oauthPageMonitorStruct;
    public final String val$oauthPageToken;
    public final RequestSession val$requestSession;
    public final long val$requestTime;
    public final String val$requestId;
    public final TokenResultListener val$tokenListener;

    public PhoneNumberAuthHelperClosure20(PhoneNumberAuthHelper phoneNumberAuthHelper, RequestSession requestSession, MonitorStruct monitorStruct, long j10, CacheKey cacheKey, String str, ResultCodeProcessor resultCodeProcessor, TokenResultListener tokenResultListener, String str2) {
        this.this$0 = phoneNumberAuthHelper;
        this.val$requestSession = requestSession;
        this.val$oauthPageMonitorStruct = monitorStruct;
        this.val$requestTime = j10;
        this.val$cacheKey = cacheKey;
        this.val$oauthPageToken = str;
        this.val$resultCodeProcessor = resultCodeProcessor;
        this.val$tokenListener = tokenResultListener;
        this.val$requestId = str2;
    }

    public void handleCarrierFailure(RequestResult dVar) {
        try {
            if (!this.val$requestSession.isValid()) {
                return;
            }
            this.val$oauthPageMonitorStruct.setCache("false");
            this.val$oauthPageMonitorStruct.setCarrierFailedResultData(dVar.getCarrierResultData());
            PhoneNumberAuthHelper.getLogger(this.this$0).d("justGetLoginPhone failed!", dVar.getDetailMessage());
            PhoneNumberAuthHelper phoneNumberAuthHelper = this.this$0;
            PhoneNumberAuthHelper.preLoginFlow(phoneNumberAuthHelper, dVar.getCode(), dVar.getMessage(), dVar.getResult(), this.val$oauthPageToken, this.val$tokenListener, this.val$resultCodeProcessor, this.val$oauthPageMonitorStruct, this.val$requestId);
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
            PhoneNumberAuthHelper.dispatchLoginPhone(this.this$0, this.val$requestTime, this.val$cacheKey, this.val$oauthPageToken, true, this.val$resultCodeProcessor, this.val$oauthPageMonitorStruct, this.val$tokenListener, this.val$requestId);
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
