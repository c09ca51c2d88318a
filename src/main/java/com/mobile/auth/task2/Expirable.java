package com.mobile.auth.task2;

public interface Expirable {

    boolean isExpired();

}
