package lib.common.framework.data

/** What the framework knows of the session: whether a user is logged in, and who. */
interface Repository {
    fun isLoggedIn(): Boolean

    fun getUserId(): Long?
}
