package app.quiz.camera.holder

import app.ui.binding.ControllerBaseBinding
import app.ui.binding.QuizVideoBinding2

// layout_item_video's views under their ids, as the video holder names them; the binding class
// keeps them under its slot names. exo_controller's root is controllerRootLayout.

val QuizVideoBinding2.exoControllerLayout get() = controllerBinding
val QuizVideoBinding2.likeLayout get() = likeButton
val QuizVideoBinding2.videoRootLayout get() = quizRoot

val ControllerBaseBinding.controllerRootLayout get() = root
