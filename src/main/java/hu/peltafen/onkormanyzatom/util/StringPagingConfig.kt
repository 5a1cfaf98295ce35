/*
 * Paging state with a non-null string key, where null keys become empty.
 */
package hu.peltafen.onkormanyzatom.util

open class StringPagingConfig<T>(
        extractor: (T) -> String,
        initValue: String? = null,
        limit: Int = 10
): PagingConfig<T, String>(initValue.orEmpty(), limit, extractor) {
    open fun reset() {
        hasMoreItems = true
        key = ""
    }

    @Deprecated(message = "use reset")
    override fun reset(nextKey: String) = reset()

    override fun onUpdate(items: Collection<T>, nextKey: String?) {
        // A short page ends paging: with a limit of 10, 7 items clear hasMoreItems, and only reset
        // sets it again.
        if (items.size < limit) {
            hasMoreItems = false
        }

        key = nextKey.orEmpty()
    }
}
