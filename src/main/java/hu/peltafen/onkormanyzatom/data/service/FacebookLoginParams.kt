/*
 * Holds an email and access token; the secondary constructor fills the token from an
 * OauthRegistration's oauthId.
 */
package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.annotations.SerializedName

data class FacebookLoginParams(
    val email: String,
    val accessToken: String
) {
    /**
     * Being a body property, it is left out of equals and copy, yet Gson writes it.
     */
    @SerializedName("user_type_id")
    val userTypeId: Int = 1

    constructor(oaut: OauthRegistration) : this(
        email = oaut.email,
        accessToken = oaut.oauthId
    )
}
