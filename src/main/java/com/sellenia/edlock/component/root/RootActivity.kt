/*
 * Works as a dispatcher that starts another screen and then finishes itself. onCreate first
 * schedules the alarm, then reads the action and lock_package_name extras. The quiz and lock
 * actions open their screens with that package name and return early. Any other or missing action
 * falls through to activityLink, which starts the Firebase dynamic-link lookup and opens
 * MainActivity.
 */
package com.sellenia.edlock.component.root

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellenia.edlock.component.lock.LockActivity
import com.sellenia.edlock.component.main.MainActivity
import com.sellenia.edlock.component.quiz.QuizActivity
import com.sellenia.edlock.services.AlarmReceiver
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.links.listeners.DynamicLinkFailureListener
import app.links.listeners.DynamicLinkSuccessListener

class RootActivity : AppCompatActivity() {

    private fun activityLink() {

        val intent = Intent(this, MainActivity::class.java)

        // this.intent is the intent that launched this activity, which the local intent would
        // otherwise shadow. The listeners receive the lookup result asynchronously, while
        // MainActivity is started right away.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(this.intent)
                .addOnSuccessListener(this, DynamicLinkSuccessListener)
                .addOnFailureListener(this, DynamicLinkFailureListener)

        with (intent) {
            // CLEAR_TOP with NEW_TASK reuses an existing MainActivity task and removes the
            // activities above it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                        .or(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT))
        }

        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Runs on every launch of this activity, before any branch is taken.
        AlarmReceiver.scheduleAlarm(this)

        // A missing extra becomes an empty string, which is still passed on to the quiz and lock
        // screens.
        val packageName = intent.getStringExtra("lock_package_name") ?: ""

        intent.getStringExtra("action")?.let {action  ->
            when (action){
                ACTION_QUIZ  -> {Intent(this, QuizActivity::class.java)
                    .apply {
                        putExtra("lock_package_name", packageName)
                        // NEW_DOCUMENT combined with MULTIPLE_TASK opens a new task for each
                        // launch instead of reusing an existing one.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                        startActivity(this)
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        finish()
                    }
                    // Returning skips activityLink, so no MainActivity is started.
                    return
                }
                ACTION_LOCK -> {Intent(this, LockActivity::class.java)
                    .apply {
                        putExtra("lock_package_name", packageName)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        .or(Intent.FLAG_ACTIVITY_NEW_DOCUMENT))
                        addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                        startActivity(this)
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        finish()
                    }
                    return
                }
                else -> {}
            }
        }

        activityLink()
    }

    companion object {
        const val ACTION_QUIZ = "action_quiz"
        const val ACTION_LOCK = "action_lock"
    }
}
