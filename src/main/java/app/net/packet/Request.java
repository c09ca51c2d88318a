/*
 * Outgoing protobuf request: the constructor stores client identity fields and an optional payload
 * message, and writeTo wraps them in a Default.Request envelope written with a length prefix.
 */
package app.net.packet;

import kotlin.jvm.internal.Intrinsics;
import pb.Default;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

/**
 * T is the payload message type; the payload may be null, in which case empty data is sent.
 */
public final class Request<T extends MessageLite> extends Packet {
    public final String clientId;
    public final String clientProduct;
    public final String clientVersion;
    public final T payload;
    public final String uuid;

    /**
     * Only clientVersion and clientId are checked here; clientProduct and uuid pass unchecked to
     * the generated protobuf setters, which reject null.
     */
    public Request(long requestId, T payload, int type, String clientVersion, String clientId, String clientProduct, String uuid) {
        super(requestId, type);
        if (clientVersion == null) {
            throw new NullPointerException("clientVersion");
        }
        if (clientId == null) {
            throw new NullPointerException("clientId");
        }
        this.payload = payload;
        this.clientVersion = clientVersion;
        this.clientId = clientId;
        this.clientProduct = clientProduct;
        this.uuid = uuid;
    }

    public final void writeTo(CodedOutputStream output) throws java.io.IOException {
        if (output == null) {
            throw new NullPointerException("codedOutputStream");
        }
        // The default for a missing payload, so setData never receives null.
        ByteString data = ByteString.EMPTY;
        T message = this.payload;
        if (message != null) {
            data = message.toByteString();
        }
        // The int type is turned back into the enum with forNumber. The payload travels as raw
        // bytes, so the receiver must know from the type how to parse it.
        Default.Request frame = Default.Request.newBuilder().setClientId(this.clientId).setClientVersion(this.clientVersion).setClientProduct(this.clientProduct).setType(Default.PackageType.forNumber(this.type)).setData(data).setRequestId(this.requestId).setUuid(this.uuid).build();
        Intrinsics.checkNotNullExpressionValue(frame, "Default.Request.newBuild\u2026equest.uuid\n    }.build()");
        // Length-prefixed frame: size first, then the message itself.
        output.writeUInt32NoTag(frame.getSerializedSize());
        // The size is written as a varint; a 300-byte frame needs two prefix bytes, 302 bytes in
        // all.
        frame.writeTo(output);
        // Pushes the buffered frame to the underlying stream right away.
        output.flush();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Request(requestId=");
        sb.append(this.requestId);
        sb.append(", data=");
        sb.append(this.payload);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", clientVersion='");
        sb.append(this.clientVersion);
        sb.append("', clientId='");
        sb.append(this.clientId);
        sb.append("', uuid='");
        sb.append(this.uuid);
        sb.append("', product='");
        return sb.append(this.clientProduct).append("')").toString();
    }
}
