/*
 * Loads the device's application list and keeps it sorted: by last use when the usage-stats app op
 * is allowed, otherwise by name. Construction checks that op, loads the list on
 * Dispatchers.Default, sorts it, publishes it to applications and fires loadedEvent. When access
 * was granted it then tries to redeem a Firebase ID token as a promo code. refresh and
 * hideLoadingState flip usageAccessGranted and re-sort the current list, so the sort order always
 * follows that LiveData. setApplicationLocked adds or removes a package's entry in the progress
 * repository.
 */
package app.ui.applications.home

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.sellenia.edlock.App
import app.base.model.ErrorHandlingViewModel
import app.data.repository.ProgressSource
import app.data.repository.PromoCodeSource
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import app.model.entity.ApplicationModel
import app.prefs.SettingsStore
import app.prefs.settings.SettingsSource
import app.task.ViewUtils
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeRequest
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class ApplicationViewModel(
  val preferences: SettingsStore,
  settingsPreferences: SettingsSource,
   val applicationRepository: ProgressSource,
   private val codeRepository: PromoCodeSource,
   private val userRepository: UserApiSource
) : ErrorHandlingViewModel(), ApplicationListener {

  /**
   * Seeded once at construction. sortApplications reads its value to pick the comparator.
   */
  val usageAccessGranted = run {
    val context = App.instance
    // Usage access counts as granted only when the usage stats app op is allowed
    val granted = try {
      val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
      val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
      // The check call is chosen by SDK level: unsafeCheckOpNoThrow on Q and later, checkOpNoThrow
      // before Q.
      val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName)
      } else {
        appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName)
      }
      mode == AppOpsManager.MODE_ALLOWED
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
    MutableLiveData(granted)
  }

  val applications = MutableLiveData<List<ApplicationModel>>()

  val loadedEvent = SingleLiveEvent<Boolean>()

  val dismissEvent = SingleLiveEvent<Void>()

  var pendingRequests = 0

  var redeemOnStart = false

  init {
   val context = App.instance
   // Repeats the same check into a local that the coroutine captures. It sets redeemOnStart and is
   // passed to the loader.
   val usageAccessGranted = try {
      val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
      val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
      val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName)
      } else {
        appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName)
      }
      mode == AppOpsManager.MODE_ALLOWED
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }

    launchInScope {
      redeemOnStart = usageAccessGranted
      setLoading(true)
      // A null result stays null. Otherwise it is copied into a mutable list so sortApplications
      // can reorder it in place.
      val applications = withContext(Dispatchers.Default) {
        loadApplicationsCoroutine(usageAccessGranted)?.toMutableList()
      }

      // Sorting before the assignment means observers receive the list only in its final order.
      sortApplications(applications)

      this@ApplicationViewModel.applications.value = applications

      setLoading(false)

      // Fires after loading is cleared, so listeners see the list already in place.
      loadedEvent.value = true

      // Redemption runs only after the list is published, and any exception is swallowed so a
      // failed redemption leaves the loaded state intact.
      if (redeemOnStart) {
        try {
          redeemWithFirebaseToken()
        } catch (e: Exception) {
          e.message
        }
      }
    }
  }

  suspend fun redeemPromoCode(code: String) {
   // The session token must parse as a decimal integer. toInt throws NumberFormatException
   // otherwise, and the catch in init absorbs it.
   val userId = userRepository.getSessionToken().toInt()
    val redeemRequests = PromoCodeRequest(userId, promoCode = "EDLOCKCONNECT")
   codeRepository.checkPromoCode(redeemRequests, code)

  }

  /**
   * Returns without a request when offline, when no Firebase user is signed in, or when no token
   * comes back. getIdToken(true) forces a token refresh before it is awaited.
   */
  suspend fun redeemWithFirebaseToken() {

    if (!ViewUtils.isOnline(App.instance)) {
      return
    }

    val currentUser = FirebaseAuth.getInstance().currentUser ?: return

    val idToken = currentUser
      .getIdToken(true)
      ?.await()?.token ?: return

    redeemPromoCode(idToken)

  }

  /**
   * Acts as a toggle: a locked app's entry is removed by package name, and an unlocked app gets an
   * entry with its package and launch name.
   */
  suspend fun setApplicationLocked(application: ApplicationModel) {
    if (application.isLocked) {
      applicationRepository.removeItem(application.packageName)
   } else {
      applicationRepository.updateEntry(application.packageName, application.launchName)
    }
  }

  /**
   * Sorts the given list in place off the main thread. A null or empty list is left as is. A value
   * of true selects LastUsedComparator, while false or null falls back to
   * ApplicationNameComparator.
   */
  suspend fun sortApplications(applications: MutableList<ApplicationModel>?) = withContext(Dispatchers.Default) {
    if (!applications.isNullOrEmpty()) {
      if (usageAccessGranted.value == true) {
        applications.sortWith(ApplicationModel.LastUsedComparator())
      } else {
        applications.sortWith(ApplicationModel.ApplicationNameComparator())
      }
    }

    return@withContext
  }

  /**
   * Does something only when the flag is true. It sets the flag to false, then publishes a
   * name-sorted copy of the current list.
   */
  override fun refresh() {
    if (usageAccessGranted.value == true) {
      usageAccessGranted.value = false

      launchInScope {
        val sortedApplications = applications.value?.toMutableList()
        sortApplications(sortedApplications)
        applications.value = sortedApplications
      }
    }
  }

  override fun showLoadingState() {
    // Emits a data-less event; SingleLiveEvent<Void> carries only null.
    dismissEvent.value = null
  }

  /**
   * Mirror of refresh: only a false flag becomes true, after which the list is re-sorted by last
   * use.
   */
  override fun hideLoadingState() {
    if (usageAccessGranted.value == false) {
      usageAccessGranted.value = true

      launchInScope {
        val sortedApplications = applications.value?.toMutableList()
        sortApplications(sortedApplications)
        applications.value = sortedApplications
      }
    }
  }
}
