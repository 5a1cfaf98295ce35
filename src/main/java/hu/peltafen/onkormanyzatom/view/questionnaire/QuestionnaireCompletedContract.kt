/*
 * Starts QuestionnaireActivity with the Questionnaire stored under its QUESTIONNAIRE extra key,
 * and reads the result as true only for RESULT_OK. Since putExtra accepts it, the Questionnaire is
 * Parcelable or Serializable.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.data.model.Questionnaire

class QuestionnaireCompletedContract : ActivityResultContract<Questionnaire, Boolean>() {
    override fun createIntent(context: Context, input: Questionnaire): Intent {
        return Intent(context, QuestionnaireActivity::class.java).putExtra(
            QuestionnaireActivity.QUESTIONNAIRE, input
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
