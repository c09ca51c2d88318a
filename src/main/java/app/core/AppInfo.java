/*
 * Fixed app credentials: the no-arg constructor sets three constant strings, and the getters hand
 * them out, with getToken returning the channel value rather than a separate token.
 */
package app.core;

import app.auth.Credentials;

public final class AppInfo implements Credentials {
    public final String appId;
    public final String channel;
    public final String version;


    @Override
    public String getId() {
        return this.appId;
    }

    @Override
    public String getToken() {
        return this.channel;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    public AppInfo() {
        this.appId = "cn.example.gps.yingyongbao";
        this.channel = "gps5";
        this.version = "1.2.3";
    }
}
