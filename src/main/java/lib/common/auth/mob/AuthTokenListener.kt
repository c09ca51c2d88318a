package lib.common.auth.mob

import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

/** Hands the one-key SDK's answers to [callback]: the token on success, null on failure. */
class AuthTokenListener(private val callback: TokenCallback) : TokenResultListener {
    override fun onTokenSuccess(json: String) {
        val ret = TokenRet.fromJson(json) ?: return callback(null)
        // the SDK first reports that its page is shown, then the token
        if (ret.code == ResultCode.CODE_SUCCESS) callback(ret.token)
    }

    override fun onTokenFailed(json: String) {
        callback(null)
    }
}
