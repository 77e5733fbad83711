/*
 * Base of every presenter. BaseActivity and BaseFragment attach their view after createPresenter
 * and detach it when they are destroyed; subclasses that hold more (SDK handlers) override
 * detachView and call super.
 */
package lss.com.xiuzhen.base;

public class BasePresenter<V extends IBaseView> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
