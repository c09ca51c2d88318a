/*
 * Part of the backend stand-in (see BackendServer): the IM server that carries the customer-service chat, on a
 * TCP port of loopback that sns/start_chat hands to the app. Each frame is a protobuf message prefixed by its size
 * as a varint (protobuf's delimited form): pb.Default.Request from the app, pb.Default.Response back with the
 * request's id (code 1 is success), and pushes of new or recalled messages with request id 0. The chats and their
 * messages are ServerState's. The customer-service side is a plain stand-in: it records what it gets and answers
 * its receipt.
 */
package stub.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pb.Conversation;
import pb.Default;
import pb.User;
import stub.server.ServerState.Chat;
import stub.server.ServerState.Message;

final class ImServer {
    /** A message may be recalled by its sender for this long (seconds). */
    static final long RECALL_SECONDS = 120;

    private final ServerState state;
    private final ServerSocket listener;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    /** The connection whose request is being handled (under the state's lock); it gets an answer, not a push. */
    private Connection handling;

    ImServer(ServerState state) {
        this.state = state;
        try {
            listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        state.onChatMessage = this::push;
        Thread thread = new Thread(this::accept, "im-accept");
        thread.setDaemon(true);
        thread.start();
        BackendServer.log("IM listening on " + host() + ":" + port());
    }

    String host() {
        return listener.getInetAddress().getHostAddress();
    }

    int port() {
        return listener.getLocalPort();
    }

    private void accept() {
        while (true) {
            try {
                Connection connection = new Connection(listener.accept());
                connections.add(connection);
                Thread thread = new Thread(connection::serve, "im-connection");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                BackendServer.log("IM accept failed: " + e.getMessage());
                return;
            }
        }
    }

    /** Pushes a new or recalled message to the open sockets of its chat's user, but the one that sent it. */
    private void push(Message message) {
        Chat chat = state.chat(message.chatId);
        if (chat == null) return;
        for (Connection connection : connections) {
            if (connection == handling || !connection.authenticated() || connection.user != chat.user) continue;
            Conversation.ChatPushNewMessageResponse data = Conversation.ChatPushNewMessageResponse.newBuilder()
                    .setMessage(message(message, chat.user)).build();
            if (connection.send(Default.Response.newBuilder().setCode(1).setType(Default.PackageType.PT_ChatPushNewMessage)
                    .setData(data.toByteString()).build()) && message.sender != chat.user) {
                message.read = true;
            }
        }
    }

    private final class Connection {
        final Socket socket;
        final OutputStream out;
        /** The session the socket authenticated with, and its user (0 before). */
        volatile String sid;
        volatile long user;
        /** What the request being handled does after its answer (the service's receipt). */
        Runnable then;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new BufferedOutputStream(socket.getOutputStream());
        }

        void serve() {
            try (Socket ignored = socket) {
                InputStream in = new BufferedInputStream(socket.getInputStream());
                Default.Request request;
                while ((request = Default.Request.parseDelimitedFrom(in)) != null) {
                    synchronized (state) {
                        handling = this;
                        Default.Response response;
                        try {
                            response = handle(request);
                        } catch (InvalidProtocolBufferException e) {
                            response = error(request, 400, "请求格式错误");
                        } finally {
                            handling = null;
                        }
                        BackendServer.log("IM " + request.getType() + " user " + user + " -> " + response.getCode()
                                + (response.getCode() == 1 ? "" : " " + response.getMsg()));
                        send(response);
                        if (then != null) then.run();
                        then = null;
                    }
                }
            } catch (IOException e) {
                if (!socket.isClosed()) BackendServer.log("IM connection failed: " + e.getMessage());
            } finally {
                connections.remove(this);
            }
        }

        /** Its session is still open (a logout or a new server ends it). */
        boolean authenticated() {
            Long id = sid == null ? null : state.sessions.get(sid);
            return id != null && id == user && state.users.containsKey(user);
        }

        /** Writes [response]; false when the socket is gone. */
        synchronized boolean send(Default.Response response) {
            try {
                response.writeDelimitedTo(out);
                out.flush();
                return true;
            } catch (IOException e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                return false;
            }
        }

        private Default.Response handle(Default.Request request) throws InvalidProtocolBufferException {
            ByteString data = request.getData();
            if (request.getType() == Default.PackageType.PT_UserAuth) {
                String session = User.UserAuthRequest.parseFrom(data).getSid();
                Long id = state.sessions.get(session);
                ServerState.User me = id == null ? null : state.users.get(id);
                if (me == null) return error(request, 401, "登录已过期，请重新登录");
                sid = session;
                user = me.id;
                return ok(request, User.UserAuthResponse.newBuilder().setUser(userInfo(me.id)).build());
            }
            if (!authenticated()) return error(request, 401, "登录已过期，请重新登录");
            switch (request.getType()) {
                case PT_HeartBeat:
                    Default.HeartBeatRequest.parseFrom(data);
                    return ok(request, Default.HeartBeatResponse.newBuilder().setServerTime(ServerState.now()).build());
                case PT_ChatList: {
                    Conversation.ChatListResponse.Builder list = Conversation.ChatListResponse.newBuilder();
                    Chat chat = state.serviceChats.get(user);
                    if (chat != null) list.addChats(Conversation.Chat.newBuilder().setChatId(chat.id).setUser(userInfo(ServerState.SERVICE_ID)));
                    return ok(request, list.build());
                }
                case PT_ChatMessageList:
                    return messageList(request, Conversation.ChatMessageListRequest.parseFrom(data));
                case PT_ChatMessageSend:
                    return sendMessage(request, Conversation.ChatMessageSendRequest.parseFrom(data));
                case PT_ChatMessageRecall:
                    return recall(request, Conversation.ChatMessageRecallRequest.parseFrom(data));
                default:
                    return error(request, 404, "不支持的请求");
            }
        }

        /** My chat [chatId] with [other], or null. */
        private Chat myChat(long chatId, long other) {
            Chat chat = state.chat(chatId);
            return chat != null && chat.user == user && other == ServerState.SERVICE_ID ? chat : null;
        }

        private Default.Response messageList(Default.Request request, Conversation.ChatMessageListRequest ask) {
            Chat chat = myChat(ask.getChatId(), ask.getUserId());
            if (chat == null) return error(request, 404, "会话不存在");
            List<Message> all = chat.messages;
            int limit = ask.getLimit() > 0 ? Math.min(ask.getLimit(), 100) : 20;
            int from;
            int to;
            switch (ask.getFetchType()) {
                case CMFT_Latest:
                    to = all.size();
                    from = Math.max(0, to - limit);
                    break;
                case CMFT_Prev:
                    to = 0;
                    while (to < all.size() && all.get(to).id < ask.getMessageId()) to++;
                    from = Math.max(0, to - limit);
                    break;
                case CMFT_Next:
                    from = 0;
                    while (from < all.size() && all.get(from).id <= ask.getMessageId()) from++;
                    to = Math.min(all.size(), from + limit);
                    break;
                default:
                    return error(request, 400, "请求格式错误");
            }
            Conversation.ChatMessageListResponse.Builder page = Conversation.ChatMessageListResponse.newBuilder()
                    .setChatId(chat.id).setHasMore(from > 0);
            for (Message m : all.subList(from, to)) {
                if (m.sender != user) m.read = true;
                page.addMessages(message(m, user));
            }
            return ok(request, page.build());
        }

        private Default.Response sendMessage(Default.Request request, Conversation.ChatMessageSendRequest ask) {
            Chat chat = myChat(ask.getChatId(), ask.getUserId());
            if (chat == null) return error(request, 404, "会话不存在");
            Conversation.ChatMessageContent content = ask.getContent();
            String receipt;
            if (ask.getType() == Conversation.ChatMessageType.CMT_Text) {
                receipt = content.getText().getText().trim();
                if (receipt.isEmpty()) return error(request, 400, "消息不能为空");
            } else if (ask.getType() == Conversation.ChatMessageType.CMT_Image) {
                if (content.getImage().getUrl().isEmpty()) return error(request, 400, "图片地址为空");
                receipt = "[图片]";
            } else {
                return error(request, 400, "不支持的消息类型");
            }
            Message sent = state.chatMessage(chat, user, ask.getType(), content);
            // the service side records it and answers its receipt, after the sender has its answer
            long to = user;
            then = () -> state.serviceSays(to, Conversation.ChatMessageType.CMT_Text, Conversation.ChatMessageContent.newBuilder()
                    .setText(Conversation.ChatCT_Text.newBuilder().setText("已收到：" + receipt)).build());
            return ok(request, Conversation.ChatMessageSendResponse.newBuilder().setMessage(message(sent, user)).build());
        }

        private Default.Response recall(Default.Request request, Conversation.ChatMessageRecallRequest ask) {
            Chat chat = state.chat(ask.getChatId());
            if (chat == null || chat.user != user) return error(request, 404, "会话不存在");
            Message message = null;
            for (Message m : chat.messages) if (m.id == ask.getMessageId()) message = m;
            if (message == null) return error(request, 404, "消息不存在");
            if (message.sender != user) return error(request, 403, "只能撤回自己的消息");
            if (ServerState.now() - message.time > RECALL_SECONDS) return error(request, 403, "发送时间超过2分钟的消息不能撤回");
            message.recalled = true;
            state.onChatMessage.accept(message);
            return ok(request, null);
        }
    }

    /** [m] as [viewer] sees it; a recalled message keeps no content. */
    private Conversation.ChatMessage message(Message m, long viewer) {
        Conversation.ChatMessage.Builder b = Conversation.ChatMessage.newBuilder()
                .setMessageId(m.id).setChatId(m.chatId).setUser(userInfo(m.sender)).setType(m.type)
                .setSendTime(m.time).setIsMe(m.sender == viewer).setIsRevoke(m.recalled);
        if (!m.recalled) b.setContent(m.content);
        return b.build();
    }

    private User.UserInfo userInfo(long id) {
        User.UserInfo.Builder info = User.UserInfo.newBuilder().setUserId(id);
        if (id == ServerState.SERVICE_ID) return info.setNickname(ServerState.SERVICE_NAME).setAvatarUrl(ServerState.SERVICE_AVATAR).setOnline(true).build();
        ServerState.User user = state.users.get(id);
        if (user == null) return info.build();
        if (user.nickname != null) info.setNickname(user.nickname);
        if (user.avatar != null) info.setAvatarUrl(user.avatar);
        return info.setIsVip(user.vip).setOnline(true).build();
    }

    private static Default.Response ok(Default.Request request, MessageLite data) {
        Default.Response.Builder response = Default.Response.newBuilder().setCode(1).setMsg("ok")
                .setRequestId(request.getRequestId()).setTypeValue(request.getTypeValue());
        if (data != null) response.setData(data.toByteString());
        return response.build();
    }

    private static Default.Response error(Default.Request request, int code, String msg) {
        return Default.Response.newBuilder().setCode(code).setMsg(msg).setRequestId(request.getRequestId())
                .setTypeValue(request.getTypeValue()).build();
    }
}
