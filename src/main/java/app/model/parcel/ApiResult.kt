package app.model.parcel

/** The outcome of a backend call: the response's data, or the error to show the user. */
sealed class ApiResult<out T> {

    data class ApiSuccess<out T>(val data: T) : ApiResult<T>() {
        val value: T
            get() = data
    }

    data class ApiFailure(val error: StringParcelable) : ApiResult<Nothing>() {
        val exception: StringParcelable
            get() = error
        val errorMsg: String?
            get() = error.value
    }

    fun isFailed(): Boolean = this is ApiFailure
}

/** Runs [block] with the data when this is a success; returns this result. */
suspend fun <T> ApiResult<T>.onSuccess(block: suspend (T) -> Unit): ApiResult<T> {
    if (this is ApiResult.ApiSuccess) block(data)
    return this
}

/** The error and the data of this result, one of them null. */
fun <T> ApiResult<T>.unwrap(): Pair<StringParcelable?, T?> = when (this) {
    is ApiResult.ApiSuccess -> null to data
    is ApiResult.ApiFailure -> error to null
}

/** This error as a failed result. */
fun StringParcelable.toFailure(): ApiResult.ApiFailure = ApiResult.ApiFailure(this)
