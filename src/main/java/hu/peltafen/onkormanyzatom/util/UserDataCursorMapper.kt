/*
 * Turns the current row of a database cursor into a UserData by reading each column with a getter
 * chosen by the requested Kotlin type. The mapper is itself a function from Cursor to UserData, so
 * it can be passed wherever such a row mapper is expected. The user types, notification addresses
 * and organizations are not read from the cursor; they are fixed when the mapper is built and
 * attached to every UserData it returns.
 */
package hu.peltafen.onkormanyzatom.util

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.model.UserType

class UserDataCursorMapper(private val userTypes: List<UserType>,
                           private val notificationAddresses: List<NotificationAddress>,
                           private val organizations: List<Int>) : (Cursor) -> UserData {

    /**
     * Reads only the row the cursor is already positioned on and never moves the cursor, so the
     * caller must move it to a valid row before each call.
     */
    override fun invoke(cursor: Cursor): UserData {

        // ecard_status is checked with isNull first so that a SQL NULL stays null instead of going
        // through getInt; the three list fields are the constructor's lists, so every mapped row
        // shares them.
        return UserData(
                id = cursor.getColumnValue<Long>("id"),
                facebookId = cursor.getColumnValue<String?>("facebook_id"),
                token = cursor.getColumnValue<String>("token"),
                pushToken = cursor.getColumnValue<String?>("push_token"),
                facebookToken = cursor.getColumnValue<String?>("facebook_token"),
                email = cursor.getColumnValue<String>("email"),
                name = cursor.getColumnValue<String>("name"),
                birthDate = cursor.getColumnValue<String?>("birth_date"),
                birthPlace = cursor.getColumnValue<String?>("birth_place"),
                gender = cursor.getColumnValue<String?>("gender"),
                city = cursor.getColumnValue<String?>("city"),
                street = cursor.getColumnValue<String?>("street"),
                profileImage = cursor.getColumnValue<String?>("profile_image"),
                facebookAvatar = cursor.getColumnValue<String?>("facebook_avatar"),
                deviceId = cursor.getColumnValue<String?>("device_id"),
                groupId = cursor.getColumnValue<String?>("group_id"),
                sgid = cursor.getColumnValue<Long>("sgid"),
                ecardQrCode = cursor.getColumnValue<String?>("ecard_qr_code"),
                ecardFamilyNum = cursor.getColumnValue<String?>("ecard_family_num"),
                ecardPersonalId = cursor.getColumnValue<String?>("ecard_personalid"),
                ecardExpireDate = cursor.getColumnValue<String?>("ecard_expire_date"),
                ecardAddress = cursor.getColumnValue<String?>("ecard_address"),
                ecardStatus = if (cursor.isNull(cursor.getColumnIndex("ecard_status"))) null else cursor.getColumnValue<Int>("ecard_status"),
                userTypes = userTypes,
                notificationPlaces = notificationAddresses,
                organizations = organizations,
                problemSolver = cursor.getColumnValue<Boolean>("problem_solver"),
                phoneNumber = cursor.getColumnValue<String?>("phone_number")
        )
    }

    // Reads the named column with the getter matching the requested type.
    private inline fun <reified T> Cursor.getColumnValue(columnName: String): T {
        val index = getColumnIndex(columnName)
        // A request for String? still has String::class here, so nullable text columns use
        // getString, whose null result passes through the cast.
        return when (T::class) {
            Int::class -> getInt(index) as T
            Long::class -> getLong(index) as T
            Float::class -> getFloat(index) as T
            Double::class -> getDouble(index) as T
            // A stored 1 maps to true; 0, or any other number such as 2, maps to false.
            Boolean::class -> (getInt(index) == 1) as T
            String::class -> getString(index) as T
            Short::class -> getShort(index) as T
            else -> throw IllegalArgumentException(
                    "not defined type: " + T::class.java.canonicalName + " for column: " + getColumnName(index))
        }
    }
}
