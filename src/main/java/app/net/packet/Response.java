/*
 * Incoming protobuf response: parse decodes a Default.Response envelope, picks a payload class
 * from the package type and decodes the nested bytes into it. The result carries the status code,
 * message text, request id and numeric type, and isSuccess treats only code 1 as success.
 */
package app.net.packet;

import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;
import pb.Default;
import pb.Other;
import pb.User;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class Response<T extends MessageLite> extends Packet {
    public final long code;
    public final T data;
    public final String message;

    /**
     * The argument order differs from Request's constructor: code and message come first and type
     * comes last.
     */
    public Response(long code, String message, long requestId, T data, int type) {
        super(requestId, type);
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public final boolean isSuccess() {
        // Any code other than 1, including 0, counts as failure.
        return this.code == 1;
    }

    public final boolean isFailure() {
        return !isSuccess();
    }

    /**
     * Throws InvalidProtocolBufferException if the envelope or the nested payload is malformed;
     * the envelope is parsed first, so a bad envelope fails before the type is known.
     */
    public static final Response<MessageLite> parse(byte[] bytes) throws com.google.protobuf.InvalidProtocolBufferException {
        GeneratedMessageLite payload;
        Default.Response rawResponse = Default.Response.parseFrom(bytes);
        Intrinsics.checkNotNullExpressionValue(rawResponse, "rawResponse");
        ByteString data = rawResponse.getData();
        Default.PackageType type = rawResponse.getType();
        Intrinsics.checkNotNullExpressionValue(type, "type");
        // The stored type is the wire number, not the enum position, so Packet.typeName receives
        // the protocol number.
        int number = type.getNumber();
        String msg = rawResponse.getMsg();
        Intrinsics.checkNotNullExpressionValue(msg, "rawResponse.msg");
        long code = rawResponse.getCode();
        long requestId = rawResponse.getRequestId();
        Intrinsics.checkNotNullExpressionValue(data, "rawData");
        // The payload message class depends on the package type.
        switch (type.ordinal()) {
            case 1:
                payload = User.UserAuthResponse.parseFrom(data);
                break;
            case 2:
            case 18:
                payload = Conversation.ChatMessageSendResponse.parseFrom(data);
                break;
            case 3:
            case 19:
                payload = Conversation.ChatListResponse.parseFrom(data);
                break;
            case 4:
            case 20:
                payload = Conversation.ChatMessageListResponse.parseFrom(data);
                break;
            case 5:
            case 21:
                payload = Conversation.ChatPushNewMessageResponse.parseFrom(data);
                break;
            case 6:
            case 22:
                payload = Conversation.ChatTypingResponse.parseFrom(data);
                break;
            case 7:
                payload = Conversation.ChatPushTypingResponse.parseFrom(data);
                break;
            case 9:
            case 24:
                payload = Default.HeartBeatResponse.parseFrom(data);
                break;
            case 11:
            case 23:
                payload = Conversation.ChatDetailResponse.parseFrom(data);
                break;
            case 13:
                payload = Conversation.ChatPushNewSessionResponse.parseFrom(data);
                break;
            case 16:
                payload = Conversation.ChatRemoveResponse.parseFrom(data);
                break;
            case 17:
                payload = Other.AdvertisingNoticeResponse.parseFrom(data);
                break;
            case 25:
                payload = Default.TestResponse.parseFrom(data);
                break;
            // Positions with no case, such as ordinal 0, 8 or 10, leave data null while code,
            // message and id are still returned, so callers must check data before using it.
            default:
                payload = null;
                break;
        }
        return new Response<>(code, msg, requestId, payload, number);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Response(code=");
        sb.append(this.code);
        sb.append(", message='");
        sb.append(this.message);
        sb.append("', requestId=");
        sb.append(this.requestId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
