/*
 * Shows one event passed in through the launching intent, lets the user mark attendance with a
 * reminder, and reports any change back to the caller. onCreate snapshots the original status and
 * reminder, binds the event, wires the views in setupViews and renders the attendance row through
 * refreshStatus. The reminder picker sits in a hidden, non-draggable bottom sheet whose callback
 * drives a dimming overlay. Accept and reject go through the view model and, on success, change
 * the event in place and re-render. finish compares the event against the snapshot to choose
 * between RESULT_OK with the updated event and RESULT_CANCELED.
 */
package hu.peltafen.onkormanyzatom.view.event_detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.model.isNullOrEmpty
import hu.peltafen.onkormanyzatom.databinding.ActivityEventDetailBinding
import hu.peltafen.onkormanyzatom.util.updateCompoundDrawables
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity

class EventDetailActivity : BaseActivity<ActivityEventDetailBinding>(){
    companion object{
        /**
         * Intent extra key used both for the incoming event and for the event handed back in
         * finish.
         */
        const val EVENT = "event"
    }

    override fun getLayoutResId() = R.layout.activity_event_detail
    /**
     * Read lazily on first access, after the activity has its intent. If the extra is missing, the
     * cast fails. accept and reject change this same instance, and finish returns it.
     */
    val event: Event by lazy {
        intent.getParcelableExtra<Event>(EVENT) as Event
    }
    /**
     * Lazy, so the binding exists by the time setupViews first touches the sheet.
     */
    val bottomSheet: BottomSheetBehavior<LinearLayout> by lazy {
        BottomSheetBehavior.from<LinearLayout>(binding.bottomContent)
    }
    val bottomCallback: EventBottomCallback by lazy {
        EventBottomCallback()
    }
    /**
     * Taken in onCreate before any user action. A null status is recorded as "REJECT", so an
     * untouched event with no status is not reported as changed.
     */
    lateinit var originalStatus : String
    /**
     * A null reminder is stored as 0 here and compared as 0 in finish, so null and 0 count as
     * equal.
     */
    var originalReminder : Long = 0L
    private val viewModel: EventDetailViewModel by viewModels()
    override fun onWindowInsetChanged(insets: WindowInsetsCompat){
        // Top padding is forced to 0. The bottom uses the system bar inset, or keeps the existing
        // padding when that inset is 0 (for example, 24 stays 24 with no navigation bar).
        binding.scrollContent.setPadding(binding.scrollContent.paddingLeft,0,binding.scrollContent.paddingRight,
            if(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom == 0)
                binding.scrollContent.paddingBottom
            else
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )

        // Moves the back button below the status bar plus dp16. With a zero top inset, the
        // layout's margin is left alone.
        if(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0){
            binding.back.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + dp16
                layoutParams = params
            }
        }

        // The sheet's bottom padding is always the bar inset plus dp16, so the buttons clear the
        // navigation bar.
        binding.bottomContent.setPadding(binding.bottomContent.paddingLeft,binding.bottomContent.paddingTop,binding.bottomContent.paddingRight,
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + dp16)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        originalStatus = event.status ?: "REJECT"
        originalReminder = event.reminder ?: 0L
        binding.progress = false
        binding.event = event
        setupViews()
        refreshStatus()
        // Sent from onCreate, so it runs again whenever the activity is recreated.
        viewModel.sendStat(event.id)
    }
    private fun setupViews(){
        binding.navigationContainer.visibility = if(!event.address.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.address.visibility = if(!event.address.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The reminder row is offered only when user data exists.
        binding.notifyMeContainer.visibility = if(UserDBHelper.hasUserData) View.VISIBLE else View.GONE
        // The sheet starts hidden and cannot be dragged. It opens only from the notify row and
        // closes via the close button, back press, overlay tap or a successful accept or reject.
        bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheet.addBottomSheetCallback(bottomCallback)
        bottomSheet.isDraggable = false
        binding.numberPicker.typeface = ResourcesCompat.getFont(this,R.font.roboto_regular)
        // The picker value is later used as an index into this array in refreshStatus and passed
        // to reminderOfPosition in acceptEvent.
        binding.numberPicker.displayedValues = resources.getStringArray(R.array.event_reminder)
        binding.back.setOnClickListener { onBackPressed() }
        // The image is clickable only when the event has one.
        if(!event.image.isNullOrEmpty()) binding.image.setOnClickListener {
            openEventImage()
        }
        binding.navigation.setOnClickListener { openNavigation() }
        binding.notifyMeContainer.setOnClickListener { bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED }
        binding.closeBottomSheet.setOnClickListener { bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN }
        binding.willGo.setOnClickListener { acceptEvent() }
        binding.wontGo.setOnClickListener { rejectEvent() }
        // The poster layout is only used by the "kornye" build
        if("kispest" == "kornye"){
            setupPoster()
        }
    }
    private fun openEventImage(){
        if(!event.image.isNullOrEmpty()) {
            val intent = Intent(this, ImageFullscreenActivity::class.java)
                .putExtra("image_url", event.image!!)
            startActivity(intent)
        }

    }
    private fun setupPoster(){
        if(event.poster != null && !event.poster.isNullOrEmpty()) {
            binding.description.setOnClickListener {
                val intent = Intent(this, ImageFullscreenActivity::class.java)
                    .putExtra("image_url", event.poster!!.url)
                startActivity(intent)
            }
            // Scale the description height to the poster's aspect ratio
            if (binding.description.isLaidOut && !binding.description.isLayoutRequested) binding.description.apply {
                layoutParams = layoutParams.apply {
                    height =
                        ((event.poster!!.height!! / event.poster!!.width!!.toFloat()) * width).toInt()
                }
            } else binding.description.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removes itself first, so the height is set once and the resulting
                        // relayout does not run this again.
                        v?.removeOnLayoutChangeListener(this)
                        v!!.apply {
                            layoutParams = layoutParams.apply {
                                height =
                                    ((event.poster!!.height!! / event.poster!!.width!!.toFloat()) * width).toInt()
                            }
                        }
                    }
                }
            )
        } else binding.description.visibility = View.GONE
    }
    private fun refreshStatus(){
        binding.wontGo.apply {
            // The "won't go" button appears only when the event is accepted.
            visibility = when(event.status){
                "ACCEPT" -> View.VISIBLE
                else -> View.GONE
            }
        }
        binding.notifyMe.apply {
            // The reminder label needs an accepted status and a reminder that the view model maps
            // to a picker position. Otherwise the row shows the default text with an outline star.
            if(event.status == "ACCEPT" && event.reminder != null && viewModel.positionOfReminder(event.reminder) != null) {
                text = "${getString(R.string.event_detail_reminder_prefix)} ${resources.getStringArray(R.array.event_reminder)[viewModel.positionOfReminder(event.reminder)!!]}"
                updateCompoundDrawables(
                    right = R.drawable.ic_star_filled
                )
                // Syncs the picker to the saved reminder, so reopening the sheet shows the current
                // choice.
                if(viewModel.positionOfReminder(event.reminder) != null)viewModel.positionOfReminder(event.reminder)!!.let { position ->
                    binding.numberPicker.value = position
                }
            } else {
                setText(R.string.event_detail_ill_be_there)
                updateCompoundDrawables(
                    right = R.drawable.ic_star_outline
                )
            }
        }

    }

    private fun rejectEvent(){
        binding.progress = true
        // Sends the current reminder, or 0 when there is none.
        viewModel.rejectEvent(event.id,event.reminder ?: 0){
            binding.progress = false
            // Errors go to resolveNetworkError. The event and view change only on success, so a
            // failed call leaves the sheet open and the status as it was.
            it.exceptionOrNull()?.let { networkError ->
                resolveNetworkError(networkError)
            }
            if(it.isSuccess){
                val data = it.getOrNull()
                event.status = "REJECT"
                bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                refreshStatus()
                Toast.makeText(this,R.string.event_detail_unsubscribe_success,
                    Toast.LENGTH_LONG).show()
            }

        }
    }
    private fun acceptEvent(){
       binding.progress = true
        // The reminder is read from the picker position at the moment of the tap.
        val reminder = viewModel.reminderOfPosition(binding.numberPicker.value)
        viewModel.acceptEvent(event.id,reminder){
            binding.progress = false
            it.exceptionOrNull()?.let { networkError ->
                resolveNetworkError(networkError)
            }
            if(it.isSuccess){
                val data = it.getOrNull()
                event.status = "ACCEPT"
                // Together with the status, this is what finish compares against the snapshot.
                event.reminder = reminder
                bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                refreshStatus()
                Toast.makeText(this,R.string.event_detail_subscribe_success,
                    Toast.LENGTH_LONG).show()
            }
        }
    }
    private fun openNavigation(){
        // Navigation needs either coordinates or an address. Otherwise a message is shown instead.
        if(!event.hasLatLng && event.address == null) {
            showMessageDialog(this, message = R.string.event_detail_no_address)
            return
        }
        // With coordinates 47.5 and 19.0, this builds "geo:47.5,19.0?q=47.5,19.0(title)" with the
        // title URI-encoded. Without them, a geo:0,0 query searches the encoded address.
        val intentUri = if(event.hasLatLng) "geo:${event.lat},${event.lng}?q=${event.lat},${event.lng}(${Uri.encode(event.title)})" else "geo:0,0?q=${Uri.encode(event.address)}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUri))
        // Checking for a handler first avoids an ActivityNotFoundException when no map app is
        // installed.
        if(intent.resolveActivity(packageManager) != null){
            startActivity(intent)
        } else showMessageDialog(this,R.string.warning,R.string.error_message_no_navigation_associated_app)
    }

    override fun onBackPressed() {
        // Back first hides an open sheet and leaves the screen only when the sheet is already
        // hidden.
        if(bottomSheet.state != BottomSheetBehavior.STATE_HIDDEN){
            bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        } else super.onBackPressed()
    }

    override fun finish() {
        // Example: original reminder 0 and new reminder 30 gives RESULT_OK with the event. The
        // same status and a null-versus-0 reminder gives RESULT_CANCELED.
        if(originalStatus != event.status || originalReminder != (event.reminder ?: 0)) {
            val intent = Intent().putExtra(EVENT,event)
            setResult(Activity.RESULT_OK,intent)
        } else setResult(Activity.RESULT_CANCELED)
        super.finish()
    }

    /**
     * Keeps the overlay in step with the sheet: shown while moving, tappable when expanded,
     * removed when hidden.
     */
    inner class EventBottomCallback: BottomSheetBehavior.BottomSheetCallback(){
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_SETTLING -> {
                    binding.contentOverlay.visibility = View.VISIBLE
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    // Tap-to-dismiss is armed only once the sheet is fully expanded and is cleared
                    // again when it hides.
                    binding.contentOverlay.setOnClickListener { this@EventDetailActivity.bottomSheet.state =
                        BottomSheetBehavior.STATE_HIDDEN }
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    binding.contentOverlay.visibility = View.GONE
                    binding.contentOverlay.setOnClickListener(null)
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Negative offsets, which occur between collapsed and hidden, are ignored. At 0.25,
            // the overlay alpha is 0.25 and the back button alpha is 0.75.
            if (slideOffset >= 0) {
                binding.contentOverlay.alpha = slideOffset
                binding.back.alpha = 1 - slideOffset
            }
        }

    }
}
