/*
 * Gson response wrapper that holds the care users under the JSON key list, with value-based
 * equals, hashCode and toString.
 */
package app.care.ui;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CareListResp {
	@SerializedName("list")
	public final List<CareUserInfo> list = null;

	public CareListResp() {
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			return (obj instanceof CareListResp) && Objects.equals(this.list, ((CareListResp) obj).list);
		}
		return true;
	}

	@Override
	public int hashCode() {
		List<CareUserInfo> list = this.list;
		if (list != null) {
			return list.hashCode();
		}
		return 0;
	}

	@Override
	public String toString() {
		return new StringBuilder("CareListResp(list=").append(this.list).append(")").toString();
	}
}
