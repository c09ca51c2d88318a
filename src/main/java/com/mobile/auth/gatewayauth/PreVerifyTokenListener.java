/*
 * Has the same forwarding behaviour as PreLoginTokenListener: token outcomes reach a
 * PreLoginResultListener tagged with the captured number. Throwables from the listener are caught
 * and reported.
 */
package com.mobile.auth.gatewayauth;

public class PreVerifyTokenListener implements TokenResultListener {
    public final PhoneNumberAuthHelper helper;
    public final PreLoginResultListener val$listener;
    public final String val$number;

    public PreVerifyTokenListener(PhoneNumberAuthHelper helper, PreLoginResultListener listener, String number) {
        this.helper = helper;
        this.val$listener = listener;
        this.val$number = number;
    }

    @Override // com.mobile.auth.gatewayauth.TokenResultListener
    public void onTokenFailed(String str) {
        try {
            // Forwards the stored number with the failure text unchanged.
            this.val$listener.onTokenFailed(this.val$number, str);
        } catch (Throwable th) {
            // Catching Throwable, not just Exception, also keeps errors from reaching the caller.
            ExceptionReporter.report(th);
        }
    }

    @Override // com.mobile.auth.gatewayauth.TokenResultListener
    public void onTokenSuccess(String str) {
        try {
            // The token value is dropped here, so success reports only which number succeeded.
            this.val$listener.onTokenSuccess(this.val$number);
        } catch (Throwable th) {
            ExceptionReporter.report(th);
        }
    }
}
