package de.belladex.hasi;

import com.badlogic.gdx.Gdx;

/**
 * Codes typed into the options' code field. "version" shows the version, "resetname" forgets the
 * player name; every other code shows "code_wrong". No code touches purchases.
 */
public class UserCode {

    public void check(String code) {
        final SingletonAbstract singleton = ((GameAbstract) Gdx.app.getApplicationListener()).getSingleton();
        switch (code.trim().toLowerCase()) {
            case "version":
                singleton.getMessageBox().showInfoOk(singleton.getStringVersion(singleton.getLocalString("code_version")));
                break;
            case "resetname":
                PrefsAbstract.playerName = "";
                singleton.getMessageBox().showInfoOk("code_done");
                break;
            default:
                singleton.getMessageBox().showInfoOk("code_wrong");
                break;
        }
    }
}
