/*
 * Builds the game's GameData before the Game constructor runs, then queues its start-up on the UI
 * thread so that it follows Game's own start-up messages. That start-up first shows the loading
 * state. It then hands loadGame to the worker queue and queues registerGameStates back on the UI
 * thread, which builds every menu and play state and switches to the main menu. loadGame creates
 * the limiter, object cache, shop items, scores and ads that the states read through GameExt's
 * getters, so those getters return null until it has run. Sounds and music are loaded by name into
 * the SoundManager and later played by those names.
 */
package com.weldevia.bloodyshooter.game;

import android.app.Activity;

import com.weldevia.ads.FullScreenAds;
import com.weldevia.bloodyshooter.game.levels.LevelsCreator;
import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.ObjectCache;
import com.weldevia.bloodyshooterlib.R;
import com.weldevia.crypto.Crypto;
import com.weldevia.crypto.CryptoInitAES;
import com.weldevia.game.GamePlaneComposition;
import com.weldevia.game.SimpleGameObjectsContainer;
import com.weldevia.game.main.CustomDialog;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameData;
import com.weldevia.game.main.GameMessage;
import com.weldevia.giftiz.Giftiz;
import com.weldevia.media.SoundManager;
import com.weldevia.shop.Shop;

/**
 * The game: builds its GameData, then, in queue order after Game's own start-up, shows the loading
 * screen, loads levels, shop items, sounds and music on the worker, and registers the states.
 */
public final class BloodyShooterGame extends GameExt {

	public static final String[] FACEBOOK_URI = {
		"fb://facewebmodal/f?href=https://www.facebook.com/weldevia",
		"https://www.facebook.com/weldevia" };

	private static final String GAME_TO_RATE_URI = "market://details?id=com.weldevia.bloodyshooter";
	private static final String AD_MOB_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String TAP_JOY_APP_ID = "bloodyshooter";
	private static final String TAP_JOY_APP_SECRET_KEY = "bloodyshooter";
	private static final byte[] REGISTRY_KEY = {
		0x22, 0x70, 0x2e, 0x2b, 0x21, 0x74, 0x15, 0x3F, 0x46, 0x16, 0x01, 0x6A, 0x60, 0x72, 0x01, 0x48 };

	/**
	 * SOUND_NAMES and SOUND_IDS are parallel arrays: loadSounds pairs entry i of one with entry i
	 * of the other and loops over SOUND_NAMES only. Reordering one array binds a name to the wrong
	 * sample, and a longer SOUND_NAMES throws ArrayIndexOutOfBoundsException.
	 */
	private static final String[] SOUND_NAMES = {
		"button", "cash", "gun", "shotgun", "plasmagun", "launcher", "explosion", "woosh",
		"metal_grenade", "metal", "boss_ground", "ground", "blood_splat", "lose_live", "wood", "boss",
		"zombie", "zombie_thin", "skeleton", "police_man", "blonde", "raven", "bat", "taunt_zombie",
		"taunt_zombie_thin", "taunt_skeleton", "taunt_police_man" };
	private static final int[] SOUND_IDS = {
		R.raw.button, R.raw.cash, R.raw.gun, R.raw.shotgun, R.raw.plasmagun, R.raw.launcher,
		R.raw.explosion, R.raw.woosh, R.raw.metal_grenade, R.raw.metal, R.raw.boss_ground,
		R.raw.ground, R.raw.blood_splat, R.raw.lose_live, R.raw.wood, R.raw.boss, R.raw.zombie,
		R.raw.zombie_thin, R.raw.skeleton, R.raw.police_man, R.raw.blonde, R.raw.raven, R.raw.bat,
		R.raw.taunt_zombie, R.raw.taunt_zombie_thin, R.raw.taunt_skeleton, R.raw.taunt_police_man };

	private static final String MUSIC_MENU = "menu";
	private static final String MUSIC_CONGRATULATIONS = "congratulations";
	/**
	 * Only the menu track is in the looped list; the congratulations track is played by itself,
	 * and resumeMusicAfterCongratulation returns to this list.
	 */
	private static final String[] MUSIC_LIST = { MUSIC_MENU };

	/**
	 * Apart from this one, the fields stay null until loadGame runs on the worker, and mainMenu
	 * stays null until registerGameStates runs.
	 */
	private BloodyShooterGameConf bloodyShooterGameConf = null;
	private ObjectCache objectCache = null;
	private ScoresAndAchievements scoresAndAchievements = null;
	private Limiter limiter = null;
	private FullScreenAds fullScreenAds = null;
	private GameStateMainMenu mainMenu = null;

	public BloodyShooterGame(Activity activity, BloodyShooterGameConf bloodyShooterGameConf) {
		// createGameData is static because it runs before super returns, when no instance field is
		// set; it reads the conf directly, so a null conf throws here.
		super(createGameData(activity, bloodyShooterGameConf));
		this.bloodyShooterGameConf = bloodyShooterGameConf;

		// Queued after Game's start-up messages, so the states find the registry, the sound
		// manager, the shop and the dialogs set.
		addMessageOnUiThread(new GameMessage() {
			@Override
			public void processMessage(Game game, Object[] args) {
				// Registered and shown first, so the loading screen is up while loadGame works on
				// the worker.
				registerGameStateOnUiThread("menu.loading", new GameStateLoading(game));
				setState("menu.loading");
				// addMessage posts to the worker queue, unlike the UI-thread messages around it.
				addMessage(new GameMessage() {
					@Override
					public void processMessage(Game game, Object[] args) {
						loadGame();
					}
				});
				addMessageOnUiThread(new GameMessage() {
					@Override
					public void processMessage(Game game, Object[] args) {
						registerGameStates();
						setState("menu.main");
					}
				});
			}
		});
	}

	public static void giftizMissionComplete() {
		Giftiz.missionComplete();
	}

	@Override
	public void resume() {
		super.resume();
		addMessageOnUiThread(new GameMessage() {
			@Override
			public void processMessage(Game game, Object[] args) {
				// resume can arrive before registerGameStates has built the menu, while mainMenu
				// is still null.
				if (mainMenu != null) {
					mainMenu.refreshPlusOneButton();
				}
			}
		});
	}

	@Override
	public ObjectCache getObjectCache() {
		return objectCache;
	}

	@Override
	public ScoresAndAchievements getScoresAndAchievements() {
		return scoresAndAchievements;
	}

	@Override
	public Limiter getLimiter() {
		return limiter;
	}

	@Override
	public FullScreenAds getFullScreenAds() {
		return fullScreenAds;
	}

	@Override
	public void loadSounds() {
		SoundManager soundManager = getSoundManager();
		for (int i = 0; i < SOUND_NAMES.length; i++) {
			soundManager.loadSound(SOUND_NAMES[i], SOUND_IDS[i]);
		}
	}

	@Override
	public void playMusic() {
		getSoundManager().playMusicListLooped(MUSIC_LIST);
	}

	@Override
	public void playCongratulationMusic() {
		getSoundManager().playMusic(MUSIC_CONGRATULATIONS);
	}

	@Override
	public void resumeMusicAfterCongratulation() {
		playMusic();
	}

	@Override
	public BloodyShooterGameConf getBloodyShooterGameConf() {
		return bloodyShooterGameConf;
	}

	private static GameData createGameData(Activity activity, BloodyShooterGameConf bloodyShooterGameConf) {
		CustomDialog.CustomDialogIds[] customDialogIds = {
			new CustomDialog.CustomDialogIds(null, R.style.CustomDialog, R.layout.custom_dialog,
					R.id.dialog_text, R.id.dialog_yes, R.id.dialog_no) };
		// The crypto instance is AES keyed with REGISTRY_KEY, and the last argument is true only
		// for a GOOGLE_PLAY build, false for OTHER.
		return new GameData(activity,
				new StyleManagerImpl(activity),
				new SimpleGameObjectsContainer(new GamePlaneComposition(Datas.GAME_PLANE_Z_CORDS,
						Datas.GAME_PLANE_Y_FLOORS, Datas.GAME_PLANE_NORMAL_OBJECT_ORDER)),
				1.0f, 1.0f,
				Crypto.createInstance("AES", new CryptoInitAES(REGISTRY_KEY)),
				AD_MOB_UNIT_ID, null, -1,
				TAP_JOY_APP_ID, TAP_JOY_APP_SECRET_KEY,
				customDialogIds,
				GAME_TO_RATE_URI,
				bloodyShooterGameConf.shop == BloodyShooterGameConf.Shop.GOOGLE_PLAY);
	}

	/**
	 * Runs on the worker, after the loading screen is shown and before the other states are built.
	 */
	private void loadGame() {
		// Levels are created first because Limiter is built over the filled levels manager and
		// supplies each weapon's starting level to the shop below.
		LevelsCreator.createLevels(getLevelsManager());
		limiter = new Limiter(getLevelsManager());
		objectCache = new ObjectCache(this);

		Shop shop = getShop();
		// These item names are the keys the rest of the game uses for shop levels; each item
		// starts at the limiter's level and takes its max level and cost table from Datas.
		shop.registerItem("gun", limiter.getGunInitLevel(), Datas.GUN.getMaxLevel(), Datas.GUN.getCosts());
		shop.registerItem("shotGun", limiter.getShotGunInitLevel(), Datas.SHOT_GUN.getMaxLevel(), Datas.SHOT_GUN.getCosts());
		shop.registerItem("plasmaGun", limiter.getPlasmaGunInitLevel(), Datas.PLASMA_GUN.getMaxLevel(), Datas.PLASMA_GUN.getCosts());
		shop.registerItem("bomb", limiter.getBombInitLevel(), Datas.BOMB.getMaxLevel(), Datas.BOMB.getCosts());
		shop.registerItem("dynamite", limiter.getDynamiteInitLevel(), Datas.DYNAMITE.getMaxLevel(), Datas.DYNAMITE.getCosts());

		// Built after every shop item is registered, since it receives the shop.
		scoresAndAchievements = new ScoresAndAchievements(getActivity(), getGameHelper(), getLevelsManager(), shop);
		fullScreenAds = new FullScreenAds();

		// The music names here are the ones playMusic and playCongratulationMusic look up later.
		loadSounds();
		getSoundManager().loadMusic(MUSIC_MENU, R.raw.music_menu);
		getSoundManager().loadMusic(MUSIC_CONGRATULATIONS, R.raw.music_congratulations);
	}

	/**
	 * Runs on the UI thread after loadGame; the main menu starts the sign-in when built.
	 */
	private void registerGameStates() {
		mainMenu = new GameStateMainMenu(this);
		// The literal "menu.main" must match the setState call queued in the constructor, which
		// switches to it right after this method.
		registerGameStateOnUiThread("menu.main", mainMenu);
		registerGameStateOnUiThread("menu.mode", new GameStateModeMenu(this));
		registerGameStateOnUiThread("menu.stage", new GameStateStageMenu(this));
		registerGameStateOnUiThread("menu.level", new GameStateLevelMenu(this));
		registerGameStateOnUiThread("menu.shop", new GameStateShopMenu(this));
		registerGameStateOnUiThread("menu.tip", new GameStateTip(this));
		registerGameStateOnUiThread("menu.game_loading", new GameStateGameLoading(this));
		registerGameStateOnUiThread("game.play", new GameStateGamePlay(this));
		registerGameStateOnUiThread(STATE__MENU_RESUME_GAME, new GameStateResume(this));
		registerGameStateOnUiThread("menu.game_over_level", new GameStateGameOverLevel(this));
		registerGameStateOnUiThread("menu.game_over_special_level", new GameStateGameOverSpecialLevel(this));
		registerGameStateOnUiThread("menu.congratulations", new GameStateCongratulations(this));
		// Called once as soon as the menu exists; resume repeats it on each later resume.
		mainMenu.refreshPlusOneButton();
	}
}
