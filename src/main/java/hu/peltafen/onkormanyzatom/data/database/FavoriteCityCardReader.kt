/*
 * Turns the current row of a favorites query cursor into a CityCard, as a function object the
 * caller applies to each row. The category list is fixed at construction and shared by every call.
 * Each row's category_id is matched against that list, falling back to the favorite category.
 * Columns are looked up by name on every call, so the query must select each column named here.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory

/**
 * `cursor → CityCard` leképező a kedvenc kártyákhoz.
 *
 * A kategóriát a [categories]-ből keresi ki a `category_id` oszlop alapján; ha nincs
 * egyező id, a [CityCardCategory.TYPE_FAVORITE] kategóriát kapja a kártya.
 */
internal class FavoriteCityCardReader(
    private val categories: List<CityCardCategory>,
) : (Cursor) -> CityCard {
    /**
     * Reads only the cursor's current row and never moves it, so the caller must position the
     * cursor before each call.
     */
    override fun invoke(cursor: Cursor): CityCard {
        // Linear search per row: a category_id of 7 with no category of id 7 gives TYPE_FAVORITE.
        // If two categories share an id, the first in list order wins.
        val category = categories.firstOrNull { it.id == cursor.getLong(cursor.getColumnIndex("category_id")) }
            ?: CityCardCategory.TYPE_FAVORITE

        // featured is true only when the stored integer is exactly 1, so 0 or 2 both give false.
        return CityCard(
            id = cursor.getLong(cursor.getColumnIndex("id")),
            category = category,
            cardOwnerName = cursor.getString(cursor.getColumnIndex("card_owner_name")),
            mainTitle = cursor.getString(cursor.getColumnIndex("main_title")),
            secondaryTitle = cursor.getString(cursor.getColumnIndex("secondary_title")),
            description = cursor.getString(cursor.getColumnIndex("description")),
            lat = cursor.getDouble(cursor.getColumnIndex("lat")),
            lng = cursor.getDouble(cursor.getColumnIndex("lng")),
            address = cursor.getString(cursor.getColumnIndex("address")),
            phoneNumber = cursor.getString(cursor.getColumnIndex("phone_number")),
            email = cursor.getString(cursor.getColumnIndex("email")),
            webPage = cursor.getString(cursor.getColumnIndex("web_page")),
            cityQuarter = cursor.getString(cursor.getColumnIndex("city_quarter")),
            thumbnail = cursor.getString(cursor.getColumnIndex("thumbnail")),
            image = cursor.getString(cursor.getColumnIndex("image")),
            discount = cursor.getString(cursor.getColumnIndex("discount")),
            featured = cursor.getInt(cursor.getColumnIndex("featured")) == 1,
            openHours = cursor.getString(cursor.getColumnIndex("open_hours")),
            openHoursHtml = cursor.getString(cursor.getColumnIndex("open_hours_html")),
            nowOpened = cursor.getString(cursor.getColumnIndex("now_opened")),
        )
    }
}
