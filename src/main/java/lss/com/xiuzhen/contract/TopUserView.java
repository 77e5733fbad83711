package lss.com.xiuzhen.contract;

import java.util.List;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.TopUserBean;

/**
 * View for the top user list, with loading, whole-list display and a show call for each
 * of the first three places.
 */
public interface TopUserView extends IBaseView {

    void showTopUserLoading();

    void showTopUsers(List<TopUserBean.DataBean.ListBean> beans);

    void showTopUser(TopUserBean.DataBean.ListBean bean);

    void hideTopUserLoading();

    void showSecondTopUser(TopUserBean.DataBean.ListBean bean);

    void showThirdTopUser(TopUserBean.DataBean.ListBean bean);

}
