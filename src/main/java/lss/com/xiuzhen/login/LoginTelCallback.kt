/*
 * Turns BaseCallBack events into BaseListener calls: onBefore starts the listener, onAfter
 * finishes it whatever the code, and errors pass their message straight on.
 */
package lss.com.xiuzhen.login

import lss.com.xiuzhen.base.BaseBean
import lss.com.xiuzhen.base.BaseCallBack
import lss.com.xiuzhen.base.BaseListener

import okhttp3.Request

class LoginTelCallback : BaseCallBack<BaseBean> {
    private val listener: BaseListener<Any>

    /**
     * Success goes through deliverSuccess, which hands the bean over unchanged.
     */
    override fun onSuccess(`object`: BaseBean) {
        deliverSuccess(`object`)
    }

    constructor(listener: BaseListener<Any>) : super() {
        this.listener = listener
    }

    override fun onBefore(request: Request?) {
        listener.onStart()
    }

    override fun onAfter(code: Int) {
        listener.onFinish()
    }

    fun deliverSuccess(bean: BaseBean) {
        listener.onSuccess(bean)
    }

    override fun onError(msg : String) {
        listener.onFail(msg)
    }
}
