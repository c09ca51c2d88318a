/*
 * Gson response wrapper whose only field takes the JSON "list" array of Notice entries; equals,
 * hashCode and toString all derive from that list.
 */
package app.notice;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PersonNoticeResponse {
    /**
     * Stays null when the JSON has no list key, so readers must check it; equals compares it
     * null-safely, and a null list hashes to 0.
     */
    @SerializedName("list")
    public final List<Notice> noticeList = null;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PersonNoticeResponse) {
                PersonNoticeResponse that = (PersonNoticeResponse) other;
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
        List<Notice> noticeList = this.noticeList;
        return noticeList != null ? noticeList.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("PersonNoticeResp(list=").append(noticeList).append(")").toString();
    }
}
