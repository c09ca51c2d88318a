/*
 * Gson response with a msg string and an int status, read from the keys of the same names and
 * compared, hashed and printed by value.
 */
package app.care.ui;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;

public final class CheckLocationResp {
	@SerializedName("msg")
	public String msg;
	@SerializedName("status")
	public int status;

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof CheckLocationResp) {
				CheckLocationResp checkLocationResp = (CheckLocationResp) obj;
				if (Objects.equals(this.msg, checkLocationResp.msg) && this.status == checkLocationResp.status) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String msg = this.msg;
		// A null msg hashes as 0, so a null msg with status 3 gives 3. With a non-null msg, the
		// msg hash is multiplied by 31 before the status is added.
		return ((msg != null ? msg.hashCode() : 0) * 31) + this.status;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("CheckLocationResp(msg=");
		builder.append(this.msg);
		builder.append(", status=");
		return builder.append(this.status).append(")").toString();
	}
}
