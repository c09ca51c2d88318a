package app.payment.alipay;

import com.google.gson.annotations.SerializedName;

import a0.t.c.i;

public final class CheckoutInfo {
    @SerializedName("url")
    public String url;

    @Override
    public String toString() {
        return x.b.a.a.a.o(x.b.a.a.a.r("CheckoutInfo(url="), this.url, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CheckoutInfo) && i.b(this.url, ((CheckoutInfo) obj).url);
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
