/*
 * Activity result contract that launches the caller's Intent unchanged and returns whatever Intent
 * comes back.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class GoogleLoginContract : ActivityResultContract<Intent, Intent?>() {
    override fun createIntent(context: Context, input: Intent) = input

    /**
     * The result code is ignored, so a cancelled launch still returns the returned Intent, or
     * null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = intent
}
