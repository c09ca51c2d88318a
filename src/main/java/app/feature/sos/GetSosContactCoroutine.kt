/*
 * Suspends until the SOS API is built, then returns the contact-list Retrofit call.
 */
package app.feature.sos

suspend fun getSosContactCoroutine(sid: String) = SosApi.getApi().fetchContacts(sid)
