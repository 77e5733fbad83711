/*
 * The system messages tab of MessageActivity: MemberPresenter.loadSystemMessages, page by page,
 * shown by SystemMessageAdapter.
 */
package lss.com.xiuzhen.ui.fragment.msg;

import java.util.List;

import lss.com.xiuzhen.adapter.BeanListAdapter;
import lss.com.xiuzhen.adapter.SystemMessageAdapter;
import lss.com.xiuzhen.bean.SystemMessageBean;
import lss.com.xiuzhen.contract.SystemMessageView;
import lss.com.xiuzhen.member.MemberPresenter;

/**
 * Adds only the adapter, the presenter call and the callback. Paging, refresh and finishing the
 * refresh layout come from MessageListFragment.
 */
public class SystemMsgFragment extends MessageListFragment<SystemMessageBean.DataBean.ListBean> implements SystemMessageView {

    @Override
    protected BeanListAdapter<SystemMessageBean.DataBean.ListBean> createAdapter() {
        return new SystemMessageAdapter(getContext());
    }

    /**
     * memberId is read from PrefUtils "memberId". page is 1 after a refresh and goes up by one
     * with each load-more.
     */
    @Override
    protected void load(String memberId, int page) {
        ((MemberPresenter) mPresenter).loadSystemMessages(memberId, page, this);
    }

    @Override
    public void showSystemMessages(List<SystemMessageBean.DataBean.ListBean> beans) {
        // Appends to the rows already shown; only a refresh empties them.
        showItems(beans);
    }
}
