/*
 * Holds the topic's comments set through setComments and binds each one into a recycled row whose
 * views are cached in a ViewHolder tag. A row shows the avatar, name, time and text, an optional
 * quoted reply and the like state from its CommentBean. setComments replaces the list and
 * refreshes the rows, and like taps go to the listener only after setListener has supplied one.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.ArticleDetailsBean;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.view.RoundImageView;

/**
 * Comment list of a topic, bound like the herb comment list; the like icon reports 3 (like) or 4
 * (unlike) with the comment id through OnCommentActionListener.
 */
public class ArticleCommentAdapter extends BaseAdapter {

    private Context context;

    private List<ArticleDetailsBean.DataBean.CommentBean> comments;

    /**
     * Receives like actions; while it is null, taps on the like icon do nothing.
     */
    private OnCommentActionListener listener;

    public ArticleCommentAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public void setComments(List<ArticleDetailsBean.DataBean.CommentBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * Indexes the current list directly, so it needs a list already set and a position below
     * getCount.
     */
    public ArticleDetailsBean.DataBean.CommentBean getComment(int position) {
        return comments.get(position);
    }

    @Override
    public int getCount() {
        // Before the first setComments the list is null, so no rows are shown.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final ArticleDetailsBean.DataBean.CommentBean comment = comments.get(position);
        // The ViewHolder stored as the row's tag saves the findViewById lookups on recycled rows;
        // the else branch relies on every row made here carrying that tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drug_info_comments, null);
            viewHolder.headImage = convertView.findViewById(R.id.riv_head);
            viewHolder.nameText = convertView.findViewById(R.id.tv_name);
            viewHolder.timeText = convertView.findViewById(R.id.tv_time);
            viewHolder.replyText = convertView.findViewById(R.id.tv_reply);
            viewHolder.replyNameText = convertView.findViewById(R.id.tv_reply_name);
            viewHolder.replyLayout = convertView.findViewById(R.id.ll_reply_name);
            viewHolder.zanImage = convertView.findViewById(R.id.iv_zan);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.loadHeadImage(context, comment.getImage_head(), viewHolder.headImage);
        viewHolder.nameText.setText(comment.getNickName());
        viewHolder.timeText.setText(comment.getCreate_time());
        viewHolder.replyText.setText(comment.getContent());
        // A reply shows the comment it answers.
        if (comment.getCommentIds() != null && comment.getCommentIds() > 0) {
            viewHolder.replyLayout.setVisibility(View.VISIBLE);
            viewHolder.replyNameText.setText(comment.getContents());
        } else {
            viewHolder.replyLayout.setVisibility(View.GONE);
        }
        // An is_good of 1 shows the filled icon; any other value shows the empty one.
        viewHolder.zanImage.setImageResource(comment.getIs_good() == 1 ? R.drawable.icon_zan_yes : R.drawable.icon_zan_no);
        // The listener is set again on each bind, so a recycled icon reports the comment the row
        // shows now. For example, a comment with is_good 1 sends action 4 with its comment id.
        viewHolder.zanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // ArticlePresenter takes 3 as like and 4 as unlike.
                    listener.onCommentAction(comment.getIs_good() == 1 ? 4 : 3, comment.getCommentId());
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        RoundImageView headImage;
        TextView nameText, timeText, replyText, replyNameText;
        LinearLayout replyLayout;
        ImageView zanImage;
    }

    public interface OnCommentActionListener {
        void onCommentAction(int action, String id);
    }
}
