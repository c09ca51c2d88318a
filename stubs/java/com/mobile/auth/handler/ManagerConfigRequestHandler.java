/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the handler of a manager-config request (held by its task, not run, here).
 */
package com.mobile.auth.handler;

import com.mobile.auth.request.RequestHandler;
import com.mobile.auth.result.ManagerConfigResult;

public class ManagerConfigRequestHandler implements RequestHandler<ManagerConfigResult> {
}
