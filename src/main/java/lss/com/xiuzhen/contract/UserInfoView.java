package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.UserInfoBean;

/**
 * View that shows user info and learns when it is saved.
 */
public interface UserInfoView extends IBaseView {

    void showUserInfo(UserInfoBean.DataBean bean);

    void onUserInfoSaved();

}
