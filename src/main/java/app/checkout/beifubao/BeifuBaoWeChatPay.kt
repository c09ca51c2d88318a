/*
 * Starts a WeChat payment for an order through the Beifubao checkout endpoint and turns the
 * outcome into an ApiResult. pay asks the server for a checkout, then opens its URL and referrer
 * in a BeifubaoCheckoutFragment. It waits for that screen's result code, and on code 1 it also
 * shows PaymentResultFragment and waits for that screen too.
 */
package app.checkout.beifubao

import app.error.EmptyFailure
import app.error.WrappedFailure
import app.feature.payment.PaymentResultFragment
import app.model.parcel.ApiResult
import app.model.parcel.StringParcelable
import app.navigation.NavigatorActivity
import app.navigation.NavigatorApi
import app.navigation.replaceAwait
import app.util.apiCall as safeRequest
import app.model.parcel.toFailure
import app.model.parcel.unwrap
import app.payment.PayChannel

class BeifuBaoWeChatPay(activity: NavigatorActivity) : PayChannel {

	override suspend fun pay(
		appId: String,
		merchantId: String,
		channel: String,
		orderSn: String,
		payType: String,
		extra: String,
		navigator: NavigatorApi?
	): ApiResult<Any?> {
		// The order number must parse as a Long, and safeRequest supplies the sid value to the
		// block.
		return safeRequest(
			block = { sid -> BeifubaoWechatPayApi.default().checkout(sid, orderSn.toLong()) }
		).unwrap().let { (e, checkout) ->
			if (e != null) {
				return e.toFailure()
			}
			// A request that succeeds but carries no checkout body still ends as an EmptyFailure.
			if (checkout == null) {
				return EmptyFailure().toFailure()
			}
			val fragment = BeifubaoCheckoutFragment.newInstance(
				url = checkout.url,
				referrer = checkout.referer,
				title = null
			)
			// A null navigator, or a null result from the checkout screen, falls through to
			// EmptyFailure.
			return navigator?.replaceAwait(
				fragment
			)?.let {
				// Code 0 or 3 gives EmptyFailure, code 2 gives a fixed message, and any unlisted
				// code gives a RuntimeException naming it.
				when (it.code) {
					1 -> {
						// Success needs the result screen to return true. False or null both
						// become EmptyFailure.
						navigator.replaceAwait(PaymentResultFragment.newInstance(orderSn))?.let {
							if (it) {
								ApiResult.ApiSuccess(null)
							} else {
								EmptyFailure().toFailure()
							}
						} ?: EmptyFailure().toFailure()
					}
					0, 3 -> {
						EmptyFailure().toFailure()
					}
					2 -> {
						StringParcelable("Payment failed").toFailure()
					}
					else -> WrappedFailure(RuntimeException("unknown js pay result code: ${it.code}"))
						.toFailure()
				}
			} ?: EmptyFailure().toFailure()
		}
	}
}
