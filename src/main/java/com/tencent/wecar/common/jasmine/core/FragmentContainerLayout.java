/*
 * FrameLayout that draws ViewGroup's disappearing children itself, before the normal pass, so that
 * views being removed do not paint over the others. Each dispatchDraw reads ViewGroup's private
 * mDisappearingChildren list by reflection and draws those views first. It then empties the list
 * so the superclass pass skips them, and afterwards refills the list from a snapshot taken in the
 * same frame. The field is looked up once per instance; if the lookup fails, every frame draws as
 * a plain FrameLayout.
 */
package com.tencent.wecar.common.jasmine.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class FragmentContainerLayout extends FrameLayout {

    private Field disappearingChildrenField;
    private ArrayList<View> disappearingChildren;
    private ArrayList<View> disappearingChildrenCopy;
    private boolean disappearingTrickEnabled = true;

    public FragmentContainerLayout(Context context) {
        super(context);
        initReflection(context);
    }

    public FragmentContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initReflection(context);
    }

    public FragmentContainerLayout(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initReflection(context);
    }

    private void initReflection(Context context){

        try{
            // When the platform has no such field, the exception is swallowed and the field stays
            // null, which turns the whole trick into a no-op.
            disappearingChildrenField = ViewGroup.class.getDeclaredField("mDisappearingChildren");
            disappearingChildrenField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // normal
        }
    }

    @SuppressWarnings("unchecked")
    private void getSuperDisappearingChildren(){
        if(disappearingChildrenField!=null) {
            try {
                // This is the live list owned by ViewGroup, not a copy, so clearing it changes
                // what the superclass draws; clone keeps a shallow snapshot for the refill.
                disappearingChildren = (ArrayList<View>) disappearingChildrenField.get(this);
                if(disappearingChildren!=null) {
                    disappearingChildrenCopy = (ArrayList<View>) disappearingChildren.clone();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 降低 {@link android.widget.FrameLayout} 被 removeView 的时间间隔，避免出现覆盖显示。
     * @param enabled true则应用此技巧，否则按原样显示。默认true。
     */
    public void setEnableDisappearingViewTrick(boolean enabled){
        disappearingTrickEnabled = enabled;
    }

    private void drawDisappearing(Canvas canvas){
        getSuperDisappearingChildren();

        // 手动显示即将被移除的view，避免出现内容覆盖的情况
        if(disappearingChildren!=null && disappearingChildren.size() > 0
                && disappearingTrickEnabled){
            try {

                drawSavedChildren(canvas);

                // With the live list emptied, the following super.dispatchDraw does not draw these
                // views a second time on top of the regular children.
                disappearingChildren.clear();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void restoreDisappearingChildren(){
        if(disappearingTrickEnabled) {
            try {
                if (disappearingChildren != null) {
                    // The views are put back after the superclass pass so ViewGroup's own removal
                    // bookkeeping still sees them; both fields are then nulled, which makes the
                    // next frame read the list again.
                    disappearingChildren.addAll(disappearingChildrenCopy);

                    disappearingChildrenCopy = null;
                    disappearingChildren = null;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The order matters: draw the disappearing views, run the normal pass on the emptied list,
        // then restore the list.
        drawDisappearing(canvas);
        super.dispatchDraw(canvas);
        restoreDisappearingChildren();
    }

    private void drawSavedChildren(Canvas canvas){

        if(disappearingChildren != null){
            final ArrayList<View> children = disappearingChildren;

            // Walks from the last index to the first and draws each view with the current drawing
            // time.
            for(int i = children.size()-1;i>=0;i--) {
                drawChild(canvas, children.get(i), getDrawingTime());
            }
        }
    }




}
