/*
 * Binds upload-info comment beans into rows of the shared comment layout and forwards like-icon
 * taps to an optional listener. After setComments stores the list and requests a redraw, getView
 * fills avatar, name, time and content for each position. It reveals the reply block with the
 * quoted contents when commentIds is positive and shows the liked or unliked icon from is_good. A
 * tap on the icon sends the listener an action code from the current is_good plus the comment id,
 * using 9 and 8 where the other comment adapters use 5 and 4.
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
import lss.com.xiuzhen.bean.UploadInfoBean;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.view.RoundImageView;

/**
 * 介绍：评论列表
 */
public class UploadInfoCommentAdapter extends BaseAdapter {

    private Context context;

    /**
     * Null until setComments. getCount maps null to zero rows, and getComment and getView expect a
     * position below getCount.
     */
    private List<UploadInfoBean.DataBean.CommentBean> comments;

    /**
     * Read when the icon is tapped, so registering it after binding still takes effect.
     */
    private CommentActionListener listener;

    public UploadInfoCommentAdapter(Context context) {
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

    public void setComments(List<UploadInfoBean.DataBean.CommentBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }



    public UploadInfoBean.DataBean.CommentBean getComment(int position){
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row has id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final UploadInfoBean.DataBean.CommentBean comment=comments.get(position);
        // Inflates a new row with its holder cached in the tag, or reuses the holder of a recycled
        // row.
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
        viewHolder.replyLayout.setVisibility(View.GONE);
        // commentIds is nullable, so it is checked for null first. Only a value above zero, such
        // as 1, reveals the reply block and fills it with the contents text.
        if (comment.getCommentIds()!=null && comment.getCommentIds() > 0) {
            viewHolder.replyLayout.setVisibility(View.VISIBLE);
            viewHolder.replyNameText.setText(comment.getContents());
        } else {
            viewHolder.replyLayout.setVisibility(View.GONE);
        }
        // An is_good of exactly 1 selects the liked icon, and everything else selects the unliked
        // one.
        if (comment.getIs_good() == 1) {
            viewHolder.zanImage.setImageResource(R.drawable.icon_zan_yes);
        } else {
            viewHolder.zanImage.setImageResource(R.drawable.icon_zan_no);
        }
        // Rebound each time so a reused icon always reports the comment currently shown in its
        // row.
        viewHolder.zanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Decided at tap time: is_good 1 sends action 9 and any other value sends 8,
                    // with the comment id string.
                    listener.onCommentAction(comment.getIs_good() == 1 ? 9 : 8, comment.getCommentId());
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
     * Receives only the code and id. The adapter does not flip is_good or refresh rows after a
     * tap.
     */
    public interface CommentActionListener {
        void onCommentAction(int action, String commentId);
    }


}
