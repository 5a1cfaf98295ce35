/*
 * Displays one SubInformation passed in the launching intent. The extra is read lazily, bound into
 * the data-binding layout in onCreate, and the back view calls onBackPressed. Window insets adjust
 * the scroll content's bottom padding and push the back view below the top system bar.
 */
package hu.peltafen.onkormanyzatom.view.information_detail

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.SubInformation
import hu.peltafen.onkormanyzatom.databinding.ActivityInformationDetailBinding
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

class InformationDetailActivity : BaseActivity<ActivityInformationDetailBinding>() {

    companion object {
        /**
         * Intent extra key under which the caller must put a Parcelable SubInformation; if the
         * extra is absent, information is null.
         */
        const val INFORMATION = "information"
    }

    override fun getLayoutResId(): Int = R.layout.activity_information_detail

    /**
     * Read on first access, which is onCreate, when the intent is already available.
     */
    val information: SubInformation? by lazy {
        intent.getParcelableExtra(INFORMATION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.information = information
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // If the system bars report no bottom inset, the existing padding is kept: for example, an
        // inset of 0 with 24 px padding stays 24. Otherwise the bar height replaces it.
        val inset = if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom == 0) {
            binding.scrollContent.paddingBottom
        } else {
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
        // Top padding is reset to 0 each time, because the top inset is applied through the back
        // view's margin instead.
        binding.scrollContent.setPadding(
            binding.scrollContent.paddingLeft,
            0,
            binding.scrollContent.paddingRight,
            inset
        )

        // With a zero top inset the layout's margin is left as it is. Reassigning layoutParams
        // makes the new margin take effect.
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            val params = binding.back
                .layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin =
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + dp16
            binding.back.layoutParams = params
        }
    }
}
