/*
 * Stand-in for the Aliyun number-auth SDK's PhoneNumberAuthHelper (one-key login by the SIM's number).
 * The carrier sign-in is stood in by the system property "onekey.phone" = the SIM's phone number:
 * - getLoginToken: property set -> onTokenSuccess(TokenRet 600001, auth page "shown"), then
 *   onTokenSuccess(TokenRet 600000, token "onekey:" + phone); unset -> onTokenFailed(TokenRet 600007).
 *   No auth page is drawn (the tap on its login button is taken as given); the timeout is not used.
 * - checkEnvAvailable(): whether the property is set.
 * Callbacks are posted to the main looper. The static hooks below are the ones the SDK's own callbacks
 * and tasks (src/main/java/com/mobile/auth/gatewayauth: CachedToken*, PreVerify*, PreLogin*, LoginPhone*)
 * call; they hand the outcome to the listener.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.sdk.ContextHolder;

public class PhoneNumberAuthHelper {
    public static final String PHONE_PROPERTY = "onekey.phone";
    public static final String TOKEN_PREFIX = "onekey:";

    private static volatile PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Logger logger = new Logger();
    private final ResultCodeProcessor resultCodeProcessor = code -> code;
    private volatile TokenResultListener listener;
    private volatile String sdkInfo;
    private volatile AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper() {
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            synchronized (PhoneNumberAuthHelper.class) {
                if (instance == null) {
                    instance = new PhoneNumberAuthHelper();
                }
            }
        }
        if (context != null) {
            ContextHolder.setContext(context.getApplicationContext());
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setAuthListener(TokenResultListener l) {
        listener = l;
    }

    /** The SIM's number from the setting, or null when there is none. */
    private static String simPhone() {
        String phone = System.getProperty(PHONE_PROPERTY);
        return TextUtils.isEmpty(phone) ? null : phone.trim();
    }

    public boolean checkEnvAvailable() {
        return simPhone() != null;
    }

    public void getLoginToken(Context context, int timeout) {
        String phone = simPhone();
        if (phone == null) {
            post(false, ret(ResultCode.CODE_ERROR_NO_SIM_FAIL, ResultCode.MSG_ERROR_NO_SIM_FAIL, null));
            return;
        }
        post(true, ret(ResultCode.CODE_START_AUTHPAGE_SUCCESS, ResultCode.MSG_START_AUTHPAGE_SUCCESS, null));
        post(true, ret(ResultCode.CODE_SUCCESS, ResultCode.MSG_SUCCESS, TOKEN_PREFIX + phone));
    }

    private void post(boolean success, TokenRet ret) {
        TokenResultListener l = listener;
        String json = ret.toJsonString();
        main.post(() -> {
            if (l == null) {
                return;
            }
            if (success) {
                l.onTokenSuccess(json);
            } else {
                l.onTokenFailed(json);
            }
        });
    }

    private static TokenRet ret(String code, String msg, String token) {
        TokenRet r = new TokenRet();
        r.setCode(code);
        r.setMsg(msg);
        r.setToken(token);
        return r;
    }

    private static void fail(TokenResultListener l, ResultCodeProcessor p, String code, String msg, String fallback, String requestId) {
        TokenRet r = ret(TextUtils.isEmpty(code) ? fallback : p.convertCode(code), msg, null);
        r.setRequestId(requestId);
        l.onTokenFailed(r.toJsonString());
    }

    // Hooks called by the SDK's own closures.

    public static void loginFlow(PhoneNumberAuthHelper h, String code, String msg, String result, String requestId,
                                 TokenResultListener l, ResultCodeProcessor p, MonitorStruct m, String action) {
        fail(l, p, code, msg, ResultCode.CODE_GET_TOKEN_FAIL, requestId);
    }

    public static void preLoginFlow(PhoneNumberAuthHelper h, String code, String msg, String result, String requestId,
                                    TokenResultListener l, ResultCodeProcessor p, MonitorStruct m, String action) {
        fail(l, p, code, msg, ResultCode.CODE_GET_MASK_FAIL, requestId);
    }

    public static void dispatchTokenSuccess(PhoneNumberAuthHelper h, boolean cached, boolean success, String token,
                                            String vendor, MonitorStruct m, TokenResultListener l) {
        TokenRet r = ret(ResultCode.CODE_SUCCESS, ResultCode.MSG_SUCCESS, token);
        r.setVendorName(vendor);
        l.onTokenSuccess(r.toJsonString());
    }

    public static void dispatchLoginPhone(PhoneNumberAuthHelper h, long requestTime, CacheKey key, String token, boolean success,
                                          ResultCodeProcessor p, MonitorStruct m, TokenResultListener l, String requestId) {
        TokenRet r = ret(ResultCode.CODE_SUCCESS, ResultCode.MSG_SUCCESS, token);
        r.setRequestId(requestId);
        l.onTokenSuccess(r.toJsonString());
    }

    public static void dispatchCachedToken(PhoneNumberAuthHelper h, boolean success, ResultCodeProcessor p, MonitorStruct m,
                                           String carrierData, TokenResultListener l, String requestId) {
        TokenRet r = ret(ResultCode.CODE_SUCCESS, ResultCode.MSG_SUCCESS, carrierData);
        r.setRequestId(requestId);
        l.onTokenSuccess(r.toJsonString());
    }

    public static Logger getLogger(PhoneNumberAuthHelper h) {
        return h.logger;
    }

    public static ResultCodeProcessor getResultCodeProcessor(PhoneNumberAuthHelper h) {
        return h.resultCodeProcessor;
    }

    /** The SDK's debug log, to logcat. */
    public static final class Logger {
        public void d(String... parts) {
            Log.d("PhoneNumberAuthHelper", TextUtils.join("", parts));
        }
    }
}
