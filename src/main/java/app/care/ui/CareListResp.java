package app.care.ui;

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
			return (obj instanceof CareListResp) && a0.t.c.i.b(this.list, ((CareListResp) obj).list);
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
		return x.b.a.a.a.r("CareListResp(list=").append(this.list).append(")").toString();
	}
}
