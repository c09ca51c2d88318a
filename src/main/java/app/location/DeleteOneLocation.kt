/*
 * Deletes one place by its id, using the key that apiCall passes in.
 */
package app.location

class DeleteOneLocation(private val place: PosPlace) {
    suspend operator fun invoke(key: String) = LocationApi.getApi().deletePlace(key, place.id)
}
