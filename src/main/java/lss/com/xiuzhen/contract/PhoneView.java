package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;

/**
 * View for phone code requests, showing that the code was sent or a message.
 */
public interface PhoneView extends IBaseView {

    void onCodeSent(String message);

    void showPhoneMessage(String message);

}
