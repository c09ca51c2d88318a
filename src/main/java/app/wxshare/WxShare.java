/*
 * Static helper that sends a web page link as a WeChat chat message through the SDK's IWXAPI.
 * Callers must set appId and wxApi first. A null or blank appId only logs and sends nothing, while
 * a valid appId with a null wxApi throws.
 */
package app.wxshare;

import kotlin.UninitializedPropertyAccessException;
import kotlin.text.StringsKt;

import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WxShare {
   public static String appId;
   public static final WxShare INSTANCE = new WxShare();
   public static IWXAPI wxApi;

   /** Sends a web page card (title, description, link) to a WeChat chat. */
   public static void shareWebpage(String title, String description, String webpageUrl) {
      // Passes no bitmap and mask 8 through to sendWebpage.
      sendWebpage(INSTANCE, title, description, webpageUrl, null, 8);
   }

   public static void sendWebpage(WxShare share, String title, String description, String webpageUrl, Bitmap bitmap, int mask) {
      // The bitmap argument is accepted but no thumbnail is sent.
      int bitmapMask = mask & 8;
      String currentAppId = appId;
      // isBlank treats a whitespace-only id like an empty one, so such an id also skips the send.
      if (currentAppId != null && !StringsKt.isBlank(currentAppId)) {
         WXWebpageObject webpage = new WXWebpageObject();
         webpage.webpageUrl = webpageUrl;
         WXMediaMessage message = new WXMediaMessage(webpage);
         message.title = title;
         message.description = description;
         SendMessageToWX.Req req = new SendMessageToWX.Req();
         req.transaction = "webpage";
         req.message = message;
         // Sends to a chat session rather than another scene the SDK offers.
         req.scene = SendMessageToWX.Req.WXSceneSession;
         req.userOpenId = req.openId;
         IWXAPI api = wxApi;
         if (api != null) {
            api.sendReq(req);
         } else {
            throw new UninitializedPropertyAccessException("lateinit property wxApi has not been initialized");
         }
      } else {
         Log.i("WXSHARE", "wchat share failed case appid is null or empty", null);
      }
   }
}
