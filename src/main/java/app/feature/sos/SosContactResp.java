/*
 * Gson response body holding the SOS contacts under the JSON key "list", with equality, hashing
 * and toString all based on that list alone. Two responses whose lists are both null count as
 * equal.
 */
package app.feature.sos;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;

import app.feature.me.UserInfo;

import java.util.List;

public final class SosContactResp {
    @SerializedName("list")
    public final List<UserInfo> list = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SosContactResp) && Objects.equals(this.list, ((SosContactResp) obj).list);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<UserInfo> list = this.list;
        if (list != null) {
            // A null list hashes to 0, which matches equals treating two null lists as equal.
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("SosContactResp(list=").append(this.list).append(")").toString();
    }
}
