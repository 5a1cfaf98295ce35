package hu.peltafen.onkormanyzatom.data.model

import androidx.annotation.IntDef

/*
 * Kérdőív kérdésének modellje.
 *
 * Adott kérdés tartalmazza magát az alapvető szöveget, a válaszok listáját
 * és a kötelezőség egy 0 vagy 1 boolean állapotát.
 *
 * @property [id] Kérdés azonosítója.
 * @property [question] Kérdés szöveges formája.
 * @property [isMandatory] Kötelező-e válaszolni a kérdőív kitöltéséhez.
 * @property [answerType] Válasz típus, ami alapján dinamikusan válaszol majd rá a felhasználó.
 * @property [answers] Kérdéshez tartozó válaszlehetőségek.
 * @property [config] (Opcionális) konfigurációs objektum a szükséges maximum érték és minimum érték eltároláshoz.
 * @property [displayQuestion] Megjelenítési metódus a kötelező kérdés megjelenésére *val* hozzáfűzéssel.
 */
data class Question(
    val id: Long,
    val question: String,
    val isMandatory: Boolean,
    @AnswerType val answerType: Int,
    val answers: List<Answer>?,
    var config: Config?
) {

    companion object {
        /**
         * Válasz azonosítok, json serializálás és megjelenítés szerkesztési céljából
         */
        const val CHECKBOX = 0b1
        /**
         * Compare these as whole values. TEXT (0b111) has the bits of the other three set, so a
         * mask test such as answerType and SLIDER != 0 also matches TEXT.
         */
        const val RADIOBUTTON = 0b10
        const val SLIDER = 0b100
        const val TEXT = 0b111
    }

    /**
     * Állapot azonosítás, json serializálás és megjelenítés szerkesztési céljából
     */
    @IntDef(CHECKBOX, RADIOBUTTON, SLIDER, TEXT)
    annotation class AnswerType

    /*
    Kötelező kérdés esetén csillag kerül a szöveg végére.
     */
    val displayQuestion: String
        get() = question + (if (isMandatory) " *" else "")

    /**
     * Két Question akkor egyenlő ha azonosítójuk megegyezik.
     */
    override fun equals(other: Any?): Boolean {
        // Only id counts for equality; text, answers and config are ignored.
        return (other is Question) && id == other.id
    }

    /**
     * Hashelés az azonosítóra, az equals-szel összhangban.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Question(id=$id, question=$question, isMandatory=$isMandatory, answerType=$answerType, answers=$answers, config=$config)"
    }

    /**
     * Without given values the range is 0..10. avg is the integer midpoint: 0..10 gives 5, and
     * 1..4 gives (4 - 1) / 2 + 1 = 2 because integer division drops the half.
     */
    data class Config(
        val minValue: Int = 0,
        val maxValue: Int = 10
    ) {

        val displayMinValue: String
            get() = minValue.toString()

        val displayMaxValue: String
            get() = maxValue.toString()

        /* A minimum és maximum érték közötti középérték */
        val avg: Int
            get() = (maxValue - minValue) / 2 + minValue

        val displayAvgValue: String
            get() = avg.toString()

        /**
         * Two configs match when both bounds match, the same fields hashCode uses.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Config) return false

            if (minValue != other.minValue) return false
            if (maxValue != other.maxValue) return false

            return true
        }

        /**
         * Hashelés minden adattagra
         */
        override fun hashCode(): Int {
            var result = minValue
            result = 31 * result + maxValue
            return result
        }

        override fun toString(): String {
            return "Config(minValue=$minValue, maxValue=$maxValue)"
        }
    }
}
