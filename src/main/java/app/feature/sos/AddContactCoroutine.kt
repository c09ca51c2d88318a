/*
 * Suspends until the SOS API is built, then returns an add-contact Retrofit call.
 */
package app.feature.sos

suspend fun addContactCoroutine(sid: String, userId: Long?, phone: String?) = SosApi.getApi().addContact(sid, userId, phone)
