/*
 * Holds one user record as Gson decodes it from JSON: account id and tokens, profile details,
 * e-card data, assigned user types, public utility notification places and organization ids, and
 * per-topic notification switches. Properties with a SerializedName annotation read the quoted
 * JSON key, and the rest read a key equal to the property name.
 */
package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.annotations.SerializedName
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.model.UserType

/**
 * Gson fills these fields by reflection and does not run Kotlin's null checks, so a missing key
 * leaves a non-null String or List property null and a Long or Boolean at 0 or false. The three
 * nullable flags and ecardStatus keep null instead, so absent can be told apart from false or
 * zero.
 */
data class UserResponse(
    val id: Long,
    @SerializedName("facebook_id")
    val facebookId: String?,
    val token: String,
    @SerializedName("push_token")
    val pushToken: String?,
    @SerializedName("facebook_token")
    val facebookToken: String?,
    val email: String,
    val name: String,
    @SerializedName("birthdate")
    val birthDate: String?,
    @SerializedName("birthplace")
    val birthPlace: String?,
    val gender: String?,
    val city: String?,
    val street: String?,
    @SerializedName("profile_image")
    val profileImage: String?,
    @SerializedName("facebook_avatar")
    val facebookAvatar: String?,
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("group_id")
    val groupId: String?,
    @SerializedName("self_government_id")
    val sgid: Long,
    @SerializedName("ecard_qr_code")
    val ecardQrCode : String?,
    @SerializedName("ecard_family_num")
    val ecardFamilyNum: String?,
    @SerializedName("ecard_personalid")
    val ecardPersonalId: String?,
    @SerializedName("ecard_expire_date")
    val ecardExpireDate: String?,
    @SerializedName("ecard_address")
    val ecardAddress: String?,
    @SerializedName("ecard_status")
    val ecardStatus: Int?,
    @SerializedName("user_types")
    val userTypes: List<UserType>?,
    @SerializedName("public_utility_announcement_notification_places")
    val notificationPlaces: List<NotificationAddress>?,
    @SerializedName("PublicUtilityAnnouncementNotificationOrganizations")
    val organizations: List<Int>?,
    @SerializedName("email_message")
    val emailNotification: Boolean,
    @SerializedName("news_message")
    val newsNotification: Boolean,
    @SerializedName("questionnaires_message")
    val questionnaireNotification: Boolean,
    @SerializedName("problems_message")
    val problemsNotification: Boolean,
    @SerializedName("events_message")
    val eventsNotification: Boolean,
    @SerializedName("traffic_info_message")
    val trafficInfoNotification: Boolean?,
    @SerializedName("public_utilities_message")
    val publicUtilityNotification: Boolean?,
    @SerializedName("problemsolver")
    val problemSolver: Boolean,
    val phoneNumber: String?
)
