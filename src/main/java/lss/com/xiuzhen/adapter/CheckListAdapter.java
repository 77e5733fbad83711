/*
 * Shows the list given to setItems in a RecyclerView, one row per picture with its image, the
 * uploader's nickname and the time. onCreateViewHolder inflates a row and caches its views, and
 * onBindViewHolder fills them and sends a tap to CheckInfoActivity with the row's pictureId.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.CheckListBean;
import lss.com.xiuzhen.ui.activity.check.CheckInfoActivity;
import lss.com.xiuzhen.utils.ImageLoader;

/**
 * Pictures waiting for an identification; a row opens its identification page.
 */
public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ViewHolder> {

    private Context context;
    private List<CheckListBean.DataBean.ListBean> items;

    public CheckListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row; passing null empties the list.
     */
    public void setItems(List<CheckListBean.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot must be false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_check_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CheckListBean.DataBean.ListBean item = items.get(position);
        ImageLoader.load(context, item.getImage_path(), holder.imageView);
        holder.nameText.setText(item.getNickName());
        holder.timeText.setText(item.getCreate_time());
        // A new listener is set on each bind, so a recycled row opens the picture it shows now,
        // held in the final item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckInfoActivity.start(context, item.getPictureId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so binding never runs before setItems.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameText, timeText;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
            nameText = view.findViewById(R.id.tv_name);
            timeText = view.findViewById(R.id.tv_time);
        }
    }
}
