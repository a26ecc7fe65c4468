/*
 * Converts density-independent (dip) sizes to whole pixels using the display metrics of the given
 * resources, and checks whether the display is at least as large as a given dip size.
 * checkIsOnTablet applies that check to a 728 by 90 dip area.
 */
package com.weldevia.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.weldevia.debug.Debug;

public final class Dimension
{
  private static final Debug debug = Debug.getInstance(Dimension.class.getSimpleName());
  
  public static int translateDIP2Pixels(Resources resources, int dipValue)
  {
    return translateDIP2PixelsInternal(resources.getDisplayMetrics(), dipValue);
  }

  public static boolean checkIfMatch(Resources resources, int widthInDip, int heightInDip )
  {
    boolean rv = false;
    
    DisplayMetrics dm = resources.getDisplayMetrics(); 
    final int widthInPixels = translateDIP2PixelsInternal(dm, widthInDip); 
    final int heightInPixels = translateDIP2PixelsInternal(dm, heightInDip); 
    
    // Both axes must fit. For example, at density 2.0 a 728 dip width needs 1456 pixels, so a
    // 1080-pixel-wide display gives false.
    if ( (dm.widthPixels >= widthInPixels) && (dm.heightPixels >= heightInPixels) )
      rv = true;

    if (debug.isDbgT())
    {
      debug.dbgT("checkIfMatch ("  + widthInDip + "," + heightInDip + ") = " + rv + 
                 " - device sizes = (" + dm.widthPixels + "," + dm.heightPixels + 
                 "), check sizes = (" + widthInPixels + "," + heightInPixels + ")" );
    }
    
    
    return rv;
  }

  public static boolean checkIsOnTablet(Resources resources)
  {
    final int TABLET_BANNER_WIDTH = 728;
    final int TABLET_BANNER_HEIGHT = 90;
    boolean isOnTablet = checkIfMatch(resources, TABLET_BANNER_WIDTH, TABLET_BANNER_HEIGHT);

    return isOnTablet;
  }
  
  private static int translateDIP2PixelsInternal(DisplayMetrics dm, int dipValue)
  {
    // For dip units applyDimension multiplies by the display density, and the int cast drops the
    // fraction, so 3 dip at density 1.5 gives 4 pixels.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
                                                        dipValue, dm);
  }
}
