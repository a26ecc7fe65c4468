/*
 * A pooled, renderable scene object whose position lives in a PhysicsModel. It can carry attached
 * child objects (decorators) that follow it at fixed offsets, drawn from a pool sized for four.
 * The renderer is bound to the arrays the physics model returns, and this class reads that cords
 * array as its live position. A child keeps a parent link: releasing the child detaches it through
 * the parent, while releasing a top-level object releases every child and then returns itself to
 * its pool. Processing subclasses call processDecorators each tick.
 */
package com.weldevia.game;

import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Renderable;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.RenderingData;
import com.weldevia.media.SoundManager;
import com.weldevia.physics.PhysicsModel;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectInPool;
import com.weldevia.util.ObjectPool;
import com.weldevia.util.ObjectPoolFactory;

import java.util.ArrayList;

public class BackgroundGameObject implements GameObject, Renderable, ObjectInPool {

	/**
	 * Initial capacity for both decorator lists and the size given to the decorator pool.
	 */
	private static final int DECORATORS_MAX_COUNT = 4;

	/**
	 * Pooled link from this parent to one child object. It holds the child's physics model, the
	 * child's optional processor and a positional offset.
	 */
	private final class Decorator implements ObjectInPool {
		private ObjectPool pool = null;
		private BackgroundGameObject backgroundGameObject = null;
		private float[] offset = null;
		private PhysicsModel physicsModel = null;
		private Processable processable = null;
		
		public void bindPool(ObjectPool pool) {
			this.pool = pool;
		}

		public void release() {
			if (pool != null) {
				pool.release(this);
			}
		}

		/**
		 * Places the child at once and applies an optional angle triple. It then makes this outer
		 * object the child's parent and shares the game plane. The offset array is kept by
		 * reference and reread on every placement, so later edits to it move the child; angle is
		 * read only once.
		 */
		private void init(BackgroundGameObject backgroundGameObject, float[] offset, float[] angle) {
			this.backgroundGameObject = backgroundGameObject;
			this.offset = offset;
			physicsModel = backgroundGameObject.getPhysicsModel();
			processable = backgroundGameObject.getProcessable();
			setPosition();
			if (angle != null) {
				physicsModel.setAngle(angle[0], angle[1], angle[2]);
			}
			// BackgroundGameObject.this is the outer parent object, not the Decorator.
			backgroundGameObject.parent = BackgroundGameObject.this;
			backgroundGameObject.setGamePlane(gamePlane);
		}
		
		/**
		 * Repositions before processing, so each tick the child's own update starts from the
		 * parent's current cords plus the offset.
		 */
		private void processDecorator(int diffTimeMs) {
			setPosition();
			if (processable != null) {
				processable.process(diffTimeMs);
			}
		}
		
		/**
		 * Example: parent at (10, 2, -5) with offset (1, 0.5, 0) places the child at (11, 2.5,
		 * -5). A null offset puts the child exactly on the parent.
		 */
		private void setPosition() {
			float x = cords[0];
			float y = cords[1];
			float z = cords[2];
			if (offset != null) {
				x += offset[0];
				y += offset[1];
				z += offset[2];
			}
			physicsModel.setCords(x, y, z);
		}
		
	}

	protected PhysicsModel physicsModel = new PhysicsModel();
	protected float hitGroundSpeed = 0; // speed on down direction
	protected float[] cords = null;
	protected GamePlane gamePlane = null;
	protected GameGOD gameGOD = null; 
	protected RenderableObject renderableObject = null;
	protected ObjectPoolFactory objectPoolFactory = null;
	protected EffectManager effectManager = null;
	protected SoundManager soundManager = null;
	/**
	 * Non-null only while this object is attached as another object's decorator; it decides which
	 * branch releaseGameObject takes.
	 */
	protected BackgroundGameObject parent = null;
	
	private ObjectPool pool = null;
	private ArrayList<Decorator> decorators = new ArrayList<Decorator>(DECORATORS_MAX_COUNT);
	/**
	 * Scratch list reused by processDecorators to hold a snapshot of decorators, so no list is
	 * allocated per tick.
	 */
	private ArrayList<Decorator> currentDecorators = new ArrayList<Decorator>(DECORATORS_MAX_COUNT);
	private ObjectPool decoratorsPool = null;
	
	public BackgroundGameObject(GameGOD gameGOD, RenderableObject renderableObject, 
									ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) {
		super();
		// cords is taken from the physics model and handed to the renderer, so both work on the
		// array the model returns.
		cords = physicsModel.getCords();
		renderableObject.bindCords(cords);
		renderableObject.bindAngle(physicsModel.getAngle());

		this.gameGOD = gameGOD;
		this.renderableObject = renderableObject;
		this.objectPoolFactory = objectPoolFactory;
		this.effectManager = effectManager;
		this.soundManager = soundManager;
		
		// The ObjectCreator lets the pool build Decorator inner instances, which need this outer
		// object. Every decorator from this pool is therefore tied to this parent.
		this.decoratorsPool = objectPoolFactory.createObjectPool(Decorator.class, DECORATORS_MAX_COUNT, new ObjectCreator() {
			@Override
			public Object createObject() {
				return new Decorator();
			}});
	}

	@Override
	public float[] getCords() {
		return physicsModel.getCords();
	}

	@Override
	public GamePlane getGamePlane() {
		return gamePlane;
	}
	
	/**
	 * Backgrounds do no per-tick work. Dynamic subclasses override this to return themselves,
	 * which Decorator.init relies on to process children.
	 */
	@Override
	public Processable getProcessable() {
		return null;
	}

	@Override
	public Renderable getRenderable() {
		return this;
	}

	@Override
	public Collisable getCollisable() {
		return null;
	}

	/**
	 * A child delegates to its parent. The parent unlinks it, clears parent and calls this again,
	 * which now reaches the else branch. A top-level object clears each child's parent link first,
	 * so the child's release takes its own top-level path instead of calling back into
	 * removeDecorator. It then resets its state and returns itself to its pool.
	 */
	@Override
	public void releaseGameObject() {
		if (parent != null) {
			parent.removeDecorator(this);
		} else {
			int decoratorsSize = decorators.size();
			for (int i = 0; i < decoratorsSize; i++) {
				Decorator decorator = decorators.get(i);
				decorator.backgroundGameObject.parent = null;
				decorator.backgroundGameObject.releaseGameObject();
				decorator.release();
			}
			decorators.clear();
			hitGroundSpeed = 0;
			renderableObject.reset();
			release();
		}
	}

	@Override
	public void render(RenderingData renderingData) {
		renderableObject.render(renderingData);
		// decoratorsSize is read once, so if the list shrinks during the loop, get throws
		// IndexOutOfBoundsException. That exception is swallowed so the rest of rendering goes on.
		try {
			int decoratorsSize = decorators.size();
			for (int i = 0; i < decoratorsSize; i++) {
				Decorator decorator = decorators.get(i);
				decorator.backgroundGameObject.render(renderingData);
			}
		} catch (IndexOutOfBoundsException e) {
			// sink it - we have intended to render it
		}
	}
	
	@Override
	public void bindPool(ObjectPool pool) {
		this.pool = pool;
	}

	@Override
	public void release() {
		if (pool != null) {
			pool.release(this);
		}
	}

	/**
	 * Moves this object and re-places every child at its offset right away, without waiting for
	 * the next processDecorators call.
	 */
	public void setCords(float x, float y, float z) {
		physicsModel.setCords(x, y, z);
		int decoratorSize = decorators.size();

		for (int i = 0; i < decoratorSize; i++) {
			decorators.get(i).setPosition();
		}
	}
	
	public PhysicsModel getPhysicsModel() {
		return physicsModel;
	}

	public RenderableObject getRenderableObject() {
		return renderableObject;
	}

	public void setGamePlane(GamePlane gamePlane) {
		this.gamePlane = gamePlane;
	}
	
	/**
	 * Clamps the object to the plane's floor when y is below it. It records the vertical speed at
	 * impact, then zeroes vertical speed and acceleration. Example: floor 0, y -0.3 and speedY -4
	 * leave y at 0 and hitGroundSpeed at -4. hitGroundSpeed is reset on every call, so it is
	 * non-zero only after a call that clamped.
	 */
	public void checkGamePlaneGround() {
		hitGroundSpeed = 0;
		if (gamePlane != null) {
			float floor = gamePlane.getYFloor();
			if (cords[1] < floor) {
				hitGroundSpeed = physicsModel.getSpeedY();
				physicsModel.setCords(cords[0], floor, cords[2]);
				physicsModel.setSpeedY(0);
				physicsModel.setAccelerationY(0);
			}
		}
	}

	public float getHitGroundSpeed() {
		return hitGroundSpeed;
	}

	/**
	 * Adding the same child twice creates two decorators for it; removeDecorator removes only the
	 * first match.
	 */
	public void addDecorator(BackgroundGameObject backgroundGameObject, float[] offset, float []angle) {
		Decorator decorator = (Decorator) decoratorsPool.get();
		decorator.init(backgroundGameObject, offset, angle);
		decorators.add(decorator);
	}
		
	/**
	 * Matches by identity and stops at the first hit; a child not attached here is ignored. The
	 * child's parent is cleared before its release, so releaseGameObject takes the top-level path
	 * and returns the child to its pool.
	 */
	public void removeDecorator(BackgroundGameObject backgroundGameObject) {
		int decoratorSize = decorators.size();
		for (int i = 0; i < decoratorSize; i++) {
			Decorator decorator = decorators.get(i);
			if (decorator.backgroundGameObject == backgroundGameObject) {
				decorators.remove(i);
				decorator.backgroundGameObject.parent = null;
				decorator.backgroundGameObject.releaseGameObject();
				decorator.release();
				break;
			}
		}
	}

	/**
	 * Processes a copy of the list, so a child that adds or removes decorators of this parent
	 * during its processing does not shift the loop's indexes.
	 */
	protected void processDecorators(int diffTimeMs) {
		currentDecorators.clear();
		int decoratorSize = decorators.size();
		int i;
		for (i = 0; i < decoratorSize; i++) {
			currentDecorators.add(decorators.get(i));
		}
		for (i = 0; i < decoratorSize; i++) {
			currentDecorators.get(i).processDecorator(diffTimeMs);
		}		
	}
	
}
