/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): which carrier a vendor key names: 1 China Mobile ("cm…"), 2 China Unicom ("cu…"),
 * 3 China Telecom ("ct…"), 4 unknown.
 */
package com.mobile.auth.gatewayauth.utils;

public final class VendorUtils {
    private VendorUtils() {
    }

    public static int getVendorType(String vendorKey) {
        if (vendorKey == null) {
            return 4;
        }
        if (vendorKey.startsWith("cm")) {
            return 1;
        }
        if (vendorKey.startsWith("cu")) {
            return 2;
        }
        return vendorKey.startsWith("ct") ? 3 : 4;
    }
}
