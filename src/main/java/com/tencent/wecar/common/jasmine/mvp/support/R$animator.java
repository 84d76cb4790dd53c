package com.tencent.wecar.common.jasmine.mvp.support;

/**
 * Animator resource ids; each value must match the id in the packaged resource table, so change
 * them only together with the resources.
 */
public final class R$animator {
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
