package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.coroutineContext

class SubscribedFlowCollector<T>(
    val upstream: Collector<T>,
    val block: suspend (Collector<T>) -> Unit
) : Collector<T> {
    // Runs the subscription action on a safe collector, then the upstream's own subscription action.
    suspend fun subscribeAndCollect() {
        // The finally block releases the safe collector even when the subscription action throws.
        val s = SafeCollector(upstream, coroutineContext)
        try {
            block(s)
        } finally {
            s.releaseIntercepted()
        }
        // Order: this collector's action runs first, then each nested upstream's in turn.
        if (upstream is SubscribedFlowCollector<*>) {
            upstream.subscribeAndCollect()
        }
    }

    override suspend fun emit(value: T) {
        upstream.emit(value)
    }
}
