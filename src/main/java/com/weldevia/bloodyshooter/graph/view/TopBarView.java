/*
 * Heads-up bar laid over the full screen that shows the score, lives, enemy count, a pause button,
 * the current weapon with its ammo, and a combo message. Public setters never touch child views
 * directly: each takes a pooled Helper, records which update to run and its arguments, and queues
 * it on graphSurfaceView. The constructor queues margins and init for all child views. Only the
 * score, lives, enemy and pause views are attached then, while one weapon icon with the weapon
 * text and the combo view are attached and detached later by Helpers.
 */
package com.weldevia.bloodyshooter.graph.view;

import com.weldevia.bloodyshooter.game.object.weapon.WeaponProxy;
import com.weldevia.game.main.Game;
import com.weldevia.graph.Texture;
import com.weldevia.graph.view.FullScreenViewGroup;
import com.weldevia.graph.view.ImageView;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectInPool;
import com.weldevia.util.ObjectPool;

public final class TopBarView extends FullScreenViewGroup {
    protected static final int MARGIN_TOP = 5;

    protected static final int MARGIN_LEFT = 2;
    protected static final int MARGIN_RIGHT = MARGIN_TOP;
    protected static final int PAUSE_BUTTON_SIZE = 20;
    /**
     * These three are static but not final, and they are read only while the final margins below
     * are initialized, so changing them at runtime moves no view. Each step of 5 is 5 icon widths,
     * giving offsets of 8, 13 and 18.
     */
    private static int iconTextSizeNumberOffset1 = 8;
    private static int iconTextSizeNumberOffset2 = iconTextSizeNumberOffset1 + 5;
    private static int iconTextSizeNumberOffset3 = iconTextSizeNumberOffset2 + 5;
    protected static final int ICONS_SIZE = 16;
    protected static final int TEXTS_SIZE = ICONS_SIZE;
    /**
     * The lives icon sits at 13 * 16 = 208 and its text one icon width later, at 224.
     */
    protected static final int MARGIN_LIVES_ICON = (iconTextSizeNumberOffset2 * ICONS_SIZE);
    protected static final int MARGIN_LIVES_TEXT = MARGIN_LIVES_ICON + ICONS_SIZE;
    protected static final int ENEMY_ICON_SIZE = 18;
    /**
     * The enemy icon sits at 8 * 16 = 128, and its text starts after the wider 18-pixel enemy
     * icon, at 146.
     */
    protected static final int MARGIN_ENEMY_COUNT_ICON = (iconTextSizeNumberOffset1 * ICONS_SIZE);
    protected static final int MARGIN_ENEMY_COUNT_TEXT = MARGIN_ENEMY_COUNT_ICON + ENEMY_ICON_SIZE;
    /**
     * The weapon icon sits at 18 * 16 = 288 and the weapon text at 304. All four weapon icons
     * share this spot, because Helper.setWeapon attaches at most one at a time.
     */
    protected static final int MARGIN_WEAPON_ICON = (iconTextSizeNumberOffset3 * ICONS_SIZE);
    protected static final int MARGIN_WEAPON_TEXT = MARGIN_WEAPON_ICON + TEXTS_SIZE;
    protected static final int GUN_RELOADING_MESSAGE_SIZE_X = 180;
    protected static final int GUN_RELOADING_MESSAGE_SIZE_Y = 90;
    protected static final int MARGIN_LEFT_GUN_RELOADING_MESSAGE = 150;
    protected static final int MARGIN_TOP_GUN_RELOADING_MESSAGE = 85;
    protected static final int COMBO_MESSAGE_SIZE_X = 120;
    protected static final int COMBO_MESSAGE_SIZE_Y = 80;
    protected static final int MARGIN_LEFT_COMBO_MESSAGE = 8;
    protected static final int COMBO_MESSAGE_MARGINS_BETWEEN_TEXTS = 4;

    private ScoreTextView scoreTextView = null;
    private LivesViewIcon livesViewIcon = null;
    private LivesTextView livesTextView = null;
    private EnemyCountViewIcon enemyCountViewIcon = null;
    private EnemyCountTextView enemyCountTextView = null;
    private PauseButton pauseButton = null;
    /**
     * Holds the weapon icon that is attached, or null when none is shown. Helper.setWeapon
     * compares it by reference to decide whether the view tree must change.
     */
    private ImageView weaponViewIcon = null;
    private BulletsViewIcon bulletsViewIcon = null;
    private PlasmaViewIcon plasmaViewIcon = null;
    private BombViewIcon bombViewIcon = null;
    private DynamiteViewIcon dynamiteViewIcon = null;
    private WeaponTextView weaponTextView = null;
    private ComboView comboView = null;

    /**
     * Written only inside the queued reset runnable and read by Helper.setWeaponAmmoLeft, so it is
     * only touched from runnables run off graphSurfaceView's queue.
     */
    private boolean bomberManMode = false;

    /**
     * Each public setter takes a Helper from this pool, and the Helper returns itself after
     * running.
     */
    private ObjectPool helperPool = null;

    /**
     * Selects which update a queued Helper performs. NONE runs nothing and only returns the Helper
     * to the pool.
     */
    private enum HelperFunctionToCall {
        NONE,
        SCORE,
        LIVES,
        ENEMIES,
        WEAPON,
        AMMO,
        SHOW_COMBO,
        HIDE_COMBO
    }

    /**
     * A reusable queued command. Fields are not cleared on release, so each setter sets every
     * field its own function reads: data1 for most functions, data2 only for SHOW_COMBO and
     * weaponType only for WEAPON. Stale values in the other fields are ignored.
     */
    private class Helper implements ObjectInPool, Runnable {
        public HelperFunctionToCall helperFunctionToCall = HelperFunctionToCall.NONE;
        public int data1 = 0;
        public int data2 = 0;
        public WeaponProxy.WeaponType weaponType = WeaponProxy.WeaponType.NONE;

        private ObjectPool objectPool = null;

        @Override
        public void run() {
            if (HelperFunctionToCall.SCORE == helperFunctionToCall) {
                setScore(data1);
            } else if (HelperFunctionToCall.LIVES == helperFunctionToCall) {
                setLives(data1);
            } else if (HelperFunctionToCall.ENEMIES == helperFunctionToCall) {
                setEnemiesCount(data1);
            } else if (HelperFunctionToCall.WEAPON == helperFunctionToCall) {
                setWeapon(weaponType);
            } else if (HelperFunctionToCall.AMMO == helperFunctionToCall) {
                setWeaponAmmoLeft(data1);
            } else if (HelperFunctionToCall.SHOW_COMBO == helperFunctionToCall) {
                showCombo(data1, data2);
            } else if (HelperFunctionToCall.HIDE_COMBO == helperFunctionToCall) {
                hideCombo();
            }
            // Returned to the pool only after the update has run, so its fields stay intact while
            // it waits in the queue.
            release();
        }

        @Override
        public void bindPool(final ObjectPool objectPool) {
            this.objectPool = objectPool;
        }

        /**
         * Does nothing when no pool was bound through bindPool.
         */
        @Override
        public void release() {
            if (objectPool != null) {
                objectPool.release(this);
            }
        }

        private void setScore(int score) {
            scoreTextView.setScore(score);
        }

        private void setLives(int lives) {
            livesTextView.setLives(lives);
        }

        private void setEnemiesCount(int enemiesCount) {
            enemyCountTextView.setEnemyCount(enemiesCount);
        }

        /**
         * Maps the weapon type to its icon. Types without a case, such as GUN or NONE, leave the
         * icon null, which detaches the current icon and the weapon text so that no weapon is
         * shown.
         */
        private void setWeapon(WeaponProxy.WeaponType weaponType) {
            ImageView newWeaponViewIcon = null;

            switch (weaponType) {
                case SHOTGUN:
                    newWeaponViewIcon = bulletsViewIcon;
                    break;
                case PLASMAGUN:
                    newWeaponViewIcon = plasmaViewIcon;
                    break;
                case BOMB_LAUNCHER:
                    newWeaponViewIcon = bombViewIcon;
                    break;
                case DYNAMIT_LAUNCHER:
                    newWeaponViewIcon = dynamiteViewIcon;
                    break;
            }

            // The attached views change only when the icon differs, so repeated calls with the
            // same type leave the view tree untouched. The weapon text is removed and added
            // together with its icon.
            if (newWeaponViewIcon != weaponViewIcon) {
                if (weaponViewIcon != null) {
                    removeView(weaponViewIcon);
                    removeView(weaponTextView);
                }
                if (newWeaponViewIcon != null) {
                    addView(newWeaponViewIcon);
                    addView(weaponTextView);
                }

                weaponViewIcon = newWeaponViewIcon;
            }
            hideGunReloadingMessage();
        }

        private void setWeaponAmmoLeft(int ammo) {
            // The number is replaced by a dash only when bomber-man mode is on and the bomb icon
            // is the one attached. With any other weapon the number is shown, even in that mode.
            if (bomberManMode && (weaponViewIcon == bombViewIcon)) {
                weaponTextView.setAmmoLeftInfinite();
            } else {
                weaponTextView.setAmmoLeft(ammo);
            }
        }

        private void showCombo(int comboCount, int bonusScore) {
            comboView.setComboDatas(comboCount, bonusScore);

            // Attaches only when the view is not already attached, so a second showCombo just
            // updates the numbers.
            if (comboView.getParent() == null) {
                addView(comboView);
            }
        }

        private void hideCombo() {
            // Calling hideCombo when the combo is already hidden does nothing.
            if (comboView.getParent() != null) {
                removeView(comboView);
            }
        }
    }

    public TopBarView(final Game game, final Texture texture, final String fontName) {
        super(game);

        // Helper is an inner class, so each Helper the creator makes is bound to this bar and
        // reaches its child views.
        helperPool = game.getObjectPoolFactory().createObjectPool(Helper.class, 16, new ObjectCreator() {
            @Override
            public Object createObject() {
                return new Helper();
            }
        });

        scoreTextView = new ScoreTextView(game, 128, ICONS_SIZE, fontName);
        livesViewIcon = new LivesViewIcon(game, ICONS_SIZE, ICONS_SIZE, texture);
        livesTextView = new LivesTextView(game, TEXTS_SIZE * 3, TEXTS_SIZE, fontName);
        enemyCountViewIcon = new EnemyCountViewIcon(game, ENEMY_ICON_SIZE, ENEMY_ICON_SIZE, texture);
        enemyCountTextView = new EnemyCountTextView(game, TEXTS_SIZE * 4, TEXTS_SIZE, fontName);
        pauseButton = new PauseButton(game, PAUSE_BUTTON_SIZE, PAUSE_BUTTON_SIZE, texture);

        bulletsViewIcon = new BulletsViewIcon(game, ICONS_SIZE, ICONS_SIZE, texture);
        plasmaViewIcon = new PlasmaViewIcon(game, ICONS_SIZE, ICONS_SIZE, texture);
        bombViewIcon = new BombViewIcon(game, ICONS_SIZE, ICONS_SIZE, texture);
        dynamiteViewIcon = new DynamiteViewIcon(game, ICONS_SIZE, ICONS_SIZE, texture);
        weaponTextView = new WeaponTextView(game, ICONS_SIZE * 2, TEXTS_SIZE, fontName);
        comboView = new ComboView(game, COMBO_MESSAGE_SIZE_X, COMBO_MESSAGE_SIZE_Y, fontName, texture);

        // Child setup is queued rather than done in the constructor, so margins, init and
        // attaching all run from graphSurfaceView's queue.
        graphSurfaceView.queueEvent(new Runnable() {
            public void run() {
                scoreTextView.setMarginTop(MARGIN_TOP);
                scoreTextView.setMarginLeft(MARGIN_LEFT);
                scoreTextView.init();

                livesViewIcon.setMarginTop(MARGIN_TOP);
                livesViewIcon.setMarginLeft(MARGIN_LIVES_ICON);
                livesViewIcon.init();

                livesTextView.setMarginTop(MARGIN_TOP);
                livesTextView.setMarginLeft(MARGIN_LIVES_TEXT);
                livesTextView.init();

                enemyCountViewIcon.setMarginTop(MARGIN_TOP);
                enemyCountViewIcon.setMarginLeft(MARGIN_ENEMY_COUNT_ICON);
                enemyCountViewIcon.init();

                enemyCountTextView.setMarginTop(MARGIN_TOP);
                enemyCountTextView.setMarginLeft(MARGIN_ENEMY_COUNT_TEXT);
                enemyCountTextView.init();

                pauseButton.setMarginTop(MARGIN_TOP);
                // Uses a right margin, equal to MARGIN_TOP, instead of a left one.
                pauseButton.setMarginRight(MARGIN_RIGHT);
                pauseButton.init();

                // Each weapon icon gets the same margins and is initialized now but not attached.
                // Helper.setWeapon later attaches one of them together with weaponTextView.
                bulletsViewIcon.setMarginTop(MARGIN_TOP);
                bulletsViewIcon.setMarginLeft(MARGIN_WEAPON_ICON);
                bulletsViewIcon.init();
                plasmaViewIcon.setMarginTop(MARGIN_TOP);
                plasmaViewIcon.setMarginLeft(MARGIN_WEAPON_ICON);
                plasmaViewIcon.init();
                bombViewIcon.setMarginTop(MARGIN_TOP);
                bombViewIcon.setMarginLeft(MARGIN_WEAPON_ICON);
                bombViewIcon.init();
                dynamiteViewIcon.setMarginTop(MARGIN_TOP);
                dynamiteViewIcon.setMarginLeft(MARGIN_WEAPON_ICON);
                dynamiteViewIcon.init();
                weaponTextView.setMarginTop(MARGIN_TOP);
                weaponTextView.setMarginLeft(MARGIN_WEAPON_TEXT);
                weaponTextView.init();

                // Centred vertically: half the GUI height minus half the combo height. For
                // example, a GUI height of 320 gives 160 - 40 = 120. The combo view is prepared
                // here but not attached until showCombo runs.
                comboView.setMarginTop(game.getGraphSurfaceView().getResolution().getGuiResolutionY() / 2 - (COMBO_MESSAGE_SIZE_Y / 2));
                comboView.setMarginLeft(MARGIN_LEFT_COMBO_MESSAGE);
                comboView.init();

                // Only these views are attached at start. The weapon icon, the weapon text and the
                // combo view stay detached.
                addView(scoreTextView);
                addView(livesViewIcon);
                addView(livesTextView);
                addView(enemyCountViewIcon);
                addView(enemyCountTextView);
                addView(pauseButton);
            }
        });
    }

    /**
     * The runnable sets the score, lives and enemy count on the views directly, since it already
     * runs from the queue. The weapon, ammo and combo changes go through the public setters, so
     * they are queued as Helpers from inside the runnable and cannot run before it.
     */
    public void reset(final int numberOfLives, final boolean bomberManMode, final int enemiesCount) {
        graphSurfaceView.queueEvent(new Runnable() {
            public void run() {
                scoreTextView.setScore(0);
                livesTextView.setLives(numberOfLives);
                enemyCountTextView.setEnemyCount(enemiesCount);
                // Stored before the weapon setters are queued, so their Helpers see the new mode.
                // In bomber-man mode the BOMB_LAUNCHER Helper is queued before the ammo Helper, so
                // when the ammo update runs the bomb icon is attached and a dash is shown instead
                // of 1.
                TopBarView.this.bomberManMode = bomberManMode;
                if (bomberManMode) {
                    setWeapon(WeaponProxy.WeaponType.BOMB_LAUNCHER);
                    setWeaponAmmoLeft(1);
                } else {
                    setWeapon(WeaponProxy.WeaponType.GUN);
                }

                hideCombo();
            }
        });
    }

    /**
     * Same pattern as the other setters: take a Helper, fill the fields its function reads and
     * queue it. The view changes only when the Helper runs.
     */
    public void setScore(final int score) {
        Helper helper = (Helper) helperPool.get();

        helper.helperFunctionToCall = HelperFunctionToCall.SCORE;
        helper.data1 = score;
        graphSurfaceView.queueEvent(helper);
    }

    public void setLives(final int lives) {
        Helper helper = (Helper) helperPool.get();

        helper.helperFunctionToCall = HelperFunctionToCall.LIVES;
        helper.data1 = lives;
        graphSurfaceView.queueEvent(helper);
    }

    public void setEnemiesCount(final int enemiesCount) {
        Helper helper = (Helper) helperPool.get();

        helper.helperFunctionToCall = HelperFunctionToCall.ENEMIES;
        helper.data1 = enemiesCount;
        graphSurfaceView.queueEvent(helper);
    }

    public void setWeapon(final WeaponProxy.WeaponType weaponType) {
        Helper helper = (Helper) helperPool.get();

        helper.helperFunctionToCall = HelperFunctionToCall.WEAPON;
        helper.weaponType = weaponType;
        graphSurfaceView.queueEvent(helper);
    }

    public void setWeaponAmmoLeft(final int ammoLeft) {
        Helper helper = (Helper) helperPool.get();

        helper.helperFunctionToCall = HelperFunctionToCall.AMMO;
        helper.data1 = ammoLeft;
        graphSurfaceView.queueEvent(helper);
    }

    public void showGunReloadingMessage() {

    }

    public void hideGunReloadingMessage() {

    }

    /**
     * Both numbers travel in the Helper, with comboCount in data1 and bonusScore in data2.
     */
    public void showCombo(final int comboCount, final int bonusScore) {
        Helper helper = (Helper) helperPool.get();

        helper.helperFunctionToCall = HelperFunctionToCall.SHOW_COMBO;
        helper.data1 = comboCount;
        helper.data2 = bonusScore;
        graphSurfaceView.queueEvent(helper);
    }

    /**
     * Only the function is set, since HIDE_COMBO reads no data fields and ignores leftovers in the
     * reused Helper.
     */
    public void hideCombo() {
        Helper helper = (Helper) helperPool.get();

        helper.helperFunctionToCall = HelperFunctionToCall.HIDE_COMBO;
        graphSurfaceView.queueEvent(helper);
    }
}
