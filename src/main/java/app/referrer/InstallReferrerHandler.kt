/*
 * Reads the install referrer once and passes its utm_source value to a callback. Construction
 * starts the client connection with this object as listener. On an OK setup response,
 * fetchReferrer reads the referrer string, parses it, invokes the callback only for a non-blank
 * source, then ends the connection.
 */
package app.referrer

import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class InstallReferrerHandler(private val referrerClient: InstallReferrerClient, private val onReferrerCallback: (String) -> Unit) :
    InstallReferrerStateListener {

    init {
        referrerClient.startConnection(this)
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Other response codes skip the fetch, and with it the endConnection call.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                fetchReferrer()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}

    fun fetchReferrer() {
        try {
            val installReferrer: String = referrerClient.installReferrer.installReferrer
            val afterFirstParse = parseUtmSource(installReferrer)
            if (afterFirstParse.isNotBlank()) {
                (onReferrerCallback)(afterFirstParse)
            }
        } catch (e: Exception) {
            // Read or parse failures are discarded, and the connection is still ended below.
            e.message
        }
        referrerClient.endConnection()
    }

    /**
     * Reads the utm_source value from the referrer query string, or "" if it is missing.
     */
    fun parseUtmSource(code: String): String {
        // For "utm_source=abc&utm_medium=cpc", parts containing '=' split once on '=' with spaces
        // trimmed, giving "abc"; a missing key makes getValue throw, which returns "".
        return code.split("&")
            .filter { it.contains("=") }
            .map { it.split("\\s*=\\s*".toRegex(), limit = 2) }
            .associate { it[0] to it[1] }
            .let {
                try {
                    it.getValue("utm_source")
                } catch (e: Exception) {
                    ""
                }
            }
    }
}
