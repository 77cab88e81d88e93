package de.belladex.magicalchemist.physics;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;

import de.belladex.magicalchemist.AlchemistObject;

/**
 * One object of the gravity game: a ball of its form in the Box2D world, drawn by its
 * AlchemistObject. The group sits on the centre of the body and turns with it; without a body
 * (the next object waiting at the top) it stays where it is put.
 */
public class AlchemistObjectPhysic extends Group {
	public final AlchemistObject alchemistObject;
	public final int form;
	/** Radius in metres. */
	public final float radius;
	/** Pixels per metre of its layer. */
	public final float ppm;
	public Body body;
	/** Seconds since it got its body. */
	public float age;

	public AlchemistObjectPhysic(int form, float ppm) {
		this.form = form;
		this.ppm = ppm;
		radius = getRadius(form);
		float size = radius * 2 * ppm;
		alchemistObject = new AlchemistObject(AlchemistObject.Choices.PHYSICS, form, size);
		alchemistObject.setPosition(-size / 2, -size / 2);
		addActor(alchemistObject);
	}

	/** Radius in metres of a form: 0.44 m for form 1 up to 1.98 m for form 12. */
	public static float getRadius(int form) {
		return 0.3f + form * 0.14f;
	}

	/** Puts the object into the world as a ball at x, y (metres) turned by angle (radians). */
	public void createBody(World world, float x, float y, float angle) {
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		def.position.set(x, y);
		def.angle = angle;
		body = world.createBody(def);
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		Fixture fixture = body.createFixture(shape, 1);
		fixture.setFriction(0.4f);
		fixture.setRestitution(0.15f);
		shape.dispose();
		body.setUserData(this);
		age = 0;
		act(0);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (body == null) return;
		age += delta;
		setPosition(body.getPosition().x * ppm, body.getPosition().y * ppm);
		setRotation(body.getAngle() * MathUtils.radiansToDegrees);
	}
}
