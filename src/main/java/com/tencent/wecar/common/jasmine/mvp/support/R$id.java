package com.tencent.wecar.common.jasmine.mvp.support;

/**
 * Id resources for views and view tags. The main id is written in hex: 0x7f0f0063 is 2131689571,
 * in the same range as the decimal ids, e.g. fragment_container 2131689583 = 0x7f0f006f.
 */
public final class R$id {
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
