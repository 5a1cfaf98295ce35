/*
 * Maps the row a Cursor currently points at to a UserData object. The reader is built once with
 * the user types, notification addresses and organization ids, which do not come from the row. It
 * is then called as a plain function on a cursor, so it can go anywhere a (Cursor) -> UserData is
 * expected. It never moves the cursor, so the caller must place it on a row first. Each call reads
 * every column by name and combines those values with the three lists.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.model.UserType

/**
 * The same three list instances are handed to every UserData this reader builds, whatever the row
 * holds.
 */
internal class UserDataCursorReader(
    private val userTypes: List<UserType>,
    private val notificationPlaces: List<NotificationAddress>,
    private val organizations : List<Int>
) : (Cursor) -> UserData {

    override fun invoke(cursor: Cursor): UserData {
        // Columns are looked up by name on every call, so the cursor's projection must include
        // every name read below.
        val id = cursor.getLong(cursor.getColumnIndex("id"))
        val facebookId = cursor.getString(cursor.getColumnIndex("facebook_id"))
        // The casts to String on token, email and name make a NULL in any of those three columns
        // throw, while the other text columns stay nullable.
        val token = cursor.getString(cursor.getColumnIndex("token")) as String
        val pushToken = cursor.getString(cursor.getColumnIndex("push_token"))
        val facebookToken = cursor.getString(cursor.getColumnIndex("facebook_token"))
        val email = cursor.getString(cursor.getColumnIndex("email")) as String
        val name = cursor.getString(cursor.getColumnIndex("name")) as String
        val birthDate = cursor.getString(cursor.getColumnIndex("birth_date"))
        val birthPlace = cursor.getString(cursor.getColumnIndex("birth_place"))
        val gender = cursor.getString(cursor.getColumnIndex("gender"))
        val city = cursor.getString(cursor.getColumnIndex("city"))
        val street = cursor.getString(cursor.getColumnIndex("street"))
        val profileImage = cursor.getString(cursor.getColumnIndex("profile_image"))
        val facebookAvatar = cursor.getString(cursor.getColumnIndex("facebook_avatar"))
        val deviceId = cursor.getString(cursor.getColumnIndex("device_id"))
        val groupId = cursor.getString(cursor.getColumnIndex("group_id"))
        val sgid = cursor.getLong(cursor.getColumnIndex("sgid"))
        val ecardQrCode = cursor.getString(cursor.getColumnIndex("ecard_qr_code"))
        val ecardFamilyNum = cursor.getString(cursor.getColumnIndex("ecard_family_num"))
        val ecardPersonalId = cursor.getString(cursor.getColumnIndex("ecard_personalid"))
        val ecardExpireDate = cursor.getString(cursor.getColumnIndex("ecard_expire_date"))
        val ecardAddress = cursor.getString(cursor.getColumnIndex("ecard_address"))
        val ecardStatus = cursor.getInt(cursor.getColumnIndex("ecard_status"))
        // Only a stored 1 counts as true; 0, 2 or any other number gives false.
        val problemSolver = cursor.getInt(cursor.getColumnIndex("problem_solver")) == 1
        val phoneNumber = cursor.getString(cursor.getColumnIndex("phone_number"))
        return UserData(
            id,
            facebookId,
            token,
            pushToken,
            facebookToken,
            email,
            name,
            birthDate,
            birthPlace,
            gender,
            city,
            street,
            profileImage,
            facebookAvatar,
            deviceId,
            groupId,
            sgid,
            ecardQrCode,
            ecardFamilyNum,
            ecardPersonalId,
            ecardExpireDate,
            ecardAddress,
            ecardStatus,
            userTypes,
            notificationPlaces,
            organizations,
            problemSolver,
            phoneNumber
        )
    }
}
