/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the manager's configuration (carried, not read, here).
 */
package com.mobile.auth.gatewayauth.manager.config;

public class ManagerConfig {
}
