/*
 * Click listener bound to a MediaCourseViewHolder that reports the content provider of the
 * holder's current course to its MediaCourseListener. Kinds 0 and 1 run identical code, so either
 * one works; any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.ui.mediacourse.MediaCourseListener;
import app.ui.mediacourse.MediaCourseViewHolder;
import com.sellenia.edlock.data.model.sources.network.media.MediaCourse;

public final class MediaCourseClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        MediaCourseListener listener;
        switch (kind) {
            case 0:
                listener = ((MediaCourseViewHolder) target).getListener();
                // With no listener attached, the click is dropped.
                if (listener != null) {
                    // The item is read at click time, so a recycled holder reports whatever course
                    // it shows at that moment.
                    listener.onProviderClick(((MediaCourse) ((MediaCourseViewHolder) target).getItem()).getContentProvider());
                    return;
                }
                return;
            case 1:
                listener = ((MediaCourseViewHolder) target).getListener();
                if (listener != null) {
                    listener.onProviderClick(((MediaCourse) ((MediaCourseViewHolder) target).getItem()).getContentProvider());
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public MediaCourseClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
