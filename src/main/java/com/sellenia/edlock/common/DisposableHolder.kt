package com.sellenia.edlock.common

import kotlinx.coroutines.DisposableHandle

/** Holds what a view disposes of when it is detached. */
class DisposableHolder {
    var disposable: DisposableHandle? = null
}
