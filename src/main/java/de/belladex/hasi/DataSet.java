/*
 * Models one style or background the player can choose or buy, plus a container that groups them
 * by modus. DataSets starts with two empty lists; update fills them from the purchase counts on
 * its first call, then on every call copies each set's bought flag from the purchases by its
 * purchase option. Bought is only current after update has run.
 */
package de.belladex.hasi;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * One style or background the player can choose or buy.
 */
public class DataSet {
    public enum Modus {STYLE, BACKGROUND}

    public final Modus modus;
    public final int index;
    public final PurchasesAbstract.PurchaseOptions purchaseOption;
    public boolean bought;

    public DataSet(Modus modus, int index, PurchasesAbstract.PurchaseOptions purchaseOption) {
        this.modus = modus;
        this.index = index;
        this.purchaseOption = purchaseOption;
    }

    /** The data sets of the purchases, by modus in purchase order. */
    public static class DataSets {
        public final ObjectMap<Modus, Array<DataSet>> byModus = new ObjectMap<Modus, Array<DataSet>>(2);

        public DataSets() {
            byModus.put(Modus.STYLE, new Array<DataSet>());
            byModus.put(Modus.BACKGROUND, new Array<DataSet>());
        }

        /** Builds the sets once and takes the bought flags from the purchases. */
        public void update(PurchasesAbstract purchases) {
            final Array<DataSet> styles = byModus.get(Modus.STYLE), backgrounds = byModus.get(Modus.BACKGROUND);
            // An empty style list marks that nothing was built yet; both lists are filled together
            // in this branch, so later calls only refresh the flags.
            if (styles.isEmpty()) {
                for (int i = 0; i < purchases.getPurchasesStyleSize(); i++) {
                    styles.add(new DataSet(Modus.STYLE, i, purchases.getPurchaseOptionStyle(i)));
                }
                for (int i = 0; i < purchases.getPurchasesBackgroundSize(); i++) {
                    backgrounds.add(new DataSet(Modus.BACKGROUND, i, purchases.getPurchaseOptionBackground(i)));
                }
            }
            // Runs on every call, so a purchase made since the last update shows here.
            for (DataSet set : styles) set.bought = purchases.getPurchase(set.purchaseOption);
            for (DataSet set : backgrounds) set.bought = purchases.getPurchase(set.purchaseOption);
        }
    }
}
