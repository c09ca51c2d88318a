package app.user.api

/** Which user's profile page to open. */
data class UserProfileRequest(val userId: Long)
