package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress

/**
 * Maps Cursor to NotificationAddress object
 */
object NotificationAddressCursorMapper : (Cursor) -> NotificationAddress {
    // Every column is read as a non-null String; a null value throws
    override fun invoke(it: Cursor) = NotificationAddress(
            id = it.getString(it.getColumnIndex("id")) as String,
            userId = it.getString(it.getColumnIndex("user_id")) as String,
            streetId = it.getString(it.getColumnIndex("street_id")) as String,
            streetName = it.getString(it.getColumnIndex("street_name")) as String,
            houseNumber = it.getString(it.getColumnIndex("house_number")) as String
    )
}
