package hu.peltafen.onkormanyzatom.util

/**
 * The key is the number of the next page, starting from 1.
 */
class PageSlicePagingConfig<T>(limit: Int = 10) : PagingConfig<T, Int>(1, limit, PageSliceKeySelector) {
    fun reset() = reset(1)

    fun onUpdate(items: Collection<T>) = onUpdate(items, key + 1)
}
