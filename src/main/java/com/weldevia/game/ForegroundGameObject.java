/*
 * Foreground object that can be hit. It exposes a Collisable view that reports collisableType and
 * points back to this object, and it tests shots against its axis-aligned box. Each beam check
 * projects the shot point to the object's depth through the camera. It builds the box from the
 * position minus the renderer offset, sized by the model cuboid's width and height, and records a
 * hit point for later reads.
 */
package com.weldevia.game;

import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Camera;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public class ForegroundGameObject extends BackgroundGameObject {

	/**
	 * An inner class, so getCollisableType reads the current collisableType field and follows any
	 * change a subclass makes after construction.
	 */
	protected class CollisableImpl implements Collisable {

		public CollisableImpl() {
		}

		@Override
		public Collisable.Type getCollisableType() {
			return collisableType;
		}

		@Override
		public GameObject getSource() {
			return ForegroundGameObject.this;
		} 
	}
	
	protected CollisableImpl collisable = null;
	protected Collisable.Type collisableType = Collisable.Type.STATIC; 
	
	private float lastBeamCollisionX = 0f;
	private float lastBeamCollisionY = 0f;

	public ForegroundGameObject(GameGOD gameGOD, RenderableObject renderableObject, 
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) {
		super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
		collisable = new CollisableImpl();
	}

	@Override
	public Collisable getCollisable() {
		return collisable;
	}

	/**
	 * Point test with inclusive edges. Example: cords (10, 5), offset (2, 1) and a 4 by 3 cuboid
	 * give a box from x 8 to 12 and y 4 to 7, so a projected shot at (12, 4) hits. With no cuboid
	 * the box has zero size. The projected point is recorded whether or not the shot hits.
	 */
	public boolean checkBeamCollision(Camera camera, float shotX, float shotY) {
		boolean rv = false;
		float localShotX = camera.getFarX(cords[2], shotX);
		float localShotY = camera.getFarY(cords[2], shotY);

		float offseX = 0;
		float offseY = 0;
		
		float collisionWidth = 0;
		float collisionHeight = 0;
		
		float []offset = renderableObject.getOffset();
		if (offset != null) {
			offseX = offset[0];
			offseY = offset[1];
		}

		float []modelCuboid = renderableObject.getModelCuboid();
		if (modelCuboid != null) {
			collisionWidth = modelCuboid[0];
			collisionHeight = modelCuboid[1];
		}
		
		float Xmin = cords[0] - offseX;
		float Ymin = cords[1] - offseY;
		float Xmax = Xmin +  collisionWidth;
		float Ymax = Ymin +  collisionHeight;
		
		if (localShotX >= Xmin && localShotX <= Xmax && localShotY >= Ymin && localShotY <= Ymax) {
			rv = true;
		}
		
		lastBeamCollisionX = localShotX;
		lastBeamCollisionY = localShotY;
		
		return rv;
	}
	
	/**
	 * Overlap test between a width by height rectangle centred on the projected shot and the
	 * object's box; touching edges count as overlap.
	 */
	public boolean checkWideBeamCollision(Camera camera, float shotX, float shotY, float width, float height) {
		boolean rv = false;
		float localShotX = camera.getFarX(cords[2], shotX);
		float localShotY = camera.getFarY(cords[2], shotY);
		
		float localShotXmin = localShotX - width/2;
		float localShotYmin = localShotY - height/2;
		float localShotXmax = localShotXmin + width;
		float localShotYmax = localShotYmin + height;
		
		float offseX = 0;
		float offseY = 0;
		
		float collisionWidth = 0;
		float collisionHeight = 0;

		float x, y;
		float []offset = renderableObject.getOffset();
		if (offset != null) {
			offseX = offset[0];
			offseY = offset[1];
		}

		float []modelCuboid = renderableObject.getModelCuboid();
		if (modelCuboid != null) {
			collisionWidth = modelCuboid[0];
			collisionHeight = modelCuboid[1];
		}

		// Centre of the object's box, used only for the recorded hit point.
		x = cords[0] - offseX + collisionWidth/2;
		y = cords[1] - offseY + collisionHeight/2;		
		
		float Xmin = cords[0] - offseX;
		float Ymin = cords[1] - offseY;
		float Xmax = Xmin +  collisionWidth;
		float Ymax = Ymin +  collisionHeight;
		
		// Separated when either rectangle lies wholly past the other on x or y; otherwise they
		// overlap.
		if (localShotXmin > Xmax || localShotXmax < Xmin || localShotYmin > Ymax || localShotYmax < Ymin) {
			// ok
		} else {
			rv = true;
		}
		
		// Records the midpoint between the shot centre and the box centre. Example: shot x 10 and
		// box centre x 6 give 10 - (10 - 6)/2 = 8.
		lastBeamCollisionX = localShotX - (localShotX - x)/2;
		lastBeamCollisionY = localShotY - (localShotY - y)/2;
		
		return rv;
	}

	public float getLastBeamCollisionX() {
		return lastBeamCollisionX;
	}
	
	public float getLastBeamCollisionY() {
		return lastBeamCollisionY;
	}

}
