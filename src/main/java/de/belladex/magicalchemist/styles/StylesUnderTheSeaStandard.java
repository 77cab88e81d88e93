/*
 * Sets up the look of one group's alchemist objects: a texture flag chosen by screen, looping
 * top-image animations picked by object type, a top-image offset for type 12 and a size reduction
 * on some screens. AlchemistObjectAddTopImage initialises ao.topImage from a region named after
 * the type, builds an action into a, and adds it once at the end. Only types 6, 8, 10, 11 and 12
 * get a top image here.
 */
package de.belladex.magicalchemist.styles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.magicalchemist.AlchemistObject;
import de.belladex.magicalchemist.AlchemistObjectTopImage;
import de.belladex.magicalchemist.DataAbstractLocalStyles;

public class StylesUnderTheSeaStandard extends DataAbstractLocalStyles {
public StylesUnderTheSeaStandard(int groupIndex) {
	super(groupIndex);
}
@Override
public void AlchemistObjectSetTexture(boolean  animated, AlchemistObject ao, int catalyseIndex) {
	// The caller's animated flag is ignored: the flag passed on is true only for the GAME,
	// STYLESCREEN, NEWOBJECT and BIGOBJECT choices.
	super.AlchemistObjectSetTexture((ao.choice== AlchemistObject.Choices.GAME 
			|| ao.choice== AlchemistObject.Choices.STYLESCREEN 
			|| ao.choice== AlchemistObject.Choices.NEWOBJECT 
			|| ao.choice== AlchemistObject.Choices.BIGOBJECT), ao, catalyseIndex);

}
@Override
public void AlchemistObjectAddTopImage(boolean animated, AlchemistObject ao){
	// When animated is false, no top image is set up and no action is added.
	if (!animated) return;
	
	// Stays null for any other type, so the check at the end adds nothing for them.
	Action a=null;		
	AlchemistObjectTopImage ti=ao.topImage;

	switch (ao.type){
		
		case 6:{
				ti.init(this.singleton.getAssets().getRegion("objekt_006_layer"));
				ti.renderer.setBlend(true);
				ti.getColor().a=0f;
				// The start delay is random between 1 and 5 s. It is fixed when the action is
				// built, so the forever loop waits the same time before every 15 s colour cycle.
				// Alpha starts at 0 and rises as the tint moves to opaque colours.
				a= Actions.sequence(Actions.delay(MathUtils.random()*4f+1f),
							Actions.color(Color.GREEN,3),
							Actions.color(Color.GOLD,3),
							Actions.color(Color.MAGENTA,3),
							Actions.color(Color.CYAN,3),  
							Actions.color(Color.WHITE,3)); 
				a=Actions.forever(a);
				break;}
		case 8:{
			ti.init(this.singleton.getAssets().getRegion("objekt_008_layer"));
			// Flickers between gold or yellow and fully transparent CLEAR, with steps shrinking
			// from .2 to .1 s, then pauses 4 s before repeating.
			a= Actions.sequence(Actions.delay(MathUtils.random()*3f+1f),
					Actions.color(Color.GOLD,.3f),
					
					Actions.delay(.1f),
					Actions.color(Color.CLEAR,.2f),
					Actions.color(Color.YELLOW,.2f),
					Actions.color(Color.CLEAR,.2f),
					Actions.color(Color.GOLD,.2f),
					
					Actions.color(Color.CLEAR,.2f),
					Actions.color(Color.YELLOW,.2f),
					Actions.color(Color.CLEAR,.2f),
					Actions.color(Color.GOLD,.1f),
					
					Actions.color(Color.CLEAR,.1f),
					Actions.color(Color.YELLOW,.1f),
					Actions.color(Color.CLEAR,.1f),
					Actions.color(Color.GOLD,.1f),
					
					Actions.color(Color.CLEAR,.1f),
					Actions.color(Color.YELLOW,.1f),
					
					Actions.color(Color.CLEAR,.3f),
					
					
					Actions.delay(4f)); 
			a=Actions.forever(a);
			break;}
		case 10:{
			ti.init(this.singleton.getAssets().getRegion("objekt_010_layer"));
			ti.renderer.setBlend(true);
			// Scaling pivots on this origin. For size 100 it lies at (50, about 75.8).
			ti.setOrigin(ao.size/2f,ao.size/1.3196f);
			ti.getColor().a=.6f;
			// The colour loop is added here directly, and a holds only the scale loop. Both wait
			// for the same position-based delay: y=2 and x=25 give 2.5 s.
			ti.addAction(Actions.forever(Actions.sequence(Actions.delay(ao.gridPos.y+(float)ao.gridPos.x/50f),
			Actions.color( Color.GREEN,3), 
			Actions.color( Color.YELLOW,3),
			Actions.color( Color.MAGENTA,3),
			Actions.color( Color.PINK,2),
			Actions.color( Color.CYAN,3),
			Actions.color( Color.WHITE,3))));
			// Unlike the colour loop, the delay here sits outside forever, so it runs once. After
			// that the four scale steps repeat every 17 s.
			a= Actions.sequence(Actions.delay(ao.gridPos.y+(float)ao.gridPos.x/50f),
					Actions.forever(Actions.sequence(
							Actions.scaleTo(1f, .8f, 3f, Interpolation.fastSlow),
							Actions.scaleTo(.8f, .9f, 4f, Interpolation.fastSlow),
							Actions.scaleTo(.8f, .7f, 6f, Interpolation.pow2InInverse),
							Actions.scaleTo(.9f, .7f, 4f, Interpolation.pow2Out))));
			
			break;}
	case 11: {
		ti.init(this.singleton.getAssets().getRegion("objekt_011_layer"));
		ti.renderer.setBlend(true);
		ti.getColor().a=0f;
		// Waits between 0 and 2 s, then cycles through four 5 s tints ending in BLACK.
		a= Actions.sequence(Actions.delay(MathUtils.random()*2f),
				Actions.color(Color.GOLD,5), 
				Actions.color(Color.CORAL,5),
				Actions.color(Color.FOREST,5),
				Actions.color(Color.BLACK,5));
				a=Actions.forever(a);
				break;}
	case 12: {
		ti.init(this.singleton.getAssets().getRegion("objekt_012_layer"));
		ti.getColor().a=0f;
		ti.setScale(.5f);
		// Grows from .5 to 2 while fading in, holds 1 s, then shrinks while fading out. The fade
		// out lasts 3 s against 2 s of scaling. Each parallel lasts as long as its longer step, so
		// one cycle takes 9 s.
		a=Actions.sequence(Actions.parallel(Actions.fadeIn(2f,Interpolation.fade),
                        Actions.scaleTo(2f, 2f, 3f,Interpolation.fade)),
                Actions.delay(1f),
                Actions.parallel(Actions.fadeOut(3f,Interpolation.fade),
                        Actions.scaleTo(.5f, .5f, 2f,Interpolation.fade)),
                Actions.delay(2f));
		  a =Actions.forever(a);
		break;}
	}
	if (a!=null) ti.addAction(a);
}
@Override
public void setTopImageShift(AlchemistObject ao) {
	// Type 0 takes its offset from previousType.
	int type=(ao.type==0)?ao.previousType:ao.type;	
	switch (type) {
	case 12:
		// For size 100 this centres the image and then moves it about 11.6 right and 83.6 up.
		// Other types leave positionShift as it is.
		ao.topImage.positionShift.set(-ao.topImage.getWidth()/2+ao.size/8.621f,
				-ao.topImage.getHeight()/2+ao.size/1.196f);
		break;
	}
}
	@Override
	public void getAlchemistObjectData(AlchemistObject ao){
		// Each call subtracts another 2, so size shrinks again if it runs twice for one object.
		if (ao.choice==AlchemistObject.Choices.GAME 
				|| ao.choice==AlchemistObject.Choices.NEWOBJECT) ao.size-=2;
		}

}
