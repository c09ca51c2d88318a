/*
 * Holds the care-user list as observable LiveData, starting as null until a value is set.
 */
package app.alert.epoxy;

import app.care.ui.CareUserInfo;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SelectCareUserViewModel extends ViewModel {
  public final MutableLiveData<List<CareUserInfo>> users = new MutableLiveData<>(null);
}
