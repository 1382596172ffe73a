// Stand-in for youth Banner 1.4 (not served): the style and gravity constants the app passes to Banner.
package com.youth.banner;

public class BannerConfig {
    /** Banner style: a row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred (5 is left and 7 right, as in 1.4). */
    public static final int CENTER = 6;
}
