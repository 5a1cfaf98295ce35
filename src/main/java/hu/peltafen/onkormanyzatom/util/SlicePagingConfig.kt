package hu.peltafen.onkormanyzatom.util

/**
 * The key is the offset of the next slice.
 */
class SlicePagingConfig<T>(limit: Int = 10) : PagingConfig<T, Int>(0, limit, SliceKeySelector) {
    fun reset() = reset(0)

    fun onUpdate(items: Collection<T>) = onUpdate(items, key + items.size)
}
