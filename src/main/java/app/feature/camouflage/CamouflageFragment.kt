package app.feature.camouflage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.feature.sos.AddClickCoroutine
import app.feature.sos.SubtractClickCoroutine
import app.feature.sos.MultiplyClickCoroutine
import app.feature.sos.DigitClickCoroutine
import app.ids.ViewIds
import app.navigation.BaseFragment
import app.util.clicks
import cn.obderel.gps.R
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The disguised start screen: a calculator. Digits go into [inputBuffer]; an operator keeps the
 * first operand in [inputText] and waits for the second; "=" shows the result.
 */
class CamouflageFragment : BaseFragment() {
    /** The first operand, kept when an operator is pressed. */
    var inputText: String = ""

    /** 1 add, 2 subtract, 3 multiply, 4 divide; 0 none. */
    var operator: Int = 0
    val inputBuffer = StringBuilder()

    /** An operator was pressed: the next digit starts the second operand. */
    var operatorPressed: Boolean = false
    var lastText: String = ""

    /** A result is shown: the next digit starts a new number. */
    var resultShown: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_calculator

    fun findViewById(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val digits = intArrayOf(
            ViewIds.btn_0, ViewIds.btn_1, ViewIds.btn_2, ViewIds.btn_3, ViewIds.btn_4,
            ViewIds.btn_5, ViewIds.btn_6, ViewIds.btn_7, ViewIds.btn_8, ViewIds.btn_9
        )
        digits.forEachIndexed { digit, id -> bind(id) { DigitClickCoroutine(it, true, digit - 1, this) } }
        bind(ViewIds.btn_add) { AddClickCoroutine(it, true, this) }
        bind(ViewIds.btn_sub) { SubtractClickCoroutine(it, true, this) }
        bind(ViewIds.btn_mul) { MultiplyClickCoroutine(it, true, this) }
        bind(ViewIds.btn_div) { button -> { scope -> onDivide(button, scope) } }
        bind(ViewIds.btn_dot) { button -> { scope -> onDot(button, scope) } }
        bind(ViewIds.btn_eq) { button -> { scope -> onEquals(button, scope) } }
        bind(ViewIds.btn_clear) { button -> { scope -> onClear(button, scope) } }
    }

    /** Each button hands its clicks to its handler through a conflated actor, disabled while handled. */
    private fun bind(id: Int, handler: (View) -> suspend (ActorScope<View>) -> Unit) {
        findViewById(id)?.clicks { handler(it)(this) }
    }

    private val display: TextView
        get() = findViewById(ViewIds.editText) as TextView

    private suspend fun onDivide(button: View, scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            inputText = display.text.toString().trim()
            if (inputText.isNotBlank()) {
                operator = 4
                inputBuffer.setLength(0)
                display.text = inputBuffer.toString()
                operatorPressed = true
                lastText = ""
            }
            delay(500)
            button.isClickable = true
        }
    }

    private suspend fun onDot(button: View, scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            if (operatorPressed || resultShown) {
                operatorPressed = false
                resultShown = false
                inputBuffer.setLength(0)
            }
            if (!inputBuffer.contains('.')) {
                if (inputBuffer.isEmpty()) inputBuffer.append('0')
                inputBuffer.append('.')
            }
            display.text = inputBuffer.toString()
            delay(500)
            button.isClickable = true
        }
    }

    private suspend fun onEquals(button: View, scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            val second = display.text.toString().trim()
            val first = inputText.toBigDecimalOrNull()
            val other = second.toBigDecimalOrNull()
            if (operator != 0 && first != null && other != null) {
                lastText = calculate(first, other)
                display.text = lastText
                inputBuffer.setLength(0)
                inputBuffer.append(lastText)
                operator = 0
                inputText = ""
                resultShown = true
            }
            delay(500)
            button.isClickable = true
        }
    }

    private fun calculate(first: BigDecimal, second: BigDecimal): String {
        val result = when (operator) {
            1 -> first + second
            2 -> first - second
            3 -> first * second
            else -> if (second.signum() == 0) return getString(R.string.calculator_error)
            else first.divide(second, 8, RoundingMode.HALF_UP)
        }
        return result.stripTrailingZeros().toPlainString()
    }

    private suspend fun onClear(button: View, scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            inputBuffer.setLength(0)
            inputText = ""
            lastText = ""
            operator = 0
            operatorPressed = false
            resultShown = false
            display.text = ""
            delay(500)
            button.isClickable = true
        }
    }
}
