/*
 * Data Binding adapters and one conversion that map layout attributes onto Android views:
 * visibility, images, listeners, adapters, WebView content and date or time text. Most setters
 * ignore a null binding value and leave the view as it was. The text, height and alpha animations
 * run only when DashboardPreferences.getIsPremiumEnabled returns true for the view's context;
 * otherwise the target value is applied at once. The alpha fade keeps its running animator in the
 * view tag R.id.alpha_animator, so a later call can cancel the earlier one.
 */
package hu.peltafen.onkormanyzatom.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.squareup.picasso.Picasso

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider

import java.util.Calendar
import java.util.Date
import java.util.Locale

@BindingAdapter("bind:visible")
fun View.setVisibleBinding(v: Boolean?) {
    // A null value leaves visibility unchanged; false gives GONE, so the view also gives up its
    // layout space.
    v?.let {
        visibility = if (it) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("bind:load")
fun ImageView.load(url: String?) {
    // Forwards to the load overload that takes a trailing lambda, passing an empty block.
    load(url) {}
}

@BindingAdapter("bind:load")
fun ImageView.load(resId: Int?) {
    load(resId) {}
}

@BindingAdapter("bind:loadCityCardImage")
fun ImageView.loadCityCardImage(card: CityCard?) {
    card?.run {
        // The category drawable is set first and stays as the image when the card has no image
        // URL; otherwise Picasso replaces it once its load finishes.
        setImageDrawable(
            ImageProvider.getCityCardCategoryDrawable(
                context,
                categoryId
            )
        )
        if (!image.isNullOrEmpty())
            Picasso.get().load(image).into(this@loadCityCardImage)
    }
}

@BindingAdapter("bind:animateText")
fun TextView.animateText(text: CharSequence?) {
    // Comparing string forms skips a fade when a rebind brings the same text; a null argument
    // compares as the string "null".
    if (this.text.toString() == text.toString()) return
    if (DashboardPreferences.getIsPremiumEnabled(context) == true) {
        // Alpha goes 1 to 0 in 150 ms, then the single reversed repeat brings it back to 1, so the
        // whole swap takes 300 ms.
        ValueAnimator.ofFloat(1f, 0f).also { animator ->
            animator.duration = 150
            animator.repeatCount = 1
            animator.repeatMode = ValueAnimator.REVERSE
            animator.addUpdateListener { valueAnimator ->
                alpha = valueAnimator.animatedValue as Float
            }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // Runs at the repeat point, when alpha has just reached 0, so the new text
                    // appears while the view is faded out.
                    this@animateText.text = text
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            animator.start()
        }
    } else {
        this.text = text
    }
}

@BindingAdapter("bind:animateHeight")
fun View.animateHeightBinding(height: Int?) {
    if (DashboardPreferences.getIsPremiumEnabled(context) == true) {
        height?.also { targetHeight ->
            clearAnimation()
            // Starts from the current laid-out height, not from layoutParams, e.g. 0 to 200 px
            // over 300 ms.
            ValueAnimator.ofInt(this.height, targetHeight).also { valueAnimator ->
                valueAnimator.addUpdateListener { animation ->
                    layoutParams.also {
                        // Assigning layoutParams back makes the view lay out again at each
                        // animated height.
                        it.height = animation.animatedValue as Int
                        layoutParams = it
                    }
                    layoutParams.apply { this.height = animation.animatedValue as Int }
                        .also { layoutParams = it }
                }
                valueAnimator.duration = 300
                valueAnimator.start()
            }
        }
    } else {
        height?.also {
            // Without premium the height is set at once, with no animation.
            layoutParams.apply { this.height = it }.also { layoutParams = it }
        }
    }
}

@BindingAdapter("bind:onRefreshListener")
fun SwipeRefreshLayout.setOnRefreshListenerBinding(r: SwipeRefreshLayout.OnRefreshListener?) {
    // A null listener keeps the one already set.
    r?.also { setOnRefreshListener(it) }
}

@BindingAdapter("bind:isRefreshing")
fun SwipeRefreshLayout.setIsRefreshingBinding(ir: Boolean?) {
    ir?.also {
        isRefreshing = it
    }
}

@BindingAdapter("bind:adapter")
fun RecyclerView.setAdapterBinding(adapter: RecyclerView.Adapter<*>?) {
    // The adapter is set only when it is a different instance, so rebinding the same adapter does
    // not call setAdapter again.
    adapter?.takeIf { this.adapter != it }?.also { this.adapter = adapter }
}

@BindingAdapter("bind:adapter")
fun ViewPager2.setAdapterBinding(adapter: RecyclerView.Adapter<*>?) {
    // Unlike the RecyclerView version, this sets the adapter even when the same instance is
    // already attached.
    adapter?.also { this.adapter = it }
}

@BindingAdapter("bind:srcRes")
fun ImageView.setResourceDrawableBinding(@DrawableRes res: Int) {
    // The parameter is a non-null Int, so the bound expression must always give a resource id.
    setImageResource( res)
}

@BindingAdapter("app:onEditorActionListener")
fun onEditorActionListener(editText: EditText, listener: TextView.OnEditorActionListener?) {
    // A null listener keeps the previous one, whereas the lambda-based bind:onEditorActionListener
    // below clears it.
    listener?.also {
        editText.setOnEditorActionListener(listener)
    }
}

@BindingAdapter("bind:errorSrc")
fun EditText.setErrorResourceBinding(@StringRes res: Int?) {
    // Null or 0 clears the error; any other value is resolved as a string resource.
    error = res?.takeIf { it != 0 }?.let { context.getString(it) }
}

@BindingAdapter("bind:afterTextChanged")
fun setAfterTextChangedListener(editText: EditText, onAfterTextChanged: ((Editable?) -> Unit)?) {
    onAfterTextChanged?.also {
        // Each call adds another watcher and none is removed, so every lambda bound so far keeps
        // receiving changes.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                onAfterTextChanged.invoke(editable)
            }
        })
    }
}

@BindingAdapter(value = ["bind:animateAlpha", "bind:hideOnZero"], requireAll = false)
fun View.animateAlphaTo(
    float: Float?,
    hideOnZero: Boolean? = true
) {
    // Missing attributes arrive as null when requireAll is false, so hiding at zero defaults to
    // true.
    val hide = hideOnZero ?: true
    // Exact float equality: a target equal to the current alpha does nothing.
    float?.takeIf { alpha != it }?.also { newFloat ->
        if (DashboardPreferences.getIsPremiumEnabled(context) == true) {
            clearAnimation()
            // A fade still running is stopped with its listeners, so only the newest fade writes
            // alpha and visibility.
            (getTag(R.id.alpha_animator) as? Animator)?.apply { removeAllListeners(); cancel() }
            // Starts from the current alpha, so an interrupted fade continues, e.g. 0.4 to 1
            // rather than 0 to 1.
            ValueAnimator.ofFloat(this.alpha, newFloat).also { animator ->
                setTag(R.id.alpha_animator, animator)
                animator.duration = 300
                // Only a target of exactly 1 makes the view visible; a GONE view faded to 0.5
                // stays GONE.
                if (newFloat == 1f) {
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(p0: Animator) {}
                        override fun onAnimationCancel(p0: Animator) {}
                        override fun onAnimationRepeat(p0: Animator) {}
                    })
                }
                // Visibility becomes GONE only at the end, so the fade-out can be seen; with
                // hideOnZero false the view keeps its space at alpha 0.
                if (newFloat == 0f && hide) {
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {}
                        override fun onAnimationEnd(p0: Animator) {
                            visibility = View.GONE
                        }

                        override fun onAnimationCancel(p0: Animator) {}
                        override fun onAnimationRepeat(p0: Animator) {}
                    })
                }
                animator.addUpdateListener { animation ->
                    alpha = animation.animatedValue as Float
                }
                animator.start()
            }
        } else {
            // The non-animated path applies the same visibility rules before setting alpha
            // directly.
            if (newFloat == 1f) {
                visibility = View.VISIBLE
            }
            if (newFloat == 0f && hide) {
                visibility = View.GONE
            }
            alpha = newFloat
        }
    }
}

@BindingAdapter("bind:itemDecoration")
fun setItemDecorationBinding(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) {
    decoration?.also {
        // Removing first stops a rebind from adding the same decoration twice; invalidating makes
        // item offsets be computed again.
        view.removeItemDecoration(decoration)
        view.addItemDecoration(decoration)
        view.invalidateItemDecorations()
    }
}

@BindingAdapter("bind:transformationMethod")
fun setTransformationMethodBinding(view: EditText, method: TransformationMethod?) {
    // Null is passed on as well, unlike most adapters here.
    view.adaptingTransformationMethod = method
}

@BindingAdapter("bind:onFocusChanged")
fun View.setOnFocusChangedListener(l: ((v: View, hasFocus: Boolean) -> Unit)?) {
    // A null lambda clears the focus listener.
    onFocusChangeListener = l?.let { View.OnFocusChangeListener { v, hasFocus -> it(v, hasFocus) } }
}

@BindingAdapter("bind:onEditorActionListener")
fun EditText.setOnEditorActionListenerBinding(l: ((v: TextView, actionId: Int, event: KeyEvent?) -> Boolean)?) {
    // The lambda's return value is the consumed flag of the editor action; a null lambda clears
    // the listener.
    setOnEditorActionListener(l?.let { TextView.OnEditorActionListener { v, actionId, event -> it(v, actionId, event) } })
}

@BindingAdapter("bind:backgroundColor")
fun WebView.setBackgroundColorBinding(color: Int?) {
    color?.also {
        setBackgroundColor(it)
    }
}

@BindingAdapter("bind:loadHtml")
fun WebView.loadHtmlBinding(html: String?) {
    // An empty string is ignored and the WebView keeps its current content.
    html?.takeIf { it.isNotEmpty() }?.also { loadHtml(it) }
}

@BindingAdapter("bind:loadUrl")
fun WebView.loadUrlBinding(url: String?) {
    url?.also {
        val webSettings = settings
        // JavaScript is enabled before every URL load through this attribute.
        webSettings.javaScriptEnabled = true
        loadUrl(it)
    }
}

@BindingAdapter("bind:onItemSelectedListener")
fun AdapterView<*>.setOnItemSelectedListenerBinding(listener: AdapterView.OnItemSelectedListener) {
    onItemSelectedListener = listener
}

@BindingConversion
fun Long.convertLongToDisplayDate(): String {
    val calendar = Calendar.getInstance().apply {
        // The value is read as seconds since the epoch and multiplied by 1000 to get milliseconds.
        // As a BindingConversion it applies wherever a Long is bound to a String setter. The month
        // name uses the default locale, the hour is not padded and the minute is: hour 9, minute 5
        // gives "9:05".
        timeInMillis = this@convertLongToDisplayDate * 1000
    }
    return "${calendar[Calendar.YEAR]}. ${
        calendar.getDisplayName(
            Calendar.MONTH,
            Calendar.LONG,
            Locale.getDefault()
        )
    } ${calendar[Calendar.DAY_OF_MONTH]}. ${calendar[Calendar.HOUR_OF_DAY]}:${"%02d".format(calendar[Calendar.MINUTE])}"
}

@BindingAdapter("bind:flexibleDateText")
fun setFlexibleDateTextBinding(textView: TextView, date: Date?) {
    textView.setFlexibleDateText(date)
}
@BindingAdapter("bind:dateText")
fun setDateText(textView: TextView, date: Date?) {
    date?.also {
        // Produces year, month name in the default locale and day of month, with no time part.
        textView.text = Calendar.getInstance()
            .apply { time = date }
            .run {
                "${get(Calendar.YEAR)}. ${getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG,
                    Locale.getDefault()
                )} ${get(Calendar.DATE)}."
            }
    }
}
@BindingAdapter("bind:timeText")
fun setTimeText(textView: TextView, time: Date?) {
    time?.also {
        textView.text = Calendar.getInstance()
            .apply { setTime(time) }
            .run {
                // Both fields are zero-padded on a 24-hour clock, e.g. 9:05 gives "09:05".
                String.format(
                    "%02d:%02d",
                    get(Calendar.HOUR_OF_DAY),
                    get(Calendar.MINUTE)
                )
            }
    }
}

@BindingAdapter("bind:scrollListener")
fun RecyclerView.addOnScrollListenerBinding(listener: RecyclerView.OnScrollListener) {
    // Each call adds one more scroll listener; earlier ones stay registered.
    addOnScrollListener(listener)
}

@BindingAdapter("bind:onPageChangeCallback")
fun ViewPager2.registerOnPageChangeCallbackBinding(callback: ViewPager2.OnPageChangeCallback?) {
    callback?.also {
        // Each call registers another callback without unregistering any earlier one.
        registerOnPageChangeCallback(it)
    }
}

@BindingAdapter(value = [
    "bind:drawableStart",
    "bind:drawableTop",
    "bind:drawableEnd",
    "bind:drawableBottom"
], requireAll = false)
/**
 * Despite its name it sets all four relative drawables; a missing attribute or null becomes 0,
 * meaning no drawable on that side.
 */
fun TextView.setDrawableEndBinding(
    @DrawableRes start: Int? = 0,
    @DrawableRes top: Int? = 0,
    @DrawableRes end: Int? = 0,
    @DrawableRes bottom: Int? = 0
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start ?: 0, top ?: 0, end ?: 0, bottom ?: 0)
}

@BindingAdapter("android:src")
fun ImageView.setResourceBinding(d: Int?) {
    d?.also {
        // Applies to android:src when the bound value is an Int; null leaves the current image.
        setImageResource(d)
    }
}

@BindingAdapter("bind:weatherSrc")
fun setWeatherSourceBinding(imageView: ImageView, src: String?) {
    imageView.setWeatherSource(src)
}

@BindingAdapter("bind:cityCardCategoryImage")
fun loadCityCardTypeImage(imageView: ImageView, id: Long?) {
    id?.also {
        // A null drawable leaves the current image, unlike loadCityCardImage, which sets whatever
        // the provider returns.
        ImageProvider.getCityCardCategoryDrawable(imageView.context, it)?.also {
            imageView.setImageDrawable(it)
        }
    }
}

@BindingAdapter("bind:textColorRes")
fun setTextColorResBinding(textView: TextView, @ColorRes color: Int?) {
    color?.also {
        textView.setTextColorResource(color)
    }
}

@BindingAdapter("bind:onCheckChanged")
fun CompoundButton.setOnCheckChangedListenerBinding(onCheckedChange: CompoundButton.OnCheckedChangeListener) {
    // Takes a non-null listener, so the binding cannot clear it.
    setOnCheckedChangeListener(onCheckedChange)
}

@BindingAdapter("bind:elevationDepending")
fun setElevationDependingBinding(view: View, px: Float) {
    view.setElevationDepending(px)
}
