/*
 * Walks a view tree depth-first and puts each visible view that has a transition name into the
 * caller's map, keyed by that name. A group that is not VISIBLE ends the walk for its branch, so
 * none of its descendants are collected even if they are visible themselves.
 */
package com.tencent.wecar.common.jasmine.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class TransitionNameCollector {

	  public static void collectTransitionViews(View view, Map<String, View> namedViews) {
	        if (view instanceof ViewGroup) {
	            collectGroupTransitionViews((ViewGroup) view, namedViews);
	        } else {
	            collectTransitionView(view, namedViews);
	        }
	    }

	    private static void collectTransitionView(View view, Map<String, View> namedViews) {
	        if (view.getVisibility() == View.VISIBLE){
	            String name = view.getTransitionName();
	            if (name != null) {
	                // A duplicate name replaces the earlier entry, so the last view visited in
	                // pre-order wins.
	                namedViews.put(name, view);
	            }
	        }
	    }

	    private static void collectGroupTransitionViews(ViewGroup view,
	            Map<String, View> namedViews) {
	        if (view.getVisibility() == View.VISIBLE) {
	            collectTransitionView(view, namedViews);

	            // Each child goes back through collectTransitionViews, so nested groups recurse
	            // and leaves are checked directly.
	            for (int i = 0, count = view.getChildCount(); i < count; i++) {
	                View child = view.getChildAt(i);
	                collectTransitionViews(child, namedViews);
	            }
	        }

	    }
}
