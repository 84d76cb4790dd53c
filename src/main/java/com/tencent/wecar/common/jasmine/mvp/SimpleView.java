/*
 * Base for views that need no presenter logic. In a subclass of SimpleView the direct superclass
 * has no type argument, so BaseView's reflection fails and leaves the presenter null. This
 * constructor then attaches an empty DummyPresenter.
 */
package com.tencent.wecar.common.jasmine.mvp;

import com.tencent.wecar.common.jasmine.mvp.base.BasePresenter;
import com.tencent.wecar.common.jasmine.mvp.base.BaseView;

public abstract class SimpleView extends BaseView<SimpleView.DummyPresenter> {
    @SuppressWarnings("unchecked")
    public SimpleView() {
        if (getPresenter() == null) {
            DummyPresenter presenter = new DummyPresenter();
            presenter.attachView(this);
            setPresenter(presenter);
        }
    }

    public static class DummyPresenter extends BasePresenter<SimpleView> {
    }
}
