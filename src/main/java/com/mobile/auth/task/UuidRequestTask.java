/*
 * Task that runs a VendorConfigRequestHandler with BaseAuthResult as its result type and a fixed
 * 5000L timeout. Its tag is a fresh random UUID on every call.
 */
package com.mobile.auth.task;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.handler.VendorConfigRequestHandler;
import com.mobile.auth.request.RequestCallback;
import com.mobile.auth.request.RequestTask;
import com.mobile.auth.result.BaseAuthResult;
import com.mobile.auth.strategy.QueueMode;
import com.mobile.auth.strategy.ReuseMode;
import com.mobile.auth.strategy.ThreadMode;

import java.util.UUID;

public class UuidRequestTask extends RequestTask<BaseAuthResult> {

    public UuidRequestTask(RequestCallback<BaseAuthResult> callback, VendorConfigRequestHandler request) {
        // The result class is the abstract BaseAuthResult, so callbacks read vendor data through
        // getVendorConfigs.
        super(callback, request, ThreadMode.THREAD, ReuseMode.USE_PREV, QueueMode.LIST, 5000L, BaseAuthResult.class);
    }

    @Override
    public String getTag() {
        try {
            // A new UUID on each call, so two calls on the same task return different tags.
            return UUID.randomUUID().toString();
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return null;
    }
}
