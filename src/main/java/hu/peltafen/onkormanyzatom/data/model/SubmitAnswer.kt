/*
 * Holds a draft answer to a question, built from that question with an empty starting state chosen
 * by its answer type. Equality and hash use only questionId.
 */
package hu.peltafen.onkormanyzatom.data.model

class SubmitAnswer private constructor(val answerType: Int, val questionId: Long) {

    var value: String? = null
    var answerValues: List<CheckValue>? = null

    override fun equals(other: Any?): Boolean {
        return other is SubmitAnswer && this.questionId == other.questionId
    }

    override fun hashCode(): Int {
        return questionId.hashCode()
    }

    /**
     * Types 1 and 2 get one unchecked CheckValue per answer id. Type 4 starts from the configured
     * display average, and type 7 starts from an empty string. Any other type leaves both fields
     * null.
     */
    constructor(question: Question) : this(question.answerType, question.id) {
        when (question.answerType) {
            1 -> answerValues = question.answers!!.map { CheckValue(it.id, false) }
            2 -> answerValues = question.answers!!.map { CheckValue(it.id, false) }
            4 -> value = question.config!!.displayAvgValue
            7 -> value = ""
        }
    }
}
