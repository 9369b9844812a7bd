/*
 * Shows the device's applications as a list whose rows lock or unlock an app, backed by an
 * ApplicationViewModel shared with the host activity. Loaded lists arrive through the model's
 * applications LiveData and go into the adapter. Row clicks come back through onItemClicked, which
 * may open a confirmation dialog before toggling. toggleAppLock flips the row's flag in memory and
 * asks the model to store the change in its coroutine scope. A sort toolbar animates between two
 * ConstraintSets built in onViewCreated, chosen by whether usage-stats access is granted, and
 * scroll callbacks hide and reshow a try button and a scroll-to-top button.
 */
package com.sellenia.edlock.presentation.ui.applications.home

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.BaseViewModelFragment
import app.dialog.ConfirmationDialog
import app.dialog.DialogCallback
import app.dialog.NewAppsDialog
import app.dialog.OptionDialog
import app.main.DestinationListener
import app.main.DrawerNavigator
import app.main.ToolbarConfigurator
import app.model.entity.ApplicationModel
import app.list.adapter.AppListAdapter
import app.navigation.command.NavCommand
import app.analytics.events.AppsScreenEvent
import app.settings.model.callback.ConfigListener
import app.tip.dialog.TipDialog
import app.ui.applications.home.ApplicationViewModel
import app.ui.applications.home.AcceptDialogReference
import app.ui.applications.home.AppSelectionCallback
import app.ui.applications.home.AppSelectionCallbackTwo
import app.ui.applications.home.EmptyAction
import app.ui.applications.home.ItemClickedReference
import app.ui.applications.home.OpenQuizFrequencyCallback
import app.ui.applications.home.PermissionCheckRunnable
import app.ui.applications.home.ScrollToTopClickListener
import app.ui.applications.home.*
import app.ui.binding.AppListBinding
import app.ui.decoration.DividerItemDecoration as MarginDividerItemDecoration
import app.utils.whatsappPackages
import com.edplus.times.tables.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ApplicationsFragment : BaseViewModelFragment<AppListBinding, ApplicationViewModel>(R.layout.fragment_app_lock) {

    /**
     * Whether the try button may reappear once scrolling stops; onAppsLoaded takes it from
     * preferences only when the model's redeemOnStart is true and sets it to false otherwise.
     */
    var tryButtonVisible: Boolean = false
    /**
     * Set by the first click that leaves an app locked, so the delayed permission check is posted
     * only once per fragment instance.
     */
    var sortShown: Boolean = false

    private val analytics: ConfigListener by inject()
    var secondaryCallbacks: DestinationListener? = null
    private var callbacks: DrawerNavigator? = null
    /**
     * The model is scoped to the activity, so its state, including the stored scroll position,
     * survives this view being destroyed and recreated.
     */
    private val viewModel: ApplicationViewModel by sharedViewModel()
    override val screenViewModel: ApplicationViewModel
        get() = viewModel

    /**
     * Lazy because requireContext() only works once the fragment is attached; onViewCreated is the
     * first to touch it.
     */
    val adapter: AppListAdapter by lazy {
        AppListAdapter(requireContext(), ItemClickedReference(this))
    }

    /**
     * showSortConstraints keeps the toolbar layout as inflated, while hideSortConstraints pins the
     * line background to the sort-by-name button. Both are filled in onViewCreated, which must
     * happen before animateSortToolbar applies either one.
     */
    private val showSortConstraints = ConstraintSet()
    private val hideSortConstraints = ConstraintSet()
    /**
     * Runs the delayed permission check posted from onItemClicked; onPause removes all of its
     * pending work.
     */
    private val handler = Handler()

    /**
     * Each dialog is built on first use and is null if the fragment has no context at that moment;
     * onDestroyView dismisses any that is showing.
     */
    private val messageDialog by lazy {
        context?.let { ConfirmationDialog(it).apply { create() } }
    }
    private val usageDialog by lazy {
        context?.let { TipDialog(it, EmptyAction) }
    }
    private val dialogLazy = lazy<NewAppsDialog?> { context?.let { NewAppsDialog(it).apply { create() } } }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // Any vertical movement hides the try button and the top button; they come back only in
        // onScrollStateChanged once the list is idle.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            hideTryButtonOnScroll(dy)
            if (dy != 0 && binding.appFabTop.visibility == View.VISIBLE) {
                binding.appFabTop.hide()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                updateTryButtonVisibility()
                // The top button appears only when the list rests more than 15 rows down and the
                // try button is not allowed. For example, resting at first visible row 20 with
                // tryButtonVisible false shows it, but at row 10 it stays hidden.
                if (firstVisibleItemPosition > 15 && !tryButtonVisible) {
                    binding.appFabTop.show()
                }
            }
        }
    }

    /**
     * Casts the layout manager, so it is only valid after onViewCreated has installed the
     * LinearLayoutManager; it is RecyclerView.NO_POSITION when no row is visible.
     */
    private val firstVisibleItemPosition: Int
        get() = (binding.appList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    /**
     * Runs on every change of usageAccessGranted, redrawing all rows and animating the sort
     * toolbar to the layout that matches the new value.
     */
    private fun onPermissionChecked(success: Boolean) {
        if (success) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyDataSetChanged()
        }
        animateSortToolbar()
    }

    private fun hideTryButtonOnScroll(dy: Int) {
        if (dy != 0 && binding.appTryButton.visibility == View.VISIBLE) {
            binding.appTryButton.visibility = View.GONE
        }
    }

    /**
     * Host interfaces are optional; a host that lacks them leaves the references null, and the
     * null-checked calls that use them then do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarConfigurator) {
        }
        if (context is DrawerNavigator) {
            callbacks = context
        }
        if (context is DestinationListener) {
            secondaryCallbacks = context
        }
    }

    override fun onDestroyView() {
        messageDialog?.apply { if (isShowing) dismiss() }
        usageDialog?.apply { if (isShowing) dismiss() }
        dialogLazy.value?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        super.onDestroyView()
    }

    /**
     * Clearing the references on detach keeps the fragment from holding the activity after it is
     * gone.
     */
    override fun onDetach() {
        super.onDetach()
        callbacks = null
        secondaryCallbacks = null
    }

    /**
     * Unbinding the presenter and clearing the handler stop posted checks from running while
     * paused. The first visible row is stored in the model so onResume can scroll back to it.
     */
    override fun onPause() {
        super.onPause()
        binding.presenter = null
        screenViewModel.pendingRequests = firstVisibleItemPosition
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * When preferences ask to navigate up, a NavigateUp command is posted before the screen is
     * bound again.
     */
    override fun onResume() {
        super.onResume()
        if (screenViewModel.preferences.isNavigateUpRequired()) {
            screenViewModel.postEvent(NavCommand.NavigateUp)
        }
        binding.presenter = screenViewModel
        binding.appList.scrollToPosition(screenViewModel.pendingRequests)
        // The activity's model outlives this screen, so each return reads the stored locks again (the lock screen may have changed them).
        screenViewModel.apply { if (applications.value != null) launchInScope { applications.value = loadApplicationsCoroutine(usageAccessGranted.value == true)?.toMutableList()?.also { sortApplications(it) } } }
    }

    /**
     * The usage-stats check asks AppOpsManager about this app's own uid and package name. From
     * Android Q it uses unsafeCheckOpNoThrow, and earlier versions use checkOpNoThrow.
     */
    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = screenViewModel
        val context = requireContext()
        val packageManager: PackageManager = context.packageManager
        var mode: Int
        val uid: Int
        // Checks whether usage-stats access has been granted to this app
        try {
            val info: ApplicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            uid = info.uid
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOpsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, uid,
                    info.packageName
                )
            } else {
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, uid,
                    info.packageName
                )
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed package lookup leaves mode at a value other than MODE_ALLOWED, so access
            // counts as not granted.
            mode = 1
        }
        val granted = mode == AppOpsManager.MODE_ALLOWED
        // When access is granted, the stored usage-access request flag is cleared and the toolbar
        // is made visible at once; otherwise only onAppsLoaded can make it visible.
        if (granted) {
            screenViewModel.preferences.setUsageAccessRequested(false)
            showSortToolbar()
        }
        analytics.onDataChanged(AppsScreenEvent())
        val layoutManager = LinearLayoutManager(this.context)
        binding.appList.layoutManager = layoutManager
        // Holds the list's Context, which the divider decoration takes together with the
        // orientation and the item margin in pixels.
        val recyclerView = binding.appList.context
        val margin = resources.getDimensionPixelSize(R.dimen.item_margin)
        val divider = MarginDividerItemDecoration(recyclerView, layoutManager.orientation, margin)
        // The drawable replaces the decoration's divider only when it resolves; otherwise the
        // decoration keeps its own.
        this.context?.let {
            ContextCompat.getDrawable(it, R.drawable.item_divider)?.let { drawable ->
                divider.divider = drawable
            }
        }
        binding.appList.addItemDecoration(divider)
        binding.appList.adapter = adapter
        binding.appList.addOnScrollListener(scrollListener)
        binding.appFabTop.setOnClickListener(ScrollToTopClickListener(this))
        callbacks?.setDrawerEnabled(true)
        // The tip opens only when preferences ask for it, a context existed to build it, and it is
        // not already on screen.
        if (screenViewModel.preferences.shouldShowUsageTip()) {
            usageDialog?.apply {
                if (!isShowing) {
                    show()
                }
            }
        }
        // Both sets start from the same inflated layout. The hide set then ties
        // appLineBackground's start and end to the edges of appSortByName with no margin, so the
        // line spans just that button.
        showSortConstraints.clone(binding.appSortToolbar)
        hideSortConstraints.clone(binding.appSortToolbar)
        hideSortConstraints.connect(
            R.id.appLineBackground,
            ConstraintSet.START,
            R.id.appSortByName,
            ConstraintSet.START,
            0
        )
        hideSortConstraints.connect(
            R.id.appLineBackground,
            ConstraintSet.END,
            R.id.appSortByName,
            ConstraintSet.END,
            0
        )
        // Applies the set for the current usageAccessGranted value, so the toolbar starts in the
        // right state before any observer fires.
        animateSortToolbar()
    }

    /**
     * Observers are bound to the view's lifecycle, so they stop at onDestroyView and are added
     * again for each new view.
     */
    override fun onViewReady() {
        screenViewModel.applications.observe(viewLifecycleOwner,
            Observer { loadedApps -> onAppsLoaded(loadedApps) })
        screenViewModel.loadedEvent.observe(viewLifecycleOwner,
            Observer { onRefreshRequested() })
        screenViewModel.usageAccessGranted.observe(viewLifecycleOwner,
            Observer { onPermissionChecked(it!!) })
        screenViewModel.dismissEvent.observe(viewLifecycleOwner,
            Observer { showTryDialog() })
    }

    /**
     * A null or empty list is ignored, and the adapter keeps its previous rows. redeemOnStart sets
     * the adapter's acceptPermission flag. When it is true, the try button follows the preference
     * and the sort toolbar is shown; when it is false, the try button stays hidden.
     */
    private fun onAppsLoaded(applications: List<ApplicationModel>?) {
        if (applications != null && applications.isNotEmpty()) {
            val value = screenViewModel.redeemOnStart
            adapter.acceptPermission.set(value)
            adapter.items = applications
            adapter.notifyDataSetChanged()
            if (value) {
                tryButtonVisible = screenViewModel.preferences.isTryButtonEnabled
                showSortToolbar()
            } else {
                screenViewModel.preferences.isTryButtonEnabled.also {
                    tryButtonVisible = false
                }
            }
        }
    }

    /**
     * A loaded event only marks in preferences that a refresh is required.
     */
    private fun onRefreshRequested() {
        screenViewModel.preferences.setRefreshRequired(true)
    }

    fun onAppToggled(app: ApplicationModel) {
        toggleAppLock(app)
    }

    /**
     * There are three cases. A locked "com.android.settings" entry asks for confirmation through
     * AppSelectionCallback, with no cancel label. An unlocked package listed in whatsappPackages
     * asks through AppSelectionCallbackTwo. Any other app toggles at once.
     */
    fun onItemClicked(app: ApplicationModel, position: Int) {
        if (app.packageName == "com.android.settings" && app.isLocked) {
            val title = getString(R.string.disable_unlock_dialog_title)
            val message = getString(R.string.disable_unlock_dialog_description)
            val accept = getString(R.string.disable_unlock_dialog_button)
            showMessageDialog(
                title = title,
                message = message,
                acceptLabel = accept,
                cancelLabel = null,
                listener = AppSelectionCallback(this, app, position)
            )
        } else {
            // For a locked app, a hint dialog may open first, but only when usage access is
            // granted and the settings prompt is pending in preferences. The preference is updated
            // through setPermissionPromptShown before showing it, and the toggle below still runs.
            if (app.isLocked) {
                var shouldDisplay: Boolean = screenViewModel.preferences.isSettingsPromptPending()
                // Repeats the AppOpsManager check from onViewCreated, so each click sees the grant
                // as it is now.
                val usageGranted = try {
                    val context: Context = requireContext()
                    val manager = context.packageManager
                    val info = manager.getApplicationInfo(context.packageName, 0)
                    val appOpsManager =
                        context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val mode: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        appOpsManager.unsafeCheckOpNoThrow(
                            AppOpsManager.OPSTR_GET_USAGE_STATS,
                            info.uid, info.packageName
                        )
                    } else {
                        appOpsManager.checkOpNoThrow(
                            AppOpsManager.OPSTR_GET_USAGE_STATS,
                            info.uid, info.packageName
                        )
                    }
                    mode == AppOpsManager.MODE_ALLOWED
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                if (usageGranted && shouldDisplay) {
                    screenViewModel.preferences.setPermissionPromptShown(false)
                    val title = getString(R.string.dialog_hint_title)
                    val message = getString(R.string.dialog_hint_description)
                    val accept = getString(R.string.dialog_hint_accept)
                    val cancel = getString(R.string.dialog_hint_cancel)
                    showMessageDialog(
                        title, message, accept, cancel,
                        OpenQuizFrequencyCallback(this@ApplicationsFragment)
                    )
                }
            }
            if (whatsappPackages.contains(app.packageName) && !app.isLocked) {
                val title = getString(R.string.app_warning_title)
                val description = getString(R.string.app_warning_description)
                val accept = getString(R.string.app_warning_accept)
                val cancel = getString(R.string.app_warning_cancel)
                showMessageDialog(
                    title = title,
                    message = description,
                    acceptLabel = accept,
                    cancelLabel = cancel,
                    listener = AppSelectionCallbackTwo(this, app, position)
                )
            } else {
                toggleAppLock(app)
            }
        }
        // Runs after every branch, so the row redraws with the flag as it now stands; in the two
        // dialog cases the flag has not been toggled here.
        adapter.notifyItemChanged(position)
        // isLocked is read after any toggle, so the permission check runs one second after the
        // first click that ends with an app locked.
        if (app.isLocked && !sortShown) {
            sortShown = true
            handler.postDelayed(PermissionCheckRunnable(this), 1000)
        }
    }

    private fun showTryDialog() {
        val title = getString(R.string.try_dialog_title)
        val message = getString(R.string.try_dialog_description)
        val accept = getString(R.string.try_dialog_button)
        showOptionDialog(
            title,
            message,
            accept,
            OptionDialog.OptionType.TIP,
            listener = AcceptDialogReference(this)
        )
    }

    override fun releaseResources() {
        // Intentionally left blank
    }

    /**
     * Only ever shows the try button, never hides it, and only while the last row is not visible.
     * With 30 items, a last visible position of 29 reaches 29 and leaves the button as it is,
     * while position 25 shows it. A missing adapter, a missing layout manager, or no visible row
     * counts as not at the bottom.
     */
    private fun updateTryButtonVisibility() {
        val isBottomReached: Boolean
        val recyclerView: RecyclerView = binding.appList
        val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
        if (adapter != null) {
            val layoutManager: LinearLayoutManager? = recyclerView.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
                isBottomReached = if (lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                    lastVisibleItemPosition >= adapter.itemCount - 1
                } else {
                    false
                }
            } else {
                isBottomReached = false
            }
        } else {
            isBottomReached = false
        }
        if (!isBottomReached && tryButtonVisible) {
            binding.appTryButton.visibility = View.VISIBLE
        }
    }

    /**
     * The stored change is launched as a coroutine in the model's scope, while the in-memory flag
     * flips right away so the row can redraw at once.
     */
    private fun toggleAppLock(app: ApplicationModel) {
        screenViewModel.launchInScope { screenViewModel.setLockedAppCoroutine(app) }
        app.isLocked = !app.isLocked
    }

    /**
     * Every message shares one ConfirmationDialog. configure replaces the text and listener even
     * while it is on screen, and show is skipped if it is already visible.
     */
    private fun showMessageDialog(
        title: String,
        message: String,
        acceptLabel: String,
        cancelLabel: String?,
        listener: DialogCallback
    ) {
        messageDialog?.apply {
            configure(title, message, acceptLabel, cancelLabel, listener)
            if (!isShowing) {
                show()
            }
        }
    }

    private fun showSortToolbar() {
        if (binding.appSortToolbar.visibility != View.VISIBLE) {
            binding.appSortToolbar.visibility = View.VISIBLE
        }
    }

    /**
     * beginDelayedTransition records the toolbar's current layout, so applying the chosen
     * ConstraintSet animates to it over the platform's short animation time.
     */
    private fun animateSortToolbar() {
        val transition: Transition = AutoTransition()
        transition.duration =
            resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        TransitionManager.beginDelayedTransition(binding.appSortToolbar, transition)
        val constraintSet: ConstraintSet = if (screenViewModel.usageAccessGranted.value == true) {
            showSortConstraints
        } else {
            hideSortConstraints
        }
        constraintSet.applyTo(binding.appSortToolbar)
    }
}
