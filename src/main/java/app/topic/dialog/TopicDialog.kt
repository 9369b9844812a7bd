/*
 * Shows one course topic and sets its main button by topic status and onboarding state. bindTopic
 * fills the image and texts, then offers details, passes locked topics to bindCredits, or disables
 * the button. bindCredits shows the credit count and picks get-more, unlock or open. All button
 * actions go through listener, which the binding also gets while attached.
 */
package app.topic.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.images.transform.MaskTransformation
import app.ui.binding.DialogBinding
import app.ui.dialog.BaseDialog
import app.ui.flow.OnboardingState
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.topic.course.TopicStatus
import course.data.CourseTopicData
import com.squareup.picasso.Picasso

class TopicDialog(context: Context, listener: TopicDialogListener)
    : BaseDialog<DialogBinding>(context, R.layout.dialog_topic_layout){

    var listener: TopicDialogListener? = listener

    var selectedTopic: CourseTopicData? = null

    /**
     * Each call replaces the button's click listener. Since View.setOnClickListener makes a view
     * clickable, a button disabled for another status works again after an UNLOCKED topic is
     * bound.
     */
    fun bindTopic(topic: CourseTopicData, credits: Int, type: OnboardingState) {
        selectedTopic = topic
        selectedTopic?.let{
            // Reset the scroll so a new topic's description starts at its top.
            binding.dialogDescription.scrollTo(0, 0)
            // load the topic image with a rounded mask
            val request = Picasso.get().load(it.topicImageUrl)
            request.placeholder(R.drawable.animation_placeholder)
            request.error(R.drawable.animation_placeholder)
            request.transform(MaskTransformation(context, R.drawable.rounded_image))
            request.noFade()
            // Placeholder until loaded, the same image on failure, no fade-in and no callback.
            request.into(binding.dialogImage, null)
            binding.dialogTitle.text = it.formattedName
            binding.dialogDescription.text = it.description
            when(it.status){
                TopicStatus.UNLOCKED ->{
                    binding.dialogButton.setText(R.string.topic_select_details_button)
                    binding.dialogButton.setOnClickListener(TopicDetailsClickListener(this, topic))
                    // Hidden here; only bindCredits makes it visible.
                    binding.dialogCreditsLayout.visibility = View.GONE
                }
                TopicStatus.LOCKED -> {
                    bindCredits(topic, credits, type)
                }
                else -> {
                    binding.dialogButton.isClickable = false
                    binding.dialogButton.setText(R.string.topic_select_details_placeholder)
                }
            }
            // Set for every status, so the buy-credits view always asks the listener for more
            // credits for this topic.
            binding.dialogBuyCredits.setOnClickListener {
                listener?.let { listener ->
                    listener.onGetMore(topic)
                }
            }
        }

    }

    fun bindCredits(topic: CourseTopicData, credits: Int, type: OnboardingState){
        val creditsLayout = binding.dialogCreditsLayout
        creditsLayout.visibility = View.VISIBLE
        // credits picks the plural form and fills the format argument.
        val text = context.resources.getQuantityString(R.plurals.topic_select_details_credits, credits, credits!!)
        val span = SpannableString(text)
        // Colors from the number's first appearance to the end. For a text like "You have 3
        // credits", index is 9 and "3 credits" turns orange; without the number no span is set.
        val index = text.indexOf(credits.toString())
        if(index != -1){
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorOrange)),
                    index, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        var creditsText = binding.dialogCredits
        creditsText.text = span
        var button = binding.dialogButton
        // With no credits, the button offers to get more instead of unlocking.
        if(credits == 0){//need credits
            button.setText(R.string.topic_select_details_get_more)
            button.setOnClickListener{
                listener?.onGetMore(topic)
            }
        }else {
            if (type == OnboardingState.DEFAULT) {
                button.setText(R.string.topic_select_details_unlock)
                button.setOnClickListener {
                    listener?.onUnlock(topic)
                    // Marks the topic unlocked locally and rebinds, so the UNLOCKED branch swaps
                    // in the details button and hides the credits. credits is passed unchanged
                    // because that branch does not read it.
                    topic.status = TopicStatus.UNLOCKED
                    bindTopic(topic, credits, OnboardingState.DEFAULT)
                }
            } else if (type == OnboardingState.ON_BOARDING) {
                // During onboarding, a locked topic with credits opens directly, without onUnlock
                // or a status change.
                button.setText(R.string.topic_select_details_button)
                binding.dialogButton.setOnClickListener {
                    listener?.onOpenTopic(topic)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.dialogDescription.movementMethod = ScrollingMovementMethod()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The binding gets the listener only while attached; detaching clears it.
        binding.setDialogActions(listener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.setDialogActions(null)
    }
}
