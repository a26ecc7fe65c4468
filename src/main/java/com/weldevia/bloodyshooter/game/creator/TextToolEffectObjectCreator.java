/*
 * Builds effects whose single particle is made from text. The constructor keeps a new font
 * instance, fixed BoomEffectData and the game's GameGOD. Each createObject call creates a fresh
 * TextTool, turns it into one particle through the game's graph surface view, and wraps it in a
 * new BoomEffect with the integer arguments 1000 and 500.
 */
package com.weldevia.bloodyshooter.game.creator;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.BoomEffect;
import com.weldevia.game.effect.BoomEffectData;
import com.weldevia.game.effect.Particle;
import com.weldevia.game.effect.ParticleFromTextTool;
import com.weldevia.game.main.Game;
import com.weldevia.graph.view.Font;
import com.weldevia.graph.view.TextTool;
import com.weldevia.util.ObjectCreator;

public final class TextToolEffectObjectCreator implements ObjectCreator
{
	private Game game=null;
	private Font font=null;
	private BoomEffectData boomEffectData=null;
	private GameGOD gameGOD=null;
	private int[] sizes=null;
	
	//Konstruktor obiektu
	public TextToolEffectObjectCreator(Game game, Font font)
	{
		this.game=game;
		// Stores a new instance made from the passed font rather than the font itself.
		this.font=font.createNewInstance(28);
		
		// Each pair of values is equal (0.0013 twice, 90 twice, 0 twice), unlike the ranges passed
		// by the gleam and splinter creators.
		this.boomEffectData=new BoomEffectData(0.0013f, 0.0013f,
				90, 90, 0, 0);
		
		// GameGOD is read from the game once here, not on each createObject call.
		this.gameGOD=game.getGameGOD();
		
		this.sizes=new int[1];
		this.sizes[0]=1;
	}
	
	@Override
	public Object createObject()
	{
		// A new TextTool is made per call, so each effect gets its own text object while sharing
		// the stored font.
		TextTool textTool=new TextTool(this.game, this.font);
		Particle[] particles=ParticleFromTextTool.createParticles(this.game.getGraphSurfaceView(), new TextTool[]{textTool}, this.sizes);
		
		BoomEffect rv=new BoomEffect(this.gameGOD, particles, 1000, 500,
				this.boomEffectData);
		
		return rv;
	}
}
