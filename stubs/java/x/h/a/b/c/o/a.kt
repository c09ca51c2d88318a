/*
 * Stand-in for R8's merged class of Kotlin standard-library and kotlinx.coroutines functions (x.h.a.b.c.o.a);
 * each member hands on to the real library.
 */
package x.h.a.b.c.o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

object a {
    @JvmStatic
    fun <T> m1(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun e2(result: Any?) {
        // ResultKt.throwOnFailure: a suspend call's raw result may be kotlin.Result.Failure
        if (result != null && result.javaClass.name == "kotlin.Result\$Failure")
            throw result.javaClass.getDeclaredField("exception").get(result) as Throwable
    }

    @JvmStatic
    fun d2(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun <T> I(items: Iterable<T>, default: Int): Int = if (items is Collection<*>) items.size else default

    @JvmStatic
    fun <T> M1(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)

    @JvmStatic
    fun <T> p1(items: Array<T>): List<T> = items.asList()

    @JvmStatic
    fun d(): CoroutineScope = MainScope()

    @JvmStatic
    fun z(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?, mask: Int) = scope.cancel(cause)

    /** actor(context, capacity, start, onCompletion, block) with the defaults of the masked arguments */
    @JvmStatic
    fun <E> l(
        scope: CoroutineScope, context: CoroutineContext, capacity: Int, start: CoroutineStart?,
        onCompletion: ((Throwable?) -> Unit)?, block: suspend ActorScope<E>.() -> Unit, mask: Int
    ): SendChannel<E> = scope.actor(context, capacity, start ?: CoroutineStart.DEFAULT, onCompletion, block)

    suspend fun q0(timeMillis: Long) = delay(timeMillis)
}
