/*
 * Holds the screen a presenter reports to: attachView stores it and detachView sets it back to
 * null, so view is null outside that span.
 */
package cn.zalnovan.information.base;

/**
 * 所有Presenter继承此类，持有当前界面
 * @param <V> view类型
 */
public abstract class BasePresenter<V extends BaseView> {
    public V view;

    /**
     * 绑定界面
     */
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 解绑界面
     */
    public void detachView() {
        this.view = null;
    }
}
