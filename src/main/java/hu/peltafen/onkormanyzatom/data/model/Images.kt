/*
 * Holds seven required image strings, one for each named use.
 */
package hu.peltafen.onkormanyzatom.data.model

data class Images(
    val questionnaire_image: String,
    val placeholder: String,
    val placeholder_medium: String,
    val placeholder_small: String,
    val login_image: String,
    val crest_image: String,
    val citycard_image: String
)
