/*
 * Checks playContactSound on a spy of AssetsSoundsUnderTheSea. A soft contact plays nothing, and a
 * harder one plays the gravity contact sound at a volume and pitch that depend on the objects. A
 * second contact within 0.1 s is dropped, and after three frames a contact with the heavier object
 * plays at full volume and lower pitch.
 */
package de.belladex.magicalchemist;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.junit.Test;

import de.belladex.GameHarness;
import de.belladex.hasi.ScreenAbstract.SceneType;
import de.belladex.magicalchemist.physics.AlchemistObjectPhysic;

public class ContactSoundTest {
    @Test
    public void contactSoundIsSilentForSoftOrQuickContactsAndDeeperForHeavyObjects() {
        GameHarness h = new GameHarness().untilScene(SceneType.SCENE_MENU);
        AssetsSounds sounds = spy(new AssetsSoundsUnderTheSea());
        int id = AssetsSoundsUnderTheSea.Sounds.gravity_contact.soundId;
        AlchemistObjectPhysic small = new AlchemistObjectPhysic(6, 50), heavy = new AlchemistObjectPhysic(7, 50);
        // Strength 0.4 stays silent; strength 5 between two small objects plays at volume 0.5 and
        // pitch 1.25.
        assertEquals(0, sounds.playContactSound(0.4f, small, small), 0);
        assertEquals(0.5f, sounds.playContactSound(5, small, small), 1e-6f);
        verify(sounds).playSound(id, 0.5f, 1.25f);
        // within 0.1 s of the last contact sound nothing sounds
        assertEquals(0, sounds.playContactSound(30, small, heavy), 0);
        h.step(3);
        // Three frames later the same contact returns -1 and plays at volume 1 and pitch 0.7.
        assertEquals(-1, sounds.playContactSound(30, small, heavy), 0);
        verify(sounds).playSound(id, 1f, 0.7f);
        // Exactly two sounds were played, so the suppressed and silent calls played nothing.
        verify(sounds, times(2)).playSound(eq(id), anyFloat(), anyFloat());
    }
}
