package app.alert.epoxy;

import app.care.ui.CareUserInfo;

import java.util.List;

import v.p.f0;
import v.p.v_2;

public final class SelectCareUserViewModel extends f0 {
  public final v_2<List<CareUserInfo>> users = new v_2<>(null);
}
