/*
 * Wraps a category id in single quotes, so id 7 becomes '7'.
 */
package hu.peltafen.onkormanyzatom.data.database

import hu.peltafen.onkormanyzatom.data.model.CityCardCategory

internal object CityCardCategoryIdFormatter : (CityCardCategory) -> CharSequence {
    override fun invoke(it: CityCardCategory): CharSequence = "'" + it.id + "'"
}
