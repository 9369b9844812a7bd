package app.quiz.camera.holder

import app.ui.binding.ControllerBaseBinding

// exo_controller's views under their ids, as the question holders name them: the play button
// calls onPlay, shuffle (next) onLoadStart, share (last) onStop2; the refresh content is the one
// view found by id.

val ControllerBaseBinding.controllerPlay get() = firstButton
val ControllerBaseBinding.controllerShuffle get() = nextButton
val ControllerBaseBinding.controllerShare get() = lastButton
val ControllerBaseBinding.controllerRefreshContent get() = topContainer
