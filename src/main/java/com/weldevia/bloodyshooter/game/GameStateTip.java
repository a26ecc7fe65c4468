/*
 * Shows a full-screen tip image chosen by a number the previous state passes in, plays an
 * animation on it, and switches to the "game.play" state when the player taps the image or presses
 * Back. start builds the view, resets the gate and queues a message. That message waits until one
 * frame has been rendered and then, on the UI thread, starts the animation and adds the view. stop
 * drops the view references. The animationEnds flag blocks taps until the animation's end callback
 * has fired.
 */
package com.weldevia.bloodyshooter.game;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameMessage;

public final class GameStateTip extends GameStateImpl
{
    private ImageView image = null; 
    private Animation animation = null;
    /**
     * Gate read by handleClick: false from start until onAnimationEnd of the current animation
     * sets it.
     */
    private boolean animationEnds = false; 
    
    public GameStateTip(Game game)
    {
        super(game);        
    }
    
    @Override
    public void start(final Game game, String prevState, Object[] prevStateEventData)
    {
        initView();
        // A finished animation of an earlier tip must not let a click or Back through before this
        // one has run.
        animationEnds = false;
        
        super.start(game, prevState, prevStateEventData);
        
        // Resolved before the message is queued, so the inner callbacks only capture the final
        // resource id; prevStateEventData must hold an Integer at index 0 or this throws.
        final int finalImageResourceId = getTipImageId(prevStateEventData);
                
        game.addMessage(new GameMessage() {           
            @Override
            public void processMessage(Game game, Object[] eventData) {
                // If checkGameState fails by the time the message runs, the tip is neither
                // animated nor shown.
                if (!checkGameState(game))
                {
                    return;
                }
                
                // Holds this message until the graphics surface has drawn at least one frame, and
                // only then posts the view work.
                game.getGraphSurfaceView().waitForRenderAtLeastOneFrame();
       
                // The animation start and the adding of the view go through the UI-thread message
                // queue rather than running here.
                game.addMessageOnUiThread(new GameMessage() {
                    @Override
                    public void processMessage(Game game, Object[] eventData) {
                        // Clicks during the new animation are ignored until onAnimationEnd
                        // sets it.
                        animationEnds = false;
                        view.startAnimation(animation);
                        showTip(finalImageResourceId);
                    }
                });
            }
        });

        // The ad is hidden at once, without waiting for the queued display messages.
        game.getAdmob().hide();        
    }
    
    @Override
    public void stop(Game game, String newState)
    {
        super.stop(game, newState);

        deinitView();
    }
    
    @Override
    public boolean handleBackButton(final Game game)
    {
        // Back behaves exactly like a tap on the image: it does nothing while the animation runs,
        // otherwise it leaves for game.play; false is returned either way.
        handleClick();
        
        return false;
    }

    private void initView()
    {
        // A new view, image listener and animation are created on every start, so nothing from an
        // earlier tip carries over.
        view = activity.getLayoutInflater().inflate(R.layout.menu_tip, null);
        
        image = (ImageView)view.findViewById(R.id.imageTip);
        image.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View image) {
                handleClick();
            }});
        
        animation = AnimationUtils.loadAnimation(activity, R.anim.tip_anim);              
        animation.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                animationEnds = true;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
                animationEnds = false;                
            }});
    }

    private void deinitView()
    {
        view = null;
        image = null;
        animation = null;
    }

    /**
     * Tip numbers 1 to 6 map to tip1 to tip6, and any other number falls back to tip1, e.g. 9
     * gives tip1; a null at index 0 throws NullPointerException on unboxing.
     */
    private int getTipImageId(Object[] prevStateEventData) {
        int imageResourceId; 
         
        final int tipNumber = (Integer)prevStateEventData[0];
        switch (tipNumber)
        {
            case 1:  imageResourceId = R.drawable.tip1; break;
            case 2:  imageResourceId = R.drawable.tip2; break; 
            case 3:  imageResourceId = R.drawable.tip3; break; 
            case 4:  imageResourceId = R.drawable.tip4; break; 
            case 5:  imageResourceId = R.drawable.tip5; break; 
            case 6:  imageResourceId = R.drawable.tip6; break; 
            default: imageResourceId = R.drawable.tip1; break;
        }
        return imageResourceId;
    }

    private void showTip(int imageResourceId)
    {
        image.setImageResource(imageResourceId);
        // Reached only from the UI-thread message in start, after initView has created view and
        // image.
        game.addContentView(view);
    }
    
    private void handleClick()
    {
        // Before onAnimationEnd sets the flag, taps and Back are ignored; after it, both play the
        // click sound and switch to game.play.
        if (animationEnds)
        {
            game.getSoundManager().playSound(game.getStyleManager().getButtonClickSound());
            game.setState("game.play");
        }
    }
}
