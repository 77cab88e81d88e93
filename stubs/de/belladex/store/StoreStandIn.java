// Stand-in for the app store billing service: answers unpaid; only a test's own call may mark an option bought.
package de.belladex.store;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class StoreStandIn {
	private static final Set<String> bought = ConcurrentHashMap.newKeySet();

	private StoreStandIn() {
	}

	public static boolean isBought(String sku) {
		return bought.contains(sku);
	}

	/** For tests only: no start, setting or date of the game calls this. */
	public static void markBoughtForTest(String sku) {
		bought.add(sku);
	}

	/** The store's answer to a purchase: always unpaid. */
	public static void requestPurchase(String sku, Consumer<Boolean> result) {
		result.accept(false);
	}

	/** The price the store lists for an option. */
	public static String getPrice(String sku) {
		return "0.99 €";
	}
}
