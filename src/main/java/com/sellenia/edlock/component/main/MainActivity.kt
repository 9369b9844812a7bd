/*
 * Hosts the drawer-based main screen: it wires the toolbar and drawer to the navigation
 * controller, routes drawer menu choices to the presenter or to view-model coroutines, and shows
 * in-app promo notifications. At creation, an authorized user who has usage-stats access gets the
 * lock service started, and any "LINK" extra in the launching or new intent may jump to the topics
 * screen. A local broadcast receiver lives from onCreate to onDestroy and turns payloads into
 * messages. The inForeground flag, flipped by onStart and onStop, decides whether a message
 * becomes a toast or a system notification. Promo links from the view model end in a share action.
 */
package com.sellenia.edlock.component.main

import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.ui.activity.BaseViewModelActivity
import app.ui.callback.ResultCallback
import app.main.DestinationListener
import app.main.DrawerNavigator
import app.main.MainViewModel
import app.main.NavigationDrawerPresenter
import app.navigation.Navigator
import app.main.ToolbarConfigurator
import app.user.UserViewModel
import app.utils.startLockService
import app.main.FetchPromoLinkCoroutine
import app.main.LogoutCoroutine
import app.main.CacheDataCoroutine
import app.task.ViewUtils
import app.data.converter.TextStyles
import app.ui.binding.DrawerBinding
import app.ui.menu.MenuType
import app.auth.state.AuthState
import com.edplus.times.tables.R
import com.sellenia.edlock.component.menu.MenuFragment
import com.sellenia.edlock.component.root.RootActivity
import com.sellenia.edlock.data.model.sources.network.notification.NotificationMessage
import com.sellenia.edlock.data.model.sources.network.notification.NotificationPromoType
import com.sellenia.edlock.data.model.sources.network.notification.NotificationType
import com.sellenia.edlock.services.EdlockMessagingService
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseViewModelActivity<DrawerBinding, MainViewModel>(R.layout.activity_main), ToolbarConfigurator, DrawerNavigator, ResultCallback, DestinationListener {

    private val viewModel by viewModel<MainViewModel>()
    private val sessionViewModel by viewModel<UserViewModel>()

    override val screenViewModel: MainViewModel get() = viewModel
    /**
     * Built on first access from the nav controller, this activity and the drawer, so the binding
     * and nav host must already exist when it is first used.
     */
    override val navigator: NavigationDrawerPresenter by lazy { NavigationDrawerPresenter(getNavController(), this, binding.mDrawer) }

    // true between onStart and onStop
    private var inForeground = true

    /**
     * Marking courses as the only top-level destination, together with the drawer layout, makes
     * navigateUp open the drawer there instead of popping the back stack.
     */
    private val appBarConfiguration by lazy {
        AppBarConfiguration.Builder(R.id.courses).run {
            setDrawerLayout(binding.mDrawer)
            build()
        }
    }

    override fun getNavController(): NavController = findNavController(R.id.mainHostNavFragment)

    override fun onAfterObserve() {
        // Results of the promo-link coroutine started from menu item 8 arrive here and are passed
        // on as a share.
        screenViewModel.promoLink.observe(this) {
            openUrl(this, it)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and removed in onDestroy, so messages still arrive while the activity is
        // stopped; that is why showNotification checks inForeground.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, IntentFilter("EDLOCK_FCM_ACTION"))

        // The lock service starts only when the user is authorized and usage-stats access reports
        // MODE_ALLOWED; any other mode, or a NameNotFoundException, leaves permissionGranted
        // false.
        if (screenViewModel.prefs.state == AuthState.AUTHORIZED) {
            val packageName = packageName
            var permissionGranted = false

            try {
                val packageManager = packageManager
                val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
                val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
                // Android Q and later use unsafeCheckOpNoThrow, while older releases use
                // checkOpNoThrow.
                val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName)
                } else {
                    appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName)
                }
                permissionGranted = (mode == AppOpsManager.MODE_ALLOWED)

            } catch (e: PackageManager.NameNotFoundException) { /* no-op */ }

            if (permissionGranted) {
                startLockService()
            }
        }

        // On recreation the fragment manager restores MenuFragment itself, so it is added only on
        // a fresh start to avoid a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.mainNavContainer, MenuFragment())
                    .commit()
        }
        // The launching intent is handled here, and later intents come through onNewIntent.
        handleLinkIntent(intent)
        // default wallpaper drawable
        ViewUtils.loadPlaceholder(binding.mHeaderImage, 2131231127)
        binding.setDrawerViewModel(screenViewModel)
    }
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleLinkIntent(intent)
    }
    override fun onStart() {
        super.onStart()
        inForeground = true
    }
    override fun onStop() {
        super.onStop()
        inForeground = false
    }

    private fun handleLinkIntent(intent: Intent?) = intent?.let {
        // -1 marks a missing extra; any other value is used as an index into MenuType's constants,
        // so for example the ordinal of TOPIC navigates to the topics screen with container_id -1.
        val menuType: MenuType? = it.getIntExtra("LINK", -1).takeIf { it != -1 }?.let { MenuType::class.java.enumConstants?.get(it) }
        if (menuType == MenuType.TOPIC) {
            getNavController().navigate(R.id.action_menu_changeTopicsFragment, Bundle().apply { putInt("container_id", -1) })
        }
    }

    override fun configureToolbar(toolbar: Toolbar) {
        // The home/up affordance is switched off here and then handed to
        // setupActionBarWithNavController, which shows the drawer icon or up arrow according to
        // appBarConfiguration.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
            setHomeButtonEnabled(true)
        }

        setupActionBarWithNavController(getNavController(), appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The soft keyboard is hidden before leaving the screen so it does not stay over the next
        // destination.
        currentFocus?.let {
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // Falls back to the default up handling only when the nav controller neither opened the
        // drawer nor popped a destination.
        return getNavController().navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        currentFocus?.let {
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // closeDrawer returns Unit, not null, so super.onBackPressed runs only when the drawer is
        // closed and takeIf yields null.
        binding.mDrawer.takeIf { it.isDrawerOpen(GravityCompat.START) }?.closeDrawer(GravityCompat.START) ?: super.onBackPressed()
    }

    override fun onResult(url: String) {
        // default wallpaper drawable as error image
        ViewUtils.loadImage(binding.mHeaderImage, url, 2131231127)
        // The header stays hidden until an image URL has been handed over.
        onToggle(true)
    }

    override fun onToggle(show: Boolean) {
        // Visibility is written only when it differs from the requested state, so repeated calls
        // with the same flag change nothing.
        if ((binding.mHeaderImage.visibility == View.VISIBLE) != show) {
            binding.mHeaderImage.visibility = if (!show) View.GONE else View.VISIBLE
        }
    }

    override fun setDrawerEnabled(enabled: Boolean) {
        // The drawer flag is forwarded unchanged as the view model's loading state.
        screenViewModel.setLoading(enabled)
    }

    override fun onDestinationSelected(id: NavDirections) {
        getNavController().navigate(id)
    }

    override fun setSelectedItem(type: MenuType) {
        val navigator = navigator
        // branches follow the declaration order of MenuType
        when (type.ordinal) {
            0 -> navigator.openMain()
            1 -> navigator.openHome()
            2 -> navigator.openForgotPassword()
            3 -> navigator.openTerms()
            4 -> navigator.navigateHome()
            5 -> navigator.openFeedback()
            6 -> navigator.openLink()
            // Logout also clears the app's data and locks the drawer, besides closing it.
            7 -> {
                navigator.logout()
                screenViewModel.launchInScope { LogoutCoroutine(screenViewModel)() }
                screenViewModel.setLoading(false)
            }
            // The fetched link is delivered through promoLink and handled in onAfterObserve.
            8 -> screenViewModel.launchInScope { FetchPromoLinkCoroutine(screenViewModel)() }
            9 -> navigator.rateApp()
            10 -> navigator.openAchievements()
            11 -> navigator.openConnect()
            12 -> navigator.openEditPlayer()
            13 -> navigator.openChangePlayer()
            14 -> navigator.openCredits()
            15 -> navigator.openThirdPartyApps()
            16 -> navigator.openQuizSettings()
            17 -> navigator.openPromoCode()
            18 -> navigator.share()
            19 -> navigator.openPractice()
            else -> Unit
        }
    }

    override fun navigateHome() {
        // Going home caches data through the view model instead of navigating here.
        screenViewModel.launchInScope { CacheDataCoroutine(screenViewModel)() }
    }

    override fun setLoading(load: Boolean) { }

    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // A null or empty payload yields a default NotificationMessage, while a malformed
                // one throws and is dropped by the catch below, so nothing is shown.
                val jsonMess = intent.getStringExtra("MessagePayload")
                val type = intent.getStringExtra("MessageType")
                val message = when {
                    !jsonMess.isNullOrEmpty() -> TextStyles.EMPTY.parse(NotificationMessage.serializer(), jsonMess)
                    else -> NotificationMessage()
                }
                // Only the "PromoCodeRedeemed" type is recognised, and every other value,
                // including a missing one, becomes WRONG_TYPE.
                message.notificationType = if (type == "PromoCodeRedeemed") NotificationType.PROMO_CODE_REDEEMED else NotificationType.WRONG_TYPE
                showNotification(this@MainActivity, message)
            }catch (e: Exception) {
                e.message
            }
        }
    }

    companion object {
        private fun showNotification(activity: MainActivity, message: NotificationMessage) {
            // Only the three promo types produce text, and any other type yields an empty string
            // so the method returns without showing anything.
            val messageText = when (message.promoCodeType) {
                NotificationPromoType.RESTRICTED_MEDIA -> activity.getString(R.string.in_app_message_media, message.creditsEarned)
                NotificationPromoType.REFERRER -> activity.getString(R.string.in_app_message_referrer, activity.sessionViewModel.player?.name.orEmpty())
                NotificationPromoType.VOUCHER_CREDITS -> activity.getString(R.string.in_app_message_voucher, activity.sessionViewModel.player?.name.orEmpty())
                else -> ""
            }
            if (messageText.isBlank()) return
            // While the activity is started, a toast is enough; otherwise a system notification is
            // posted.
            if (activity.inForeground) {
                Toast.makeText(activity, messageText, Toast.LENGTH_SHORT).show()
            } else {
                activity.apply {
                    val otherValue = getString(R.string.app_name)
                    val title = if (otherValue == null) getString(R.string.app_name) else otherValue
                    // The channel id is this app's package name, an underscore, and the
                    // channel_name string.
                    val channel = "${activity.packageName}_${getString(R.string.channel_name)}"
                    // Tapping the notification restarts the task at RootActivity with action
                    // "action_main".
                    val openIntent = Intent(activity, RootActivity::class.java).apply {
                        putExtra("action", "action_main")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    // The shared counter's current value is the request code, and
                    // FLAG_UPDATE_CURRENT refreshes an existing intent with that code.
                    val pendingIntent = PendingIntent.getActivity(activity, EdlockMessagingService.notificationId, openIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                    val smallBuilder = NotificationCompat.Builder(activity, channel).apply {
                        setSmallIcon(R.drawable.ic_notification)
                        setContentTitle(title)
                        setAutoCancel(true)
                        setContentIntent(pendingIntent)
                        setContentText(messageText)
                        setStyle(NotificationCompat.BigTextStyle().bigText(messageText))
                        setColor(ContextCompat.getColor(activity, R.color.colorNotification))
                        setGroup("com.sellenia.edlock.NOTIFY")
                    }

                    val summaryBuilder = NotificationCompat.Builder(activity, channel).apply {
                        setContentTitle(resources.getString(R.string.app_name))
                        setSmallIcon(R.drawable.ic_notification)
                        setAutoCancel(true)
                        setColor(ContextCompat.getColor(activity, R.color.colorNotification))
                        setStyle(NotificationCompat.InboxStyle().addLine(messageText))
                        setGroup("com.sellenia.edlock.NOTIFY")
                        setGroupSummary(true)
                    }

                    NotificationManagerCompat.from(activity).apply {
                        // Each message gets the counter's current id and then increments it, for
                        // example posting as 5 and leaving 6, so messages stack; the group summary
                        // always uses id 0 and is replaced each time.
                        notify(EdlockMessagingService.notificationId++, smallBuilder.build())
                        notify(0, summaryBuilder.build())
                    }
                }
            }
        }

        private fun openUrl(activity: MainActivity, destination: String?) {
            // With no link from the view model, the store listing URL built from this package name
            // is shared instead.
            if (destination.isNullOrBlank()) {
                activity.navigator.shareText("https://play.google.com/store/apps/details?id=${activity.packageName}")
            } else {
                activity.navigator.shareText(destination)
            }
        }
    }
}
