/*
 * Opens ProblemDetailActivity with the caller's Bundle as its extras and turns the outcome into a
 * Boolean: RESULT_OK gives true, any other result code gives false.
 */
package hu.peltafen.onkormanyzatom.view.problems

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.view.problem_detail.ProblemDetailActivity

class ConnectProblemContract : ActivityResultContract<Bundle, Boolean>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        return Intent(context, ProblemDetailActivity::class.java).putExtras(input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
