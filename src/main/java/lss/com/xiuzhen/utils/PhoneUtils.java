/*
 * Phone number check of the register and password screens: the same mainland mobile rule as the
 * SMS login.
 */
package lss.com.xiuzhen.utils;

import lss.com.xiuzhen.login2.SmsLoginPresenter;

public class PhoneUtils {

    public static boolean isPhoneNumber(String phone) {
        return SmsLoginPresenter.isValidPhone(phone);
    }
}
