package app.icon

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler

/**
 * Lets Picasso load "app-icon:<package>" URIs (as AppViewHolder builds them): the installed
 * package's icon from the package manager.
 */
class AppIconRequestHandler(private val context: Context) : RequestHandler() {

    override fun canHandleRequest(data: Request) = data.uri?.scheme == "app-icon"

    override fun load(request: Request, networkPolicy: Int) =
        Result(context.packageManager.getApplicationIcon(request.uri.schemeSpecificPart).toBitmap(), Picasso.LoadedFrom.DISK)
}
