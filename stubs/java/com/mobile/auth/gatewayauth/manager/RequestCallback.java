/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the callback of a carrier request (success value, error value).
 */
package com.mobile.auth.gatewayauth.manager;

public interface RequestCallback<T, E> {
    void onSuccess(T result);

    void onError(E error);
}
