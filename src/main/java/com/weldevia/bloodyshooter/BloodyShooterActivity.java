/*
 * Hosts the game in one Activity: onCreate builds a BloodyShooterGame from a fresh configuration,
 * and every lifecycle, result, focus and back-key callback is forwarded to it. Each callback is
 * wrapped in entry and exit debug traces. The other callbacks rely on the game created in
 * onCreate.
 */
package com.weldevia.bloodyshooter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.weldevia.bloodyshooter.game.BloodyShooterGame;
import com.weldevia.bloodyshooter.game.BloodyShooterGameConf;
import com.weldevia.debug.Debug;
import com.weldevia.debug.DebugSetup;

public final class BloodyShooterActivity extends Activity {
	private static final Debug debug = Debug.getInstance("BloodyShooterActivity");
	
    private BloodyShooterGame bloodyShooterGame = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {     
    	// Debug configuration is applied before the first isDbgA() check, so the traces in this
    	// callback already follow it.
    	DebugSetup.setupDebugs();
    	
    	if (debug.isDbgA())
			debug.dbgAE("");
    	
        super.onCreate(savedInstanceState);
        
        BloodyShooterGameConf gc = new BloodyShooterGameConf();
        bloodyShooterGame = new BloodyShooterGame(BloodyShooterActivity.this, gc);
        
        if (debug.isDbgA())
			debug.dbgAL("");
    }
    
    @Override
	protected void onStart() {
    	if (debug.isDbgA())
    		debug.dbgAE("");
    	
		super.onStart();
		bloodyShooterGame.start();
		
		if (debug.isDbgA())
			debug.dbgAL("");
	}

	@Override
	protected void onStop() {
		if (debug.isDbgA())
			debug.dbgAE("");
		
		super.onStop();
		bloodyShooterGame.stop();
		
		if (debug.isDbgA())
			debug.dbgAL("");
	}

	@Override
    protected void onResume() {
    	if (debug.isDbgA())
    		debug.dbgAE("");
    	
        super.onResume();
        bloodyShooterGame.resume();
        
        if (debug.isDbgA())
			debug.dbgAL("");
    }
    
    @Override
    protected void onPause() {
    	if (debug.isDbgA())
    		debug.dbgAE("");
    	
    	super.onPause();
		bloodyShooterGame.pause();
		
		if (debug.isDbgA())
			debug.dbgAL("");
    }
    
    @Override
    protected void onDestroy() {    	
        if (debug.isDbgA())
			debug.dbgAE("");
        
        // The game is released before super.onDestroy(), while the activity is still valid, which
        // is the reverse of the other callbacks, where super runs first.
        bloodyShooterGame.destroy();
        super.onDestroy();
        
        if (debug.isDbgA())
			debug.dbgAL("");
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if (debug.isDbgA())
			debug.dbgAE("");
    	
        super.onActivityResult(requestCode, resultCode, data);
        bloodyShooterGame.activityResult(requestCode, resultCode, data);
        
        if (debug.isDbgA())
			debug.dbgAL("");
    }
    
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
    	if (debug.isDbgA())
			debug.dbgAE("hasFocus = " + hasFocus);
    	
		bloodyShooterGame.windowFocusChanged(hasFocus);
		
		if (debug.isDbgA())
			debug.dbgAL("hasFocus = " + hasFocus);
	}
    
    @Override
    public void onBackPressed() {
    	if (debug.isDbgA())
    		debug.dbgAE("");
    	
    	// The default back behaviour runs only when the game reports it did not consume the press.
    	boolean backHandled = bloodyShooterGame.backPressed();
        
        if (!backHandled)
        	super.onBackPressed();
        
        if (debug.isDbgA())
    		debug.dbgAL("");
    }
}
