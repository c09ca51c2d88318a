/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the handler of a callback request (held by its task, not run, here).
 */
package com.mobile.auth.handler;

import com.mobile.auth.gatewayauth.manager.AuthManager;
import com.mobile.auth.gatewayauth.manager.config.RequestConfig;
import com.mobile.auth.request.RequestHandler;
import com.mobile.auth.result.CallbackResult;

public class CallbackRequestHandler implements RequestHandler<CallbackResult> {
    public final AuthManager manager;
    public final RequestConfig config;

    public CallbackRequestHandler(AuthManager manager, RequestConfig config) {
        this.manager = manager;
        this.config = config;
    }
}
