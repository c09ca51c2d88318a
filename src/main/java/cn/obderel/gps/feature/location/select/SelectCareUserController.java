package cn.obderel.gps.feature.location.select;

import a0.o;
import a0.t.b.l;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.TypedEpoxyController;

import app.care.ui.CareUserInfo;
import app.alert.epoxy.SelectCareUserEpoxyModel;

import java.util.List;

public final class SelectCareUserController extends TypedEpoxyController<List<CareUserInfo>> {

    @Nullable
    public l<? super CareUserInfo, o> setAlertLocation;

    @Override
    public void buildModels(List<CareUserInfo> data) {
        if(data != null) {
            int index = 0;
            for (CareUserInfo t: data){
                int i = index++;
                // index overflow guard
                if (i < 0) {
                    x.h.a.b.c.o.a.d2();
                    throw null;
                }
                CareUserInfo careUser = t;

                SelectCareUserEpoxyModel item = new SelectCareUserEpoxyModel();
                item.setSpanSizes(i);

                // fall back to the target user's name when no nickname is set
                String str = careUser.nickname;
                boolean nicknameBlank = str == null;
                if (str == null || a0.z.e_2.l(str)) {
                    nicknameBlank = true;
                }

                item.setName(nicknameBlank ? careUser.targetUserInfo.name : careUser.nickname);
                item.setAvatarUrl(careUser.targetUserInfo.avatarUrl);
                item.setClickListener(new AlertLocationAction(i, careUser, this));

                addInternal(item);
                item.q(this);
            }
        }
    }

    @Nullable
    public final l<CareUserInfo, o> getSetAlertLocation() {
        return (l<CareUserInfo, o>) this.setAlertLocation;
    }

    public final void setSetAlertLocation(@Nullable l<? super CareUserInfo, o> setAlertLocation) {
        this.setAlertLocation = setAlertLocation;
    }
}
