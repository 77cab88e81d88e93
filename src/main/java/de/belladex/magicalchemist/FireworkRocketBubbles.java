package de.belladex.magicalchemist;

import de.belladex.hasi.firework.FireworkRocketAbstract;

/**
 * A rocket that bursts into bubbles; with sparkles its second sound follows the explosion.
 */
public class FireworkRocketBubbles extends FireworkRocketAbstract {
	public final boolean sparkles;

	public FireworkRocketBubbles(boolean sparkles) {
		super("firework_bubbles");
		this.sparkles = sparkles;
	}

	@Override
	public void explode() {
		burst();
		if (sparkles && secondSound != null) secondSound.play();
	}
}
