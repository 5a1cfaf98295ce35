/*
 * Shows one CityCard taken from the launching intent, binds it and a category placeholder image to
 * the layout, and reports a PLACE statistic off the main thread. Share, web, phone and email
 * buttons get click listeners only when the card has the matching value, while navigation is
 * always wired. Each action builds an implicit intent and shows a warning dialog when no installed
 * app can handle it. The favorite toggle reads and writes through UserDBHelper and is hidden when
 * no user data exists.
 */
package hu.peltafen.onkormanyzatom.view.city_card_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.databinding.ActivityCityCardDetailBinding
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.setCompoundDrawableTintResource
import hu.peltafen.onkormanyzatom.util.setTextColorResource
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

class CityCardDetailActivity : BaseActivity<ActivityCityCardDetailBinding>() {

    companion object {
        const val CITY_CARD = "city_card"
    }

    /**
     * Resolved on first access in onCreate; the cast throws if the extra is missing, so launchers
     * must put a CityCard under CITY_CARD.
     */
    private val cityCard: CityCard by lazy {
        intent.getParcelableExtra(CITY_CARD) as CityCard
    }

    /**
     * Queried from UserDBHelper on every read rather than cached, so refreshFavoriteColors sees
     * the add or remove the toggle listener has just made.
     */
    private val isFavorite: Boolean
        get() = UserDBHelper.isCityCardFavorite(cityCard.id)

    override fun getLayoutResId(): Int = R.layout.activity_city_card_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.placeholder = ImageProvider.getCityCardCategoryDrawable(this, cityCard.categoryId)
        binding.cityCard = cityCard
        setupViews()
        sendStat()
    }

    private fun sendStat() {
        onDefault {
            Stat.sendStat(Stat.Type.PLACE, cityCard.id)
        }
    }

    private fun setupViews() {
        binding.back.setOnClickListener { finish() }
        // A null title makes the safe call yield null, which is not equal to true, so null and
        // empty both hide the view.
        binding.secondaryTitle.visibility =
            if (cityCard.secondaryTitle?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // Share and web both depend on the web page, so without one these buttons keep no click
        // listener.
        if (!cityCard.webPage.isNullOrEmpty()) {
            binding.share.setOnClickListener { shareCard() }
            binding.web.setOnClickListener { openWebPage() }
        }

        binding.navigation.setOnClickListener { openNavigation() }
        if (!cityCard.phoneNumber.isNullOrEmpty()) {
            binding.phone.setOnClickListener { openCall() }
        }
        if (!cityCard.email.isNullOrEmpty()) {
            binding.email.setOnClickListener { openEmail() }
        }

        // The checked state is set before the listener is attached, so restoring it does not write
        // the favorite back to UserDBHelper.
        if (UserDBHelper.hasUserData) {
            binding.favorite.isChecked = isFavorite
            refreshFavoriteColors()

            binding.favorite.addListener { _, isChecked ->
                if (isChecked) UserDBHelper.addFavoriteCityCard(cityCard)
                else UserDBHelper.removeFavoriteCityCard(cityCard)
                // Runs after the database write, so the colors follow the stored state.
                refreshFavoriteColors()
            }
        } else {
            binding.favorite.visibility = View.GONE
        }
    }

    private fun refreshFavoriteColors() {
        binding.favoriteText.setTextColorResource(
            if (isFavorite) R.color.city_card_detail_selected_color else R.color.city_card_detail_unselected_color
        )
        binding.favoriteText.setCompoundDrawableTintResource(
            if (isFavorite) R.color.city_card_detail_selected_color else R.color.city_card_detail_unselected_color
        )
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Top padding is zeroed and bottom padding takes the system-bar bottom inset, so the last
        // content scrolls clear of the navigation bar.
        binding.scrollContent.setPadding(
            binding.scrollContent.paddingLeft,
            0,
            binding.scrollContent.paddingRight,
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
        // With a zero top inset the back button keeps its layout margin; a top inset of 24 gives a
        // top margin of 24 plus dp16.
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            val params = binding.back.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + dp16
            binding.back.layoutParams = params
        }
    }

    private fun shareCard() {
        val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, cityCard.webPage)
        startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.city_card_detail_share_with)
            )
        )
    }

    private fun openNavigation() {
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${cityCard.lat},${cityCard.lng}"))
        // resolveActivity returns null when no installed app handles the intent, and starting it
        // then would throw ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, null))
        } else {
            showMessageDialog(
                this,
                R.string.warning,
                R.string.error_message_no_navigation_associated_app
            )
        }
    }

    private fun openWebPage() {
        val _webPage = cityCard.webPage
        if (!_webPage.isNullOrEmpty()) {
            val webPage = if (_webPage.startsWith("http")) _webPage else "http://$_webPage"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webPage))
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                showMessageDialog(this, R.string.warning, R.string.error_message_cannot_open_url)
            }
        } else {
            showMessageDialog(this, R.string.warning, R.string.error_message_cannot_open_url)
        }
    }

    private fun openCall() {
        val phoneNumber = cityCard.phoneNumber
        if (!phoneNumber.isNullOrEmpty()) {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                showMessageDialog(this, R.string.warning, R.string.error_message_cannot_open_tel)
            }
        } else {
            showMessageDialog(this, R.string.warning, R.string.error_message_cannot_open_tel)
        }
    }

    private fun openEmail() {
        val email = cityCard.email
        if (!email.isNullOrEmpty()) {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that send email.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(Intent.createChooser(intent, null))
            } else {
                showMessageDialog(this, R.string.warning, R.string.error_message_cannot_open_email)
            }
        } else {
            showMessageDialog(this, R.string.warning, R.string.error_message_cannot_open_email)
        }
    }
}
