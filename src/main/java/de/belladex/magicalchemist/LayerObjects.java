package de.belladex.magicalchemist;

import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.SingletonAbstract;

/**
 * The playfield of a normal game. The field objects (objects, one per cell) and the falling pair
 * (previewObjectsDown) sit in playFieldContainer; the preview of the next pair (previewObjectsUp)
 * in this layer, which covers the stage and takes the touches: a drag left or right moves the pair,
 * a tap rotates it, a swipe down drops it.
 */
public class LayerObjects extends Group {
	/** Cells of the pair's two objects (dx, dy of each) for the rotations 0 to 3. */
	public static final int[][] PAIR_CELLS = {{0, 0, 1, 0}, {0, 0, 0, -1}, {1, 0, 0, 0}, {0, -1, 0, 0}};

	public final ScreenGame screenGame;
	public final Singleton singleton = Singleton.getInstance();
	public final GridPoint2 fieldSize = Difficulty.getCurrentData().fieldSize;
	/** The cell size; the field fits under the top bar even when zoomed (Positions.getZoomValue). */
	public final float tileSize;
	public final AlchemistObject[] objects;
	public final AlchemistObject[] previewObjectsUp = new AlchemistObject[2], previewObjectsDown = new AlchemistObject[2];
	public final boolean[] fusionMarks;
	public final Group playFieldContainer = new Group();
	public final Vector2 tempVector = new Vector2();
	public final FusionRunnable fusionRunnable = new FusionRunnable(this, 0);
	/** Left column and rotation of the falling pair. */
	public int pairX, rotation;

	public LayerObjects(ScreenGame screenGame) {
		this.screenGame = screenGame;
		float zoomed = Math.max(1f, SingletonAbstract.stageWidth / (fieldSize.x * SingletonAbstract.tileSize));
		tileSize = Math.min(SingletonAbstract.tileSize, (SingletonAbstract.stageHeight - ButtonsAbstract.buttonSize - SingletonAbstract.bottomMargin) / (fieldSize.y * zoomed));
		setSize(SingletonAbstract.stageWidth, SingletonAbstract.stageHeight);
		objects = new AlchemistObject[fieldSize.x * fieldSize.y];
		fusionMarks = new boolean[objects.length];
		playFieldContainer.setSize(fieldSize.x * tileSize, fieldSize.y * tileSize);
		Image background = new Image(singleton.getAssets().getRegion("white"));
		background.setSize(playFieldContainer.getWidth(), playFieldContainer.getHeight());
		background.setColor(0, 0, 0, 0.3f);
		playFieldContainer.addActor(background);
		for (int i = 0; i < objects.length; i++) {
			objects[i] = createObject(AlchemistObject.Choices.GAME, tileSize);
			setCell(objects[i], i % fieldSize.x, i / fieldSize.x);
			playFieldContainer.addActor(objects[i]);
		}
		for (int i = 0; i < 2; i++) {
			playFieldContainer.addActor(previewObjectsDown[i] = createObject(AlchemistObject.Choices.NEWOBJECT, tileSize));
			addActor(previewObjectsUp[i] = createObject(AlchemistObject.Choices.PREVIEW, ButtonsAbstract.buttonSize * 0.8f));
		}
		addActor(playFieldContainer);
		addListener(new InputListener() {
			final Vector3 touch = new Vector3();
			float startX, startY;
			boolean moved;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				screenGame.background.touchDown(touch.set(x, y, 0));
				startX = x;
				startY = y;
				moved = false;
				return pointer == 0;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				screenGame.background.touchDragged(touch.set(x, y, 0));
				float step = tileSize * playFieldContainer.getScaleX();
				if (!screenGame.isTouchable() || Math.abs(x - startX) < step) return;
				new GameControlRunnable(screenGame.game, x > startX ? 1 : 2).run();
				startX += x > startX ? step : -step;
				moved = true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (!screenGame.isTouchable() || moved) return;
				if (startY - y > tileSize) new GameControlRunnable(screenGame.game, 0).run();
				else if (Math.abs(y - startY) < tileSize / 2f) controlRotateNewObjects();
			}
		});
	}

	public AlchemistObject createObject(AlchemistObject.Choices choice, float size) {
		AlchemistObject object = new AlchemistObject(choice, 0, size);
		object.layer = this;
		object.setVisible(false);
		return object;
	}

	/** Gives the object cell x, y: its grid position and its place centred in the cell. */
	public void setCell(AlchemistObject object, int x, int y) {
		object.gridPos.set(x, y);
		object.fieldPosition.set(x * tileSize + (tileSize - object.size) / 2f, y * tileSize + (tileSize - object.size) / 2f);
	}

	/** Shows the data: field, falling pair at the top and preview. */
	public void readData(PlayfieldData data) {
		int cells = objects.length;
		for (int i = 0; i < cells; i++) objects[i].show(data.forms[i]);
		newPair();
		for (int i = 0; i < 2; i++) {
			previewObjectsDown[i].show(data.forms[cells + i]);
			previewObjectsUp[i].initPreviewObjectsPosition(singleton.getPositions().getPreviewObject(i).pos());
			previewObjectsUp[i].show(data.forms[cells + 2 + i]);
		}
	}

	/**
	 * Writes field, pair and preview into the data. After a drop the pair to come is the preview's
	 * fusionForm and the preview shows form next.
	 */
	public void writeData(PlayfieldData data, boolean afterDrop) {
		int cells = objects.length;
		for (int i = 0; i < cells; i++) data.forms[i] = objects[i].fusionForm;
		for (int i = 0; i < 2; i++) {
			AlchemistObject preview = previewObjectsUp[i];
			data.forms[cells + i] = afterDrop ? preview.fusionForm : previewObjectsDown[i].fusionForm;
			data.forms[cells + 2 + i] = afterDrop ? preview.form : preview.fusionForm;
		}
	}

	/** A new pair starts side by side in the middle of the top row. */
	public void newPair() {
		placePair(fieldSize.x / 2 - 1, 0, 0);
	}

	/**
	 * Puts the pair at column x (kept inside the field) in rotation r: 0 side by side, 1 the first
	 * above the second, 2 side by side swapped, 3 the first below; it moves there in duration
	 * (0 only sets its cells).
	 */
	public void placePair(int x, int r, float duration) {
		rotation = r;
		pairX = MathUtils.clamp(x, 0, fieldSize.x - (r % 2 == 0 ? 2 : 1));
		for (int i = 0; i < 2; i++) {
			AlchemistObject pair = previewObjectsDown[i];
			setCell(pair, pairX + PAIR_CELLS[r][2 * i], fieldSize.y - 1 + PAIR_CELLS[r][2 * i + 1]);
			if (duration > 0) pair.addAction(Actions.moveTo(pair.fieldPosition.x, pair.fieldPosition.y, duration));
		}
	}

	public void controlMoveNewObjects(int dx) {
		placePair(pairX + dx, rotation, 0.1f);
		singleton.getSounds().playMoveSound();
	}

	public void controlRotateNewObjects() {
		placePair(pairX, (rotation + 1) % 4, 0.1f);
		singleton.getSounds().playMoveSound();
	}

	/** Stores an undo step, puts the pair into its cells and lets it fall; then the fusions follow. */
	public void controlDownNewObjects() {
		PlayfieldData data = singleton.getPlayfieldDataStd();
		screenGame.setScreenTouchable(false);
		writeData(data, false);
		data.undo.store();
		for (int i = 0; i < 2; i++) {
			AlchemistObject pair = previewObjectsDown[i];
			objects[pair.gridPos.y * fieldSize.x + pair.gridPos.x].show(pair.fusionForm);
			pair.setVisible(false);
			previewObjectsUp[i].form = data.getRandomForm();
		}
		singleton.getSounds().playFallSound();
		new FusionRunnable(this, 1).run();
	}

	/** Lets the columns fall, then starts the fusion check. */
	public void processColumns(int fromX, int toX) {
		screenGame.actionTimer.addAction(Actions.sequence(Actions.delay(fall(fromX, toX) + 0.05f), Actions.run(fusionRunnable)));
	}

	/** Moves the objects of the columns down into the free cells below them; returns the longest fall time. */
	public float fall(int fromX, int toX) {
		float longest = 0;
		for (int x = fromX; x <= toX; x++) {
			for (int y = 0, free = 0; y < fieldSize.y; y++) {
				AlchemistObject object = objects[y * fieldSize.x + x];
				if (object.fusionForm == 0) continue;
				if (y > free) {
					AlchemistObject target = objects[free * fieldSize.x + x];
					target.show(object.fusionForm);
					target.setPosition(object.fieldPosition.x, object.fieldPosition.y);
					float time = 0.12f * (float) Math.sqrt(y - free);
					target.addAction(Actions.moveTo(target.fieldPosition.x, target.fieldPosition.y, time, Interpolation.pow2In));
					longest = Math.max(longest, time);
					object.show(0);
				}
				free++;
			}
		}
		return longest;
	}

	/** Marks the objects of the form connected to cell x, y in fusionMarks; returns their number. */
	public int markConnected(int x, int y, int form) {
		if (x < 0 || y < 0 || x >= fieldSize.x || y >= fieldSize.y) return 0;
		int i = y * fieldSize.x + x;
		if (fusionMarks[i] || objects[i].fusionForm != form) return 0;
		fusionMarks[i] = true;
		return 1 + markConnected(x + 1, y, form) + markConnected(x - 1, y, form) + markConnected(x, y + 1, form) + markConnected(x, y - 1, form);
	}

	/** The emptied object flies into the fused one and fades; then the columns fall. */
	public void fuseInto(AlchemistObject from, AlchemistObject into) {
		from.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(into.getX(), into.getY(), 0.25f, Interpolation.pow2In),
				Actions.fadeOut(0.25f)), Actions.visible(false)));
		screenGame.actionTimer.addAction(Actions.sequence(Actions.delay(0.25f), Actions.run(() -> fall(0, fieldSize.x - 1))));
	}
}
