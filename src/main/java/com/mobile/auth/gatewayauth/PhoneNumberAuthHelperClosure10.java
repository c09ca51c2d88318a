package com.mobile.auth.gatewayauth;

public class PhoneNumberAuthHelperClosure10 implements TokenResultListener {
    public final PhoneNumberAuthHelper this$0;
    public final PreLoginResultListener val$listener;
    public final String val$number;

    public PhoneNumberAuthHelperClosure10(PhoneNumberAuthHelper phoneNumberAuthHelper, PreLoginResultListener preLoginResultListener, String str) {
        this.this$0 = phoneNumberAuthHelper;
        this.val$listener = preLoginResultListener;
        this.val$number = str;
    }

    @Override // com.mobile.auth.gatewayauth.TokenResultListener
    public void onTokenFailed(String str) {
        try {
            this.val$listener.onTokenFailed(this.val$number, str);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }

    @Override // com.mobile.auth.gatewayauth.TokenResultListener
    public void onTokenSuccess(String str) {
        try {
            this.val$listener.onTokenSuccess(this.val$number);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }
}
