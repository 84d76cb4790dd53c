package com.tencent.wecar.common.jasmine.mvp.support;

public final class R$styleable {
	  /**
	   * Each array lists attribute ids in ascending order; every Name_attr int below is a position
	   * in its array, not an id.
	   */
	  public static final int[] ArcMotion = { 0x7f010025, 0x7f010026, 0x7f010027 };
	  
	  public static final int[] ChangeBounds = { 0x7f010028 };
	  
      public static final int[] ChangeTransform = { 0x7f010029, 0x7f01002a };
      
      public static final int[] Fade = { 0x7f010033 };
      
      public static final int[] PatternPathMotion = { 0x7f01003c };
      
      public static final int[] Slide = { 0x7f01004c };
      /**
       * Index 0 of Slide is 0x7f01004c, which is R$attr.slideEdge 2130772044.
       */
      public static final int Slide_slideEdge = 0;
      
      /**
       * The android attrs (0x0101...) sort first, so index 0 is android_interpolator and 1
       * android_duration. App attrs follow: duration 2 = 0x7f0100cd, startDelay 3 = 0x7f0100ce,
       * interpolator 4, matchOrder 5.
       */
      public static final int[] Transition = { 
    	  0x01010141, 0x01010198, 0x7f0100cd, 0x7f0100ce, 
          0x7f0100cf, 0x7f0100d0 
      };
      public static final int Transition_android_duration = 1;
      public static final int Transition_android_interpolator = 0;
      public static final int Transition_duration = 2;
      public static final int Transition_interpolator = 4;
      public static final int Transition_matchOrder = 5;
      public static final int Transition_startDelay = 3;
      
      public static final int[] TransitionManager = { 0x7f0100d1, 0x7f0100d2, 0x7f0100d3 };
      public static final int[] TransitionSet = { 0x7f0100d4 };
      public static final int[] VisibilityTransition = { 0x7f0100e0 };

      public static final int[] TransitionTarget = { 
          0x7f0100d5, 0x7f0100d6, 0x7f0100d7, 0x7f0100d8, 
          0x7f0100d9, 0x7f0100da
      };
      

      
      
	
    /**
     * Reordering or extending an array shifts these positions, so the matching constants must be
     * renumbered with it.
     */
    public static final int ArcMotion_minimumHorizontalAngle = 0;
    public static final int ArcMotion_minimumVerticalAngle = 1;
    public static final int ArcMotion_maximumAngle = 2;
    public static final int ChangeBounds_resizeClip = 0;
    public static final int ChangeTransform_reparentWithOverlay = 0;
    public static final int ChangeTransform_reparent = 1;
    public static final int Fade_fadingMode = 0;
    public static final int PatternPathMotion_patternPathData = 0;
    public static final int TransitionManager_transition = 0;
    public static final int TransitionManager_fromScene = 1;
    public static final int TransitionManager_toScene = 2;

    
    public static final int TransitionSet_transitionOrdering = 0;
    public static final int VisibilityTransition_transitionVisibilityMode = 0;
    
    
    /**
     * Positions follow the ids: targetId 0 is 0x7f0100d5 = 2130772181, through excludeName 5 at
     * 0x7f0100da.
     */
    public static final int TransitionTarget_targetId = 0;
    public static final int TransitionTarget_excludeId = 1;
    public static final int TransitionTarget_targetClass = 2;
    public static final int TransitionTarget_excludeClass = 3;
    public static final int TransitionTarget_targetName = 4;
    public static final int TransitionTarget_excludeName = 5;
}
