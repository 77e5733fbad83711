/*
 * Stand-in for Banner's BannerConfig: the places of the indicator that setIndicatorGravity takes.
 */
package com.youth.banner;

public class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
