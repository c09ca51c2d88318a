/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the handler of a vendor-config request (held by its task, not run, here).
 */
package com.mobile.auth.handler;

import com.mobile.auth.request.RequestHandler;
import com.mobile.auth.result.BaseAuthResult;

public class VendorConfigRequestHandler implements RequestHandler<BaseAuthResult> {
}
