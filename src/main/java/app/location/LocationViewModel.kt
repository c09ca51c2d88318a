/*
 * Holds a user's places as LiveData and refreshes them from the API in the view model's scope, so
 * the request is tied to the view model's lifetime.
 */
package app.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.parcel.ApiResult
import app.util.apiCall
import kotlinx.coroutines.launch

class LocationViewModel : ViewModel() {
    val locations = MutableLiveData<List<PosPlace>>()
    fun loadLocations(id: Long) {
        viewModelScope.launch {
            when (val result = apiCall {
                LocationApi.getApi().listPlaces(it, id)
            }) {
                is ApiResult.ApiSuccess -> {
                    // A null list from the server becomes an empty list, and any non-success
                    // result leaves the last value untouched.
                    locations.value = result.data.list ?: listOf()
                }

                else -> {}

            }
        }
    }
}
