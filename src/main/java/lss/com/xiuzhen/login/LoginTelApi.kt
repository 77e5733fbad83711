/*
 * Sends a phone-number login by posting the caller's parameter map to the login endpoint, with
 * results reported through LoginTelCallback.
 */
package lss.com.xiuzhen.login

import lss.com.xiuzhen.base.BaseListener
import lss.com.xiuzhen.utils.HttpClient

class LoginTelApi {
    fun loginTel(map: Map<Any, Any>, listener : BaseListener<Any>) {
          HttpClient.getInstance().post("http://203.0.113.10:9096/calmevex/api.php/Login/loginTel",
              LoginTelCallback(listener),map)
    }
}
