/*
 * Gson-mapped holder for a single url read from the JSON key "url", with value equality. Two
 * instances are equal when both urls are null or equal strings. The hash is the url's hash, or 0
 * for null, which keeps equals and hashCode consistent.
 */
package app.payment.alipay;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;

public final class CheckoutInfo {
    @SerializedName("url")
    public String url;

    @Override
    public String toString() {
        return new StringBuilder("CheckoutInfo(url=").append(this.url).append(")").toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof CheckoutInfo) && Objects.equals(this.url, ((CheckoutInfo) other).url);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        if (url != null) {
            return url.hashCode();
        }
        return 0;
    }
}
