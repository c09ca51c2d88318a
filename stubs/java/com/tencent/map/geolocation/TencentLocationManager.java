/* Stand-in for the Tencent Location SDK (TencentLocationSdk-openplatform 7.2.8): the phone's position comes
   from a setting instead of a device.
   Setting: system property gps.location = "lat,lng[,address]", e.g. "39.9087,116.3975,北京市东城区天安门".
   Province, city and street are read off a Chinese address (北京市 / 东城区 / 天安门); without one they are "".
   Each listener gets one fix (ERROR_OK, "OK"), posted to its looper (the main looper by default) right after
   it registers: the last known fix if there is one, else the setting's; with neither it gets nothing.
   getLastKnownLocation is the last fix made (or pushed), else the setting's, else null. There are no
   periodic fixes and no threads; the request's options are kept but not acted on.
   Stand-in hook for tests: pushLocation(lat, lng, address) makes a new fix the last known one and posts it
   to every registered listener. getInstance keeps one manager per application: a new application (as in
   each Robolectric test) starts with no listeners and no fix, so push after the app has asked for the
   manager, or place the phone with the setting. Foreground location calls do nothing. */
package com.tencent.map.geolocation;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TencentLocationManager {
    private static final String SETTING = "gps.location";
    private static final Object LOCK = new Object();
    private static TencentLocationManager instance;

    private Context appContext;
    private final Map<TencentLocationListener, Handler> listeners = new LinkedHashMap<>();
    private Fix last;

    private TencentLocationManager(Context appContext) {
        this.appContext = appContext;
    }

    public static TencentLocationManager getInstance(Context context) {
        Context app = context != null ? context.getApplicationContext() : null;
        synchronized (LOCK) {
            if (instance == null || (app != null && instance.appContext != null && instance.appContext != app)) {
                instance = new TencentLocationManager(app);
            } else if (instance.appContext == null) {
                instance.appContext = app;
            }
            return instance;
        }
    }

    /** Stand-in hook: the phone moves to (lat, lng); the fix becomes the last known one and is posted to every listener. */
    public static void pushLocation(double lat, double lng, String address) {
        synchronized (LOCK) {
            TencentLocationManager manager = getInstance(null);
            manager.last = new Fix(lat, lng, address);
            for (Map.Entry<TencentLocationListener, Handler> entry : manager.listeners.entrySet()) {
                manager.post(entry.getKey(), entry.getValue(), manager.last);
            }
        }
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, Looper.getMainLooper());
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener,
            Looper looper) {
        synchronized (LOCK) {
            Handler handler = new Handler(looper);
            listeners.put(listener, handler);
            if (getLastKnownLocation() != null) {
                last = new Fix(last.latitude, last.longitude, last.address);
                post(listener, handler, last);
            }
            return 0;
        }
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (LOCK) {
            listeners.remove(listener);
        }
    }

    public TencentLocation getLastKnownLocation() {
        synchronized (LOCK) {
            if (last == null) {
                last = fromSetting();
            }
            return last;
        }
    }

    public void enableForegroundLocation(int notificationId, Notification notification) {
    }

    public void disableForegroundLocation(boolean removeNotification) {
    }

    private void post(TencentLocationListener listener, Handler handler, Fix fix) {
        handler.post(() -> {
            boolean registered;
            synchronized (LOCK) {
                registered = listeners.containsKey(listener);
            }
            if (registered) {
                listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
            }
        });
    }

    private static Fix fromSetting() {
        String setting = System.getProperty(SETTING);
        if (setting == null || setting.trim().isEmpty()) {
            return null;
        }
        String[] parts = setting.split(",", 3);
        try {
            return new Fix(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts.length > 2 ? parts[2].trim() : "");
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(SETTING + " must be \"lat,lng[,address]\", not \"" + setting + "\"", e);
        }
    }

    /** A fix, timed when made; province, city and street are read off the address. */
    private static final class Fix implements TencentLocation {
        private static final Pattern PROVINCE = Pattern.compile("^(.+?(?:省|自治区|特别行政区|市))");
        private static final Pattern CITY = Pattern.compile("^(.+?(?:市|自治州|州|盟|地区))");
        private static final Pattern DISTRICT = Pattern.compile("^(.+?(?:区|县|市|旗))");

        private final double latitude;
        private final double longitude;
        private final String address;
        private final long time = System.currentTimeMillis();
        private String province = "";
        private String city = "";
        private String street = "";

        Fix(double latitude, double longitude, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address != null ? address : "";
            String rest = this.address;
            Matcher m = PROVINCE.matcher(rest);
            if (m.find()) {
                province = m.group(1);
                rest = rest.substring(m.end());
                if (province.endsWith("市")) {
                    city = province;
                } else if ((m = CITY.matcher(rest)).find()) {
                    city = m.group(1);
                    rest = rest.substring(m.end());
                }
                if ((m = DISTRICT.matcher(rest)).find()) {
                    rest = rest.substring(m.end());
                }
                street = rest;
            }
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public long getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getStreet() {
            return street;
        }
    }
}
