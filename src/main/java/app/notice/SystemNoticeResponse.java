/*
 * Gson response wrapper around the JSON "list" array of SystemNotice entries, with value equality,
 * hash and string form all based on that list.
 */
package app.notice;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SystemNoticeResponse {
    /**
     * Null when the response has no list key; equality treats two null lists as equal, and
     * hashCode then gives 0.
     */
    @SerializedName("list")
    public final List<SystemNotice> noticeList = null;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SystemNoticeResponse) {
                SystemNoticeResponse that = (SystemNoticeResponse) other;
                if (Intrinsics.areEqual(noticeList, that.noticeList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<SystemNotice> noticeList = this.noticeList;
        return noticeList != null ? noticeList.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("SystemNoticeResp(list=").append(noticeList).append(")").toString();
    }
}
