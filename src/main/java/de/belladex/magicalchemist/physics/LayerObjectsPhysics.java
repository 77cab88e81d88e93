package de.belladex.magicalchemist.physics;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.ObjectMap;

import de.belladex.hasi.ExtendedImage;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.magicalchemist.MultiTaskRunnable;
import de.belladex.magicalchemist.Singleton;

/**
 * The plate of the gravity game and its Box2D world. Object 0 is the next object waiting at the
 * top: a touch moves it sideways, the release drops it. Three or more touching objects of one form
 * fuse into one of the next form; an object resting above the top line for OVER_TIME ends the game.
 */
public class LayerObjectsPhysics extends Group implements ContactListener {
	/** Plate width in metres, time step and seconds above the top line before the game ends. */
	public static final float WIDTH = 10, STEP = 1 / 60f, OVER_TIME = 2;
	public final ObjectMap<Integer, AlchemistObjectPhysic> physicObjects = new ObjectMap<>();
	public final Singleton singleton = Singleton.getInstance();
	public final PlayfieldDataGravity data = singleton.getPlayfieldDataGravity();
	public final ScreenGameGravity screen;
	public final World world;
	/** Pixels per metre; plate height and top line in metres. */
	public final float ppm, plateHeight, topLine;
	public final Array<AlchemistObjectPhysic> cluster = new Array<>(), begun = new Array<>();
	public final Vector2 tempVector = new Vector2();
	public int lastId;
	public float accumulator, overTime;
	public boolean fusionPending, over;

	static {
		Box2D.init();
	}

	public LayerObjectsPhysics(ScreenGameGravity screen, float width, float height) {
		this.screen = screen;
		setSize(width, height);
		setOrigin(width / 2, 0);
		ppm = width / WIDTH;
		plateHeight = height / ppm;
		// new objects come up to form 4, so the top line leaves room for the biggest of them
		topLine = plateHeight - 2.2f * AlchemistObjectPhysic.getRadius(4);
		ExtendedImage plate = singleton.getAssets().getStyle().getGravityBackground();
		if (plate == null) plate = new ExtendedImage(singleton.getAssets().getRegion("physics_plate_std"));
		plate.setSize(width, height);
		addActor(plate);
		Image line = new Image(singleton.getAssets().getRegion("physics_line"));
		line.setBounds(0, topLine * ppm, width, SingletonAbstract.borderWidth);
		addActor(line);

		world = new World(new Vector2(0, -10), true);
		world.setContactListener(this);
		ChainShape walls = new ChainShape();
		walls.createChain(new float[]{0, plateHeight * 2, 0, 0, WIDTH, 0, WIDTH, plateHeight * 2});
		world.createBody(new BodyDef()).createFixture(walls, 0);
		walls.dispose();

		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer > 0 || !screen.isTouchable()) return false;
				moveNext(x);
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				moveNext(x);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (screen.isTouchable()) drop();
			}
		});
	}

	/** Replaces all objects with those of the data and puts its next form at the top. */
	public void buildObjects() {
		for (AlchemistObjectPhysic o : physicObjects.values()) {
			if (o.body != null) world.destroyBody(o.body);
			o.remove();
		}
		physicObjects.clear();
		int[] forms = data.forms;
		final float unit = PlayfieldDataGravity.UNIT;
		for (int i = 1; i + 3 < forms.length; i += 4) add(forms[i], forms[i + 1] / unit, forms[i + 2] / unit, forms[i + 3] / unit);
		showNext(forms[0], getWidth() / 2);
	}

	/** Puts the next object (object 0) of form at the top, at x (pixels). */
	public void showNext(int form, float x) {
		AlchemistObjectPhysic next = new AlchemistObjectPhysic(form, ppm);
		physicObjects.put(0, next);
		addActor(next);
		next.setY((plateHeight - next.radius) * ppm);
		moveNext(x);
	}

	/** Writes the next form and every object in the world into the data. */
	public void storeObjects() {
		IntArray forms = new IntArray();
		forms.add(physicObjects.get(0).form);
		final float unit = PlayfieldDataGravity.UNIT;
		for (AlchemistObjectPhysic o : physicObjects.values())
			if (o.body != null) forms.add(o.form, MathUtils.round(o.body.getPosition().x * unit), MathUtils.round(o.body.getPosition().y * unit),
					MathUtils.round(o.body.getAngle() * unit));
		data.forms = forms.toArray();
	}

	/** A new object of form in the world at x, y (metres). */
	public AlchemistObjectPhysic add(int form, float x, float y, float angle) {
		AlchemistObjectPhysic o = new AlchemistObjectPhysic(form, ppm);
		o.createBody(world, x, y, angle);
		physicObjects.put(++lastId, o);
		addActor(o);
		return o;
	}

	/** Moves the next object to x (pixels), kept inside the plate. */
	public void moveNext(float x) {
		AlchemistObjectPhysic next = physicObjects.get(0);
		next.setX(MathUtils.clamp(x, next.radius * ppm, getWidth() - next.radius * ppm));
	}

	/** Drops the next object after an undo snapshot; touch comes back 0.6 s later. */
	public void drop() {
		storeObjects();
		data.undo.store();
		AlchemistObjectPhysic next = physicObjects.remove(0);
		next.createBody(world, next.getX() / ppm, next.getY() / ppm, 0);
		physicObjects.put(++lastId, next);
		showNext(data.forms[0] = data.getRandomForm(), next.getX());
		singleton.getSounds().playFallSound();
		screen.setScreenTouchable(false);
		screen.actionTimer.addAction(Actions.delay(0.6f, Actions.run(new MultiTaskRunnable(screen, 10))));
	}

	@Override
	public void act(float delta) {
		accumulator += Math.min(delta, 0.25f);
		for (; accumulator >= STEP; accumulator -= STEP) {
			world.step(STEP, 6, 2);
			begun.clear();
		}
		if (fusionPending) fuseCluster();
		super.act(delta);
		physicObjects.get(0).setVisible(screen.isTouchable());
		checkGameOver(delta);
	}

	/**
	 * Collects through the touching contacts the cluster of objects of one form; the first cluster
	 * of three or more is fused, and the check runs again in the next frame.
	 */
	public void fuseCluster() {
		fusionPending = false;
		Array<Contact> contacts = world.getContactList();
		for (AlchemistObjectPhysic start : physicObjects.values()) {
			if (start.body == null) continue;
			cluster.clear();
			cluster.add(start);
			for (int i = 0; i < cluster.size; i++)
				for (int j = 0; j < contacts.size; j++) {
					Contact contact = contacts.get(j);
					Object a = contact.getFixtureA().getBody().getUserData(), b = contact.getFixtureB().getBody().getUserData();
					if (a == cluster.get(i)) a = b;
					else if (b != cluster.get(i)) continue;
					if (contact.isTouching() && a instanceof AlchemistObjectPhysic && ((AlchemistObjectPhysic) a).form == start.form
							&& !cluster.contains((AlchemistObjectPhysic) a, true))
						cluster.add((AlchemistObjectPhysic) a);
				}
			if (cluster.size > 2) {
				fuse();
				fusionPending = true;
				return;
			}
		}
	}

	/** Replaces the cluster by one object of the next form (at most 12) at its lowest member. */
	public void fuse() {
		AlchemistObjectPhysic lowest = cluster.first();
		for (AlchemistObjectPhysic o : cluster)
			if (o.body.getPosition().y < lowest.body.getPosition().y) lowest = o;
		final int form = MathUtils.clamp(lowest.form + 1, 2, 12);
		float radius = AlchemistObjectPhysic.getRadius(form);
		float x = MathUtils.clamp(lowest.body.getPosition().x, radius, WIDTH - radius);
		float y = Math.max(lowest.body.getPosition().y, radius), angle = lowest.body.getAngle();
		for (AlchemistObjectPhysic o : cluster) {
			physicObjects.remove(physicObjects.findKey(o, true));
			world.destroyBody(o.body);
			o.remove();
		}
		AlchemistObjectPhysic fused = add(form, x, y, angle);
		fused.setScale(0.5f);
		fused.addAction(Actions.scaleTo(1, 1, 0.2f));

		boolean highest = form > data.highestFusion;
		if (highest) {
			data.setFusion(form);
			screen.playfieldToBlack(true, false);
			screen.showHeadlineEmitter(form - 1);
		}
		int points = data.addScore(form, cluster.size);
		Vector2 v = localToStageCoordinates(tempVector.set(x * ppm, y * ppm));
		screen.showFusionSpecial(highest, v.x, v.y, cluster.size, form, 0, 0.3f);
		screen.layerInfo.highlightInfoObject(form, null, highest);
		screen.layerScore.showFusionScore(form, points, v.x, v.y);
		screen.layerEmitter.activateFusionEmitter(form, v.x, v.y);
		singleton.getSounds().playFusionSound(form, 0, 0);
		if (form == 12) singleton.getSounds().playLastObjectSound();
	}

	/** Ends the game once an object that fell for a second stays above the top line for OVER_TIME. */
	public void checkGameOver(float delta) {
		if (over) return;
		boolean above = false;
		for (AlchemistObjectPhysic o : physicObjects.values())
			if (o.body != null && o.age > 1 && o.body.getPosition().y + o.radius > topLine) above = true;
		overTime = above ? overTime + delta : 0;
		if (overTime > OVER_TIME) {
			over = true;
			screen.gameOver();
		}
	}

	@Override
	public void beginContact(Contact contact) {
		Object a = contact.getFixtureA().getBody().getUserData(), b = contact.getFixtureB().getBody().getUserData();
		if (a instanceof AlchemistObjectPhysic && b instanceof AlchemistObjectPhysic) {
			begun.add((AlchemistObjectPhysic) a, (AlchemistObjectPhysic) b);
			if (((AlchemistObjectPhysic) a).form == ((AlchemistObjectPhysic) b).form) fusionPending = true;
		}
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	/** The impact of two objects that began touching in this step sounds by its impulse. */
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		Object a = contact.getFixtureA().getBody().getUserData(), b = contact.getFixtureB().getBody().getUserData();
		for (int i = 0; i < begun.size; i += 2)
			if (begun.get(i) == a && begun.get(i + 1) == b) {
				singleton.getSounds().playContactSound(impulse.getNormalImpulses()[0], (AlchemistObjectPhysic) a, (AlchemistObjectPhysic) b);
				return;
			}
	}
}
