/*
 * Suspends until the SOS API is built, then returns a delete-contact Retrofit call.
 */
package app.feature.sos

suspend fun deleteContactCoroutine(sid: String, userId: Long) = SosApi.getApi().deleteContact(sid, userId)
