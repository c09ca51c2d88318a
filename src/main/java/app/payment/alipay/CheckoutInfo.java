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
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CheckoutInfo) && Objects.equals(this.url, ((CheckoutInfo) obj).url);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.url;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
