/*
 * Shows the wallpapers given to setItems as tiles with a picture and title. onCreateViewHolder
 * inflates item_graceful and caches its views, and onBindViewHolder fills them and opens
 * PaperInfoActivity with the paper's paperId on tap.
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
import lss.com.xiuzhen.bean.GracefulListBean;
import lss.com.xiuzhen.ui.activity.paper.PaperInfoActivity;
import lss.com.xiuzhen.utils.ImageLoader;

/**
 * Wallpaper tiles for a two-column staggered grid; a tile opens the wallpaper's page.
 */
public class GracefulAdapter extends RecyclerView.Adapter<GracefulAdapter.ViewHolder> {

    private Context context;
    private List<GracefulListBean.DataBean.ListBean> items;

    public GracefulAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws every tile; null empties the grid.
     */
    public void setItems(List<GracefulListBean.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_graceful, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GracefulListBean.DataBean.ListBean paper = items.get(position);
        ImageLoader.load(context, paper.getImage_path(), holder.imageView);
        holder.titleText.setText(paper.getTitle());
        // A new listener on each bind keeps a recycled tile tied to the wallpaper it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaperInfoActivity.start(context, paper.getPaperId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The views are found once here rather than on each bind; the class is inner, not static, so
     * each holder keeps a reference to the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleText;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
            titleText = view.findViewById(R.id.tv_title);
        }
    }
}
