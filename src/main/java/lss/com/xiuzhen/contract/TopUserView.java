package lss.com.xiuzhen.contract;

import java.util.List;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.TopUserBean;

/**
 * View for the top user list, with loading, whole-list display and per-entry show, update and
 * remove calls.
 */
public interface TopUserView extends IBaseView {

    void showTopUserLoading();

    void showTopUsers(List<TopUserBean.DataBean.ListBean> beans);

    void showTopUser(TopUserBean.DataBean.ListBean bean);

    void hideTopUserLoading();

    void updateTopUser(TopUserBean.DataBean.ListBean bean);

    void removeTopUser(TopUserBean.DataBean.ListBean bean);

}
