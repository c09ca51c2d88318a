/*
 * Epoxy controller that lists care users as SelectCareUserEpoxyModel rows, each showing a display
 * name and the target user's avatar. Clicks go through AlertLocationAction, which calls
 * setAlertLocation on this controller with the row's CareUserInfo, read at click time.
 */
package cn.obderel.gps.feature.location.select;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.TypedEpoxyController;

import app.care.ui.CareUserInfo;
import app.alert.epoxy.SelectCareUserEpoxyModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectCareUserController extends TypedEpoxyController<List<CareUserInfo>> {

    @Nullable
    public Function1<? super CareUserInfo, Unit> setAlertLocation;

    @Override
    public void buildModels(List<CareUserInfo> data) {
        if(data != null) {
            int index = 0;
            for (CareUserInfo careUser: data){
                int i = index++;
                // index overflow guard
                if (i < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }

                SelectCareUserEpoxyModel item = new SelectCareUserEpoxyModel();
                // Unlike the other controllers' rows, this model takes the zero-based position as
                // a plain int.
                item.setSpanSizes(i);

                // fall back to the target user's name when no nickname is set
                String nickname = careUser.nickname;
                boolean nicknameBlank = nickname == null;
                // isBlank treats whitespace-only text as blank, so a nickname of "  " also falls
                // back; testing null first keeps isBlank from ever receiving null.
                if (nickname == null || kotlin.text.StringsKt.isBlank(nickname)) {
                    nicknameBlank = true;
                }

                item.setName(nicknameBlank ? careUser.targetUserInfo.getNickname() : careUser.nickname);
                // The avatar comes from the target user whichever name was chosen.
                item.setAvatarUrl(careUser.targetUserInfo.getAvatarUrl());
                item.setClickListener(new AlertLocationAction(i, careUser, this));

                item.addTo(this);
            }
        }
    }

    @Nullable
    public final Function1<CareUserInfo, Unit> getSetAlertLocation() {
        return (Function1<CareUserInfo, Unit>) this.setAlertLocation;
    }

    public final void setSetAlertLocation(@Nullable Function1<? super CareUserInfo, Unit> setAlertLocation) {
        this.setAlertLocation = setAlertLocation;
    }
}
