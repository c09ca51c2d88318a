/*
 * Caches the avatar image, the name text and the set-alert button of a care-user row, so binding
 * code reads fields instead of searching the view tree.
 */
package app.alert.epoxy;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;

import com.airbnb.epoxy.EpoxyHolder;

public final class SelectCareUserHolder extends EpoxyHolder {
  public ImageView avatarView;
  public TextView nameView;
  public Button setAlertButton;

  @Override public void bindView(View itemView) {
    if (itemView == null) {
      throw new NullPointerException("itemView");
    }

    // Each lookup is checked right away. A missing id fails with the quoted expression text, and a
    // wrong view type fails at the cast.
    ImageView avatar = (ImageView) itemView.findViewById(ViewIds.avatar);
    Intrinsics.checkNotNullExpressionValue(avatar, "this.avatar");
    avatarView = avatar;
    TextView name = (TextView) itemView.findViewById(ViewIds.name);
    Intrinsics.checkNotNullExpressionValue(name, "this.name");
    nameView = name;
    Button setAlert = (Button) itemView.findViewById(ViewIds.setAlert);
    Intrinsics.checkNotNullExpressionValue(setAlert, "this.setAlert");
    setAlertButton = setAlert;
  }
}
