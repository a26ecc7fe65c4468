/*
 * Supplies the visual and sound style for the game's menus: one shared button press animation, a
 * typeface loaded from an asset font, white text with an optional shadow, and a fixed click sound
 * name. The style argument is ignored everywhere except setupTypeface, which adds a shadow only
 * for "shadow".
 */
package com.weldevia.bloodyshooter.game;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.main.StyleManager;

public final class StyleManagerImpl extends StyleManager
{
    public static final int FONT_COLOR = Color.WHITE;
    public static final int FONT_COLOR_2 = 0xFFFFFB8E;
    public static final int FONT_SHADOW_COLOR = 0xAAFFFFFF;
    public static final int GL_FONT_COLOR = 0xFFFFA800;
    public static final int GL_FONT_COLOR_2 = Color.RED;
    public static final int GL_FONT_COLOR_3 = Color.WHITE;
    
    /**
     * Loaded once in the constructor and shared by every button set up through this instance.
     */
    private Animation buttonsAnimation = null;
    private Typeface androidFont = null;
    
    public StyleManagerImpl(Activity activity)
    {
        buttonsAnimation = AnimationUtils.loadAnimation(activity, R.anim.buttons_anim);
        androidFont = Typeface.createFromAsset(activity.getAssets(), "HennyPenny-Regular.ttf");
    }
    
    @Override
    public void setupButtonAnimation(String style, View button)
    {
        // Replaces any touch listener the button already had.
        button.setOnTouchListener(new View.OnTouchListener() {    
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                int action = motionEvent.getAction();
                if   (action == MotionEvent.ACTION_DOWN)
                {
                    view.startAnimation(buttonsAnimation);
                }
                else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    // On release or cancel the animation is restarted and then cleared at once,
                    // which removes it from the view.
                    view.startAnimation(buttonsAnimation);                    
                    view.clearAnimation();
                }
                // Returning false leaves the touch unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public String getButtonClickSound(String style)
    {
        return "button";
    }

    @Override
    public void setupTypeface(String style, TextView textView)
    {
        textView.setTypeface(androidFont);
        textView.setTextColor(Color.WHITE);
        // The null check lets callers pass no style; font and white color are applied for every
        // style.
        if (style != null && style.equals("shadow"))
        {
            textView.setShadowLayer(3.1415927f, 3.0f, 3.0f, FONT_SHADOW_COLOR);
        }
    }
}
