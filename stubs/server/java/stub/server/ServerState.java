/*
 * The backend stand-in's state, kept in memory: devices and users, sessions, the SMS codes it "sent".
 * Tests may read it and change it through their own calls (for example to make a user VIP).
 */
package stub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServerState {
    public static final String DEFAULT_AVATAR = "https://static.example/target5/avatar_default.png";

    public static final class User {
        public final long id;
        public String deviceId;
        public String authCode;
        public String nickname;
        public String avatar = DEFAULT_AVATAR;
        public String phone;
        public boolean quickRegistered;
        public boolean vip;
        public String vipTitle;
        public int vipLeftDays;

        User(long id) {
            this.id = id;
        }
    }

    /** Thrown by a route when the request's session id is unknown. */
    public static final class Expired extends Exception {
    }

    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> sessions = new HashMap<>();
    /** The last code sent to each phone number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The requests served, path by path, in order. */
    public final List<String> requests = new ArrayList<>();

    /** Forgets everything: a new server. */
    public void clear() {
        nextUserId = 10001;
        users.clear();
        sessions.clear();
        smsCodes.clear();
        requests.clear();
    }

    public User newUser() {
        User user = new User(nextUserId++);
        user.nickname = "用户" + user.id;
        users.put(user.id, user);
        return user;
    }

    public String token(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    public String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public String openSession(User user) {
        String sid = token(16);
        sessions.put(sid, user.id);
        return sid;
    }

    /** The user of the form's "sid". */
    public User userOf(Map<String, String> form) throws Expired {
        Long id = sessions.get(form.getOrDefault("sid", ""));
        User user = id == null ? null : users.get(id);
        if (user == null) throw new Expired();
        return user;
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) if (phone.equals(user.phone)) return user;
        return null;
    }

    /** A test's own call: the user with [phone] becomes VIP (or not). */
    public void setVip(String phone, boolean vip, int leftDays) {
        User user = userByPhone(phone);
        if (user == null) throw new IllegalArgumentException("no user with phone " + phone);
        user.vip = vip;
        user.vipLeftDays = vip ? leftDays : 0;
        user.vipTitle = vip ? "VIP会员" : null;
    }
}
