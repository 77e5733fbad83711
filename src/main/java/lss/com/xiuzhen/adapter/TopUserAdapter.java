package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.TopUserBean;
import lss.com.xiuzhen.ui.activity.foot.OtherFootActivity;
import lss.com.xiuzhen.utils.ImageLoader;

/**
 * The experts ranking from the fourth place on (item_top_user); TopUserActivity binds places 1 to 3
 * with the same ViewHolder. A row opens that member's footprints.
 */
public class TopUserAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<TopUserBean.DataBean.ListBean> items;

    public TopUserAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The members after the first three, best first; null empties the list.
     */
    public void setItems(List<TopUserBean.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_top_user, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        // The list starts at the fourth place.
        ((ViewHolder) convertView.getTag()).bind(items.get(position), position + 4);
        return convertView;
    }

    public static class ViewHolder {
        View itemView;
        TextView tv_rank, tv_name, tv_points;
        ImageView iv_head;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            tv_rank = itemView.findViewById(R.id.tv_rank);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_points = itemView.findViewById(R.id.tv_points);
            iv_head = itemView.findViewById(R.id.iv_head);
        }

        /**
         * Shows the member at the given place and makes the view visible.
         */
        public void bind(final TopUserBean.DataBean.ListBean user, int rank) {
            final Context context = itemView.getContext();
            tv_rank.setText(String.valueOf(rank));
            tv_name.setText(user.getNickName());
            tv_points.setText("积分:" + user.getPoints() + "分");
            ImageLoader.loadHead(context, user.getImage_head(), iv_head);
            itemView.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OtherFootActivity.start(context, user.getMemberId());
                }
            });
        }
    }
}
