package app.links.listeners

import com.google.android.gms.tasks.OnFailureListener

/**
 * Слушатель ошибочного ответного вызова для работы с дианмическими ссылками.
 */
object DynamicLinkFailureListener : OnFailureListener {

	/**
	 * The body does not read the exception, so every failure is handled alike.
	 */
	override fun onFailure(e: Exception) {
	}
}
