package de.belladex.magicalchemist.styles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.magicalchemist.AlchemistObject;
import de.belladex.magicalchemist.AlchemistObjectTopImage;
import de.belladex.magicalchemist.DataAbstractLocalStyles;

/**
 * Style for "under the sea" objects; it overrides texture choice, animated top images, top-image
 * offset and object size.
 */
public class StylesUnderTheSeaStandard extends DataAbstractLocalStyles {
public StylesUnderTheSeaStandard(int nr) {
	super(nr);
}
@Override
public void AlchemistObjectSetTexture(boolean  debug, AlchemistObject ao, int shift) {
	// The caller's debug flag is ignored: the flag passed on is true only for the GAME,
	// STYLESCREEN, NEWOBJECT and BIGOBJECT choices.
	super.AlchemistObjectSetTexture((ao.choices== AlchemistObject.Choices.GAME 
			|| ao.choices== AlchemistObject.Choices.STYLESCREEN 
			|| ao.choices== AlchemistObject.Choices.NEWOBJECT 
			|| ao.choices== AlchemistObject.Choices.BIGOBJECT), ao, shift);

}
@Override
public void AlchemistObjectAddTopImage(boolean debug, AlchemistObject ao){
	// When debug is false, no top image is set up and no action is added.
	if (!debug) return;
	
	// Stays null for types without a case, so nothing is added at the end.
	Action a=null;		
	AlchemistObjectTopImage ti=ao.topImage;

	switch (ao.type){
		
		case 6:{
				ti.init(this.singleton.getAssets().getRegion("objekt_006_layer"));
				ti.sprite.setBlend(true);
				ti.getColor().d=0f;
				// The start delay is random per object, between 1 and 5 seconds.
				a= Actions.sequence(Actions.delay(MathUtils.random()*4f+1f),
							Actions.color(Color.s,3),
							Actions.color(Color.y,3),
							Actions.color(Color.J,3),
							Actions.color(Color.q,3),  
							Actions.color(Color.e,3)); 
				// The delay is inside the repeated sequence, so it runs again on every cycle.
				a=Actions.forever(a);
				break;}
		case 8:{
			ti.init(this.singleton.getAssets().getRegion("objekt_008_layer"));
			a= Actions.sequence(Actions.delay(MathUtils.random()*3f+1f),
					Actions.color(Color.y,.3f),
					
					Actions.delay(.1f),
					Actions.color(Color.k,.2f),
					Actions.color(Color.x,.2f),
					Actions.color(Color.k,.2f),
					Actions.color(Color.y,.2f),
					
					Actions.color(Color.k,.2f),
					Actions.color(Color.x,.2f),
					Actions.color(Color.k,.2f),
					Actions.color(Color.y,.1f),
					
					Actions.color(Color.k,.1f),
					Actions.color(Color.x,.1f),
					Actions.color(Color.k,.1f),
					Actions.color(Color.y,.1f),
					
					Actions.color(Color.k,.1f),
					Actions.color(Color.x,.1f),
					
					Actions.color(Color.k,.3f),
					
					
					Actions.delay(4f)); 
			a=Actions.forever(a);
			break;}
		case 10:{
			ti.init(this.singleton.getAssets().getRegion("objekt_010_layer"));
			ti.sprite.setBlend(true);
			ti.setOrigin(ao.size/2f,ao.size/1.3196f);
			ti.getColor().d=.6f;
			// The colour loop is added here directly, and a holds only the scale loop. Both wait
			// for the same position-based delay: i=2 and h=25 give 2.5 s.
			ti.addAction(Actions.forever(Actions.sequence(Actions.delay(ao.position.i+(float)ao.position.h/50f),
			Actions.color( Color.s,3), 
			Actions.color( Color.x,3),
			Actions.color( Color.J,3),
			Actions.color( Color.I,2),
			Actions.color( Color.q,3),
			Actions.color( Color.e,3))));
			// This delay sits outside forever, so unlike the other cases it runs only once.
			a= Actions.sequence(Actions.delay(ao.position.i+(float)ao.position.h/50f),
					Actions.forever(Actions.sequence(
							Actions.scaleTo(1f, .8f, 3f, Interpolation.j),
							Actions.scaleTo(.8f, .9f, 4f, Interpolation.j),
							Actions.scaleTo(.8f, .7f, 6f, Interpolation.k),
							Actions.scaleTo(.9f, .7f, 4f, Interpolation.i))));
			
			break;}
	case 11: {
		ti.init(this.singleton.getAssets().getRegion("objekt_011_layer"));
		ti.sprite.setBlend(true);
		ti.getColor().d=0f;
		a= Actions.sequence(Actions.delay(MathUtils.random()*2f),
				Actions.color(Color.y,5), 
				Actions.color(Color.G,5),
				Actions.color(Color.v,5),
				Actions.color(Color.i,5));
				a=Actions.forever(a);
				break;}
	case 12: {
		ti.init(this.singleton.getAssets().getRegion("objekt_012_layer"));
		ti.getColor().d=0f;
		// Each cycle ends at scale 0.5, so starting there lets the loop restart without a jump.
		ti.setScale(.5f);
		a=Actions.sequence(Actions.parallel(Actions.fadeIn(2f,Interpolation.e),
                        Actions.scaleTo(2f, 2f, 3f,Interpolation.e)),
                Actions.delay(1f),
                Actions.parallel(Actions.fadeOut(3f,Interpolation.e),
                        Actions.scaleTo(.5f, .5f, 2f,Interpolation.e)),
                Actions.delay(2f));
		  a =Actions.forever(a);
		break;}
	}
	if (a!=null) ti.addAction(a);
}
@Override
public void setTopImageShift(AlchemistObject ao) {
	// Type 0 takes its offset from fallbackType.
	int type=(ao.type==0)?ao.fallbackType:ao.type;	
	switch (type) {
	case 12:
		// With size 100 this gives x = -width/2 + 11.6 and y = -height/2 + 83.6.
		ao.topImage.offset.set(-ao.topImage.getWidth()/2+ao.size/8.621f,
				-ao.topImage.getHeight()/2+ao.size/1.196f);
		break;
	}
}
	@Override
	public void getAlchemistObjectData(AlchemistObject ao){
		// Each call subtracts 2 from the size, but only for GAME and NEWOBJECT.
		if (ao.choices==AlchemistObject.Choices.GAME 
				|| ao.choices==AlchemistObject.Choices.NEWOBJECT) ao.size-=2;
		}

}
