/*
 * The backend stand-in's place routes: the alert places of a person (location/place/*, the paths of
 * app/location/LocationApi.kt), the Tencent web POI search (ws/place/v1/search, a GET that the app sends to
 * this server's host instead of apis.map.qq.com) and its reverse geocoding (ws/geocoder/v1, which the Tencent
 * search stand-in asks at the host of lbs.host), answered in Tencent's own JSON shape from the POI table in
 * ServerState (see BackendServer).
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.BackendServer.Reply;
import stub.server.ServerState.Place;
import stub.server.ServerState.Poi;
import stub.server.ServerState.User;

import static stub.server.UserRoutes.map;

final class PlaceRoutes {
    private static final Pattern REGION = Pattern.compile("^region\\(([^,()]+)(?:,([01]))?\\)$");
    private static final Pattern RADIUS = Pattern.compile("(?:^|;)radius=(\\d+)");

    private final BackendServer server;
    private final ServerState state;

    PlaceRoutes(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.route("location/place/list", form -> {
            User me = state.userOf(form);
            long user = Long.parseLong(form.getOrDefault("user_id", "0"));
            if (!mayManage(me, user)) return Reply.error("无权查看该用户的地点");
            List<Object> list = new ArrayList<>();
            for (Place p : state.places) {
                if (p.owner != user) continue;
                list.add(map("id", p.id, "lng", p.lng, "lat", p.lat, "add_time", p.time, "radius", p.radius,
                        "name", p.name, "address", p.address));
            }
            return Reply.ok(map("list", list));
        });
        server.route("location/place/add", form -> {
            User me = state.userOf(form);
            long user = Long.parseLong(form.getOrDefault("user_id", "0"));
            if (!mayManage(me, user)) return Reply.error("无权设置该用户的地点");
            String refused = refused(form, true);
            if (refused != null) return Reply.error(refused);
            Place place = new Place(state.nextId(), user, ServerState.now());
            fill(place, form);
            state.places.add(place);
            return Reply.ok(null);
        });
        server.route("location/place/edit", form -> {
            User me = state.userOf(form);
            Place place = state.place(Long.parseLong(form.getOrDefault("id", "0")));
            if (place == null || !mayManage(me, place.owner)) return Reply.error("地点不存在");
            String refused = refused(form, false);
            if (refused != null) return Reply.error(refused);
            fill(place, form);
            return Reply.ok(null);
        });
        server.route("location/place/delete", form -> {
            User me = state.userOf(form);
            Place place = state.place(Long.parseLong(form.getOrDefault("id", "0")));
            if (place == null || !mayManage(me, place.owner)) return Reply.error("地点不存在");
            state.places.remove(place);
            return Reply.ok(null);
        });
        server.page("ws/place/v1/search", this::search);
        server.page("ws/geocoder/v1", this::geocoder);
    }

    /** Myself, or a person whose location I may see. */
    private boolean mayManage(User me, long user) {
        return user == me.id || state.care(me.id, user) != null;
    }

    /** Why the page's fields can't be saved (the page's own checks), or null. An edit may keep its address. */
    private static String refused(Map<String, String> form, boolean adding) {
        if (form.getOrDefault("name", "").trim().isEmpty()) return "请输入地点名称";
        if (Integer.parseInt(form.getOrDefault("radius", "0")) <= 0) return "请设置提醒范围";
        if (adding && form.getOrDefault("address", "").trim().isEmpty()) return "请选择地点";
        Double.parseDouble(form.get("lat"));
        Double.parseDouble(form.get("lng"));
        return null;
    }

    /** The form's fields; its radius is the page's seek-bar step (10 m), kept in meters. */
    private static void fill(Place place, Map<String, String> form) {
        place.lat = Double.parseDouble(form.get("lat"));
        place.lng = Double.parseDouble(form.get("lng"));
        place.radius = Integer.parseInt(form.get("radius")) * 10;
        place.name = form.get("name").trim();
        String address = form.getOrDefault("address", "").trim();
        if (!address.isEmpty()) place.address = address;
    }

    /** Tencent's place search by keyword within a city: boundary=region(city[,auto_extend]), paged. */
    private Object search(Map<String, String> query) {
        if (query.getOrDefault("key", "").isEmpty()) return map("status", 311, "message", "key格式错误");
        String keyword = query.getOrDefault("keyword", "").trim();
        Matcher region = REGION.matcher(query.getOrDefault("boundary", ""));
        int size;
        int index;
        try {
            size = Integer.parseInt(query.getOrDefault("page_size", "10"));
            index = Integer.parseInt(query.getOrDefault("page_index", "1"));
        } catch (NumberFormatException e) {
            return map("status", 310, "message", "请求参数信息有误");
        }
        if (keyword.isEmpty() || !region.matches() || size < 1 || size > 20 || index < 1) {
            return map("status", 310, "message", "请求参数信息有误");
        }
        String city = cityName(region.group(1).trim());
        List<Poi> found = new ArrayList<>();
        String word = keyword.toLowerCase(Locale.ROOT);
        for (Poi poi : state.pois) {
            if (!cityName(poi.city).equals(city)) continue;
            if ((poi.title + " " + poi.address + " " + poi.category).toLowerCase(Locale.ROOT).contains(word)) found.add(poi);
        }
        List<Object> data = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) {
            Poi poi = found.get(i);
            data.add(map("id", poi.id, "title", poi.title, "address", poi.address, "tel", "", "category", poi.category,
                    "type", 0, "location", map("lat", poi.lat, "lng", poi.lng),
                    "ad_info", map("adcode", poi.adcode, "province", poi.province, "city", poi.city, "district", poi.district)));
        }
        return map("status", 0, "message", "query ok", "count", found.size(), "request_id", state.token(8), "data", data);
    }

    /** Tencent's reverse geocoding of location=lat,lng; with get_poi=1 the places within poi_options' radius, nearest first. */
    private Object geocoder(Map<String, String> query) {
        String[] at = query.getOrDefault("location", "").split(",");
        Matcher radius = RADIUS.matcher(query.getOrDefault("poi_options", ""));
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(at[0]);
            lng = Double.parseDouble(at[1]);
        } catch (RuntimeException e) {
            return map("status", 310, "message", "请求参数信息有误");
        }
        double within = radius.find() ? Integer.parseInt(radius.group(1)) : 1000;
        List<Object[]> near = new ArrayList<>();
        if ("1".equals(query.get("get_poi"))) {
            for (Poi poi : state.pois) {
                double meters = meters(lat, lng, poi.lat, poi.lng);
                if (meters <= within) near.add(new Object[] {meters, poi});
            }
        }
        near.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        List<Object> pois = new ArrayList<>();
        for (Object[] found : near) {
            Poi poi = (Poi) found[1];
            pois.add(map("id", poi.id, "title", poi.title, "address", poi.address, "category", poi.category,
                    "location", map("lat", poi.lat, "lng", poi.lng), "_distance", Math.round((Double) found[0])));
        }
        return map("status", 0, "message", "query ok", "request_id", state.token(8),
                "result", map("location", map("lat", lat, "lng", lng), "pois", pois));
    }

    /** The distance in meters between two points on the earth. */
    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** A city's name as Tencent matches it: "北京" and "北京市" are the same city. */
    private static String cityName(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }
}
