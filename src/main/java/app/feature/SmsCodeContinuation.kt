package app.feature

import app.user.api.LoginApi
import retrofit2.Call

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun smsCodeContinuation(phone:String,type:Int):Call<BaseBean<Any>> {
     return LoginApi.default().sendSmsCode(phone, "register",type)
}
