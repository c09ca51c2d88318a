package app.feature.payment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.parcel.ApiResult
import app.navigation.BaseFragment
import app.navigation.ResultPage
import app.payment.api.PaymentApi
import app.util.apiCall
import cn.obderel.gps.R
import kotlinx.coroutines.delay

/**
 * Waits for the server to confirm an order: polls shop/order_query while the page is in front and
 * hands back true once the order is paid, false when it is closed or stays unpaid.
 */
class PaymentResultFragment : BaseFragment(), ResultPage<Boolean> {

    private val orderSn: String
        get() = requireArguments().getString(KEY_ORDER_SN, "")

    private var done = false

    override fun getLayoutId(): Int = R.layout.fragment_payment_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launchWhenResumed {
            repeat(POLL_TIMES) { attempt ->
                if (attempt > 0) delay(POLL_INTERVAL_MS)
                val result = apiCall { sid -> PaymentApi.default().queryOrder(sid, orderSn) }
                if (result is ApiResult.ApiSuccess) {
                    when {
                        result.data.isPaid -> return@launchWhenResumed finish(true)
                        result.data.isClosed -> return@launchWhenResumed finish(false)
                    }
                }
            }
            finish(false)
        }
    }

    private fun finish(paid: Boolean) {
        if (done) return
        done = true
        navigator?.popFragmentWithResult(this, paid)
    }

    override fun handleBack(): Boolean {
        finish(false)
        return true
    }

    companion object {
        private const val KEY_ORDER_SN = "order_sn"
        private const val POLL_TIMES = 5
        private const val POLL_INTERVAL_MS = 2000L

        fun newInstance(orderSn: String): PaymentResultFragment = PaymentResultFragment().apply {
            arguments = Bundle().apply { putString(KEY_ORDER_SN, orderSn) }
        }
    }
}
