/*
 * Chainable setters that configure an add-friend list row, each returning the builder for further
 * calls.
 */
package app.friends;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AddFriendModelBuilder {
   AddFriendModelBuilder setOnClickAction(Function0<Unit> onClick);

   AddFriendModelBuilder setTitle(CharSequence title);
}
