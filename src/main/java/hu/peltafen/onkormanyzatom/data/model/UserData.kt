/*
 * Holds one user's profile as a data class, and Gson maps JSON keys onto its properties, using the
 * annotated names where they differ from the property names. An instance can come from the primary
 * constructor, from a field-by-field copy of a service response, or from a reduced constructor.
 * The reduced constructor takes string ids and fills the other fields with nulls, defaults and
 * user types stored on the device. The birth date stays text until it is parsed on request.
 */
package hu.peltafen.onkormanyzatom.data.model

import com.google.gson.annotations.SerializedName
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.service.UserResponse
import hu.peltafen.onkormanyzatom.util.hyphenDateFormat
import java.util.Date

/**
 * Properties without an annotation, such as birthDate or phoneNumber, are matched by Gson under
 * their own names.
 */
data class UserData (
        val id: Long,
        @SerializedName("facebook_id") val facebookId: String?,
        val token: String,
        @SerializedName("push_token") val pushToken: String?,
        @SerializedName("facebook_token") val facebookToken: String?,
        val email: String,
        val name: String,
        val birthDate: String?,
        val birthPlace: String?,
        val gender: String?,
        val city: String?,
        val street: String?,
        @SerializedName("profile_image") val profileImage: String?,
        @SerializedName("facebook_avatar") val facebookAvatar: String?,
        @SerializedName("device_id") val deviceId: String?,
        @SerializedName("group_id") val groupId: String?,
        @SerializedName("self_government_id") val sgid: Long,
        @SerializedName("ecard_qr_code") val ecardQrCode: String?,
        @SerializedName("ecard_family_num") val ecardFamilyNum: String?,
        @SerializedName("ecard_personalid") val ecardPersonalId: String?,
        @SerializedName("ecard_expire_date") val ecardExpireDate: String?,
        @SerializedName("ecard_address") val ecardAddress: String?,
        @SerializedName("ecard_status") val ecardStatus: Int?,
        @SerializedName("user_types") val userTypes: List<UserType>?,
        @SerializedName("public_utility_announcement_notification_places") val notificationPlaces: List<NotificationAddress>?,
        @SerializedName("PublicUtilityAnnouncementNotificationOrganizations") val organizations: List<Int>?,
        @SerializedName("problemsolver") val problemSolver: Boolean,
        val phoneNumber: String?
) {

    companion object {
        const val FEMALE = "FEMALE"
        const val MALE = "MALE"
        const val UNDEFINED = "UNDEFINED"
    }

    // Passes UserResponse values by position, so their order must follow the primary constructor's
    // parameters; swapping two String values would still compile.
    constructor(rsp: UserResponse) : this(rsp.id, rsp.facebookId, rsp.token, rsp.pushToken,
            rsp.facebookToken, rsp.email, rsp.name, rsp.birthDate, rsp.birthPlace,
            rsp.gender, rsp.city, rsp.street, rsp.profileImage, rsp.facebookAvatar,
            rsp.deviceId, rsp.groupId, rsp.sgid, rsp.ecardQrCode, rsp.ecardFamilyNum,
            rsp.ecardPersonalId, rsp.ecardExpireDate, rsp.ecardAddress, rsp.ecardStatus,
            rsp.userTypes, rsp.notificationPlaces, rsp.organizations, rsp.problemSolver, rsp.phoneNumber)

    // id must be numeric text, or toLong throws. token becomes empty and sgid comes from the build
    // configuration. Stored user types are kept only when their name is in userTypes, and
    // non-integer organization ids are dropped, e.g. ["3", "x"] gives [3].
    constructor(id: String, name: String, email: String, userTypes: List<String>,
            notificationAddresses: List<NotificationAddress>, organizations: List<String>) : this(id.toLong(), null, "", null,
            null, email, name, null, null, null, null, null, null, null, null, null, BuildConfig.sgid.toLong(), null, null,
            null, null, null, null, MunicipalityDBHelper.getUserTypes().filter { it.name in userTypes },
            notificationAddresses, organizations.mapNotNull { it.toIntOrNull() }, false, null)

    // Null when the birth date is missing or cannot be parsed
    fun getBirthDateAsDate(): Date? {
        // The safe call skips parsing when birthDate is null, and runCatching turns a parse
        // exception into a failed Result that getOrNull maps to null.
        return birthDate?.runCatching { hyphenDateFormat.parse(this) }?.getOrNull()
    }
}
