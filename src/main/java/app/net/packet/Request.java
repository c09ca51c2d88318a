package app.net.packet;

import a0.t.c.i;

import pb.Default;

import x.b.a.a.a;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

public final class Request<T extends MessageLite> extends Packet {
    public final String clientId;
    public final String clientProduct;
    public final String clientVersion;
    public final T payload;
    public final String uuid;

    public Request(long requestId, T payload, int type, String clientVersion, String clientId, String clientProduct, String uuid) {
        super(requestId, type);
        if (clientVersion == null) {
            i.h("clientVersion");
            throw null;
        }
        if (clientId == null) {
            i.h("clientId");
            throw null;
        }
        this.payload = payload;
        this.clientVersion = clientVersion;
        this.clientId = clientId;
        this.clientProduct = clientProduct;
        this.uuid = uuid;
    }

    public final void writeTo(CodedOutputStream output) throws java.io.IOException {
        if (output == null) {
            i.h("codedOutputStream");
            throw null;
        }
        ByteString data = ByteString.EMPTY;
        T message = this.payload;
        if (message != null) {
            data = message.toByteString();
        }
        Default.Request build = Default.Request.newBuilder().setClientId(this.clientId).setClientVersion(this.clientVersion).setClientProduct(this.clientProduct).setType(Default.PackageType.forNumber(this.type)).setData(data).setRequestId(this.requestId).setUuid(this.uuid).build();
        i.c(build, "Default.Request.newBuild\u2026equest.uuid\n    }.build()");
        // Length-prefixed frame: size first, then the message itself.
        output.writeUInt32NoTag(build.getSerializedSize());
        build.writeTo(output);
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
        return a.o(sb, this.clientProduct, "')");
    }
}
