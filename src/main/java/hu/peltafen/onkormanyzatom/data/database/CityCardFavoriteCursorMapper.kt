package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor

/**
 * Maps Cursor to card favorite state
 */
object CityCardFavoriteCursorMapper : (Cursor) -> Boolean {
    /**
     * Any row at all means favorite, so duplicate rows still give true.
     */
    override fun invoke(it: Cursor): Boolean = it.count > 0
}
