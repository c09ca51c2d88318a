/*
 * Base for network packets: holds a request id and a numeric packet type, and typeName maps that
 * number to a short label.
 */
package app.net.packet;

public class Packet {
    public final long requestId;
    public final int type;

    public Packet(long requestId, int type) {
        this.requestId = requestId;
        this.type = type;
    }

    /**
     * Several numbers share a label; for example, 3 and 51 both give "CHAT_LIST". 13 returns
     * "PUSH_SESSION" before the PUSH group is checked, and an unlisted number such as 99 comes
     * back as its decimal text "99".
     */
    public final String typeName() {
        String name;
        boolean heartbeat = true;
        if (this.type == 14) {
            return "CHAT_ENTER";
        }
        if (this.type == 13) {
            return "PUSH_SESSION";
        }
        boolean push = this.type == 5 || this.type == 53 || this.type == 13 || this.type == 7;
        if (push) {
            return "PUSH";
        }
        boolean auth = this.type == 1;
        if (auth) {
            return "AUTH";
        }
        boolean chatList = this.type == 3 || this.type == 51;
        if (chatList) {
            return "CHAT_LIST";
        }
        boolean messageList = this.type == 4 || this.type == 52;
        if (messageList) {
            return "MESSAGE_LIST";
        }
        boolean messageSend = this.type == 2 || this.type == 50;
        if (messageSend) {
            return "MESSAGE_SEND";
        }
        boolean chatDetail = this.type == 11 || this.type == 55;
        if (chatDetail) {
            return "CHAT_DETAIL";
        }
        // The heartbeat flag stays true only for 9 or 60.
        if (this.type != 9) {
            if (this.type != 60) {
                heartbeat = false;
            }
        }
        if (heartbeat) {
            name = "HEARTBEAT";
        } else {
            name = String.valueOf(this.type);
        }
        return name;
    }
}
