/*
 * Params payload pairing a questionnaire id with its submitted answers.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer

data class SendQuestionnaireParams(
    val questionnaireId: Long,
    val answers: List<SubmitAnswer>
)
