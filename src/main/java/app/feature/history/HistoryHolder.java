/*
 * Caches the four views of a history row when Epoxy binds the holder. Avatar, title and time text
 * are exposed through getters, while the check button is reached only through its public field.
 */
package app.feature.history;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;

import com.airbnb.epoxy.EpoxyHolder;

public final class HistoryHolder extends EpoxyHolder {
  public ImageView avatarView;
  public TextView titleView;
  public TextView timeDescriptionView;
  public Button checkButton;

  @Override public void bindView(View itemView) {
    if (itemView == null) {
      throw new NullPointerException("itemView");
    }

    // Each lookup is checked at once, so a layout missing one of the four ids fails here with the
    // quoted expression rather than later during binding.
    ImageView avatar = (ImageView) itemView.findViewById(ViewIds.avatar);
    Intrinsics.checkNotNullExpressionValue(avatar, "itemView.avatar");
    avatarView = avatar;
    TextView title = (TextView) itemView.findViewById(ViewIds.title);
    Intrinsics.checkNotNullExpressionValue(title, "itemView.title");
    titleView = title;
    TextView timeDescription = (TextView) itemView.findViewById(ViewIds.timeDescription);
    Intrinsics.checkNotNullExpressionValue(timeDescription, "itemView.timeDescription");
    timeDescriptionView = timeDescription;
    Button check = (Button) itemView.findViewById(ViewIds.check);
    Intrinsics.checkNotNullExpressionValue(check, "itemView.check");
    checkButton = check;
  }

  /**
   * Returns null until bindView has run, since the fields start unset.
   */
  public final ImageView getAvatarImageView() {
    return avatarView;
  }

  public final TextView getTitleTextView() {
    return titleView;
  }

  public final TextView getTimeDescTextView() {
    return timeDescriptionView;
  }
}
