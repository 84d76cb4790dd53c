/*
 * Binds ButterKnife view fields to the overlay content view after the base view has attached it in
 * attachOverlayRoot, and releases those bindings in detachView once the base has detached.
 */
package com.tencent.wecar.common.jasmine.mvp.support;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.wecar.common.jasmine.mvp.MvpPresenter;
import com.tencent.wecar.common.jasmine.mvp.base.BaseView;

public abstract class BindedFragment<P extends MvpPresenter> extends BaseView<P> {

	private Unbinder unbinder;

	 @Override
	public void attachOverlayRoot(View overlayContentView,
			Bundle overlaySavedInstanceState) {
		super.attachOverlayRoot(overlayContentView, overlaySavedInstanceState);
		unbinder = ButterKnife.bind(this, overlayContentView);// use butterknife to bind the views of this fragment
	}
	 
	 @Override
	public void detachView() {
		super.detachView();
		// attachOverlayRoot must be called before this, since it is the only place unbinder is
		// assigned.
		unbinder.unbind();
	}
}
