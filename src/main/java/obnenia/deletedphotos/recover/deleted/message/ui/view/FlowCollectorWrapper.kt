package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.CoroutineContext

/**
 * Emits each value to the wrapped collector in [context] without dispatching.
 *
 * @param collector the collector to be wrapped
 * @param context the context the values are emitted in
 */
class FlowCollectorWrapper<T>(
    collector: Collector<T>,
    val context: CoroutineContext
): Collector<T> {
    /**
     * Computed once per wrapper and reused by every emit.
     */
    val threadState = threadStateOf(context)

    /**
     * Created once here instead of a new lambda on every emit.
     */
    val collectBlock: suspend (value: T) -> Unit = { value ->
        collector.emit(value)
    }

    override suspend fun emit(value: T) = withUndispatched(context, value, threadState, collectBlock)
}
