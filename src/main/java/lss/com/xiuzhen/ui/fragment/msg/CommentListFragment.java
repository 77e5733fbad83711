/*
 * The comments tab of MessageActivity: the comments others left on the member's pictures, from
 * MemberPresenter.loadCommentMessages page by page, shown by CommentMessageAdapter.
 */
package lss.com.xiuzhen.ui.fragment.msg;

import java.util.List;

import lss.com.xiuzhen.adapter.BeanListAdapter;
import lss.com.xiuzhen.adapter.CommentMessageAdapter;
import lss.com.xiuzhen.bean.CommentMsgListBean;
import lss.com.xiuzhen.contract.CommentMsgView;
import lss.com.xiuzhen.member.MemberPresenter;

public class CommentListFragment extends MessageListFragment<CommentMsgListBean.DataBean.ListBean> implements CommentMsgView {

    @Override
    protected BeanListAdapter<CommentMsgListBean.DataBean.ListBean> createAdapter() {
        return new CommentMessageAdapter(getContext());
    }

    @Override
    protected void load(String memberId, int page) {
        ((MemberPresenter) mPresenter).loadCommentMessages(memberId, page, this);
    }

    @Override
    public void showCommentMessages(List<CommentMsgListBean.DataBean.ListBean> beans) {
        showItems(beans);
    }
}
