package hu.peltafen.onkormanyzatom.data.model

fun List<QABundle>.getAnswers(): List<SubmitAnswer> {
    return mapTo(arrayListOf()) { it.answer }
}

fun List<QABundle>.cleanFalseAnswers() {
    forEach {
        it.cleanFalseAnswers()
    }
}

/**
 * Where this is in scope it takes precedence over the standard Pair-building to, so question to
 * answer yields a QABundle.
 */
infix fun Question.to(answer: SubmitAnswer): QABundle {
    return QABundle(this, answer)
}

fun Question.toBundle(): QABundle {
    return QABundle(this)
}

fun List<Question>.toBundle(): List<QABundle> {
    return mapTo(arrayListOf()) { it.toBundle() }
}
