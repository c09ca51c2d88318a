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

import pb.Conversation;

public final class ServerState {
    public static final class User {
        public final long id;
        public String deviceId;
        public String authCode;
        public String nickname;
        /** The photo URL, or null before the user picks one (the app then shows its own default). */
        public String avatar;
        public String phone;
        public boolean quickRegistered;
        public boolean vip;
        public String vipTitle;
        public int vipLeftDays;

        User(long id) {
            this.id = id;
        }
    }

    /** A recorded position of a user's phone. */
    public static final class Position {
        public final double lat;
        public final double lng;
        public final String address;
        /** Unix seconds. */
        public final long time;

        public Position(double lat, double lng, String address, long time) {
            this.lat = lat;
            this.lng = lng;
            this.address = address;
            this.time = time;
        }
    }

    /** A request of [from] to see [to]'s location. */
    public static final class CareRequest {
        public final long id;
        public final long from;
        public final long to;
        /** 0 pending, 1 agreed, 2 ignored. */
        public int status;
        public final long time;

        CareRequest(long id, long from, long to, long time) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.time = time;
        }
    }

    /** [watcher] may see [target]'s location; [remark] is the watcher's name for the target. */
    public static final class Care {
        public final long id;
        public final long watcher;
        public final long target;
        public String remark;
        public final long time;

        Care(long id, long watcher, long target, long time) {
            this.id = id;
            this.watcher = watcher;
            this.target = target;
            this.time = time;
        }
    }

    public static final class Notice {
        public final int id;
        public final long owner;
        /** care_invited, sos, watch, or another kind. */
        public final String type;
        public final String title;
        public final String content;
        public final long time;
        public boolean read;
        /** info.id: the care request of an invite. */
        public long infoId;
        public Double lat;
        public Double lng;
        public Long about;
        /** 0 pending, 1 agreed, 2 ignored. */
        public int status;

        Notice(int id, long owner, String type, String title, String content, long time) {
            this.id = id;
            this.owner = owner;
            this.type = type;
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    public static final class Announcement {
        public final long id;
        public final String title;
        public final String content;
        public final long time;

        public Announcement(long id, String title, String content, long time) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    private long nextId = 1;
    public final Map<Long, List<Position>> positions = new HashMap<>();
    public final List<CareRequest> careRequests = new ArrayList<>();
    public final List<Care> cares = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Announcement> announcements = new ArrayList<>();

    public long nextId() {
        return nextId++;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public Care care(long watcher, long target) {
        for (Care care : cares) if (care.watcher == watcher && care.target == target) return care;
        return null;
    }

    public Position latest(long user) {
        List<Position> list = positions.get(user);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** A test's own call: [user]'s phone was at this place at [time] (unix seconds). */
    public void record(long user, double lat, double lng, String address, long time) {
        positions.computeIfAbsent(user, k -> new ArrayList<>()).add(new Position(lat, lng, address, time));
    }

    public Notice notify(long owner, String type, String title, String content) {
        Notice notice = new Notice((int) nextId(), owner, type, title, content, now());
        notices.add(notice);
        return notice;
    }

    /** Unread customer-service messages of [user]. */
    public int unreadService(long user) {
        Chat chat = serviceChats.get(user);
        int unread = 0;
        if (chat != null) for (Message m : chat.messages) if (m.sender == SERVICE_ID && !m.read && !m.recalled) unread++;
        return unread;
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
    /** A test's own call: the server refuses new device registrations. */
    public boolean registrationClosed;

    public ServerState() {
        clear();
    }

    /** Forgets everything: a new server. */
    public void clear() {
        nextUserId = 10001;
        users.clear();
        sessions.clear();
        smsCodes.clear();
        requests.clear();
        registrationClosed = false;
        positions.clear();
        careRequests.clear();
        cares.clear();
        notices.clear();
        announcements.clear();
        announcements.add(new Announcement(nextId(), "欢迎使用GPS定位", "添加家人后即可随时查看对方的位置和轨迹。", now()));
        orders.clear();
        sosContacts.clear();
        sosAlerts.clear();
        places.clear();
        pois.clear();
        pois.addAll(defaultPois());
        photos.clear();
        serviceChats.clear();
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

    /** An order of a VIP plan: unpaid until a test's own call marks it paid (the stand-in bills nothing). */
    public static final class Order {
        public final String sn;
        public final long user;
        public final String product;
        public final String title;
        public final double price;
        /** VIP days the plan gives. */
        public final int days;
        /** alipay, wxpay or beifubao. */
        public final String method;
        /** 0 unpaid, 1 paid. */
        public int status;

        Order(String sn, long user, String product, String title, double price, int days, String method) {
            this.sn = sn;
            this.user = user;
            this.product = product;
            this.title = title;
            this.price = price;
            this.days = days;
            this.method = method;
        }
    }

    /** The orders by order number, in the order they were made. */
    public final Map<String, Order> orders = new LinkedHashMap<>();

    /** A test's own call: the order [orderSn] was paid; its buyer is VIP for the plan's days more. */
    public void markPaid(String orderSn) {
        Order order = orders.get(orderSn);
        if (order == null) throw new IllegalArgumentException("no order " + orderSn);
        order.status = 1;
        User buyer = users.get(order.user);
        buyer.vipLeftDays = (buyer.vip ? buyer.vipLeftDays : 0) + order.days;
        buyer.vip = true;
        buyer.vipTitle = "VIP会员";
    }

    /** A test's own call: [a] and [b] may see each other's location, as when one agreed to the other's care/request. */
    public void careEachOther(long a, long b) {
        if (care(a, b) == null) cares.add(new Care(nextId(), a, b, now()));
        if (care(b, a) == null) cares.add(new Care(nextId(), b, a, now()));
    }

    /** A test's own call: [watcher] may see [target]'s location, as if [target] had agreed to a request. */
    public Care addCare(long watcher, long target) {
        Care care = care(watcher, target);
        if (care == null) {
            care = new Care(nextId(), watcher, target, now());
            cares.add(care);
        }
        return care;
    }

    /** An alert place of [owner]: a circle of [radius] meters around (lat, lng). */
    public static final class Place {
        public final long id;
        public final long owner;
        public double lat;
        public double lng;
        public int radius;
        public String name;
        public String address;
        public final long time;

        Place(long id, long owner, long time) {
            this.id = id;
            this.owner = owner;
            this.time = time;
        }
    }

    /** A place of the Tencent web POI search's table. */
    public static final class Poi {
        public final String id;
        public final String title;
        public final String address;
        public final String category;
        public final double lat;
        public final double lng;
        public final int adcode;
        public final String province;
        public final String city;
        public final String district;

        public Poi(String id, String title, String address, String category, double lat, double lng,
                int adcode, String province, String city, String district) {
            this.id = id;
            this.title = title;
            this.address = address;
            this.category = category;
            this.lat = lat;
            this.lng = lng;
            this.adcode = adcode;
            this.province = province;
            this.city = city;
            this.district = district;
        }
    }

    public final List<Place> places = new ArrayList<>();
    /** The POIs that the web search (ws/place/v1/search) and reverse geocoding (ws/geocoder/v1) find from; tests may add to it. */
    public final List<Poi> pois = new ArrayList<>();

    public Place place(long id) {
        for (Place place : places) if (place.id == id) return place;
        return null;
    }

    /** A test's own call: an alert place of [owner], [radius] meters around (lat, lng). */
    public Place addPlace(long owner, String name, String address, double lat, double lng, int radius) {
        Place place = new Place(nextId(), owner, now());
        place.name = name;
        place.address = address;
        place.lat = lat;
        place.lng = lng;
        place.radius = radius;
        places.add(place);
        return place;
    }

    private static List<Poi> defaultPois() {
        return List.of(
                new Poi("11530998716014742811", "天安门", "北京市东城区东长安街", "旅游景点:风景名胜", 39.908722, 116.397499, 110101, "北京市", "北京市", "东城区"),
                new Poi("2199027905900", "天安门广场", "北京市东城区东长安街", "旅游景点:风景名胜", 39.903179, 116.397755, 110101, "北京市", "北京市", "东城区"),
                new Poi("13238389004376468393", "故宫博物院", "北京市东城区景山前街4号", "旅游景点:博物馆", 39.916345, 116.397155, 110101, "北京市", "北京市", "东城区"),
                new Poi("10436357263617898093", "王府井百货大楼", "北京市东城区王府井大街255号", "购物:百货商场", 39.914271, 116.410946, 110101, "北京市", "北京市", "东城区"),
                new Poi("3629720141162880123", "北京市第一中学", "北京市东城区宝钞胡同甲1号", "教育学校:中学", 39.941593, 116.397067, 110101, "北京市", "北京市", "东城区"),
                new Poi("16357529853488209580", "北京西站", "北京市丰台区莲花池东路118号", "交通设施:火车站", 39.894533, 116.321337, 110106, "北京市", "北京市", "丰台区"),
                new Poi("4766218493862291409", "海淀实验小学", "北京市海淀区永定路乙1号", "教育学校:小学", 39.912964, 116.262745, 110108, "北京市", "北京市", "海淀区"),
                new Poi("10127962451446411370", "上海外滩", "上海市黄浦区中山东一路", "旅游景点:风景名胜", 31.240018, 121.490317, 310101, "上海市", "上海市", "黄浦区"),
                new Poi("6478429391855123344", "上海虹桥站", "上海市闵行区申贵路1500号", "交通设施:火车站", 31.194062, 121.320205, 310112, "上海市", "上海市", "闵行区"),
                new Poi("9072412289063187772", "上海市第一人民医院", "上海市虹口区武进路85号", "医疗保健:综合医院", 31.251547, 121.484146, 310109, "上海市", "上海市", "虹口区"));
    }
    /** [from] asks to see [to]'s location (care/request; also a test's own call): a pending request and a notice for [to]. */
    public synchronized CareRequest requestCare(User from, User to) {
        CareRequest request = new CareRequest(nextId(), from.id, to.id, now());
        careRequests.add(request);
        Notice notice = notify(to.id, "care_invited", "位置查看请求", CareRoutes.name(from) + " 请求查看你的位置");
        notice.infoId = request.id;
        notice.about = from.id;
        return request;
    }

    /** The receiver of [request] agrees (1: each may see the other) or ignores it (2) (care/request/do; also a test's own call). */
    public synchronized void answer(CareRequest request, int action) {
        request.status = action;
        if (action == 1) {
            if (care(request.from, request.to) == null) cares.add(new Care(nextId(), request.from, request.to, now()));
            if (care(request.to, request.from) == null) cares.add(new Care(nextId(), request.to, request.from, now()));
        }
        for (Notice notice : notices) {
            if ("care_invited".equals(notice.type) && notice.infoId == request.id) {
                notice.status = action;
                notice.read = true;
            }
        }
    }

    /**
     * An emergency contact: a user's account, or a phone number without one. [userId] is the account's id, or,
     * for a number without an account, a negative id of the entry's own (the app deletes contacts by user_id).
     */
    public static final class SosContact {
        public final long userId;
        public final String phone;

        public SosContact(long userId, String phone) {
            this.userId = userId;
            this.phone = phone;
        }
    }

    /** An SOS [user] sent from where the phone was. */
    public static final class SosAlert {
        public final long user;
        public final double lat;
        public final double lng;
        public final String province;
        public final String city;
        public final String street;
        public final String address;
        public final long time;

        SosAlert(long user, double lat, double lng, String province, String city, String street, String address, long time) {
            this.user = user;
            this.lat = lat;
            this.lng = lng;
            this.province = province;
            this.city = city;
            this.street = street;
            this.address = address;
            this.time = time;
        }
    }

    /** Each user's emergency contacts (at most three), in the order added. */
    public final Map<Long, List<SosContact>> sosContacts = new HashMap<>();
    /** The SOS alerts sent, in order. */
    public final List<SosAlert> sosAlerts = new ArrayList<>();

    public List<SosContact> sosContactsOf(long user) {
        return sosContacts.computeIfAbsent(user, k -> new ArrayList<>());
    }

    /** An uploaded photo of [owner]. */
    public static final class Photo {
        public final long owner;
        public final BackendServer.Part file;

        Photo(long owner, BackendServer.Part file) {
            this.owner = owner;
            this.file = file;
        }
    }

    /** The uploaded photos by the name in their URL. */
    public final Map<String, Photo> photos = new LinkedHashMap<>();

    /** [user] is gone with their sessions, positions, care relations and requests, notices and photos. */
    public void removeUser(User user) {
        users.remove(user.id);
        sessions.values().removeIf(id -> id == user.id);
        positions.remove(user.id);
        cares.removeIf(c -> c.watcher == user.id || c.target == user.id);
        careRequests.removeIf(r -> r.from == user.id || r.to == user.id);
        notices.removeIf(n -> n.owner == user.id);
        photos.values().removeIf(p -> p.owner == user.id);
        places.removeIf(p -> p.owner == user.id);
        sosContacts.remove(user.id);
        serviceChats.remove(user.id);
    }

    /** The customer-service account (the config's customer_service.chat.service_id); not an app user. */
    public static final long SERVICE_ID = 1;
    public static final String SERVICE_NAME = "在线客服";
    public static final String SERVICE_AVATAR = "https://static.example/target5/avatar_service.png";

    /** A user's chat with the customer-service account, on the IM socket. */
    public static final class Chat {
        public final long id;
        public final long user;
        /** Oldest first. */
        public final List<Message> messages = new ArrayList<>();

        Chat(long id, long user) {
            this.id = id;
            this.user = user;
        }
    }

    /** A message of a chat, from its user or from [SERVICE_ID]. */
    public static final class Message {
        public final long id;
        public final long chatId;
        public final long sender;
        public final Conversation.ChatMessageType type;
        public final Conversation.ChatMessageContent content;
        /** Unix seconds. */
        public long time;
        public boolean recalled;
        /** Its receiver has seen it (had it on an open socket). */
        public boolean read;

        Message(long id, long chatId, long sender, Conversation.ChatMessageType type, Conversation.ChatMessageContent content, long time) {
            this.id = id;
            this.chatId = chatId;
            this.sender = sender;
            this.type = type;
            this.content = content;
            this.time = time;
        }

        public String text() {
            return content.getText().getText();
        }
    }

    /** Each user's chat with customer service, by user id. */
    public final Map<Long, Chat> serviceChats = new LinkedHashMap<>();
    /** Told of each new or recalled message (the IM server pushes it to the chat's open sockets). */
    public java.util.function.Consumer<Message> onChatMessage = m -> { };

    /** [user]'s chat with customer service, started now if there is none. */
    public Chat serviceChat(long user) {
        return serviceChats.computeIfAbsent(user, u -> new Chat(nextId(), u));
    }

    public Chat chat(long id) {
        for (Chat chat : serviceChats.values()) if (chat.id == id) return chat;
        return null;
    }

    public Message chatMessage(Chat chat, long sender, Conversation.ChatMessageType type, Conversation.ChatMessageContent content) {
        Message message = new Message(nextId(), chat.id, sender, type, content, now());
        chat.messages.add(message);
        onChatMessage.accept(message);
        return message;
    }

    /** The customer-service account sends [content] to [user] (the stand-in's own answers; also a test's own call). */
    public synchronized Message serviceSays(long user, Conversation.ChatMessageType type, Conversation.ChatMessageContent content) {
        return chatMessage(serviceChat(user), SERVICE_ID, type, content);
    }
}
