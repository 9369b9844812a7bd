/*
 * Bundles the video event, speech result and file save callbacks into one type for the question
 * holders.
 */
package quiz.question.adapter

import app.quiz.camera.holder.FileSaveListener
import app.quiz.camera.holder.VideoEventListener
import app.speech.ui.SpeechResultListener

interface QuestionListener : VideoEventListener, SpeechResultListener, FileSaveListener
