/*
 * Runnable that builds a drawable from two builder settings, one being the stored count, then
 * shows the badge icon with it.
 */
package app.course

import android.view.View
import app.ui.binding.MainBaseBinding
import w.a.a.a

class BadgeUpdateTask(private val holder: MainBaseBinding, private val count: Int) : Runnable {
    override fun run() {
        val builder = a.b(null)
        builder.a_4 = 1
        builder.b = count
        val drawable = a(builder, null)
        holder.badgeIcon.visibility = View.VISIBLE
        holder.badgeIcon.setImageDrawable(drawable)
    }
}
