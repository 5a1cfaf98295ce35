/*
 * Holds the key for the next page request and a flag for whether more pages are expected; reset
 * restarts both, and onUpdate after each loaded page moves the key on.
 */
package hu.peltafen.onkormanyzatom.util

open class PagingConfig<T, K>(
        initKey: K,
        val limit: Int = 10,
        private val extractor: (T) -> K
) {
    var key: K = initKey
    var hasMoreItems = true

    open fun reset(nextKey: K) {
        hasMoreItems = true
        key = nextKey
    }

    open fun onUpdate(items: Collection<T>, nextKey: K?) {
        if (items.size < limit) {
            hasMoreItems = false
        }

        // An explicit nextKey wins; otherwise the last item's extracted key is used, and an empty
        // page keeps the current key.
        key = nextKey ?: if (items.isEmpty()) key else extractor(items.last())
    }
}
