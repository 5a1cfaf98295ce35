/*
 * Pairs a survey Question with the SubmitAnswer being built for it. The pair can check whether a
 * mandatory question has been answered and can drop unchecked options before the answers are sent.
 */
package hu.peltafen.onkormanyzatom.data.model

/*
Question and answer bundle model

@property [question] Kérdés modell
@property [answer] Válasz modell
 */
data class QABundle(

    val question: Question,
    val answer: SubmitAnswer
) {

    constructor(question: Question) : this(question, SubmitAnswer(question))

    /**
     * Ellenőrző metódus
     */
    fun isValid(): Boolean {
        // && binds tighter than ||, so the result is true if the question is optional, or the
        // free-text value is non-blank, or at least one option is true. For example, a mandatory
        // question with a blank value and options [false, false] is invalid.
        return !question.isMandatory
                || !answer.value.isNullOrBlank()
                || !answer.answerValues.isNullOrEmpty()
                && !answer.answerValues!!.none { it.value }
    }

    /**
     * Kitisztítja a hamis opcionális válaszokat.
     */
    fun cleanFalseAnswers() {
        // answerValues is a var, so it is copied to a local to allow the smart cast; a null list
        // stays null.
        val answerValues = answer.answerValues
        if (answerValues != null) {
            answer.answerValues = answerValues.filter {
                it.value
            }
        }
    }

    /**
     * Question equality only compares ids, so bundles match on question id plus full answer
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        return (other is QABundle) && (question == other.question) && (answer == other.answer)
    }

    /**
     * Hashelés minden adattagra
     */
    override fun hashCode(): Int {
        var result = question.hashCode()
        result = 31 * result + answer.hashCode()
        return result
    }

    override fun toString(): String {
        return "QABundle(question=$question, answer=$answer)"
    }
}
