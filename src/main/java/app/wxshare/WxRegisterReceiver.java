/*
 * Broadcast receiver that registers the stored app id with the shared WxShare.wxApi on any
 * broadcast it gets. That API object must be set before a broadcast arrives, or onReceive throws
 * UninitializedPropertyAccessException.
 */
package app.wxshare;

import kotlin.UninitializedPropertyAccessException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WxRegisterReceiver extends BroadcastReceiver {
   public final String appId;

   public WxRegisterReceiver(String appId) {
      this.appId = appId;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      IWXAPI api = WxShare.wxApi;
      if (api != null) {
         api.registerApp(this.appId);
      } else {
         throw new UninitializedPropertyAccessException("lateinit property wxApi has not been initialized");
      }
   }
}
