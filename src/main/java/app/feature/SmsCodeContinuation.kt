package app.feature

import app.user.api.LoginApi

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun smsCodeContinuation(phone:String,type:Int):BaseBean<BusinessCodeParcelable> {
     return LoginApi.getApi().sendSmsCode(phone, "register",type)
}
