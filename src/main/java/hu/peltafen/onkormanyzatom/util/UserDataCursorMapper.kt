package hu.peltafen.onkormanyzatom.util

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.model.UserType

/**
 * Maps one cursor row to a UserData. It can be passed wherever a (Cursor) -> UserData function is
 * expected. The three lists come from the constructor, so every row mapped by one instance shares
 * the same list instances.
 */
class UserDataCursorMapper(private val userTypes: List<UserType>,
                           private val notificationAddresses: List<NotificationAddress>,
                           private val organizations: List<Int>) : (Cursor) -> UserData {

    /**
     * Reads only the cursor's current row and never moves the cursor, so the caller positions it
     * first.
     */
    override fun invoke(cursor: Cursor): UserData {

        return UserData(
                id = cursor.getColumnValue<Long>("id"),
                facebookId = cursor.getColumnValue<String?>("facebook_id") as String?,
                token = cursor.getColumnValue<String>("token"),
                pushToken = cursor.getColumnValue<String?>("push_token") as String?,
                facebookToken = cursor.getColumnValue<String?>("facebook_token") as String?,
                email = cursor.getColumnValue<String>("email"),
                name = cursor.getColumnValue<String>("name"),
                birthDate = cursor.getColumnValue<String?>("birth_date") as String?,
                birthPlace = cursor.getColumnValue<String?>("birth_place") as String?,
                gender = cursor.getColumnValue<String?>("gender") as String?,
                city = cursor.getColumnValue<String?>("city") as String?,
                street = cursor.getColumnValue<String?>("street") as String?,
                profileImage = cursor.getColumnValue<String?>("profile_image") as String?,
                facebookAvatar = cursor.getColumnValue<String?>("facebook_avatar") as String?,
                deviceId = cursor.getColumnValue<String?>("device_id") as String?,
                groupId = cursor.getColumnValue<String?>("group_id") as String?,
                sgid = cursor.getColumnValue<Long>("sgid"),
                ecardQrCode = cursor.getColumnValue<String?>("ecard_qr_code") as String?,
                ecardFamilyNum = cursor.getColumnValue<String?>("ecard_family_num") as String?,
                ecardPersonalId = cursor.getColumnValue<String?>("ecard_personalid") as String?,
                ecardExpireDate = cursor.getColumnValue<String?>("ecard_expire_date") as String?,
                ecardAddress = cursor.getColumnValue<String?>("ecard_address") as String?,
                ecardStatus = if (cursor.isNull(cursor.getColumnIndex("ecard_status"))) null else cursor.getColumnValue<Int>("ecard_status"),
                userTypes = userTypes,
                notificationPlaces = notificationAddresses,
                organizations = organizations,
                problemSolver = cursor.getColumnValue<Boolean>("problem_solver"),
                phoneNumber = cursor.getColumnValue<String?>("phone_number") as String?
        )
    }

    // Reads the named column with the getter matching the requested type.
    private inline fun <reified T> Cursor.getColumnValue(columnName: String): T {
        val index = getColumnIndex(columnName)
        // For a nullable type argument such as String?, T::class is still String::class, so
        // nullable columns use the same branches as non-null ones.
        return when (T::class) {
            Int::class -> getInt(index) as T
            Long::class -> getLong(index) as T
            Float::class -> getFloat(index) as T
            Double::class -> getDouble(index) as T
            // Only a stored 1 gives true. Any other integer, such as 0 or 2, gives false.
            Boolean::class -> (getInt(index) == 1) as T
            // SQL NULL comes back as null here, which is what the nullable String fields rely on.
            String::class -> getString(index) as T
            Short::class -> getShort(index) as T
            else -> throw IllegalArgumentException(
                    "not defined type: " + T::class.java.canonicalName + " for column: " + getColumnName(index))
        }
    }
}
