/*
 * Builds and shows the app's modal dialogs as top-level functions, each taking a Context, and most
 * have a Context extension twin whose @JvmName keeps its JVM signature apart from the plain
 * function. Most custom dialogs start from createBase, which gives a full-screen translucent
 * window, and then wire their buttons so that each press dismisses the dialog and reports the
 * choice through a callback. Overloads that take Int resource ids resolve the strings and forward
 * to the String versions, so text handling lives in one place. showNetworkErrorDialog maps a
 * thrown error onto these dialogs: IOException gets the no-connection message and RpcException
 * codes get specific texts.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.util.HUNGARIAN_PHONE_REGEX
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.adaptingTransformationMethod
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.problems.ProblemsAdapter
import hu.peltafen.onkormanyzatom.view.profile.ProfileFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity

import java.io.IOException
import java.util.Calendar
import java.util.Date

/**
 * Shared base for the custom dialogs. It fills the whole screen with the white_70 colour as
 * background, and one cancelable flag drives both back-press and outside-touch cancellation. The
 * flag defaults to false, so callers that omit it force the user to close the dialog with one of
 * the layout's buttons.
 */
private fun createBase(context: Context, layout: Int, cancelable: Boolean = false): Dialog {
    val dialog = Dialog(context)
    dialog.setContentView(layout)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white_70)))
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelable)
    return dialog
}

fun showMessageDialog(
    context: Context,
    title: String? = context.getString(R.string.warning),
    message: String?,
    cancelable: Boolean = true,
    listener: (() -> Unit)? = null,
) {
    // Cancelable by default here, so back or an outside tap also closes the dialog; like the OK
    // button, both end in a dismiss.
    val dialog = createBase(context, R.layout.dialog_message, cancelable)
    // A null, empty or blank title hides the title view, which avoids an empty gap; the safe call
    // allows for a layout without a title view.
    dialog.findViewById<TextView>(R.id.title)?.apply { if (title.isNullOrBlank()) visibility = View.GONE else text = title }
    dialog.findViewById<TextView>(R.id.message).text = message
    dialog.findViewById<TextView>(R.id.ok).setOnClickListener {
        dialog.dismiss()
    }
    // The listener is bound to dismissal rather than to the OK click, so it runs once however the
    // dialog closes, including through cancellation.
    if (listener != null) {
        dialog.setOnDismissListener {
            listener()
        }
    }
    dialog.show()
}

fun showMessageDialog(
    context: Context,
    title: Int? = R.string.warning,
    message: Int,
    cancelable: Boolean = true,
    listener: (() -> Unit)? = null,
) {
    // A null title resource stays null, and the String overload then hides the title view.
    val titleText = if (title != null) context.getString(title) else null
    val messageText = context.getString(message)
    showMessageDialog(context, titleText, messageText, cancelable, listener)
}

@JvmName("showMessageDialogExt")
fun Context.showMessageDialog(
    title: String? = getString(R.string.warning),
    message: String?,
    cancelable: Boolean = true,
    listener: (() -> Unit)? = null,
) = showMessageDialog(this, title, message, cancelable, listener)

@JvmName("showMessageDialogExt")
fun Context.showMessageDialog(
    title: Int? = R.string.warning,
    message: Int,
    cancelable: Boolean = true,
    listener: (() -> Unit)? = null,
) = showMessageDialog(this, title, message, cancelable, listener)

/**
 * The update button reports DialogReaction.POSITIVE and the later button NEGATIVE; the dialog is
 * not cancelable, so one of them must be chosen.
 */
fun showUpdateDialog(context: Context, listener: (DialogReaction) -> Unit) {
    val title = context.getString(R.string.dialog_update_title)
    val message = context.getString(R.string.dialog_update_message)
    val positive = context.getString(R.string.dialog_update_update)
    val negative = context.getString(R.string.dialog_update_later)
    showActionDialog(context, title, message, positive, negative, listener)
}

/**
 * Passing listener by name keeps the message dialog's cancelable default of true.
 */
fun showNoConnectionDialog(context: Context, listener: (() -> Unit)?) {
    showMessageDialog(context, R.string.warning, R.string.error_no_connection, listener = listener)
}

fun showActionDialog(
    context: Context,
    title: Int? = null,
    message: Int,
    positive: Int? = null,
    negative: Int? = null,
    listener: (DialogReaction) -> Unit
) {
    val titleText = if (title != null) context.getString(title) else null
    val messageText = context.getString(message)
    val positiveText = if (positive != null) context.getString(positive) else null
    val negativeText = if (negative != null) context.getString(negative) else null
    showActionDialog(context, titleText, messageText, positiveText, negativeText, listener)
}

fun showActionDialog(
    context: Context,
    title: String? = null,
    message: String,
    positive: String? = null,
    negative: String? = null,
    listener: (DialogReaction) -> Unit
) {
    // Uses createBase's non-cancelable default, so the listener gets exactly one reaction, from
    // whichever button is pressed first.
    val dialog = createBase(context, R.layout.dialog_action)
    // Unlike the message dialog, a blank but non-empty title is still shown here, because only a
    // null or empty title hides it.
    dialog.findViewById<TextView>(R.id.title)?.apply { if (title.isNullOrEmpty()) visibility = View.GONE else text = title }
    dialog.findViewById<TextView>(R.id.message)?.text = message

    // A null label falls back to the shared ok and cancel strings, so a caller passing only a
    // message still gets two labelled buttons.
    dialog.findViewById<TextView>(R.id.positive).apply {
        text = positive ?: context.getString(R.string.ok)
        if (positive != null) text = positive
        setOnClickListener {
            // The dialog is dismissed before the listener runs, so a listener that opens a
            // follow-up dialog does not leave this one on screen.
            dialog.dismiss()
            listener(DialogReaction.POSITIVE)
        }
    }

    dialog.findViewById<TextView>(R.id.negative).apply {
        text = negative ?: context.getString(R.string.cancel)
        if (negative != null) text = negative
        setOnClickListener {
            dialog.dismiss()
            listener(DialogReaction.NEGATIVE)
        }
    }

    dialog.show()
}

@JvmName("showActionDialogExt")
fun Context.showActionDialog(
    title: Int? = null,
    message: Int,
    positive: Int? = null,
    negative: Int? = null,
    listener: (DialogReaction) -> Unit
) = showActionDialog(this, title, message, positive, negative, listener)

@JvmName("showActionDialogExt")
fun Context.showActionDialog(
    title: String? = null,
    message: String,
    positive: String? = null,
    negative: String? = null,
    listener: (DialogReaction) -> Unit
) = showActionDialog(this, title, message, positive, negative, listener)

/**
 * Only the positive label is overridden; the negative button keeps the default cancel text and
 * reports NEGATIVE.
 */
fun showShouldBeLoggedInDialog(context: Context, listener: (DialogReaction) -> Unit) {
    val title = context.getString(R.string.warning)
    val message = context.getString(R.string.dialog_should_be_logged_in_message)
    val positive = context.getString(R.string.dialog_should_be_logged_in_log_in)
    showActionDialog(context, title, message, positive = positive, listener = listener)
}

@JvmName("showShouldBeLoggedInDialogExt")
fun Context.showShouldBeLoggedInDialog(listener: (DialogReaction) -> Unit) = showShouldBeLoggedInDialog(this, listener)

/**
 * birthDate and the value passed to listener are Unix times in seconds, not milliseconds, which is
 * why the code multiplies and divides by 1000.
 */
fun showDatePickerDialog(context: Context, birthDate: Long?, listener: (Long) -> Unit) {
    val calendar = Calendar.getInstance()
    // With no stored date, the picker opens on today's month and day but in the year 2000.
    if (birthDate == null) {
        calendar.set(Calendar.YEAR, 2000)
    } else {
        calendar.timeInMillis = birthDate * 1000
    }
    // Truncates the time to local midnight; below, only year, month and day are read for the
    // picker's start position.
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    // Calendar months are zero-based, which is the form DatePickerDialog expects, so no adjustment
    // is made.
    val year = calendar[Calendar.YEAR]
    val month = calendar[Calendar.MONTH]
    val day = calendar[Calendar.DAY_OF_MONTH]

    val dialog = DatePickerDialog(
        context, DatePickerDialog.THEME_HOLO_LIGHT,
        { _, year, month, dayOfMonth ->
            val pickedDate = Calendar.getInstance()
            // must be converted to midnight because birth date is only care about day
            pickedDate[year, month, dayOfMonth, 0, 0] = 0
            // The six-argument set clears the seconds but leaves the milliseconds from
            // getInstance, and integer division by 1000 drops them. Example: picking 15 May 1990
            // passes local midnight of that day in whole seconds.
            listener(pickedDate.timeInMillis / 1000)
        },
        year, month, day,
    )
    val datePicker = dialog.datePicker
    // maxDate is the current moment in milliseconds, so no day after today can be picked.
    datePicker.maxDate = Date().time
    dialog.show()
}

@JvmName("showDatePickerDialogExt")
fun Context.showDatePickerDialog(birthDate: Long?, listener: (Long) -> Unit) = showDatePickerDialog(this, birthDate, listener)

/**
 * The listener receives the current password, then the new one, and is called only after the save
 * checks pass.
 */
fun showChangePasswordDialog(context: Context, listener: (String, String) -> Unit) {
    val dialog = createBase(context, R.layout.dialog_change_password)

    val currentPw = dialog.findViewById<EditText>(R.id.current_password)
    val newPw = dialog.findViewById<EditText>(R.id.new_pw)
    val newPwAgain = dialog.findViewById<EditText>(R.id.new_pw_again)
    // Toggles masking on the current-password field alone: with a null transformation the text is
    // plain and a click masks it, and a click on a masked field reveals it.
    dialog.findViewById<View>(R.id.current_pw_eye).setOnClickListener {
        currentPw.apply {
            adaptingTransformationMethod = if (adaptingTransformationMethod == null) PasswordTransformationMethod() else null
        }
    }
    // One listener serves both new-password eyes and flips both fields at once, so either eye
    // changes the two fields together.
    val eyeClickListener: (View) -> Unit = {
        newPw.apply {
            adaptingTransformationMethod = if (adaptingTransformationMethod == null) PasswordTransformationMethod() else null
        }
        newPwAgain.apply {
            adaptingTransformationMethod = if (adaptingTransformationMethod == null) PasswordTransformationMethod() else null
        }
    }
    dialog.findViewById<View>(R.id.new_pw_eye).setOnClickListener(eyeClickListener)
    dialog.findViewById<View>(R.id.new_pw_again_eye).setOnClickListener(eyeClickListener)

    dialog.findViewById<View>(R.id.save).setOnClickListener {
        // Each of the three fields needs at least 6 characters. An empty field counts as too
        // short, every failure shows the same message, and the dialog stays open.
        if (currentPw.text.isNullOrEmpty() || newPw.text.isNullOrEmpty() || newPwAgain.text.isNullOrEmpty() || currentPw.text.length < 6 || newPw.text.length < 6 || newPwAgain.text.length < 6) {
            Toast.makeText(context, R.string.change_pass_error_shorter_than_6, Toast.LENGTH_SHORT).show()
            return@setOnClickListener
        }
        // On a mismatch the dialog stays open; only matching new passwords reach the listener,
        // after which the dialog closes.
        if (newPw.text.toString() != newPwAgain.text.toString()) {
            Toast.makeText(context, R.string.change_pass_new_pw_no_match, Toast.LENGTH_SHORT).show()
            return@setOnClickListener
        } else {
            listener(currentPw.text.toString(), newPw.text.toString())
            dialog.dismiss()
        }
    }
    dialog.findViewById<View>(R.id.cancel).setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

@JvmName("showChangePasswordDialogExt")
fun Context.showChangePasswordDialog(listener: (String, String) -> Unit) = showChangePasswordDialog(this, listener)

fun showThankYouDialog(context: Context, timeShowing: Long = 3000, listener: (() -> Unit)?) {
    // Delegates the timing and the callback to ThankYouDialog, with timeShowing at 3000 unless the
    // caller sets it.
    ThankYouDialog(context, timeShowing, listener).show()
}

fun showLocationOutOfBoundsDialog(context: Context, location: Location) {
    // Cancelable, unlike most dialogs here, so back or an outside tap also closes it.
    val dialog = createBase(context, R.layout.dialog_location_out_of_bounds, true)
    dialog.findViewById<TextView>(R.id.ok).setOnClickListener {
        dialog.dismiss()
    }
    val gpsStrengthIcon = dialog.findViewById<ImageView>(R.id.gps_strength_icon)
    val gpsStrength = location.accuracy
    // Location accuracy is a radius in metres, so smaller is better. 0 (no accuracy known) and
    // anything from 50 up get the low icon.
    val drawable = when {
        // Example: an accuracy of 10 gets the high icon, while 25 already falls to medium and 49.9
        // is still medium.
        gpsStrength > 0f && gpsStrength < 25f -> R.drawable.ic_gps_high
        gpsStrength >= 25f && gpsStrength < 50f -> R.drawable.ic_gps_medium
        else -> R.drawable.ic_gps_low
    }
    gpsStrengthIcon.setImageResource(drawable)
    // The coordinates are shown as Double.toString output, without rounding.
    dialog.findViewById<TextView>(R.id.latitude).text = location.latitude.toString()
    dialog.findViewById<TextView>(R.id.longitude).text = location.longitude.toString()
    dialog.show()
}

/**
 * listener receives a tapped problem and newListener is called for the new-problem button; each of
 * these, like cancel, also closes the dialog.
 */
fun showNearbyProblemsDialog(context: Context, problems: List<Problem>, listener: OnItemClickListener<Problem>, newListener: () -> Unit) {
    val dialog = createBase(context, R.layout.dialog_nearby_problems)

    dialog.findViewById<View>(R.id.problem_list_container).apply {
        val params = (layoutParams as ConstraintLayout.LayoutParams)
        // Sets the container's width:height ratio by item count, so one item gets a short box and
        // two get a taller one. Three or more, and also an empty list, get 6:5.
        when (problems.size) {
            1 -> params.dimensionRatio = "3:1"  // w:h
            2 -> params.dimensionRatio = "3:2"
            else -> params.dimensionRatio = "6:5"
        }
        // Assigning layoutParams back makes the view request a new layout, so the changed ratio
        // takes effect.
        layoutParams = params
    }
    dialog.findViewById<RecyclerView>(R.id.problem_list)?.apply {
        // Wraps the caller's listener so that a tap reports the problem first and then dismisses
        // the dialog.
        val adapter = ProblemsAdapter(object : OnItemClickListener<Problem> {
            override fun onItemClick(item: Problem) {
                listener.onItemClick(item)
                dialog.dismiss()
            }
        })
        this.adapter = adapter
        addItemDecoration(SpaceItemDecoration(20, 0, 0))
        adapter.submitList(problems)
    }

    dialog.findViewById<TextView>(R.id.new_problem).setOnClickListener {
        newListener()
        dialog.dismiss()
    }
    dialog.findViewById<View>(R.id.cancel).setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

@JvmName("showNearbyProblemsDialogExt")
fun Context.showNearbyProblemsDialog(problems: List<Problem>, listener: OnItemClickListener<Problem>, newListener: () -> Unit) =
    showNearbyProblemsDialog(this, problems, listener, newListener)

fun showVoteModuleDialog(context: Context, module: MenuModule): VoteModuleDialog {
    // Returns the dialog it showed, so the caller keeps a handle to the dialog.
    return VoteModuleDialog(context, module).also { it.show() }
}

@JvmName("showVoteModuleDialogExt")
fun Context.showVoteModuleDialog(module: MenuModule) = showVoteModuleDialog(this, module)

fun showBenchmarkDialog(context: Context): BenchmarkDialog {
    return BenchmarkDialog(context).also { it.show() }
}

fun showSessionEndedDialog(activity: Activity) {
    // Reuses the message layout with createBase's non-cancelable default, so the button is the
    // only way out.
    val dialog = createBase(activity, R.layout.dialog_message)
    dialog.findViewById<TextView>(R.id.title)?.setText(R.string.session_ended_title)
    dialog.findViewById<TextView>(R.id.message)?.setText(R.string.session_ended_message)
    dialog.findViewById<TextView>(R.id.ok)?.apply {
        setText(R.string.session_ended_action)
        setOnClickListener {
            // The ended session is cleared first, so the restart, past the splash with SKIP_SPLASH,
            // shows the login screen. The dialog is dismissed before finish so it does not outlive
            // its activity's window.
            ProfileFragment.deleteLocalUserData(activity)
            // The local user data is already gone when StartActivity launches.
            activity.startActivity(Intent(activity, StartActivity::class.java).also {
                it.putExtra(StartActivity.SKIP_SPLASH, true)
            })
            dialog.dismiss()
            activity.finish()
        }
    }
    dialog.show()
}

fun showPhoneNumberDialog(context: Context, listener: (String?) -> Unit) {
    // listener receives null on cancel and the entered number after a valid save.
    val dialog = createBase(context, R.layout.dialog_phone_number)
    dialog.findViewById<View>(R.id.cancel).setOnClickListener {
        // The don't-show-again box is read only on cancel; a successful save turns the dialog off
        // whether or not the box is ticked.
        val dontShowAgain = dialog.findViewById<CheckBox>(R.id.dont_show_again)
        if (dontShowAgain.isChecked) Preferences.setShouldShowPhoneNumberDialog(context, false)
        listener(null)
        dialog.dismiss()
    }
    dialog.findViewById<View>(R.id.save).setOnClickListener {
        val phoneNumber = dialog.findViewById<EditText>(R.id.phone_number).text?.toString() ?: ""
        // matches requires the whole text to fit HUNGARIAN_PHONE_REGEX; otherwise a long toast
        // appears and the dialog stays open for correction.
        if (!phoneNumber.matches(Regex(HUNGARIAN_PHONE_REGEX))) {
            Toast.makeText(context, R.string.phone_number_malformed, Toast.LENGTH_LONG).show()
        } else {
            Preferences.setShouldShowPhoneNumberDialog(context, false)
            listener(phoneNumber)
            dialog.dismiss()
        }
    }
    dialog.show()
}

fun showNetworkErrorDialog(context: Activity, t: Throwable, listener: (() -> Unit)? = null) {
    // IOException means no connection, RpcException is mapped by its code, and any other error
    // gets a generic failed-request text.
    if (t is IOException) {
        showMessageDialog(context, message = R.string.error_no_connection, listener = listener)
    } else if (t is RpcException) {
        // For these two codes the session-ended dialog is shown, and the code's message dialog is
        // shown after it as well.
        if (t.code == -32013 || t.code == -32004) showSessionEndedDialog(context)
        showMessageDialog(
            context,
            message = when (t.code) {
                -32001 -> context.getString(R.string.login_error_invalid_creds)
                -32002 -> context.getString(R.string.error_code_32002)
                -32004 -> context.getString(R.string.error_code_32004)
                -32006 -> context.getString(R.string.error_code_32006)
                -32007 -> context.getString(R.string.error_code_32007)
                -32008 -> context.getString(R.string.error_code_32008)
                -32009 -> context.getString(R.string.error_code_32009)
                -32010 -> context.getString(R.string.error_code_32010)
                -32012 -> context.getString(R.string.error_code_32012_s, t.resolve32012())
                -32013 -> context.getString(R.string.error_code_32013)
                -32014 -> context.getString(R.string.error_code_32014)
                -32015 -> context.getString(R.string.error_code_32015)
                -32019, -32000 -> context.getString(R.string.error_code_32019)
                -32018 -> context.getString(R.string.error_code_32018)
                -32020 -> context.getString(R.string.error_code_32020)
                -32021 -> context.getString(R.string.error_code_32021)
                -32022 -> context.getString(R.string.error_code_32022)
                -32023 -> context.getString(R.string.error_code_32023)
                else -> t.message!!
            },
            listener = listener
        )
    } else {
        showMessageDialog(context, message = R.string.error_failed_request, listener = listener)
    }
}
