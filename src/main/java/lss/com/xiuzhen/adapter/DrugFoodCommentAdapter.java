/*
 * Feeds medicinal-food comment beans into rows of the shared comment layout and turns taps on a
 * row's like icon into callbacks. setComments stores the list and triggers a redraw. getView then
 * binds avatar, name, time and content, shows the quoted reply block only when the comment has a
 * positive commentIds value, and picks the liked or not-liked icon from is_good. A
 * CommentActionListener set through setActionListener receives an action code and the comment id
 * when the icon is tapped. With no listener the tap does nothing.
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
import lss.com.xiuzhen.bean.DrugFoodInfoBean;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.view.RoundImageView;

/**
 * 介绍：药膳评论列表
 */
public class DrugFoodCommentAdapter extends BaseAdapter {

    private Context context;

    /**
     * Null until setComments. getCount reports 0 for null, and getComment and getView assume a
     * position below that count.
     */
    private List<DrugFoodInfoBean.DataBean.CommentBean> comments;

    /**
     * Optional. It is read at tap time, so it can be set before or after rows are bound.
     */
    private CommentActionListener listener;

    public DrugFoodCommentAdapter(Context context) {
        this.context = context;
    }

    public void setActionListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    public void setComments(List<DrugFoodInfoBean.DataBean.CommentBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public DrugFoodInfoBean.DataBean.CommentBean getComment(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final DrugFoodInfoBean.DataBean.CommentBean comment = comments.get(position);
        // A row is inflated only when no recycled view is offered, and its holder is stored in the
        // tag for later binds.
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
        // commentIds may be null. Null, zero or a negative value hides the reply block, while a
        // value such as 3 shows it with the contents text. Both branches set visibility because a
        // recycled row may still show the previous comment's state.
        if (comment.getCommentIds()!=null && comment.getCommentIds() > 0) {
            viewHolder.replyLayout.setVisibility(View.VISIBLE);
            viewHolder.replyNameText.setText(comment.getContents());
        } else {
            viewHolder.replyLayout.setVisibility(View.GONE);
        }
        // An is_good of 1 selects the filled icon, and any other value selects the empty one.
        if (comment.getIs_good() == 1) {
            viewHolder.zanImage.setImageResource(R.drawable.icon_zan_yes);
        } else {
            viewHolder.zanImage.setImageResource(R.drawable.icon_zan_no);
        }
        // A fresh listener is attached on each bind, so a recycled icon reports the comment it now
        // shows rather than the one it was first bound to.
        viewHolder.zanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // is_good is read when tapped, not when bound. A value of 1 sends action 5 and
                    // anything else sends 4, together with the comment's id string.
                    listener.onCommentAction(comment.getIs_good() == 1 ? 5 : 4, comment.getCommentId());
                }
            }
        });
        return convertView;
    }




    class ViewHolder {
        private RoundImageView headImage;
        TextView nameText, timeText, replyText, replyNameText;
        LinearLayout replyLayout;
        ImageView zanImage;
    }



    /**
     * The adapter only passes the code and id along and never changes is_good itself, so the icon
     * changes only after new data is set.
     */
    public interface CommentActionListener {
        void onCommentAction(int action, String commentId);
    }


}
