/*
 * Opens the event detail screen with an Event in the EVENT extra and returns the event from that
 * screen's result, so the caller gets back the changed event.
 */
package hu.peltafen.onkormanyzatom.view.event_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.data.model.Event

class EventChangedContract : ActivityResultContract<Event, Event?>() {
    override fun createIntent(context: Context, input: Event): Intent {
        return Intent(context, EventDetailActivity::class.java).putExtra(
            EventDetailActivity.EVENT, input
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Event? {
        // Any result code other than RESULT_OK, or a missing intent, gives null.
        return if (resultCode == Activity.RESULT_OK && intent != null)
            intent.getParcelableExtra(EventDetailActivity.EVENT)
        else
            null
    }
}
