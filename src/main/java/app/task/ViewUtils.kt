/*
 * Collects static helpers that layouts and Java callers reach through @JvmStatic: inset handling,
 * image loading, text spans, connectivity checks, input validation and a few device and navigation
 * lookups. Every inset entry point goes through insetsAsPadding or insetsAsMargin. These snapshot
 * the view's current top and bottom values and hand them to applyInsets, which installs the
 * listener. The span helpers copy a view's text, mark the first occurrence of each phrase, and set
 * the copy back. The validators return ResultStatus values rather than throwing.
 */
package app.task

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.view.ViewCompat
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.auth.error.DomainError
import app.auth.result.Either
import app.ui.flow.ResultStatus
import app.ui.insets.InsetMarginApplier
import app.ui.insets.PaddingInsetsApplier
import app.ui.insets.ScreenState
import app.ui.insets2.AttachStateListener
import app.ui.insets2.InitialPadding
import app.ui.insets2.InsetsListener
import app.ui.insets2.TextLinkSpan
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * Binding adapters and small view, network and text helpers.
 *
 * Every (View, Boolean, Boolean) member adds the system window insets to the view, at the top
 * when the first flag is set and at the bottom when the second is set: app bars get (true, false),
 * lists and bottom buttons (false, true), root layouts (true, true). The inset is added as padding
 * or as margin, on top of the value the view had when the call was made.
 */
object ViewUtils {

    /**
     * The initial values come from the caller and are captured once, before the listener is set.
     * Each insets dispatch then gets the same snapshot along with the new insets.
     */
    private fun applyInsets(view: View, action: (View, WindowInsets, InitialPadding) -> Unit, initial: InitialPadding) {
        view.setOnApplyWindowInsetsListener(InsetsListener(action, initial))
        // A detached view asks again once attached, as insets only reach attached views.
        if (view.isAttachedToWindow) view.requestApplyInsets() else view.addOnAttachStateChangeListener(AttachStateListener())
    }

    /**
     * The view's padding at the time of this call becomes the base that the insets are applied to.
     */
    private fun insetsAsPadding(view: View, top: Boolean, bottom: Boolean) =
        applyInsets(view, PaddingInsetsApplier(top, bottom), InitialPadding(view.paddingTop, view.paddingBottom))

    /**
     * The cast requires margin layout params from the view's parent and throws ClassCastException
     * for any other kind. The margins are held in an InitialPadding, the same holder the padding
     * path uses.
     */
    private fun insetsAsMargin(view: View, top: Boolean, bottom: Boolean) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        applyInsets(view, InsetMarginApplier(top, bottom), InitialPadding(params.topMargin, params.bottomMargin))
    }

    /**
     * Each of the ten members from here down to show adds the insets as padding. None of them
     * changes visibility, enabled state or layout beyond that.
     */
    @JvmStatic fun applyInsets(view: View, top: Boolean, bottom: Boolean) = insetsAsPadding(view, top, bottom)
    @JvmStatic fun applyInsetsPadding(view: View, top: Boolean, bottom: Boolean) = insetsAsPadding(view, top, bottom)
    @JvmStatic fun applyInsetsAsPadding(view: View, top: Boolean, bottom: Boolean) = insetsAsPadding(view, top, bottom)
    @JvmStatic fun applyInsetPadding(view: View, top: Boolean, bottom: Boolean) = insetsAsPadding(view, top, bottom)
    @JvmStatic fun setVisible(view: View, top: Boolean, bottom: Boolean) = insetsAsPadding(view, top, bottom)
    @JvmStatic fun setVisibility(view: View, top: Boolean, bottom: Boolean) = insetsAsPadding(view, top, bottom)
    @JvmStatic fun toggleViewVisibilityAnimated(view: View, top: Boolean, bottom: Boolean) = insetsAsPadding(view, top, bottom)
    @JvmStatic fun configureLayout(view: View, top: Boolean, bottom: Boolean) = insetsAsPadding(view, top, bottom)
    @JvmStatic fun configureView(view: View, top: Boolean, bottom: Boolean) = insetsAsPadding(view, top, bottom)
    @JvmStatic fun show(view: View, top: Boolean, bottom: Boolean) = insetsAsPadding(view, top, bottom)

    /**
     * Each of the ten members from here down to setSwipeDirections adds the insets as margin, with
     * the same params cast that insetsAsMargin needs.
     */
    @JvmStatic fun applyInsetsMargin(view: View, top: Boolean, bottom: Boolean) = insetsAsMargin(view, top, bottom)
    @JvmStatic fun applyInsetsAsMargin(view: View, top: Boolean, bottom: Boolean) = insetsAsMargin(view, top, bottom)
    @JvmStatic fun applyInsetMargin(view: View, top: Boolean, bottom: Boolean) = insetsAsMargin(view, top, bottom)
    @JvmStatic fun applyMarginInsets(view: View, top: Boolean, bottom: Boolean) = insetsAsMargin(view, top, bottom)
    @JvmStatic fun toggleViewVisibility(view: View, top: Boolean, bottom: Boolean) = insetsAsMargin(view, top, bottom)
    @JvmStatic fun setVisibilityAnimated(view: View, top: Boolean, bottom: Boolean) = insetsAsMargin(view, top, bottom)
    @JvmStatic fun setVisibleAnimated(view: View, top: Boolean, bottom: Boolean) = insetsAsMargin(view, top, bottom)
    @JvmStatic fun hide(view: View, top: Boolean, bottom: Boolean) = insetsAsMargin(view, top, bottom)
    @JvmStatic fun setEnabled(view: View, top: Boolean, bottom: Boolean) = insetsAsMargin(view, top, bottom)
    @JvmStatic fun setSwipeDirections(view: View, top: Boolean, bottom: Boolean) = insetsAsMargin(view, top, bottom)

    /** Shows the level of a level-list drawable that matches the state's ordinal. */
    @JvmStatic
    fun setImageWithState(view: ImageView, resId: Int, state: ScreenState) {
        // The resource must be set before the level, because the level picks among that drawable's
        // items. For example, a state with ordinal 2 shows the item whose level range covers 2.
        view.setImageResource(resId)
        view.setImageLevel(state.ordinal)
    }

    /** Leaves the text alone when it is unchanged, so the cursor stays and watchers stay quiet. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        val old = view.text
        // Three cases count as unchanged: the same or equal text, a null new value over empty
        // text, and equal string content. The last case ignores spans, so plain "abc" over a
        // spanned "abc" returns early and the old spans stay.
        if (text == old || (text == null && old.isEmpty()) || (text != null && text.toString() == old.toString())) return
        view.text = text
    }

    @JvmStatic
    fun setError(layout: TextInputLayout, error: CharSequence?) {
        // A null error clears the message shown under the field.
        layout.error = error
    }

    /** Forwards each change to the given watchers and tells the two-way binding the text changed. */
    @JvmStatic
    fun addTextWatcher(view: TextView, before: TextWatcher?, on: TextWatcher?, after: TextWatcher?, textAttrChanged: InverseBindingListener?) {
        // A new watcher is added on every call and none is removed, so each call adds one more
        // forwarder.
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after2: Int) {
                before?.beforeTextChanged(s, start, count, after2)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before2: Int, count: Int) {
                on?.onTextChanged(s, start, before2, count)
                // The inverse listener runs inside onTextChanged, after the forwarded watcher. The
                // binding therefore reads the new text before afterTextChanged has run.
                textAttrChanged?.onChange()
            }

            override fun afterTextChanged(s: Editable?) {
                after?.afterTextChanged(s)
            }
        })
    }

    /**
     * This and the next two members pass straight through to the navigation library, so binding
     * expressions and Java code can call them.
     */
    @JvmStatic fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic fun findNavController(activity: Activity, viewId: Int): NavController = Navigation.findNavController(activity, viewId)

    @JvmStatic fun navigateUp(navController: NavController, configuration: AppBarConfiguration): Boolean =
        NavigationUI.navigateUp(navController, configuration)

    @JvmStatic
    fun setBackgroundTint(view: View, tint: ColorStateList) {
        // ViewCompat sets the tint list on the background through one call on every API level.
        ViewCompat.setBackgroundTintList(view, tint)
    }

    /** A blank url loads nothing and clears the image, as Picasso rejects an empty path. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (url.isNullOrBlank()) view.setImageDrawable(null) else Picasso.get().load(url).into(view)
    }

    /** The placeholder shows while loading, and stays when the url is blank or fails. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholderResId: Int) {
        // The same resource is both the placeholder and the error image, so a failed load looks
        // the same as a blank url.
        if (url.isNullOrBlank()) loadPlaceholder(view, placeholderResId)
        else Picasso.get().load(url).placeholder(placeholderResId).error(placeholderResId).into(view)
    }

    /**
     * The request arrives fully built and only its target is set here.
     */
    @JvmStatic fun loadImage(request: RequestCreator, view: ImageView) = request.into(view)

    @JvmStatic fun loadPlaceholder(view: ImageView, resId: Int) = view.setImageResource(resId)

    /**
     * Only the active network is checked. When there is none, the safe call gives null, which is
     * not equal to true, so the result is false.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /**
     * Three aliases of isConnected that give the same result.
     */
    @JvmStatic fun isNetworkAvailable(context: Context) = isConnected(context)
    @JvmStatic fun isOnline(context: Context) = isConnected(context)
    @JvmStatic fun hasInternet(context: Context) = isConnected(context)

    /**
     * True only when the active network is both connected and of Wi-Fi type. A null network, or a
     * connected mobile network, gives false.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isOnWifi(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            ?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true

    @JvmStatic val deviceModel: String get() = Build.MODEL

    /**
     * The release string is read on each access and prefixed with the platform name.
     */
    @JvmStatic val deviceOS: String get() = "Android ${Build.VERSION.RELEASE}"

    /**
     * The manufacturer and model, joined by a single space.
     */
    @JvmStatic fun deviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmStatic fun platformName(): String = "Android"

    @JvmStatic
    fun validateEmail(email: String): ResultStatus = when {
        email.isBlank() -> ResultStatus.EMPTY
        Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> ResultStatus.SUCCESS
        else -> ResultStatus.INCORRECT
    }

    @JvmStatic
    fun validateName(name: String): ResultStatus = if (name.isBlank()) ResultStatus.EMPTY else ResultStatus.SUCCESS

    /**
     * Applies the same rule as validateName.
     */
    @JvmStatic fun toFieldValue(name: String): ResultStatus = validateName(name)

    /** Both ends are included. */
    @JvmStatic fun randomInRange(from: Int, to: Int): Int = (from..to).random()

    /**
     * Alias of randomInRange. For (3, 5) it returns 3, 4 or 5, and it throws
     * NoSuchElementException when from is greater than to, because the range is then empty.
     */
    @JvmStatic fun randomInt(from: Int, to: Int): Int = randomInRange(from, to)

    /**
     * Uses the system display density rather than an activity's, and truncates the result. With
     * density 2.75, 3 dp gives 8.25 and then 8 px.
     */
    @JvmStatic fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun setTopMargin(view: View, topMargin: Int) {
        // Needs the same margin params cast as the inset helpers. Assigning layoutParams back
        // requests a new layout, so the changed margin takes effect.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMargin
        view.layoutParams = params
    }

    /**
     * Width in pixels from the activity's resources, which follows the activity's current
     * configuration.
     */
    @JvmStatic fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    /**
     * Alias of getScreenWidth.
     */
    @JvmStatic fun fromActivity(activity: Activity): Int = getScreenWidth(activity)

    /** The shimmer is shown and started only when asked to, e.g. while the list is still empty. */
    @JvmStatic
    fun startShimmer(shimmer: ShimmerFrameLayout, show: Boolean) {
        // When show is false nothing changes, so a shimmer that is already running keeps running.
        if (!show) return
        shimmer.visibility = View.VISIBLE
        shimmer.startShimmer()
    }

    @JvmStatic
    fun stopShimmer(shimmer: ShimmerFrameLayout) {
        // The animation stops before the view is hidden, and GONE also removes it from layout.
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
    }

    /** Opens the app's store page, in the store app if there is one, else in the browser. */
    @JvmStatic
    fun openStoreListing(context: Context, packageName: String?) {
        // The market scheme opens the store app. If no app handles it, startActivity throws
        // ActivityNotFoundException and the web listing opens instead. A null package name is put
        // into the id as the text null.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * Alias of openStoreListing.
     */
    @JvmStatic fun openRatingPage(context: Context, packageName: String?) = openStoreListing(context, packageName)

    /** Each phrase found in the text becomes a coloured link that calls its listener. */
    @JvmStatic
    fun makeLinks(view: TextView, colorResId: Int, vararg links: Pair<String, View.OnClickListener>) {
        // The spans are built on a copy of the view's current text, so the text must be set before
        // this call.
        val spannable = SpannableString(view.text)
        val color = ContextCompat.getColor(view.context, colorResId)
        for (link in links) {
            // Only the first occurrence of each phrase is linked, and a phrase missing from the
            // text is skipped. With two pairs where only one phrase appears, one link is made.
            val start = spannable.indexOf(link.first)
            if (start == -1) continue
            spannable.setSpan(TextLinkSpan(link), start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(color), start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without this movement method, taps on the link spans would not reach their listeners.
        view.movementMethod = LinkMovementMethod.getInstance()
        // The SPANNABLE buffer type keeps the spans attached to the text the view holds.
        view.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    @JvmStatic
    fun setClickableText(view: TextView, colorResId: Int, vararg links: Pair<String, View.OnClickListener>) =
        makeLinks(view, colorResId, *links)

    /** The terms text: its first clickable element calls terms, the others privacy. */
    @JvmStatic
    fun createTermsText(context: Context, terms: () -> Unit, privacy: () -> Unit): CharSequence {
        val spannable = SpannableString(context.getString(com.edplus.times.tables.R.string.terms_description))
        // The phrases come from a string array. Index 0 gets the terms action and every later
        // index the privacy action; a phrase that is not found is skipped.
        context.resources.getStringArray(com.edplus.times.tables.R.array.terms_description_clickable_elements).forEachIndexed { i, phrase ->
            val start = spannable.indexOf(phrase)
            if (start != -1) spannable.setSpan(app.utils.ActionClickableSpan(if (i == 0) terms else privacy), start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The result has clickable spans but no movement method, so the TextView that shows it
        // needs one for taps to arrive.
        return spannable
    }

    /** Each phrase found in the text is set in bold. */
    @JvmStatic
    fun applySpans(view: TextView, phrases: Array<String>) {
        // Matching is case-sensitive and only the first occurrence of each phrase is set in bold.
        val spannable = SpannableString(view.text)
        for (phrase in phrases) {
            val start = spannable.indexOf(phrase)
            if (start != -1) spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Throws instead of returning null when the attribute at index holds no drawable.
     */
    @JvmStatic fun getDrawable(typedArray: TypedArray, index: Int): Drawable = typedArray.getDrawableOrThrow(index)

    /** A failed data source call, as a Left. */
    @JvmStatic fun toFailure(t: Throwable): Either<DomainError, Nothing> = Either.Left(DomainError.DataSourceException(t))
}
