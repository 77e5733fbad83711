package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.TopUserBean;
import lss.com.xiuzhen.ui.activity.foot.OtherFootActivity;
import lss.com.xiuzhen.utils.ImageLoader;

/**
 * The experts ranking from the fourth place on (item_top_user), set by setItems; TopUserActivity
 * binds places 1 to 3 with the same ViewHolder. A row opens that member's footprints.
 */
public class TopUserAdapter extends BeanListAdapter<TopUserBean.DataBean.ListBean> {

    public TopUserAdapter(Context context) {
        super(context);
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
