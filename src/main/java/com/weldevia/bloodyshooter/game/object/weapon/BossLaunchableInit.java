/*
 * Sets up the projectiles a boss throws. The constructor caches, for each boss enemy plane, its
 * visible x range widened by 1 on each side, plus its midpoint. Each launch event finds its plane,
 * derives an angle fan from the launch x, splits the fan into one equal slice per projectile, and
 * gives each projectile a random angle in its slice and a random speed. The first parameter set
 * has no hit points or score and a wide spin range. The second takes both from enemy data and has
 * no spin, faster z motion and stronger gravity.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventData;
import com.weldevia.bloodyshooter.game.object.ObjectCache;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.game.GamePlane;
import com.weldevia.game.GamePlaneComposition;
import com.weldevia.graph.Camera;
import com.weldevia.physics.PhysicsModel;
import com.weldevia.util.Random;

public final class BossLaunchableInit
{
    /**
     * First parameter set, used by bossLaunchableInit: gravity goes to accelerationY, and
     * speedZGlobal is set once as the z speed.
     */
    private static final float gravityGlobal = -0.000002f;
    private static final float speedZGlobal = 0.0004f;

    /**
     * Angles are in degrees from +x, so 90 is straight up; getAngle blends these by launch x.
     */
    private static final float minAngle = 60.0f;
    private static final float middleMinAngle = 75.0f;
    private static final float middleMaxAngle = 105.0f;
    private static final float maxAngle = 120.0f;
    private static final float borderLeftMaxAngle = 60.0f;
    private static final float borderRightMinAngle = 120.0f;

    /**
     * Launch speed is drawn between these two values and split into x and y parts by the angle.
     */
    private static final float[] speedsGlobal = { 0.0024f, 0.0028f };
    /**
     * Spin range passed to setAngleSpeedZ; the second set's zeros give no spin.
     */
    private static final float[] angleSpeedsGlobal = { -0.18f, 0.18f };

    /**
     * Second set, used by bossLaunchableInit2: a wider fan, 65 to 115 at the middle, with stronger
     * gravity and faster z motion.
     */
    private static final float gravityGlobal2 = -0.0000045f;
    private static final float speedZGlobal2 = 0.0009f;

    private static final float minAngle2 = 35.0f;
    private static final float middleMinAngle2 = 65.0f;
    private static final float middleMaxAngle2 = 115.0f;
    private static final float maxAngle2 = 145.0f;
    private static final float borderLeftMaxAngle2 = 35.0f;
    private static final float borderRightMinAngle2 = 145.0f;

    private static final float[] speedsGlobal2 = { 0.0024f, 0.0028f };
    private static final float[] angleSpeedsGlobal2 = { 0.0f, 0.0f };

    /**
     * Cached x bounds of one boss enemy plane, filled in the constructor.
     */
    private class GamePlaneData
    {
	private int planeIdx = -1;
	private float left = -1.0f;
	private float right = 1.0f;
	private float middle = 0.0f;
    }

    private Random random = new Random();
    private GamePlaneComposition gamePlaneComposition = null;
    private Referee referee = null;
    private GamePlaneData[] gamePlaneData = null;

    public BossLaunchableInit( GamePlaneComposition gamePlaneComposition, Camera camera, Referee referee )
    {
	this.gamePlaneComposition = gamePlaneComposition;
	this.referee = referee;

	gamePlaneData = new GamePlaneData[ Datas.BOSS_ENEMY_GAME_PLANE_IDS.length ];

	for ( int i = 0; i < Datas.BOSS_ENEMY_GAME_PLANE_IDS.length; ++i )
	{
	    float z = gamePlaneComposition.getPlane( Datas.BOSS_ENEMY_GAME_PLANE_IDS[ i ] ).getZCord();

	    gamePlaneData[ i ] = new GamePlaneData();
	    gamePlaneData[ i ].planeIdx = Datas.BOSS_ENEMY_GAME_PLANE_IDS[ i ];
	    // Example: visible x from -5 to 5 gives left -6, right 6 and middle 0.
	    gamePlaneData[ i ].left = camera.getVisibleLeft( z ) - 1.0f;
	    gamePlaneData[ i ].right = camera.getVisibleRight( z ) + 1.0f;
	    gamePlaneData[ i ].middle = gamePlaneData[ i ].left + ( gamePlaneData[ i ].right - gamePlaneData[ i ].left ) / 2.0f;
	}
    }

    public void bossLaunchableInit( GameObjectGenerator gameObjectGenerator, ObjectCache objectCache, Class<?> launchableClass, GeneratorEventData generatorEventData )
    {
	// With the first set, projectiles get 0 hit points and 0 score here.
	bossLaunchableInitInternal( gameObjectGenerator, objectCache, launchableClass, generatorEventData, 0, 0, speedsGlobal, angleSpeedsGlobal, speedZGlobal, gravityGlobal, minAngle, maxAngle, middleMinAngle, middleMaxAngle, borderLeftMaxAngle, borderRightMinAngle );
    }

    public void bossLaunchableInit2( GameObjectGenerator gameObjectGenerator, ObjectCache objectCache, Class<?> launchableClass, Datas.EnemyDatas ed, GeneratorEventData generatorEventData )
    {
	// Hit points and score come from the enemy data at the event's level.
	bossLaunchableInitInternal( gameObjectGenerator, objectCache, launchableClass, generatorEventData, ed.getHP( generatorEventData.level ), ed.getScorePoints( generatorEventData.level ), speedsGlobal2, angleSpeedsGlobal2, speedZGlobal2, gravityGlobal2, minAngle2, maxAngle2, middleMinAngle2, middleMaxAngle2, borderLeftMaxAngle2, borderRightMinAngle2 );
    }

    public void bossLaunchableInitInternal( GameObjectGenerator gameObjectGenerator, ObjectCache objectCache, Class<?> launchableClass, GeneratorEventData generatorEventData, int hitPoints, int scorePoints, float[] speeds, float[] angleSpeeds, float speedZ, float gravity, float minAngle, float maxAngle, float middleMinAngle, float middleMaxAngle, float borderLeftMaxAngle, float borderRightMinAngle )
    {
	// Stays 0 when the event's plane is not among the boss planes, so the first plane's bounds are
	// used.
	int planeNumber = 0;
	int idx = generatorEventData.gamePlane.getIdx();

	for ( int i = 0; i < gamePlaneData.length; ++i )
	{
	    if ( gamePlaneData[ i ].planeIdx == idx )
	    {
		planeNumber = i;
		break;
	    }
	}

	// launch position
	float x = generatorEventData.cords[ 0 ];

	// lower angle bound
	float angle2 = getAngle( x, planeNumber, true, minAngle, maxAngle, middleMinAngle, middleMaxAngle, borderLeftMaxAngle, borderRightMinAngle );

	// upper angle bound
	float angle1 = getAngle( x, planeNumber, false, minAngle, maxAngle, middleMinAngle, middleMaxAngle, borderLeftMaxAngle, borderRightMinAngle );

	// Inside the plane's left and right the upper bound in angle1 is the larger, so the two swap
	// there; outside, the interpolation overshoots and they are already in order. Either way
	// angle1 <= angle2.
	if ( angle1 > angle2 )
	{
	    float tmp = angle1;
	    angle1 = angle2;
	    angle2 = tmp;
	}

	// Example with left -6, right 6 and the first set: x 3 gives angle2 97.5 and angle1 112.5,
	// which swap to 97.5 and 112.5. Three projectiles then get 5-degree slices. A count of 0 gives
	// a non-finite value that the loop below never uses.
	float deltaAngle = ( angle2 - angle1 ) / (float) ( generatorEventData.launchablesCount );

	for ( int i = 0; i < generatorEventData.launchablesCount; ++i )
	{
	    BossLaunchable p = (BossLaunchable) objectCache.getObject( launchableClass );
	    bossLaunchableInitObject( gameObjectGenerator, p, planeNumber, hitPoints, scorePoints );
	    p.setCords( generatorEventData.cords[ 0 ], generatorEventData.cords[ 1 ], generatorEventData.cords[ 2 ] );

	    // Slice i starts i slices above angle1, so angles rise with i and together cover the whole
	    // fan.
	    float angle = random.nextFloat( (float) i * deltaAngle + angle1, (float) ( i + 1 ) * deltaAngle + angle1 );
	    double initSpeed = random.nextFloat( speeds[ 0 ], speeds[ 1 ] );
	    // Degrees to radians; speed 0.0024 at 60 degrees gives speedX 0.0012 and speedY about
	    // 0.00208.
	    double speedX = Math.cos( angle * Math.PI / 180.0 ) * initSpeed;
	    double speedY = Math.sin( angle * Math.PI / 180.0 ) * initSpeed;

	    PhysicsModel pm = p.getPhysicsModel();
	    pm.setSpeedX( (float) speedX );
	    pm.setSpeedY( (float) speedY );
	    pm.setSpeedZ( speedZ );
	    pm.setAccelerationY( gravity );
	    pm.setAngleSpeedZ( random.nextFloat( angleSpeeds[ 0 ], angleSpeeds[ 1 ] ) );

	    gameObjectGenerator.addGameObject( p );
	}
    }

    private void bossLaunchableInitObject( GameObjectGenerator gameObjectGenerator, BossLaunchable p, int planeNumber, int hitPoints, int scorePoints )
    {
	// Removal x bounds lie 2 beyond the widened plane edges, 3 beyond what the camera showed at
	// construction.
	float leftCord = gamePlaneData[ planeNumber ].left - 2.0f;
	float rightCord = gamePlaneData[ planeNumber ].right + 2.0f;
	// Projectiles always go on the boss weapons plane; only their x bounds come from the launching
	// plane.
	GamePlane gp = gamePlaneComposition.getPlane( Datas.BOSS_WEAPONS_PLANE_ID );

	// BossTNT takes hit points and score; every other launchable gets 1 hit point.
	if ( p instanceof BossTNT )
	{
	    ( (BossTNT) p ).init( gameObjectGenerator, gp, leftCord, rightCord, referee, hitPoints, scorePoints );
	}
	else
	{
	    p.init( gameObjectGenerator, gp, leftCord, rightCord, referee, 1 );
	}
    }

    /**
     * Linear interpolation over each half of the plane. With lowerBound true it gives the lower bound:
     * middleMinAngle at the middle, minAngle at the left edge, borderRightMinAngle at the right.
     * Otherwise it gives the upper bound: middleMaxAngle at the middle, borderLeftMaxAngle at the
     * left, maxAngle at the right. With the first set, the fan is 75 to 105 at the middle, narrows
     * to 120 at the right edge and to 60 at the left edge, tilting toward the middle.
     */
    private float getAngle( float x, int planeNumber, boolean lowerBound, float minAngle, float maxAngle, float middleMinAngle, float middleMaxAngle, float borderLeftMaxAngle, float borderRightMinAngle )
    {
	float angle = 0.0f;

	if ( lowerBound )
	{
	    float deltaLengthX = gamePlaneData[ planeNumber ].right - gamePlaneData[ planeNumber ].middle;

	    if ( x > gamePlaneData[ planeNumber ].middle )
	    {
		// Both halves divide by right minus middle, which equals middle minus left. Beyond the
		// edges the formulas extrapolate: with middle 0 and right 6, x 9 gives a lower bound of
		// 142.5 and an upper bound of 127.5.
		angle = middleMinAngle + ( borderRightMinAngle - middleMinAngle ) * ( x - gamePlaneData[ planeNumber ].middle ) / deltaLengthX;
	    }
	    else
	    {
		angle = middleMinAngle - ( middleMinAngle - minAngle ) * ( gamePlaneData[ planeNumber ].middle - x ) / deltaLengthX;
	    }
	}
	else
	{
	    float deltaLengthX = gamePlaneData[ planeNumber ].middle - gamePlaneData[ planeNumber ].left;

	    if ( x < gamePlaneData[ planeNumber ].middle )
	    {
		angle = middleMaxAngle - ( middleMaxAngle - borderLeftMaxAngle ) * ( gamePlaneData[ planeNumber ].middle - x ) / deltaLengthX;
	    }
	    else
	    {
		angle = middleMaxAngle + ( maxAngle - middleMaxAngle ) * ( x - gamePlaneData[ planeNumber ].middle ) / deltaLengthX;
	    }
	}

	return angle;
    }
}
