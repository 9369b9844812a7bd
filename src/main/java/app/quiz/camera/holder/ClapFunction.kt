/*
 * Passes each clap count, with the bound item's id as a Long, to the holder's listener; items
 * without an id send nothing.
 */
package app.quiz.camera.holder

class ClapFunction(private val holder: VideoQuestionViewHolder) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        holder.currentItem.id?.toLong()?.let {
            holder.videoViewClickListener.onClapped(it, p1)
        }
    }
}
