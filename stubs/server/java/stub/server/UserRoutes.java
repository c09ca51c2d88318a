/*
 * The backend stand-in's account routes: device registration, device and phone login, profile and
 * the app configuration (see BackendServer).
 */
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.server.BackendServer.Reply;
import stub.server.ServerState.User;

final class UserRoutes {
    private final BackendServer server;
    private final ServerState state;

    UserRoutes(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.route("user/register_device", form -> {
            String deviceId = form.getOrDefault("device_id", "");
            if (deviceId.isEmpty()) return Reply.error("device_id missing");
            if (state.registrationClosed) return Reply.error("暂停注册，请稍后再试");
            User user = state.newUser();
            user.deviceId = deviceId;
            user.authCode = state.token(8);
            return Reply.ok(map("auth_code", user.authCode, "user_id", user.id));
        });
        server.route("user/login_device", form -> {
            User user = authenticated(form);
            if (user == null || !form.getOrDefault("device_id", "").equals(user.deviceId)) return Reply.error("设备认证失败");
            return Reply.ok(map("sid", state.openSession(user), "user_id", user.id));
        });
        server.route("user/register_quick", form -> {
            User user = authenticated(form);
            if (user == null) return Reply.error("设备认证失败");
            boolean isNew = !user.quickRegistered;
            user.quickRegistered = true;
            return Reply.ok(map("user_id", user.id, "is_new", isNew));
        });
        server.route("user/sms_code", form -> {
            String phone = form.getOrDefault("phone", "");
            if (!validPhone(phone)) return Reply.error("手机号格式不正确");
            String code = state.digits(4);
            state.smsCodes.put(phone, code);
            BackendServer.log("SMS to " + phone + ": code " + code);
            return Reply.ok(null);
        });
        server.route("user/auth_phone", form -> {
            User device = authenticated(form);
            if (device == null) return Reply.error("设备认证失败");
            String phone = form.getOrDefault("phone", "");
            String code = state.smsCodes.get(phone);
            if (code == null || !code.equals(form.get("sms_code"))) return Reply.error("验证码错误");
            state.smsCodes.remove(phone);
            return Reply.ok(loginPhone(device, phone));
        });
        server.route("user/auth_phone_quick", form -> {
            User device = authenticated(form);
            if (device == null) return Reply.error("设备认证失败");
            String token = form.getOrDefault("token", "");
            if (!token.startsWith("onekey:") || !validPhone(token.substring(7))) return Reply.error("一键登录认证失败");
            return Reply.ok(loginPhone(device, token.substring(7)));
        });
        server.route("profile/info", form -> {
            User user = state.userOf(form);
            Map<String, Object> info = map("user_id", user.id, "nickname", user.nickname, "avatar", user.avatar,
                    "phone", user.phone, "is_vip", user.vip);
            info.put("vip_title", user.vipTitle);
            info.put("left_days", user.vip ? user.vipLeftDays : null);
            return Reply.ok(info);
        });
        server.route("config/switches", form -> {
            User user = state.userOf(form);
            return Reply.ok(map("is_ready", true, "show_demo", user.phone == null, "care_all", true, "show_reminder_tips", !user.vip));
        });
        server.route("config/settings", form -> {
            User user = state.userOf(form);
            return Reply.ok(settings(user));
        });
    }

    /** The device account named by the form's user_id and auth_code, or null. */
    private User authenticated(Map<String, String> form) {
        User user;
        try {
            user = state.users.get(Long.parseLong(form.getOrDefault("user_id", "")));
        } catch (NumberFormatException e) {
            return null;
        }
        return user != null && user.authCode != null && user.authCode.equals(form.get("auth_code")) ? user : null;
    }

    /** The device's user logs in as the owner of [phone]: the phone's account, or this one if the phone is new. */
    private Map<String, Object> loginPhone(User device, String phone) {
        User owner = state.userByPhone(phone);
        if (owner == null) {
            owner = device;
            owner.phone = phone;
        }
        return map("sid", state.openSession(owner), "user_id", owner.id);
    }

    private Map<String, Object> settings(User user) {
        String host = "https://localhost:" + server.port();
        Map<String, Object> settings = map("enabled", false, "privacy_checked", false);
        settings.put("policy_unchecked_by_default", false);
        settings.put("first_privacy_url", host + "/page/agreement");
        settings.put("second_privacy_url", host + "/page/privacy");
        settings.put("auth_config", map("sdk_info", "stand-in"));
        settings.put("pay_config", map(
                "alipay", map("channel_id", "alipay_h5", "label", "支付宝支付", "app_id", "YOUR_ALIPAY_APP_ID"),
                "wechat", map("channel_id", "wxpay", "label", "微信支付", "app_id", "YOUR_WECHAT_APP_ID"),
                "beifubao", map("channel_id", "beifubao_wx", "label", "微信支付(贝付宝)", "app_id", "YOUR_BEIFUBAO_APP_ID")));
        settings.put("charge_config", map("plans", ShopRoutes.plans(true)));
        settings.put("policy", map("enabled", false, "restricted", false, "demo_enabled", true, "commodities", ShopRoutes.plans(false)));
        settings.put("feature_switch", map("free_trial_enabled", true));
        settings.put("vip", map("is_vip", user.vip));
        settings.put("customer_service", map("chat", map("service_id", 1L)));
        return settings;
    }

    static boolean validPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
