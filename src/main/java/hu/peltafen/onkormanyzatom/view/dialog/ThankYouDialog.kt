/*
 * Shows a full-screen thank-you dialog that cannot be cancelled. It closes itself timeShowing
 * milliseconds after show, 3000 by default, and then calls the optional listener.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.core.content.ContextCompat
import hu.peltafen.onkormanyzatom.R

class ThankYouDialog(context: Context, val timeShowing: Long = 3000, val listener : (() -> Unit)?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_thank_you)

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white_70)))

        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()

        // The no-argument Handler uses the looper of the thread calling show, so dismiss runs on
        // that thread.
        val handler = Handler()
        handler.postDelayed({
            dismiss()
        }, timeShowing)
    }

    /**
     * The listener runs after every call to dismiss, including the timed one, and is skipped when
     * it is null.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.invoke()
    }
}
