/*
 * Part of the backend stand-in (see BackendServer): the customer-service chat. sns/start_chat (the path of
 * app/relationship/api/RelationshipApi.kt) starts my chat with the customer-service account and says where the
 * IM server that carries it (ImServer) listens.
 */
package stub.server;

import stub.server.BackendServer.Reply;
import stub.server.ServerState.Chat;
import stub.server.ServerState.User;

import static stub.server.UserRoutes.map;

final class ChatRoutes {
    private final BackendServer server;
    private final ServerState state;

    ChatRoutes(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        ImServer im = new ImServer(state);
        server.route("sns/start_chat", form -> {
            User me = state.userOf(form);
            if (!String.valueOf(ServerState.SERVICE_ID).equals(form.get("user_id"))) return Reply.error("该用户不存在");
            Chat chat = state.serviceChat(me.id);
            return Reply.ok(map("chat_id", chat.id,
                    "user", map("user_id", ServerState.SERVICE_ID, "nickname", ServerState.SERVICE_NAME, "avatar_url", ServerState.SERVICE_AVATAR),
                    "im_host", im.host(), "im_port", im.port()));
        });
    }
}
