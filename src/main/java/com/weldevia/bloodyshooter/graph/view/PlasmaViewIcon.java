/*
 * Icon that draws one tile of the given texture: the constructor builds that tile's texture
 * coordinates into a ViewBackground, and init installs it on the view.
 */
package com.weldevia.bloodyshooter.graph.view;

import com.weldevia.game.main.Game;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.QuadTextureBuffers;
import com.weldevia.graph.view.ImageView;
import com.weldevia.graph.view.ViewBackground;

public final class PlasmaViewIcon extends ImageView {
    private ViewBackground viewBackground = null;

    public PlasmaViewIcon(final Game game, final int width, final int height,
                        final Texture texture) {
        super(game, width, height);

        final QuadTextureBuffers quadTextureBuffers = new QuadTextureBuffers(8, 8);
        final int tileNumber = 41;
        // Only the texture-coordinate buffer of the created quad is kept, and it is paired with
        // the texture passed in.
        viewBackground = new ViewBackground(texture, quadTextureBuffers.create(tileNumber, false, 0f).getTextureCordsBuffer());
    }

    public void init() {
        setViewBackground(viewBackground);
    }
}
