package de.belladex.hasi;

import java.util.concurrent.Callable;

/**
 * Button actions of a row of a <class>{@link ScreenStylesAbstract}</class>:
 * 0 buy the style, 1 try the style, 2 select the owned background, 3 buy the background,
 * 4 try the background. Trying combines the row with the selected background or style.
 */
public final class OptionClickCallback implements Callable<Boolean> {
    public final ScreenStylesAbstract screen;
    public final DataSet data;
    public final int action;

    public OptionClickCallback(ScreenStylesAbstract screen, DataSet data, int action) {
        this.screen = screen;
        this.data = data;
        this.action = action;
    }

    @Override
    public Boolean call() {
        switch (action) {
            case 0:
            case 3:
                screen.singleton.getPurchases().startRequestPurchase(data.purchaseOption);
                break;
            case 1:
                screen.tryGame(PrefsAbstract.styleOptions.get(PrefsAbstract.StyleOptions.BACKGROUND), data.index);
                break;
            case 2:
                PrefsAbstract.styleOptions.put(PrefsAbstract.StyleOptions.BACKGROUND, data.index);
                screen.updateBackgroundSelection(data.index);
                break;
            default:
                screen.tryGame(data.index, PrefsAbstract.styleOptions.get(PrefsAbstract.StyleOptions.STYLE));
                break;
        }
        return false;
    }
}
