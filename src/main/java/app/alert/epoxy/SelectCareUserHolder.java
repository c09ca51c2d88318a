package app.alert.epoxy;

import a0.t.c.i;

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
      i.h("itemView");
      throw null;
    }

    ImageView avatar = (ImageView) itemView.findViewById(ViewIds.avatar);
    i.c(avatar, "this.avatar");
    avatarView = avatar;
    TextView name = (TextView) itemView.findViewById(ViewIds.name);
    i.c(name, "this.name");
    nameView = name;
    Button setAlert = (Button) itemView.findViewById(ViewIds.setAlert);
    i.c(setAlert, "this.setAlert");
    setAlertButton = setAlert;
  }
}
