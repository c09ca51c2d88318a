/*
 * Static device checks: whether the app is exempt from battery optimizations, and which maker's
 * brand the device reports. Each brand test lowercases Build.BRAND with Locale.US and compares it
 * to fixed names, so a null brand yields false and case differences are ignored.
 */
package device.brand;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BrandUtil {

    public static final BrandUtil instance = null;

    public static final boolean isIgnoringBatteryOptimizations(Context context) {
        // Battery optimizations only exist from API 23 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // "power" is the power service name; anything other than a PowerManager, including null,
        // makes the result false.
        Object service = context.getSystemService("power");
        if (!(service instanceof PowerManager)) {
            service = null;
        }
        PowerManager pm = (PowerManager) service;

        // Asks whether this app's own package is on the exemption list.
        return (pm != null) && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static final boolean isXiaomi() {
        String brand = Build.BRAND;
        if (brand != null) {
            return brand.toLowerCase(Locale.US).equals("xiaomi");
        }
        return false;
    }

    public static final boolean isLetv() {
        String brand = Build.BRAND;
        if (brand != null) {
            return brand.toLowerCase(Locale.US).equals("letv");
        }
        return false;
    }

    public static final boolean isOppoOrRealme() {
        String brand = Build.BRAND;
        if (brand != null) {
            String value = brand.toLowerCase(Locale.US);
            // Either of two brand names counts; the match is exact, so a brand string with extra
            // text does not match.
            return value.equals("oppo") || value.equals("realme");
        }
        return false;
    }

    public static final boolean isVivo() {
        String brand = Build.BRAND;
        if (brand != null) {
            return brand.toLowerCase(Locale.US).equals("vivo");
        }
        return false;
    }

    public static final boolean isOneplus() {
        String brand = Build.BRAND;
        if (brand != null) {
            return brand.toLowerCase(Locale.US).equals("oneplus");
        }
        return false;
    }

    public static final boolean isSamsung() {
        String brand = Build.BRAND;
        if (brand != null) {
            return brand.toLowerCase(Locale.US).equals("samsung");
        }
        return false;
    }

    public static final boolean isSmartisan() {
        String brand = Build.BRAND;
        if (brand != null) {
            return brand.toLowerCase(Locale.US).equals("smartisan");
        }
        return false;
    }

    public static final boolean isHuaweiOrHonor() {
        String brand = Build.BRAND;
        if (brand != null) {
            String value = brand.toLowerCase(Locale.US);
            return value.equals("huawei") || value.equals("honor");
        }
        return false;
    }

    static {
        new AtomicBoolean();
    }
}
