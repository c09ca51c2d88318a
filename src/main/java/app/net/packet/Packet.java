package app.net.packet;

public class Packet {
    public final long requestId;
    public final int type;

    public Packet(long requestId, int type) {
        this.requestId = requestId;
        this.type = type;
    }

    public final String typeName() {
        String str;
        boolean z = true;
        if (this.type == 14) {
            return "CHAT_ENTER";
        }
        if (this.type == 13) {
            return "PUSH_SESSION";
        }
        boolean z2 = this.type == 5 || this.type == 53 || this.type == 13 || this.type == 7;
        if (z2) {
            return "PUSH";
        }
        boolean z3 = this.type == 1;
        if (z3) {
            return "AUTH";
        }
        boolean z4 = this.type == 3 || this.type == 51;
        if (z4) {
            return "CHAT_LIST";
        }
        boolean z5 = this.type == 4 || this.type == 52;
        if (z5) {
            return "MESSAGE_LIST";
        }
        boolean z6 = this.type == 2 || this.type == 50;
        if (z6) {
            return "MESSAGE_SEND";
        }
        boolean z7 = this.type == 11 || this.type == 55;
        if (z7) {
            return "CHAT_DETAIL";
        }
        if (this.type != 9) {
            if (this.type != 60) {
                z = false;
            }
        }
        if (z) {
            str = "HEARTBEAT";
        } else {
            str = String.valueOf(this.type);
        }
        return str;
    }
}
