/*
 * Binds check-info comment beans into rows of the shared comment layout for a list widget. The
 * owner hands over a list through setComments, which keeps the reference and asks the widget to
 * redraw. getCount sizes the list from it, and getView fills each row, reusing inflated rows
 * through a ViewHolder kept in the row's tag. Rows show the avatar, name, time and result text,
 * while the quoted reply block and the like icon are hidden on every bind.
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
import lss.com.xiuzhen.bean.CheckInfoBean;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.view.RoundImageView;

public class CheckInfoCommentAdapter extends BaseAdapter {

    private Context context;

    /**
     * Null until setComments runs. getCount treats null as an empty list, but getComment and
     * getView index it directly, so they must only be called for positions below getCount.
     */
    private List<CheckInfoBean.DataBean.CommentBean> comments;



    public CheckInfoCommentAdapter(Context context) {
        this.context = context;
    }




    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    /**
     * The list is stored as given, so later changes to it show only after another
     * notifyDataSetChanged.
     */
    public void setComments(List<CheckInfoBean.DataBean.CommentBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public CheckInfoBean.DataBean.CommentBean getComment(int position){
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        CheckInfoBean.DataBean.CommentBean comment=comments.get(position);
        // A row is inflated only when the widget offers no recycled view. Otherwise the holder
        // saved in the tag spares repeated findViewById lookups.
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
        // The adapter's own context loads the avatar, while the row itself is inflated from the
        // parent's context.
        ImageLoader.loadHeadImage(context, comment.getImage_head(), viewHolder.headImage);
        viewHolder.nameText.setText(comment.getNickName());
        viewHolder.timeText.setText(comment.getCreate_time());
        viewHolder.replyText.setText(comment.getResult());
        // Other comment adapters use this same layout with these views shown, so they are hidden
        // on every bind rather than left to the layout defaults.
        viewHolder.replyLayout.setVisibility(View.GONE);
        viewHolder.zanImage.setVisibility(View.GONE);
        return convertView;
    }


    class ViewHolder {
        private RoundImageView headImage;
        TextView nameText, timeText, replyText, replyNameText;
        LinearLayout replyLayout;
        ImageView zanImage;
    }


}
