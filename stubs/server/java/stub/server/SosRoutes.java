/*
 * The backend stand-in's SOS routes: each user's emergency contacts (at most three) and the SOS alerts,
 * which become notices for the people who care for the sender (see BackendServer).
 * The SMS gateway is not rebuilt: the message an alert "sent" to each contact's phone is written to the log.
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.BackendServer.Reply;
import stub.server.ServerState.Care;
import stub.server.ServerState.Notice;
import stub.server.ServerState.SosAlert;
import stub.server.ServerState.SosContact;
import stub.server.ServerState.User;

import static stub.server.UserRoutes.map;

final class SosRoutes {
    static final int MAX_CONTACTS = 3;

    private final BackendServer server;
    private final ServerState state;

    SosRoutes(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.route("care/sos/contact/list", form -> {
            User me = state.userOf(form);
            List<Object> list = new ArrayList<>();
            for (SosContact contact : state.sosContactsOf(me.id)) {
                User user = state.users.get(contact.userId);
                if (user == null) {
                    list.add(map("user_id", contact.userId, "nickname", contact.phone, "avatar", null,
                            "phone", contact.phone, "subtitle", "尚未使用本应用"));
                } else {
                    Care care = state.care(me.id, user.id);
                    list.add(map("user_id", user.id, "nickname", care != null && care.remark != null ? care.remark : user.nickname,
                            "avatar", user.avatar, "phone", user.phone, "subtitle", user.phone));
                }
            }
            return Reply.ok(map("list", list));
        });
        server.route("care/sos/contact/add", form -> {
            User me = state.userOf(form);
            List<SosContact> contacts = state.sosContactsOf(me.id);
            String userId = form.getOrDefault("user_id", "");
            String phone = form.getOrDefault("phone", "").trim();
            SosContact contact;
            if (!userId.isEmpty()) {
                User user = state.users.get(Long.parseLong(userId));
                if (user == null || state.care(me.id, user.id) == null) return Reply.error("该用户不在你的关心列表中");
                contact = new SosContact(user.id, user.phone);
            } else if (!phone.isEmpty()) {
                if (!UserRoutes.validPhone(phone)) return Reply.error("手机号格式不正确");
                if (phone.equals(me.phone)) return Reply.error("不能添加自己为紧急联系人");
                User user = state.userByPhone(phone);
                contact = new SosContact(user != null ? user.id : -state.nextId(), phone);
            } else {
                return Reply.error("请选择紧急联系人");
            }
            for (SosContact c : contacts) {
                if (c.userId == contact.userId || (c.phone != null && c.phone.equals(contact.phone))) return Reply.error("该紧急联系人已添加");
            }
            if (contacts.size() >= MAX_CONTACTS) return Reply.error("紧急联系人最多添加3个");
            contacts.add(contact);
            return Reply.ok(null);
        });
        server.route("care/sos/contact/del", form -> {
            User me = state.userOf(form);
            long userId = Long.parseLong(form.getOrDefault("user_id", "0"));
            if (!state.sosContactsOf(me.id).removeIf(c -> c.userId == userId)) return Reply.error("该紧急联系人不存在");
            return Reply.ok(null);
        });
        server.route("care/sos", form -> {
            User me = state.userOf(form);
            double lat = Double.parseDouble(form.getOrDefault("lat", ""));
            double lng = Double.parseDouble(form.getOrDefault("lng", ""));
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return Reply.error("位置信息不正确");
            String address = form.getOrDefault("address", "");
            state.sosAlerts.add(new SosAlert(me.id, lat, lng, form.getOrDefault("province", ""), form.getOrDefault("city", ""),
                    form.getOrDefault("street", ""), address, ServerState.now()));
            String where = address.isEmpty() ? lat + "," + lng : address;
            for (Care care : new ArrayList<>(state.cares)) {
                if (care.target != me.id) continue;
                Notice notice = state.notify(care.watcher, "sos", "紧急求助", CareRoutes.name(me) + " 发出了紧急求助，位置：" + where);
                notice.lat = lat;
                notice.lng = lng;
                notice.about = me.id;
            }
            for (SosContact contact : state.sosContactsOf(me.id)) {
                BackendServer.log("SMS to " + contact.phone + ": " + CareRoutes.name(me) + " 发出了紧急求助，位置：" + where);
            }
            return Reply.ok(null);
        });
    }
}
