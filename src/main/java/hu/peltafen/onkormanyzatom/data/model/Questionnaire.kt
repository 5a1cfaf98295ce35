/*
 * Holds the Questionnaire model, which can be written to and read from a Parcel, plus helpers for
 * the answering flow. A List<Question> becomes a List<QABundle> through toBundle. The bundles are
 * filled in, their false options are removed with cleanFalseAnswers, and getAnswers then pulls out
 * the SubmitAnswer list.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/*
 * Kérdőív tartalmát modellező objektum.
 *
 * @property [id] Kérdőív azonosítója.
 * @property [name] Kérdőív címe.
 * @property [description] (Opcionális) leírás a kérdőívhez
 * @property [endDate] Kérdőív elérhetőségének határideje.
 * @property [result] Kitöltötte-e BD-ben a user.
 * @property [image] (opcionális) fotó a kérdőíveken.
 */
data class Questionnaire(

    val id: Long,
    val name: String,
    val description: String?,
    val endDate: String,
    val result: Boolean,
    val image: String?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Questionnaire> = Creator()
    }

    class Creator : Parcelable.Creator<Questionnaire> {

        /**
         * Fields must be read in exactly the order writeToParcel writes them; any nonzero int
         * becomes result = true.
         */
        override fun createFromParcel(parcel: Parcel): Questionnaire {
            return Questionnaire(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (parcel.readInt() != 0),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Questionnaire?> {
            return arrayOfNulls(size)
        }
    }

    /*
    A határidő olvasható formában; ha nem értelmezhető, a nyers szöveg.
     */
    val displayDate: String
        get() {
            // endDate is parsed with the "yyyy-MM-dd HH:mm:ss" pattern in the default locale and
            // time zone. A parse failure becomes null through runCatching, and the raw endDate
            // string is shown instead. On success the text is year, a period, the full month name
            // in the default locale, then the day, with no trailing period.
            return runCatching {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endDate)
            }.getOrNull()?.let { parsedDate ->
                Calendar.getInstance().let {
                    it.time = parsedDate
                    "${it.get(Calendar.YEAR)}. ${it.getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        Locale.getDefault()
                    )} ${it.get(Calendar.DAY_OF_MONTH)}"
                }
            } ?: endDate
        }

    /**
     * Két Questionnaire akkor egyenlő ha azonosítójuk megegyezik.
     */
    override fun equals(other: Any?): Boolean {
        // Only the id counts, so two instances with different result or endDate are still equal;
        // hashCode uses the same id.
        return (other is Questionnaire)
                && id == other.id
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hashelés az azonosítóra, az equals-szal összhangban
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Questionnaire(id=$id, name=$name, description=$description, endDate=$endDate, result=$result, image=$image)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(name)
            writeString(description)
            writeString(endDate)
            // The Boolean is stored as 1 or 0 because it is read back with readInt.
            writeInt(if (result) 1 else 0)
            writeString(image)
        }
    }
}

/**
 * Returns a new list that holds the same SubmitAnswer objects the bundles reference.
 */
fun List<QABundle>.getAnswers(): List<SubmitAnswer> {
    return mapTo(arrayListOf()) { it.answer }
}

/**
 * Mutates each bundle's answer in place; nothing is returned.
 */
fun List<QABundle>.cleanFalseAnswers() {
    forEach {
        it.cleanFalseAnswers()
    }
}

/**
 * Infix form that lets a call read as "question to answer" and builds a QABundle from an existing
 * answer.
 */
infix fun Question.to(answer: SubmitAnswer): QABundle {
    return QABundle(this, answer)
}

/**
 * Uses the secondary QABundle constructor, which builds the answer from the question itself.
 */
fun Question.toBundle(): QABundle {
    return QABundle(this)
}

/**
 * Keeps the question order, with one bundle per question.
 */
fun List<Question>.toBundle(): List<QABundle> {
    return mapTo(arrayListOf()) { it.toBundle() }
}
