/*
 * Adds to the base view one call that receives the list entries of comment messages.
 */
package lss.com.xiuzhen.contract;

import java.util.List;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.CommentMsgListBean;

public interface CommentMsgView extends IBaseView {

    void showCommentMessages(List<CommentMsgListBean.DataBean.ListBean> beans);

}
