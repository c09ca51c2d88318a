/*
 * Chainable setters for a user row's image URL, click action, phone text and id-producing spans.
 */
package app.friends;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TopUserModelBuilder {
   TopUserModelBuilder setHeaderUrl(String headerUrl);

   TopUserModelBuilder setOnClickAction(Function0<Unit> onClick);

   TopUserModelBuilder setPhone(String phone);

   TopUserModelBuilder setSpans(Number... spans);
}
