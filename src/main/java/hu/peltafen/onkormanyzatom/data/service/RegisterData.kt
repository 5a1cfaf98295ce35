package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.annotations.SerializedName
import hu.peltafen.onkormanyzatom.data.model.RegistrationUserType

/**
 * Inner data in response.
 */
data class RegisterData(
    val id: Int,
    val token: String,
    @SerializedName("selfgovernment_id")
    val selfGovernmentId: Int,
    val name: String,
    val email: String,
    @SerializedName("group_id")
    val groupId: Int,
    @SerializedName("eula_accepted")
    val eulaAccepted: Boolean,
    val deleted: Boolean,
    @SerializedName("email_message")
    val emailNotification: Boolean,
    @SerializedName("news_message")
    val newsNotification: Boolean,
    @SerializedName("questionnaires_message")
    val questionnaireNotification: Boolean,
    @SerializedName("public_utilities_message")
    val publicUtilityNotification: Boolean,
    @SerializedName("traffic_info_message")
    val trafficInfoNotification: Boolean,
    @SerializedName("problems_message")
    val problemsNotification: Boolean,
    @SerializedName("events_message")
    val eventsNotification: Boolean,
    val birthplace : String?,
    val gender : String?,
    val city : String?,
    @SerializedName("user_types")
    val userTypes : List<RegistrationUserType>,
)
