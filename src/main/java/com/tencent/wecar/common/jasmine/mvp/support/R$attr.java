package com.tencent.wecar.common.jasmine.mvp.support;

/**
 * Attribute resource ids, not in numeric order here; R$styleable repeats them in hex, e.g.
 * duration 2130772173 is 0x7f0100cd in Transition.
 */
public final class R$attr {
	public static final int maximumAngle = 2130772007;
    public static final int minimumHorizontalAngle = 2130772005;
    public static final int minimumVerticalAngle = 2130772006;
    public static final int resizeClip = 2130772008;
    public static final int reparent = 2130772010;
    public static final int reparentWithOverlay = 2130772009;
    public static final int patternPathData = 2130772028;
    public static final int slideEdge = 2130772044;

    public static final int duration = 2130772173;
    public static final int fadingMode = 2130772019;
    public static final int fromScene = 2130772178;
    public static final int interpolator = 2130772175;
    public static final int matchOrder = 2130772176;
    public static final int startDelay = 2130772174;
    public static final int toScene = 2130772179;
    public static final int transition = 2130772177;
    public static final int transitionVisibilityMode = 2130772192;

    
    public static final int targetId = 2130772181;
    public static final int excludeId = 2130772182;
    public static final int targetClass = 2130772183;
    public static final int excludeClass = 2130772184;
    public static final int targetName = 2130772185;
    public static final int excludeName = 2130772186;
    
    public static final int transitionOrdering = 2130772180;
}
