package com.talbelix.student.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter side of the MVP pair. Requests are registered with addSubscription and disposed
 * together when the view detaches, so no result reaches a view that is gone.
 */
public class BasePresenter<V extends BaseView> {

    /**
     * Null while detached, so results that arrive later must check it before use.
     */
    protected V baseview;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.baseview = view;
    }

    public void detachView() {
        // clear, not dispose: the set stays usable, so the presenter can attach again and add new
        // requests.
        disposables.clear();
        this.baseview = null;
    }

    protected void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }
}
