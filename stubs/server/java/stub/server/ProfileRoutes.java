/*
 * The backend stand-in's profile routes (see BackendServer): my nickname and avatar, the avatar upload
 * (a multipart POST whose "__data" field is the app's PayloadCrypto payload; the photo is kept in memory
 * and served back at its URL), removing the account, and the agreement and privacy pages of the settings.
 */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonParser;

import stub.server.BackendServer.Part;
import stub.server.BackendServer.Reply;
import stub.server.ServerState.Photo;
import stub.server.ServerState.User;

import static stub.server.UserRoutes.map;

final class ProfileRoutes {
    /** The app's package name, the key of its upload payloads. */
    static final String APP_PACKAGE = "cn.obderel.gps";
    private static final int MAX_NICKNAME = 20;

    private final BackendServer server;
    private final ServerState state;

    ProfileRoutes(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.route("profile/modify_info", form -> {
            User user = state.userOf(form);
            String nickname = form.getOrDefault("nickname", "").trim();
            if (nickname.isEmpty()) return Reply.error("昵称不能为空");
            if (nickname.length() > MAX_NICKNAME) return Reply.error("昵称不能超过" + MAX_NICKNAME + "个字");
            user.nickname = nickname;
            return Reply.ok(null);
        });
        server.route("profile/upload_photo", (BackendServer.UploadRoute) (form, files) -> {
            Map<String, String> data;
            try {
                data = decrypt(form.getOrDefault("__data", ""));
            } catch (Exception e) {
                return Reply.error("数据校验失败");
            }
            User user = state.userOf(data);
            Part file = files.get("file");
            if (file == null || file.bytes.length == 0) return Reply.error("请选择图片");
            if (!file.contentType.startsWith("image/")) return Reply.error("只能上传图片");
            String name = state.token(8) + extension(file.filename);
            state.photos.put(name, new Photo(user.id, file));
            server.page("photo/" + name, query -> {
                Photo photo = state.photos.get(name);
                if (photo == null) throw new IllegalStateException("no photo " + name);
                return photo.file;
            });
            return Reply.ok(map("url", host() + "/photo/" + name));
        });
        server.route("profile/modify_avatar", form -> {
            User user = state.userOf(form);
            String url = form.getOrDefault("avatar_path", "");
            String prefix = host() + "/photo/";
            Photo photo = url.startsWith(prefix) ? state.photos.get(url.substring(prefix.length())) : null;
            if (photo == null || photo.owner != user.id) return Reply.error("头像不存在，请重新上传");
            user.avatar = url;
            return Reply.ok(null);
        });
        // the agreement and privacy pages the config names (first/second_privacy_url)
        server.page("page/agreement", query -> document("用户协议"));
        server.page("page/privacy", query -> document("隐私政策"));
        server.route("user/remove", form -> {
            User user = state.userOf(form);
            state.removeUser(user);
            BackendServer.log("user " + user.id + " removed");
            return Reply.ok(null);
        });
    }

    /** A plain page titled [title]; the stand-in has no legal text of its own. */
    private static String document(String title) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>本页由后端替身提供，正式文本以线上版本为准。</p></body></html>";
    }

    private String host() {
        return "https://localhost:" + server.port();
    }

    private static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? ".jpg" : filename.substring(dot).toLowerCase();
    }

    /** The app's PayloadCrypto.encrypt undone: Base64 of IV + AES-128/CBC/PKCS5 cipher text, key from the package name. */
    static Map<String, String> decrypt(String data) throws Exception {
        byte[] raw = Base64.getDecoder().decode(data);
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(APP_PACKAGE.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(raw, 0, 16));
        String json = new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> fields.put(e.getKey(), e.getValue().getAsString()));
        return fields;
    }
}
