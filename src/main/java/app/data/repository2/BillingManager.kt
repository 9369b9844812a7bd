/*
 * Wraps a BillingClient, matching the store's product list against three fixed SKUs and publishing
 * their priced details through LiveData. verifyProducts must run first: it stores the products,
 * builds the client with this class as purchase and connection listener, and starts the
 * connection. When setup finishes, the known store ids are queried by type, and each response is
 * merged into a shared map and sent out sorted. Purchase updates are filtered to completed ones
 * and routed to consume or acknowledge requests, with a purchase's product reaching the caller
 * through handlePurchase and purchaseListener.
 */
package app.data.repository2

import android.app.Activity
import android.app.Application
import app.model.entity.AugmentedSkuDetails
import app.model.entity.BillingPeriod
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.sellenia.edlock.data.model.sources.network.products.DataItem
import com.sellenia.edlock.data.model.sources.network.products.ProductType
import com.sellenia.edlock.data.model.sources.network.products.Products
import androidx.lifecycle.MutableLiveData

class BillingManager(private val application: Application) : app.data.repository.BillingManager, PurchasesUpdatedListener, BillingClientStateListener {
	/**
	 * Fixed catalogue: productOrder sets display order (credits 0, monthly 1, annual 2), and the
	 * sku lists decide which query type an id uses and whether a purchase is consumed.
	 */
	object SkuIds {
		val creditsProduct = AugmentedSkuDetails(productOrder = 0, productID = 24, sku = "com.edplus.credits.three.android",
			type = BillingPeriod.CREDITS)
		val monthlyProduct = AugmentedSkuDetails(productOrder = 1, productID = 40, sku = "com.edplus.subscription.monthly.android.v2",
			type = BillingPeriod.MONTHLY)
		val annualProduct = AugmentedSkuDetails(productOrder = 2, productID = 41, sku = "com.edplus.subscription.annual.android.v2",
			type = BillingPeriod.ANNUAL)

		val inAppSkuList = listOf(creditsProduct.sku)
		val inAppSkuSet = listOf(creditsProduct.sku)
		val subscriptionSkus = listOf(monthlyProduct.sku, annualProduct.sku)
	}
	
	private val skuDetailsLiveData: MutableLiveData<List<AugmentedSkuDetails>> = MutableLiveData()
	/**
	 * Keyed by sku, so the separate INAPP and SUBS query responses add up here instead of
	 * replacing each other.
	 */
	private val skuDetailsMap = HashMap<String, AugmentedSkuDetails>()
	var failureCallback: (() -> Unit)? = null
	/**
	 * Set through setPurchaseListener and invoked from handlePurchase.
	 */
	private var purchaseListener: ((AugmentedSkuDetails) -> Unit)? = null
	private var billingClient: BillingClient? = null
	/**
	 * Read in onBillingSetupFinished, which only runs after verifyProducts has assigned it and
	 * started the connection.
	 */
	private lateinit var products: Products
	
	override fun observeRewards() = skuDetailsLiveData
	
	override fun restorePurchases() {
		val biClient = billingClient ?: return
		biClient.endConnection()
	}
	
	/**
	 * Does nothing if verifyProducts has not yet built the client; the outcome arrives later in
	 * onPurchasesUpdated.
	 */
	override fun launchPurchase(activity: Activity, sku: SkuDetails) {
		val biClient = billingClient ?: return
		
		val params = BillingFlowParams.newBuilder().setSkuDetails(sku).build()
		biClient.launchBillingFlow(activity, params)
	}
	
	/**
	 * Sets the callback that receives the product of a handled purchase.
	 */
	override fun setPurchaseListener(listener: (AugmentedSkuDetails) -> Unit) {
	    purchaseListener = listener
	}
	
	override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
		when (billingResult.responseCode) {
			BillingResponseCode.SERVICE_DISCONNECTED -> {
				startConnection()
			}
			
			BillingResponseCode.OK -> {
				if(purchases == null) return
				// Converting to a set drops duplicate Purchase entries before they are grouped.
				val notNullPurchases = purchases.toSet()
				
				val ackablePurchases = HashSet<Purchase>(notNullPurchases.size)
				// Only PURCHASED entries are kept; pending and any other state are skipped.
				notNullPurchases.forEach { purchase ->
					when (purchase.purchaseState) {
						// pending purchases are left as they are
						Purchase.PurchaseState.PENDING -> Unit
						Purchase.PurchaseState.PURCHASED -> ackablePurchases.add(purchase)
						else -> return@forEach
					}
				}
				
				val consumables = ArrayList<Purchase>()
				val acknowledgeable = ArrayList<Purchase>()
				// The first sku decides the route: the credits sku is consumed so it can be bought
				// again, and every other sku is acknowledged.
				ackablePurchases.forEach { purchase ->
					if(purchase.skus[0] in SkuIds.inAppSkuList) {
						consumables.add(purchase)
					} else {
						acknowledgeable.add(purchase)
					}
				}
				
				consumables.forEach { purchase ->
					val params = ConsumeParams.newBuilder()
						.setPurchaseToken(purchase.purchaseToken)
						.build()
					
					billingClient?.consumeAsync(params, PurchaseResponseListener(purchase, this))
				}
				
				acknowledgeable.forEach { purchase ->
					val params = AcknowledgePurchaseParams.newBuilder()
						.setPurchaseToken(purchase.purchaseToken)
						.build()
					
					billingClient?.acknowledgePurchase(params, BillingSetupListener(purchase, this))
				}
			}
			
			// Cancelled, unavailable and already-owned results all invoke failureCallback; other
			// codes are dropped.
			BillingResponseCode.USER_CANCELED, BillingResponseCode.ITEM_UNAVAILABLE -> {
				failureCallback?.invoke()
			}
			
			BillingResponseCode.ITEM_ALREADY_OWNED -> {
				failureCallback?.invoke()
			}
			
			else -> {
				// just ignore
			}
		}
	}
	
	/**
	 * Only a zero response code triggers queries; items without a productType are skipped.
	 */
	override fun onBillingSetupFinished(billingResult: BillingResult) {
		if (billingResult.responseCode == 0) {
			val inAppSkus = ArrayList<String>()
			val subscriptions = ArrayList<String>()
			loop@ for (item: DataItem in products.data) {
				when (item.productType ?: continue@loop) {
					ProductType.CREDITS -> {
						val productId = item.storeId
						if (productId != null) {
							// first throws NoSuchElementException if a CREDITS item's storeId
							// matches no known in-app sku; the same holds for subscriptions below.
							inAppSkus.add(SkuIds.inAppSkuSet.first { productId == it })
						}
					}
					ProductType.SUBSCRIPTION -> {
						val productId = item.storeId
						if (productId != null) {
							subscriptions.add(SkuIds.subscriptionSkus.first { productId == it })
						}
					}
				}
			}
			// Empty lists are not queried, so a products list with only subscriptions sends one
			// request.
			if (inAppSkus.isNotEmpty()) {
				querySkuDetails(SkuType.INAPP, inAppSkus)
			}
			if (subscriptions.isNotEmpty()) {
				querySkuDetails(SkuType.SUBS, subscriptions)
			}
		}
	}
	
	override fun verifyProducts(products: Products) {
		this.products = products
		// Each call replaces the client reference and starts a new connection.
		billingClient = BillingClient.newBuilder(application.applicationContext)
			.enablePendingPurchases()
			.setListener(this)
			.build()
		startConnection()
	}
	
	override fun onBillingReady(callback: () -> Unit) {
	    failureCallback = callback
	}

	override fun onBillingServiceDisconnected() {
		startConnection()
	}
	
	/**
	 * Starts up BillingClient setup process asynchronously when the client exists and isn't ready.
	 * You will be notified through the {@link BillingClientStateListener#onBillingSetupFinished(BillingResult)}
	 * listener when the setup process is complete. Returns whether the setup was started.
	 */
	fun startConnection(): Boolean {
		// Returns false when no client exists or it is already ready, so repeated disconnect
		// callbacks only reconnect an unready client.
		val biClient = billingClient
		if (biClient != null && !biClient.isReady) {
			billingClient?.startConnection(this)
			return true
		}
		return false
	}
	
	/**
	 * Matches exactly one of the three catalogue skus and returns copy() of that entry; unknown
	 * skus give null.
	 */
	fun findProduct(sku: String): AugmentedSkuDetails? {
		return when (sku) {
			SkuIds.creditsProduct.sku -> SkuIds.creditsProduct.copy()
			SkuIds.annualProduct.sku -> SkuIds.annualProduct.copy()
			SkuIds.monthlyProduct.sku -> SkuIds.monthlyProduct.copy()
			else -> null
		}
	}
	
	fun querySkuDetails(skuType: String, skuList: List<String>) {
		if(skuList.isEmpty()) return
		val biClient = billingClient ?: return
		
		val params = SkuDetailsParams.newBuilder()
			.setSkusList(skuList)
			.setType(skuType)
			.build()
		val listener = object : SkuDetailsResponseListener {
			override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
				// Failed responses leave the map and LiveData unchanged.
				if (billingResult.responseCode != BillingResponseCode.OK) return
				
				if (skuDetailsList?.isNotEmpty() == true) {
					for (details in skuDetailsList) {
						// Store details for skus outside the catalogue are ignored.
						val item = findProduct(details.sku) ?: continue
						item.skuDetails = details
						skuDetailsMap[details.sku] = item
					}
					// Emits every entry merged so far; for example, if the SUBS reply arrives
					// first, observers get [monthly, annual], then [credits, monthly, annual]
					// after the INAPP reply.
					skuDetailsLiveData.value = skuDetailsMap.values.toList().sortedWith(SkuComparator())
				}
			}
		}
		
		biClient.querySkuDetailsAsync(params, listener)
	}
	
	fun handlePurchase(purchase: Purchase) {
		// Purchases whose first sku is not in the catalogue are ignored; otherwise the token is
		// attached before the listener runs.
		val skuDetails: AugmentedSkuDetails = findProduct(purchase.skus[0]) ?: return
		skuDetails.purchaseToken = purchase.purchaseToken
		purchaseListener?.invoke(skuDetails)
	}
	
	private class SkuComparator : Comparator<AugmentedSkuDetails> {
		override fun compare(o1: AugmentedSkuDetails, o2: AugmentedSkuDetails): Int {
			// Ascending productOrder, so credits (0) precede monthly (1) and annual (2).
			return compareValues(o1.productOrder, o2.productOrder)
		}
	}
}
