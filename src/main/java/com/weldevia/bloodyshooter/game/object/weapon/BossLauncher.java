/*
 * A timer-driven launcher attached to a boss. init stores the generator, the x bounds and the
 * level and draws the first period, so it must run before process. Each process call advances the
 * ProcessTimer. When the timer fires and the owner's x lies strictly between the bounds, a new
 * period is drawn, a count is picked, and the generator is asked to create that many launchables
 * from a point above the owner, with a sound. checkIfLaunched reports a launch only on the frame
 * it happened.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventData;
import com.weldevia.bloodyshooter.game.object.enemy.Boss;
import com.weldevia.game.ProcessTimer;
import com.weldevia.game.Processable;
import com.weldevia.media.SoundManager;
import com.weldevia.util.Random;

public class BossLauncher implements Processable
{
    private Class<?> launchableClass = null;
    /**
     * One event object is reused for every launch; its cords refer to launchableCords, which the
     * next launch overwrites.
     */
    private GeneratorEventData generatorEventData = new GeneratorEventData();
    private Random random = new Random();
    private ProcessTimer processTimer = new ProcessTimer();
    private int minTimeMs = 2000;
    private int maxTimeMs = 3000;
    private int minCount = 1;
    private int maxCount = 3;
    private float[] launchableCords = { 0.0f, 0.0f, 0.0f };
    private float[] ownerCords = null;

    private GameObjectGenerator gameObjectGenerator = null;

    private Boss owner = null;
    private float leftCord = 0.0f;
    private float rightCord = 0.0f;
    /**
     * -1 when the three-argument init is used.
     */
    private int level = -1;
    private SoundManager soundManager = null;
    private boolean isLaunched = false;

    public BossLauncher( Boss parent, SoundManager soundManager, Class<?> launchableClass, int minTimeMs, int maxTimeMs )
    {
	owner = parent;
	this.soundManager = soundManager;
	this.launchableClass = launchableClass;
	this.minTimeMs = minTimeMs;
	this.maxTimeMs = maxTimeMs;

	ownerCords = owner.getCords();
    }

    public void init( GameObjectGenerator gameObjectGenerator, float leftCord, float rightCord )
    {
	init( gameObjectGenerator, leftCord, rightCord, -1 );
    }

    public void init( GameObjectGenerator gameObjectGenerator, float leftCord, float rightCord, int level )
    {
	this.gameObjectGenerator = gameObjectGenerator;
	this.leftCord = leftCord;
	this.rightCord = rightCord;
	this.level = level;
	setNewTime();
    }

    public void process( int diffTimeMs )
    {
	// Cleared at the start of each call, so checkIfLaunched is true only right after the call that
	// launched.
	isLaunched = false;

	if ( processTimer.processTimer( diffTimeMs ) )
	{
	    // If the owner is outside the bounds, no new period is drawn and nothing launches on this
	    // firing.
	    if ( isLaunchable() )
	    {
		setNewTime();

		// Count is drawn between minCount 1 and maxCount 3, with bounds as random.nextInt defines
		// them.
		int launchablesCount = random.nextInt( minCount, maxCount );
		launch( launchablesCount );

		isLaunched = true;
	    }
	}
    }

    public boolean checkIfLaunched()
    {
	return isLaunched;
    }

    public void speedUpLaunch( int speedUpTimeMs )
    {
	processTimer.speedUpEvent( speedUpTimeMs );
    }

    public boolean isCloseToLaunch()
    {
	return processTimer.isCloseToEvent();
    }

    private void setNewTime()
    {
	processTimer.setPeriodMs( random.nextInt( minTimeMs, maxTimeMs ) );
    }

    private boolean isLaunchable()
    {
	boolean rv = false;

	if ( ownerCords[ 0 ] < rightCord && ownerCords[ 0 ] > leftCord )
    	{
	    rv = true;
	}

	return rv;
    }

    private void launch( int launchablesCount )
    {
	float[] centerOfGravity = owner.getRenderableObject().getCenterOfGravity();

	if ( centerOfGravity != null )
	{
	    launchableCords[ 0 ] = ownerCords[ 0 ];
	    // The launch point is half the center of gravity's y above the owner: owner y 1 and center
	    // y 2 give 2.
	    launchableCords[ 1 ] = ownerCords[ 1 ] + centerOfGravity[ 1 ] * 0.5f;
	    launchableCords[ 2 ] = ownerCords[ 2 ];
	}
	else
	{
	    launchableCords[ 0 ] = ownerCords[ 0 ];
	    launchableCords[ 1 ] = ownerCords[ 1 ];
	    launchableCords[ 2 ] = ownerCords[ 2 ];
	}

	generatorEventData.cords = launchableCords;
	generatorEventData.gamePlane = owner.getGamePlane();
	generatorEventData.launchablesCount = launchablesCount;
	generatorEventData.level = level;
	gameObjectGenerator.generateGameObject( launchableClass, generatorEventData );

	soundManager.playSound( "woosh" );
    }
}
