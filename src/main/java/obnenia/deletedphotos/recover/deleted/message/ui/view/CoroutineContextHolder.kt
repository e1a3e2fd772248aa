/*
 * Defines a keyed collection of context elements that supports lookup by key, folding over every
 * element, combining two holders and removing by key. A ContextElement is itself a holder that
 * contains only itself, so its get, fold and minusKey all test against its own key.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface CoroutineContextHolder {

    public operator fun <E : ContextElement> get(key: ContextKey<E>): E?

    public fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R

    /**
     * Adding emptyContext returns this unchanged; otherwise every element of context is folded
     * into this, starting from this, through plusOperation.
     */
    public operator fun plus(context: CoroutineContextHolder): CoroutineContextHolder =
        if (context === emptyContext) this else context.fold(
            this,
            plusOperation
        )

    public fun minusKey(key: ContextKey<*>): CoroutineContextHolder


    public interface ContextElement : CoroutineContextHolder {

        /**
         * A key of this coroutine context element.
         */
        public val key: ContextKey<*>

        override fun <E : ContextElement> get(key: ContextKey<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null


        override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
            operation(initial, this)


        /**
         * Removing an element's own key leaves emptyContext, and any other key returns the element
         * as it is.
         */
        override fun minusKey(key: ContextKey<*>): CoroutineContextHolder =
            if (this.key == key) emptyContext else this
    }

    /**
     * Key for the elements of [CoroutineContextHolder]. [E] is a subtype of [ContextElement]
     * returned by this key.
     */
    public interface ContextKey<E : ContextElement>

}
