/*
 * Shows the congratulations screen and, behind it, an endless display of blood and enemy-death
 * effects. start inflates the layout, switches to the congratulation music and keeps the incoming
 * args. It then queues a game message that pauses the level, registers an EndEffects ghost object
 * with the game GOD and resumes the GOD. The Next button passes those same args on to
 * "menu.game_over_level", so the score screen receives exactly what arrived here. stop restores
 * the regular music and drops the view references, so initView must run again before the view is
 * reused.
 */
package com.weldevia.bloodyshooter.game;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.GamePlaneComposition;
import com.weldevia.game.GhostGameObject;
import com.weldevia.game.ProcessTimer;
import com.weldevia.game.effect.EffectData;
import com.weldevia.game.effect.EffectDataTextTool;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.game.effect.ObjectCreatorEffectData;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameMessage;
import com.weldevia.game.main.GameState;
import com.weldevia.graph.Camera;
import com.weldevia.util.ObjectPool;
import com.weldevia.util.ObjectPoolFactory;
import com.weldevia.util.Random;

public final class GameStateCongratulations extends GameStateImpl {

	/**
	 * Arguments received in start and handed back unchanged by the Next button's ArgsGetter; from
	 * the regular game-over screen these are lives, score and coins.
	 */
	private Object[] args = null;
	private TextView congratulationTitle = null;
	private Animation congratulationTitleAnimation = null;

	
	public GameStateCongratulations(Game game) {
		super(game);
	}
	
	@Override
	public void start(Game game, String oldState, Object[] da) {
		
		// The view is inflated first so that view, the title and its animation exist before the
		// code below uses them.
		initView();
		super.start(game, oldState, da);		
		
		((GameExt)game).playCongratulationMusic();
		
		this.args = da;	
		
		// Pausing the level and creating the effects happen later, when the game processes this
		// message, not during start itself.
		game.addMessage(new GameMessage() {
			
			@Override
			public void processMessage(Game game, Object[] da) {
				if( checkGameState(game) == false )
					return;

				LevelsManager levelsManager = game.getLevelsManager();
				levelsManager.pauseLevel();
				GameGOD god = game.getGameGOD();
				
				EndEffects endEffects = new EndEffects(god, game.getObjectPoolFactory(), game.getEffectManager(), game.getCamera());
				god.addGameObject(endEffects);
				
				// The GOD is resumed only after EndEffects has been added, so the effect object is
				// already registered when objects run again.
				god.resume();				
			}
		});
		
		// reset rewinds the reused Animation so the title animation plays from its beginning on
		// every start.
		congratulationTitleAnimation.reset();
		congratulationTitle.startAnimation(congratulationTitleAnimation);
		
		game.addContentView(view);
		adMobReloadAndReshow(game, oldState);
	}
	
	@Override 
	public void stop(Game game, String newState) {
		super.stop(game, newState);
		
		((GameExt)game).resumeMusicAfterCongratulation();
		
		deinitView();
	}

	private void initView() {	

		// Inflated with a null parent; the view is attached to the screen later, by
		// game.addContentView in start.
		view = activity.getLayoutInflater().inflate(R.layout.congratulations, null);
		
		Button next = (Button) view.findViewById(R.id.next);
		
		// The getter is called when the button is used, so it returns whatever args holds at that
		// moment; initView runs before start sets args.
		setupStageButton(next, "menu.game_over_level", true, new GameState.ArgsGetter() {
			@Override
			public Object[] getArgs() {
				return args;
			}
		});
		styleManager.setupTypeface(next);		
		
		
		TextView congratulations = (TextView)view.findViewById(R.id.congratulations);
		styleManager.setupTypeface("shadow", congratulations);
		this.congratulationTitle = congratulations;
		
		
		TextView congratulationText = (TextView)view.findViewById(R.id.congratulationsText);
		styleManager.setupTypeface(congratulationText);
		
		
		this.congratulationTitleAnimation = AnimationUtils.loadAnimation(activity, R.anim.title_anim);

	}
	
	/**
	 * After this, the view fields are null until initView runs again at the next start.
	 */
	private void deinitView() {
		view = null;
		congratulationTitle = null;
		congratulationTitleAnimation = null;
	}
	
	
	
	/**
	 * Visible rectangle on one enemy plane inside which effects may be placed; the constructor of
	 * EndEffects overwrites every default.
	 */
	private class PlanesData {
		private float left = -1;
		private float right = 1;
		private float bottom = -1;
		private float top = 1;
		
	}
	
	/**
	 * Ghost game object that, each time its timer fires, picks a random enemy plane and plays
	 * three effects at one random point inside that plane's visible area.
	 */
	private class EndEffects extends GhostGameObject {
		
		private EffectManager effectManager = null;
		private ObjectPool effectDataPool = null;
		private ProcessTimer timer = new ProcessTimer(1000);
		private Random random = new Random();
		private GamePlaneComposition gamePlaneComposition = null;
		private String[] effectsNames = { "zombieThin", "zombie", "skeleton", "policeMan", "bird", "bat" };
		private PlanesData[] planesData = null;
		
		public EndEffects(GameGOD gameGOD, ObjectPoolFactory objectPoolFactory, EffectManager eff, Camera camera) {
			super(gameGOD);
			
			this.effectManager = eff;
			// Pool of EffectDataTextTool objects, sized 8, filled by ObjectCreatorEffectData;
			// process takes one object from it each time the timer fires.
			this.effectDataPool = objectPoolFactory.createObjectPool( EffectDataTextTool.class, 8, new ObjectCreatorEffectData() );
			this.gamePlaneComposition = gameGOD.getGameObjectsContainer().getGamePlaneComposition();
			// Index layout: walking planes first at 0..W-1, then flying planes at W..W+F-1.
			// process relies on this order to map a random index back to a plane; with 3 walking
			// and 2 flying planes, index 4 is flying plane 1.
			this.planesData = new PlanesData[ Datas.WALKING_ENEMY_GAME_PLANE_IDS.length + Datas.FLYING_ENEMY_GAME_PLANE_IDS.length ];
			
			// Each side of the visible area is inset by 0.5 so that effects land inside the view.
			// The bottom edge is the plane's floor plus the inset, not the camera's lower edge.
			float offset = 0.5f;
			
			int i = 0;
			for(i=0; i<Datas.WALKING_ENEMY_GAME_PLANE_IDS.length; ++i) {
				int id = Datas.WALKING_ENEMY_GAME_PLANE_IDS[i];
				GamePlane gamePlane = gamePlaneComposition.getPlane(id);
				
				float zCord = gamePlane.getZCord();
				
				this.planesData[i] = new PlanesData();
				
				this.planesData[i].left = camera.getVisibleLeft(zCord) + offset;
				this.planesData[i].right = camera.getVisibleRight(zCord) - offset;
				this.planesData[i].bottom = gamePlane.getYFloor() + offset;
				this.planesData[i].top = camera.getVisibleTop(zCord) - offset;
			}
			
			// Flying planes are stored after the walking ones, starting at index W.
			int offsetIdx = Datas.WALKING_ENEMY_GAME_PLANE_IDS.length;
			for(i=0; i<Datas.FLYING_ENEMY_GAME_PLANE_IDS.length; ++i) {
				int id = Datas.FLYING_ENEMY_GAME_PLANE_IDS[i];
				GamePlane gamePlane = gamePlaneComposition.getPlane(id);
				
				float zCord = gamePlane.getZCord();
				
				this.planesData[offsetIdx + i] = new PlanesData();
				
				this.planesData[offsetIdx+i].left = camera.getVisibleLeft(zCord) + offset;
				this.planesData[offsetIdx+i].right = camera.getVisibleRight(zCord) - offset;
				this.planesData[offsetIdx+i].bottom = gamePlane.getYFloor() + offset;
				this.planesData[offsetIdx+i].top = camera.getVisibleTop(zCord) - offset;
			}
		}
		
		@Override
		public void process(int diffTimeMs) {
			// Effects are spawned only when the timer, built with 1000 and advanced by each
			// frame's diffTimeMs, reports that it has fired.
			if( timer.processTimer(diffTimeMs) == true ) {
				EffectData effectData = (EffectData)effectDataPool.get();
				
				String effectName = effectsNames[random.nextInt(0, effectsNames.length - 1)];
				
				// A single index covers both plane lists. Below W it selects walking plane
				// [index]; otherwise it selects flying plane [index - W].
				int enemyNumber = random.nextInt(0, Datas.WALKING_ENEMY_GAME_PLANE_IDS.length + Datas.FLYING_ENEMY_GAME_PLANE_IDS.length - 1);
				GamePlane gamePlane = null;
				if( enemyNumber < Datas.WALKING_ENEMY_GAME_PLANE_IDS.length ) {
					gamePlane = gamePlaneComposition.getPlane(Datas.WALKING_ENEMY_GAME_PLANE_IDS[enemyNumber]);
				}
				else {
					gamePlane = gamePlaneComposition.getPlane(Datas.FLYING_ENEMY_GAME_PLANE_IDS[enemyNumber - Datas.WALKING_ENEMY_GAME_PLANE_IDS.length]);					
				}
				
				// planesData was filled in the same walking-then-flying order, so this index gives
				// the bounds of the plane chosen above.
				float x = random.nextFloat(this.planesData[enemyNumber].left, this.planesData[enemyNumber].right);
				float y = random.nextFloat(this.planesData[enemyNumber].bottom, this.planesData[enemyNumber].top);
				
				float z = gamePlane.getZCord();
				
				effectData.setCords(x, y, z);
				
				// All three effects share one EffectData, so the blood, the enemy effect and the
				// guts appear at the same coordinates.
				this.effectManager.playEffect("deathBlood", gamePlane, effectData);
				this.effectManager.playEffect(effectName, gamePlane, effectData);			
				this.effectManager.playEffect("guts", gamePlane, effectData);
			}
		}
		
	}

}
