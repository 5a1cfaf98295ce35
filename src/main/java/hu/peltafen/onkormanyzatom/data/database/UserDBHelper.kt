package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.model.UserType
import hu.peltafen.onkormanyzatom.util.asList
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.getString
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.update
import hu.peltafen.onkormanyzatom.util.useAsList

/**
 * Manages data in the user_data, user_types, notification_addresses and public_utility_notifications tables.
 */
object UserDBHelper {
    /**
     * The getter is synchronized, so only the Database.instance lookup is serialized; the
     * queries and transactions that run on the returned database are not covered by this lock.
     */
    @get:Synchronized
    private val db: Database get() = Database.instance

    /***
     * @return True if the user has any user data in the database.
     */
    val hasUserData: Boolean
        get() {
            // With limit "1" the count can only be 0 or 1. The use block closes the cursor even
            // though the result is returned from inside it.
            db.readableDatabase.query("user_data", arrayOf("id"), limit = "1").use {
                return it.count > 0
            }
        }

    /***
     * Deletes all user data which are not needed any more.
     * @return The number of deleted favorite city card rows.
     */
    fun logOut(): Int {
        // All five tables are cleared in one transaction. If any delete throws, endTransaction
        // runs without setTransactionSuccessful, every delete is rolled back, and the exception
        // propagates.
        val database = db.writableDatabase
        database.beginTransaction()
        var deletedRows = 0
        try {
            database.delete("user_data", null, null)
            database.delete("user_types", null, null)
            database.delete("notification_addresses", null, null)
            database.delete("public_utility_notifications", null, null)
            // Only the favorite_city_cards count is kept. The counts from the other four tables
            // are discarded.
            deletedRows = database.delete("favorite_city_cards", null, null)

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        // This is reached only after a committed transaction, so the value is always the real
        // favorite_city_cards count and never the initial 0 left by a failure.
        return deletedRows


    }

    /***
     * Fetches a UserData object built from the user_data table and the related tables.
     * @return The UserData object.
     */
    fun getUserData(): UserData {
        // The related tables are read first because userDataReader receives their contents when it
        // builds the single UserData.
        val userTypes = getUserTypes()
        val notificationAddresses = getNotificationAddresses()
        val organizations = getOrganizations()

        // The !! makes this throw a NullPointerException when user_data has no row. hasUserData
        // should be true before calling this.
        return db.readableDatabase
            .query("user_data", limit = "1").forFirstRow(
                userDataReader(
                    userTypes,
                    notificationAddresses,
                    organizations
                )
            )!!
    }

    /**
     * Stores user data in the database.
     * @param data The user data, from which the data should be saved.
     */
    fun setUserData(data: UserData) {
        // Everything below is one transaction, so a failed insert leaves none of the user, type,
        // address or organization rows written.
        val database = db.writableDatabase
        database.beginTransaction()
        try {
            // Handle the user data
            database.insert(
                "user_data",
                SQLiteDatabase.CONFLICT_REPLACE,
                "id" to data.id,
                "facebook_id" to data.facebookId,
                "token" to data.token,
                "push_token" to data.pushToken,
                "facebook_token" to data.facebookToken,
                "email" to data.email,
                "name" to data.name,
                "birth_date" to data.birthDate,
                "birth_place" to data.birthPlace,
                "gender" to data.gender,
                "city" to data.city,
                "street" to data.street,
                "profile_image" to data.profileImage,
                "facebook_avatar" to data.facebookAvatar,
                "device_id" to data.deviceId,
                "group_id" to data.groupId,
                "sgid" to data.sgid,
                "ecard_qr_code" to data.ecardQrCode,
                "ecard_family_num" to data.ecardFamilyNum,
                "ecard_personalid" to data.ecardPersonalId,
                "ecard_expire_date" to data.ecardExpireDate,
                "ecard_address" to data.ecardAddress,
                "ecard_status" to data.ecardStatus,
                "problem_solver" to data.problemSolver,
                "phone_number" to data.phoneNumber
            )

            // Handle the user types if there are any
            data.userTypes?.forEach {
                // Existing user_types rows are not deleted first. Rows with other ids survive,
                // unlike in setUserTypes. A null list leaves the table untouched.
                database.insert(
                    "user_types",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to it.id,
                    "name" to it.name,
                    "is_default" to it.default
                )
            }

            // Handle the notification addresses if there are any
            data.notificationPlaces?.forEach {
                // Existing notification addresses are kept, and one with the same id is replaced
                // through CONFLICT_REPLACE.
                database.insert(
                    "notification_addresses",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to it.id,
                    "user_id" to it.userId,
                    "street_id" to it.streetId,
                    "street_name" to it.streetName,
                    "house_number" to it.houseNumber
                )
            }

            // Handle the organizations the user wants public utility notifications for, if there are any
            data.organizations?.forEach {
                // Each organization id becomes its own row in public_utility_notifications, and
                // duplicates collapse on conflict.
                database.insert("public_utility_notifications", SQLiteDatabase.CONFLICT_REPLACE, "id" to it)
            }


            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns the user's birth date.
     */
    fun getBirthDate(): String? {
        val cursor =
            db.readableDatabase.query("user_data", arrayOf("birth_date"), limit = "1")
        // Returns null when user_data has no row.
        return cursor.forFirstRow(birthDateReader)
    }

    /**
     * Sets the user's birth date in the database.
     */
    fun setBirthDate(value: String?) {
        val database = db.writableDatabase
        // A null value is written as an empty string rather than SQL NULL. After clearing, the
        // getter returns "" instead of null.
        database.update("user_data", "birth_date" to (value ?: ""))

    }

    /**
     * Returns the user's birth place.
     */
    fun getBirthPlace(): String? {
        val cursor =
            db.readableDatabase.query("user_data", arrayOf("birth_place"), limit = "1")
        return cursor.forFirstRow(birthPlaceReader)
    }

    /**
     * Sets the user's birth place in the database.
     */
    fun setBirthPlace(value: String?) {
        val database = db.writableDatabase
        // A null value is stored as an empty string, as in setBirthDate.
        database.update("user_data", "birth_place" to (value ?: ""))
    }

    /**
     * Returns the user's gender.
     */
    fun getGender(): String? {
        val cursor =
            db.readableDatabase.query("user_data", arrayOf("gender"), limit = "1")
        return cursor.forFirstRow(genderReader)
    }

    /**
     * Sets the user's gender in the database.
     */
    fun setGender(value: String?) {
        val database = db.writableDatabase
        // A null value is stored as an empty string, as in setBirthDate.
        database.update("user_data", "gender" to (value ?: ""))

    }

    /**
     * Returns the user's address (street).
     */

    fun getStreet(): String? {
        val cursor =
            db.readableDatabase.query("user_data", arrayOf("street"), limit = "1")
        return cursor.forFirstRow(streetReader)
    }

    /**
     * Sets the user's address (street) in the database.
     *
     * @param value The user's address.
     */
    fun setStreet(value: String?) {
        val database = db.writableDatabase
        // A null value is stored as an empty string, as in setBirthDate.
        database.update("user_data", "street" to (value ?: ""))
    }

    /**
     * Returns the user's phone number.
     */
    fun getPhoneNumber(): String? {
        val cursor =
            db.readableDatabase.query("user_data", arrayOf("phone_number"), limit = "1")
        return cursor.forFirstRow(phoneNumberReader)
    }

    /**
     * Sets the user's phone number in the database.
     */
    fun setPhoneNumber(value: String?) {
        val database = db.writableDatabase
        // A null value is stored as an empty string, as in setBirthDate.
        database.update("user_data", "phone_number" to (value ?: ""))
    }

    /**
     * Returns the user's id.
     */
    val userId: Long? get() {
        val cursor = db.readableDatabase.query("user_data", arrayOf("id"), limit = "1")

        // Returns null when user_data has no row, which is also the state after logOut.
        return cursor.forFirstRow(userIdReader)
    }

    /**
     * Returns the user's push token.
     */
    fun getPushToken(): String? {
        val cursor =
            db.readableDatabase.query("user_data", arrayOf("push_token"), limit = "1")
        return cursor.forFirstRow(pushTokenReader)
    }

    /**
     * Sets the user's push token in the database.
     */
    fun setPushToken(value: String?) {
        val database = db.writableDatabase
        // A null value is stored as an empty string, as in setBirthDate.
        database.update("user_data", "push_token" to (value ?: ""))
    }

    /**
     * Returns the user's API token.
     */
    fun getToken(): String? {
        val cursor = db.readableDatabase.query("user_data", arrayOf("token"), limit = "1")
        return cursor.forFirstRow(tokenReader)
    }

    /**
     * Returns the user's Facebook token.
     */
    fun getFacebookToken(): String? {
        val cursor =
            db.readableDatabase.query("user_data", arrayOf("facebook_token"), limit = "1")
        return cursor.forFirstRow(facebookTokenReader)
    }

    /**
     * Returns the user types the user belongs to.
     */
    fun getUserTypes(): List<UserType> = db.readableDatabase.query("user_types")
        .useAsList(userTypeReader)

    /**
     * Sets the user types in the database.
     */
    fun setUserTypes(value: List<UserType>) {
        val database = db.writableDatabase
        database.beginTransaction()
        try {
            // The table is cleared before inserting, so the list fully replaces the stored types,
            // and an empty list leaves none. On failure the rollback restores the old rows.
            database.delete("user_types", null, null)

            value.forEach {
                database.insert(
                    "user_types",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to it.id,
                    "name" to it.name,
                    "is_default" to it.default
                )
            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Stores a user type in the database.
     */
    fun addUserType(userType: UserType): Long {
        val database = db.writableDatabase
        // CONFLICT_REPLACE overwrites a stored type that has the same id instead of failing.
        return database.insert(
            "user_types",
            SQLiteDatabase.CONFLICT_REPLACE,
            "id" to userType.id,
            "name" to userType.name,
            "is_default" to userType.default
        )
    }

    /**
     * Deletes a user type from the database.
     * @return The number of rows deleted.
     */
    fun deleteUserType(userType: UserType): Int = deleteUserType(userType.id)

    /**
     * Deletes a user type from the database.
     * @return The number of rows deleted.
     */
    fun deleteUserType(id: Int): Int {
        val database = db.writableDatabase
        // The id is bound as a parameter. The result is 0 when no type has that id.
        return database.delete(
            "user_types", "id=?",
            arrayOf(id.toString())
        )
    }

    /**
     * Returns the user's notification addresses.
     */
    fun getNotificationAddresses(): List<NotificationAddress> =
        db.readableDatabase.query("notification_addresses", orderBy = "street_name ASC")
            .useAsList(notificationAddressReader)

    /**
     * Sets the user's notification addresses in the database.
     */
    fun setNotificationAddresses(value: List<NotificationAddress>) {
        val database = db.writableDatabase
        database.beginTransaction()
        try {
            // The old addresses are cleared first, so the list becomes the complete set, and an
            // empty list removes all of them.
            database.delete("notification_addresses", null, null)

            value.forEach {
                database.insert(
                    "notification_addresses",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to it.id,
                    "user_id" to it.userId,
                    "street_id" to it.streetId,
                    "street_name" to it.streetName,
                    "house_number" to it.houseNumber
                )
            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Saves a notification address in the database.
     */
    fun addNotificationAddress(place: NotificationAddress): Long {
        val database = db.writableDatabase
        // A stored address with the same id is replaced rather than duplicated.
        return database.insert(
            "notification_addresses",
            SQLiteDatabase.CONFLICT_REPLACE,
            "id" to place.id,
            "user_id" to place.userId,
            "street_id" to place.streetId,
            "street_name" to place.streetName,
            "house_number" to place.houseNumber
        )
    }

    /**
     * Deletes a notification address from the database.
     * @return The number of deleted rows.
     */
    fun deleteNotificationAddress(place: NotificationAddress): Int =
        deleteNotificationAddress(place.id)

    /**
     * Deletes a notification address from the database.
     * @return The number of deleted rows.
     */
    fun deleteNotificationAddress(id: String): Int {
        val database = db.writableDatabase
        // The result is 0 when no address has that id.
        return database.delete(
            "notification_addresses",
            "id=?", arrayOf(id)
        )
    }

    /**
     * Returns the organizations stored in the public_utility_notifications table.
     */
    fun getOrganizations(): List<Int> =
        db.readableDatabase.query("public_utility_notifications")
            .useAsList(organizationReader)

    /**
     * Sets the organizations the user wants to have notifications for.
     */
    fun setOrganizations(value: List<Int>) {
        val database = db.writableDatabase
        database.beginTransaction()
        try {
            // The old organizations are cleared first, so the list becomes the complete set, and
            // an empty list turns off every organization.
            database.delete("public_utility_notifications", null, null)

            value.forEach {
                database.insert(
                    "public_utility_notifications",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to it
                )
            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Stores an organization in the database.
     */
    fun addOrganization(organization: Int): Long {
        val database = db.writableDatabase
        // Adding an organization that is already stored replaces its row, so the table never holds
        // the same id twice.
        return database.insert(
            "public_utility_notifications",
            SQLiteDatabase.CONFLICT_REPLACE,
            "id" to organization
        )
    }

    /**
     * Deletes an organization from the database.
     * @return The number of deleted rows.
     */
    fun deleteOrganization(organization: Int): Int {
        val database = db.writableDatabase
        return database.delete(
            "public_utility_notifications", "id=?",
            arrayOf(organization.toString())
        )
    }

    /**
     * Replaces the stored notification addresses and organizations in a single transaction.
     */
    fun setNotificationAddressesAndOrganizations(
        notiPlaces: List<NotificationAddress>,
        organizations: List<Int>
    ) {
        val database = db.writableDatabase
        database.beginTransaction()
        try {
            // Both tables are cleared and refilled in one transaction. Readers therefore see
            // either both old sets or both new ones, and a failure keeps both old sets.
            database.delete("public_utility_notifications", null, null)
            database.delete("notification_addresses", null, null)

            notiPlaces.forEach {
                database.insert(
                    "notification_addresses",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to it.id,
                    "user_id" to it.userId,
                    "street_id" to it.streetId,
                    "street_name" to it.streetName,
                    "house_number" to it.houseNumber
                )
            }

            organizations.forEach {
                database.insert("public_utility_notifications", SQLiteDatabase.CONFLICT_REPLACE, "id" to it)
            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns all favorite city cards, resolved against the stored city card categories.
     */
    fun getFavoriteCityCards(): List<CityCard> {
        // The categories are loaded before the query because cityCardReader resolves each card's
        // category from this list.
        val elements = MunicipalityDBHelper.getCityCardCategories()
        return db.readableDatabase.query("favorite_city_cards")
            .useAsList(cityCardReader(elements))
    }

    /**
     * Returns all the IDs of the cards currently stored.
     */
    fun getFavoriteCityCardIds(): List<Long> = db.readableDatabase
        .query("favorite_city_cards", arrayOf("id"))
        .useAsList(cityCardIdReader)

    /**
     * Returns a boolean value based on whether if the city card is stored as favorite or not.
     */
    fun isCityCardFavorite(id: Long): Boolean =
        db.readableDatabase
            .query(
                "favorite_city_cards", arrayOf("id"),
                "id=?",
                arrayOf(id.toString()), null, null, null, "1"
            )
            .forFirstRow(cityCardIdReader) != null

    /**
     * Saves a city card as a favorite in the database.
     */
    fun addFavoriteCityCard(card: CityCard): Long {
        // CONFLICT_REPLACE lets re-adding an existing favorite refresh all of its stored fields
        // under the same id.
        val database = db.writableDatabase
        return database.insert(
            "favorite_city_cards",
            SQLiteDatabase.CONFLICT_REPLACE,
            "id" to card.id,
            "category_id" to card.categoryId,
            "card_owner_name" to card.cardOwnerName,
            "main_title" to card.mainTitle,
            "secondary_title" to card.secondaryTitle,
            "description" to card.description,
            "lat" to card.lat,
            "lng" to card.lng,
            "address" to card.address,
            "phone_number" to card.phoneNumber,
            "email" to card.email,
            "web_page" to card.webPage,
            "city_quarter" to card.cityQuarter,
            "thumbnail" to card.thumbnail,
            "image" to card.image,
            "discount" to card.discount,
            "featured" to card.featured,
            "open_hours" to card.openHours,
            "open_hours_html" to card.openHoursHtml,
            "now_opened" to card.nowOpened
        )
    }

    /**
     * Removes a city card from the favorites in the database.
     * @return The number of deleted rows.
     */
    fun removeFavoriteCityCard(card: CityCard): Int =
        removeFavoriteCityCard(card.id)

    /**
     * Removes a city card from the favorites in the database.
     * @return The number of deleted rows.
     */
    fun removeFavoriteCityCard(id: Long): Int {
        val database = db.writableDatabase
        // The result is 0 when the card was not a favorite. isCityCardFavorite returns false
        // afterwards.
        return database.delete(
            "favorite_city_cards",
            "id=?", arrayOf(id.toString())
        )
    }
}

private val userDataReader = ::UserDataCursorReader
private val birthDateReader: (Cursor) -> String? = { it.getString("birth_date") }
private val birthPlaceReader: (Cursor) -> String? = { it.getString("birth_place") }
private val genderReader: (Cursor) -> String? = { it.getString("gender") }
private val phoneNumberReader: (Cursor) -> String? = { it.getString("phone_number") }
private val tokenReader: (Cursor) -> String? = { it.getString("token") }
private val streetReader = StreetCursorMapper
private val userIdReader = UserIdCursorMapper
private val pushTokenReader = PushTokenCursorMapper
private val facebookTokenReader = FacebookTokenCursorMapper
private val userTypeReader = UserTypeCursorMapper
private val notificationAddressReader = NotificationAddressCursorMapper
private val organizationReader = OrganizationIdCursorMapper
private val cityCardReader = ::FavoriteCityCardReader
private val cityCardIdReader = FavoriteCityCardIdCursorMapper
