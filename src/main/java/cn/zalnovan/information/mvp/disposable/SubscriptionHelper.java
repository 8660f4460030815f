/*
 * Contract for recording RxJava Disposables as subscriptions are made and cancelling them singly
 * or all together.
 */
package cn.zalnovan.information.mvp.disposable;

import io.reactivex.disposables.Disposable;

public interface SubscriptionHelper<T> {
    /**
     * 每次对订阅者的事件，都会在此添加
     */
    void add(Disposable disposable);

    /**
     * 取消订阅事件
     */
    void cancel(Disposable disposable);

    /**
     * 取消全部订阅事件
     */
    void cancelall();
}
