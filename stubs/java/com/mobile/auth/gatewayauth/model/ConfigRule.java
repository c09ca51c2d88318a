/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the server's configuration rule (carried, not read, here).
 */
package com.mobile.auth.gatewayauth.model;

public class ConfigRule {
}
