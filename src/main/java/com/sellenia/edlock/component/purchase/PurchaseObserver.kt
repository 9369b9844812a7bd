/*
 * Dispatches LiveData changes by an index fixed at construction: 0 treats the value as the product
 * list, 1 ignores it and shows the error dialog, 2 marks loading and navigates up. The owner must
 * be a PurchaseFragment.
 */
package com.sellenia.edlock.component.purchase

import androidx.lifecycle.Observer
import app.navigation.command.NavCommand

class PurchaseObserver<T>(private val index:Int, private val owner: Any): Observer<T> {
    override fun onChanged(value: T) {
        when(index) {
            0 -> (owner as PurchaseFragment).setItems(value as List<app.model.entity.AugmentedSkuDetails>)
            1 -> (owner as PurchaseFragment).showPurchaseError()
            2 -> {
                // A false value does nothing.
                if (value as Boolean) {
                    (owner as PurchaseFragment).screenViewModel.setLoading(true)
                    (owner as PurchaseFragment).screenViewModel.postEvent(NavCommand.NavigateUp)
                }
            }
            else -> throw NullPointerException()
        }
    }

}
