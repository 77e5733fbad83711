/*
 * Feeds drug-info comment beans into rows of the shared comment layout and reports taps on the
 * like icon to an optional listener. setComments keeps the list and requests a redraw, and getView
 * fills avatar, name, time and content. It shows the reply block with the quoted contents when
 * commentIds is positive, and swaps the like icon according to is_good. When the icon is tapped,
 * the listener set with setActionListener gets an action code chosen from the current is_good
 * together with the comment id.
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
import lss.com.xiuzhen.bean.DrugInfoBean;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.view.RoundImageView;

public class DrugInfoCommentAdapter extends BaseAdapter {

    private Context context;

    /**
     * Stays null until setComments. A null list counts as zero rows, but getComment and getView
     * index it without a check.
     */
    private List<DrugInfoBean.DataBean.CommentBean> comments;

    /**
     * Consulted only inside the click handler, so it may be registered at any time.
     */
    private CommentActionListener listener;

    public DrugInfoCommentAdapter(Context context) {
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

    public void setComments(List<DrugInfoBean.DataBean.CommentBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }



    public DrugInfoBean.DataBean.CommentBean getComment(int position){
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position, so row ids carry no meaning.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final DrugInfoBean.DataBean.CommentBean comment=comments.get(position);
        // New rows are inflated and their holder is cached in the tag, while recycled rows take
        // the cached holder back.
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
        // The null check comes first because commentIds is an object. The block shows only for
        // values above zero, for example 2, and is hidden again in the else branch so a reused row
        // does not keep the previous comment's reply.
        if (comment.getCommentIds()!=null && comment.getCommentIds() > 0) {
            viewHolder.replyLayout.setVisibility(View.VISIBLE);
            viewHolder.replyNameText.setText(comment.getContents());
        } else {
            viewHolder.replyLayout.setVisibility(View.GONE);
        }
        // Only the value 1 counts as liked, and every other value, including 0, shows the empty
        // icon.
        if (comment.getIs_good()==1){
            viewHolder.zanImage.setImageResource(R.drawable.icon_zan_yes);
        }else{
            viewHolder.zanImage.setImageResource(R.drawable.icon_zan_no);
        }
        // Replaced on each bind so the handler captures the comment currently at this position.
        viewHolder.zanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // A comment that reads is_good 1 at tap time sends 5, and any other value
                    // sends 4. The comment id goes along as a string.
                    listener.onCommentAction(comment.getIs_good() == 1? 5:4,comment.getCommentId());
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
     * The receiver decides what the code means. The adapter neither updates is_good nor redraws
     * after a tap.
     */
    public interface CommentActionListener {
        void onCommentAction(int action, String commentId);
    }


}
