/*
 * Pairs a questionnaire id with a single true or false result.
 */
package hu.peltafen.onkormanyzatom.data.service

data class QuestionsParams(
    val questionnaireId: Long,
    val result: Boolean)
