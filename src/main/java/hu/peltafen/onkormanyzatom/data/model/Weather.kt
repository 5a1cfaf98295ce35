/*
 * Holds weather readings; Gson fills temperature from the JSON field named temp.
 */
package hu.peltafen.onkormanyzatom.data.model

import com.google.gson.annotations.SerializedName

data class Weather(
        val description: String,
        val icon: String,
        @SerializedName("temp") val temperature: Int,
        val feelsLike: Int,
        val windSpeed: Float,
        val humidity: Int

) {
    /**
     * Uppercases the first character only, so "light rain" becomes "Light rain".
     */
    fun getDisplayDesciption() = description.capitalize()
}
