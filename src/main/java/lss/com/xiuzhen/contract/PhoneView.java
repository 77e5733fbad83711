package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;

/**
 * View for phone code requests, showing the code or a message.
 */
public interface PhoneView extends IBaseView {

    void showPhoneCode(String code);

    void showPhoneMessage(String message);

}
