/*
 * TaskQueue runs call() in the immediate poll and getResult() in the run delayed by the timeout.
 */
package com.mobile.auth.requestqueue;

import java.util.concurrent.Callable;

public interface ResultCallable<T> extends Callable<T> {

    /**
     * 获取结果
     * @return 耗时结果
     */
    T getResult();

}
