/*
 * The backend stand-in's care routes: care relations and requests, recorded positions and traces,
 * notices and announcements (see BackendServer).
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.BackendServer.Reply;
import stub.server.ServerState.Care;
import stub.server.ServerState.CareRequest;
import stub.server.ServerState.Notice;
import stub.server.ServerState.Position;
import stub.server.ServerState.User;

import static stub.server.UserRoutes.map;

final class CareRoutes {
    private final BackendServer server;
    private final ServerState state;

    CareRoutes(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.route("position/point/report", form -> {
            User me = state.userOf(form);
            state.record(me.id, Double.parseDouble(form.get("lat")), Double.parseDouble(form.get("lng")),
                    form.getOrDefault("address", ""), Long.parseLong(form.getOrDefault("time", String.valueOf(ServerState.now()))));
            return Reply.ok(null);
        });
        server.route("position/point/list", form -> {
            User me = state.userOf(form);
            long user = Long.parseLong(form.get("user_id"));
            if (user != me.id && state.care(me.id, user) == null) return Reply.error("无权查看该用户的轨迹");
            long begin = Long.parseLong(form.get("begin_time"));
            long end = Long.parseLong(form.get("end_time"));
            List<Object> list = new ArrayList<>();
            for (Position p : state.positions.getOrDefault(user, List.of())) {
                if (p.time >= begin && p.time <= end) list.add(map("lat", p.lat, "lng", p.lng));
            }
            return Reply.ok(map("list", list));
        });
        server.route("care/list", form -> {
            User me = state.userOf(form);
            List<Object> list = new ArrayList<>();
            for (Care care : state.cares) {
                if (care.watcher != me.id) continue;
                User target = state.users.get(care.target);
                Position at = state.latest(target.id);
                Map<String, Object> item = map("request_id", care.id, "type", "care",
                        "nickname", care.remark != null ? care.remark : target.nickname, "target_user_info", user(target, me), "status", 1,
                        "add_time", care.time, "is_test_data", false);
                item.put("latest_lat", at == null ? 0 : at.lat);
                item.put("latest_lng", at == null ? 0 : at.lng);
                item.put("latest_point_time", at == null ? 0 : at.time);
                item.put("latest_address", at == null ? "" : at.address);
                list.add(item);
            }
            for (CareRequest request : state.careRequests) {
                if (request.status != 0 || (request.to != me.id && request.from != me.id)) continue;
                boolean invited = request.to == me.id;
                User other = state.users.get(invited ? request.from : request.to);
                Map<String, Object> item = map("request_id", request.id, "type", invited ? "invited" : "request",
                        "nickname", other.nickname, "target_user_info", user(other, me), "status", 0, "add_time", request.time);
                item.put("latest_address", "");
                list.add(item);
            }
            return Reply.ok(map("list", list));
        });
        server.route("care/check_phone", form -> {
            User me = state.userOf(form);
            String phone = form.getOrDefault("phone", "");
            if (!UserRoutes.validPhone(phone)) return Reply.ok(map("status", 0, "msg", "手机号格式不正确"));
            if (phone.equals(me.phone)) return Reply.ok(map("status", 0, "msg", "不能查看自己的手机号"));
            User other = state.userByPhone(phone);
            // 1: nobody uses the app with that number, so there is no position: the app offers a WeChat invite instead
            if (other == null) return Reply.ok(map("status", 1, "msg", ""));
            return Reply.ok(map("status", 2, "msg", ""));
        });
        server.route("care/request", form -> {
            User me = state.userOf(form);
            String phone = form.getOrDefault("phone", "");
            if (!UserRoutes.validPhone(phone)) return Reply.error("手机号格式不正确");
            User other = state.userByPhone(phone);
            if (other == null) return Reply.error("对方还没有使用本应用");
            if (other.id == me.id) return Reply.error("不能查看自己的手机号");
            if (state.care(me.id, other.id) != null) return Reply.error("你已经可以查看TA的位置");
            for (CareRequest r : state.careRequests) {
                if (r.status == 0 && r.from == me.id && r.to == other.id) return Reply.error("请求已发送，请等待对方同意");
            }
            state.requestCare(me, other);
            return Reply.ok(null);
        });
        server.route("care/request/do", form -> {
            User me = state.userOf(form);
            int action = Integer.parseInt(form.getOrDefault("action", "0"));
            long id = Long.parseLong(form.getOrDefault("request_id", "0"));
            CareRequest request = null;
            for (CareRequest r : state.careRequests) if (r.id == id && r.to == me.id) request = r;
            if (request == null || request.status != 0) return Reply.error("请求不存在或已处理");
            if (action != 1 && action != 2) return Reply.error("操作错误");
            state.answer(request, action);
            return Reply.ok(null);
        });
        server.route("care/modify_nickname", form -> {
            User me = state.userOf(form);
            Care care = state.care(me.id, Long.parseLong(form.getOrDefault("user_id", "0")));
            String nickname = form.getOrDefault("nickname", "").trim();
            if (care == null) return Reply.error("该用户不在你的关心列表中");
            if (nickname.isEmpty()) return Reply.error("昵称不能为空");
            care.remark = nickname;
            return Reply.ok(null);
        });
        server.route("care/fire", form -> {
            User me = state.userOf(form);
            long other = Long.parseLong(form.getOrDefault("user_id", "0"));
            if (state.care(me.id, other) == null) return Reply.error("该用户不在你的关心列表中");
            state.cares.removeIf(c -> (c.watcher == me.id && c.target == other) || (c.watcher == other && c.target == me.id));
            return Reply.ok(null);
        });
        server.route("profile/notice", form -> {
            User me = state.userOf(form);
            List<Object> list = new ArrayList<>();
            for (int i = state.notices.size() - 1; i >= 0; i--) {
                Notice n = state.notices.get(i);
                if (n.owner != me.id) continue;
                Map<String, Object> info = map("id", n.infoId);
                info.put("lat", n.lat);
                info.put("lng", n.lng);
                Map<String, Object> item = map("id", n.id, "time", n.time, "is_read", n.read, "title", n.title,
                        "content", n.content, "type", n.type, "info", info, "status", n.status);
                item.put("target_user_info", n.about == null ? null : user(state.users.get(n.about), me));
                list.add(item);
            }
            return Reply.ok(map("list", list));
        });
        server.route("profile/notice/set_read", form -> {
            User me = state.userOf(form);
            int id = Integer.parseInt(form.getOrDefault("notice_id", "0"));
            for (Notice n : state.notices) {
                if (n.id == id && n.owner == me.id) {
                    n.read = true;
                    return Reply.ok(null);
                }
            }
            return Reply.error("通知不存在");
        });
        server.route("profile/notice_status", form -> {
            User me = state.userOf(form);
            int unread = 0;
            for (Notice n : state.notices) if (n.owner == me.id && !n.read) unread++;
            return Reply.ok(map("unread_notice", unread, "unread_service", state.unreadService(me.id)));
        });
        server.route("profile/announcement", form -> {
            state.userOf(form);
            List<Object> list = new ArrayList<>();
            for (ServerState.Announcement a : state.announcements) {
                list.add(map("id", a.id, "add_time", a.time, "title", a.title, "content", a.content));
            }
            return Reply.ok(map("list", list));
        });
    }

    static String name(User user) {
        return user.phone != null ? user.nickname + "(" + user.phone + ")" : user.nickname;
    }

    /** [user] as [viewer] sees them (target_user_info). */
    Map<String, Object> user(User user, User viewer) {
        Position at = state.latest(user.id);
        Care care = state.care(viewer.id, user.id);
        Map<String, Object> info = map("user_id", user.id, "nickname", user.nickname, "avatar", user.avatar,
                "phone", user.phone, "is_self", user.id == viewer.id, "is_vip", user.vip);
        info.put("remark", care == null ? null : care.remark);
        info.put("subtitle", user.phone);
        info.put("time", at == null ? 0 : at.time);
        info.put("lat", at == null ? 0 : at.lat);
        info.put("lng", at == null ? 0 : at.lng);
        return info;
    }
}
