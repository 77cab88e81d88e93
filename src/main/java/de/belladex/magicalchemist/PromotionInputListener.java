package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Touching the code field of the promotion focuses it and shows the on-screen keyboard.
 */
public final class PromotionInputListener extends InputListener {
    public final ScreenPromotion promotion;

    public PromotionInputListener(ScreenPromotion promotion) {
        this.promotion = promotion;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        promotion.stage.setKeyboardFocus(promotion.codeField);
        Gdx.input.setOnscreenKeyboardVisible(true);
        return false;
    }
}
