package com.tencent.wecar.common.jasmine.mvp.support;

public final class R {

    /**
     * Animator resource ids; each value must match the id in the packaged resource table, so change
     * them only together with the resources.
     */
    public static final class animator {
    	public static final int fade_in_animator = 2131099648;
        public static final int fade_out_animator = 2131099649;
        public static final int scale_in = 2131099650;
        public static final int scale_out = 2131099651;
        public static final int scale_x_in = 2131099652;
        public static final int scale_x_out = 2131099653;
        public static final int scale_y_in = 2131099654;
        public static final int scale_y_out = 2131099655;
        public static final int slide_from_left_in = 2131099656;
        public static final int slide_from_right_in = 2131099657;
        public static final int slide_to_left_out = 2131099658;
        public static final int slide_to_right_out = 2131099659;
        public static final int stand_by = 2131099660;
    }

    /**
     * Attribute resource ids, not in numeric order here; R.styleable repeats them in hex, e.g.
     * duration 2130772173 is 0x7f0100cd in Transition.
     */
    public static final class attr {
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

    /**
     * Written in hex: 0x7f020063 equals 2130837603.
     */
    public static final class drawable {
    	public static final int file_icon = 0x7f020063;
    }

    /**
     * Id resources for views and view tags. The main id is written in hex: 0x7f0f0063 is 2131689571,
     * in the same range as the decimal ids, e.g. fragment_container 2131689583 = 0x7f0f006f.
     */
    public static final class id {
    	public static final int current_scene = 2131689476;
        public static final int scene_layoutid_cache = 2131689484;
        public static final int overlay_root = 2131689480;
        public static final int transitionName = 2131689486;
        public static final int transitionPosition = 2131689487;
        public static final int transitionTransform = 2131689488;
        public static final int parentMatrix = 2131689481;
        public static final int overlay_layout_params_backup = 2131689479;
        public static final int group_layouttransition_backup = 2131689477;


    	public static final int fragment_container = 2131689583;
    	public static final int overlay_container = 2131689584;


        public static final int fade_in_out = 2131689501;
        public static final int fade_out = 2131689502;
        public static final int fade_in = 2131689500;

        public static final int top = 2131689514;
        public static final int bottom = 2131689511;
        public static final int left = 2131689512;
        public static final int right = 2131689513;

        public static final int sequential = 2131689518;
        public static final int together = 2131689519;

        public static final int mode_in = 2131689525;
        public static final int mode_out = 2131689526;

        public static final int main                = 0x7f0f0063;
    }

    /**
     * Layout resource ids, both in the 0x7f04 range.
     */
    public static final class layout {
    	public static final int activity_main = 2130968601;

    	public static final int include_fragment_page = 2130968605;
    }

    /**
     * Same string id value as the one in the utils package.
     */
    public static final class string {
    	public static final int app_name = 2131230739;
    }

    public static final class styleable {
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
           * Index 0 of Slide is 0x7f01004c, which is R.attr.slideEdge 2130772044.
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
}
