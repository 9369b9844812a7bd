package app.links.listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

/**
 * Слушатель успешного ответного вызова для работы с динамическими ссылками.
 */
object DynamicLinkSuccessListener : OnSuccessListener<PendingDynamicLinkData> {

	/**
	 * Takes a nullable result; the body does not read it, so null and non-null are handled alike.
	 */
	override fun onSuccess(data: PendingDynamicLinkData?) {
	}
}
