package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getLong

/**
 * Maps cursor to card id
 * */
object FavoriteCityCardIdCursorMapper : (Cursor) -> Long {

    /**
     * Gets Long from 'id' column
     * */
    override fun invoke(it: Cursor): Long = it.getLong("id")

}
