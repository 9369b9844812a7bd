package com.sellenia.edlock.component.quiz.forget

import app.ui.binding.LockerBinding2

// LockQuizFragment reads fragment_sign_in_lock's views by their layout ids; the binding keeps them
// under these field names.
val LockerBinding2.lockerPatternButton get() = firstButton
val LockerBinding2.lockerPinButton get() = secondButton
val LockerBinding2.lockerGesturePattern get() = lockPatternView
val LockerBinding2.lockerGesturePin get() = layoutNumBinding
