/*
 * Shows the categories given to setTypes as cells with a picture and name; a tap opens
 * DrugListActivity for that typeId with null as the third argument. The adapter keeps no Context:
 * image loading and navigation use the context of the item or the tapped view.
 */
package lss.com.xiuzhen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.DrugTypeBean;
import lss.com.xiuzhen.ui.activity.drug.DrugListActivity;
import lss.com.xiuzhen.utils.ImageLoader;

/**
 * Herb category cells; a tapped cell opens the herb list of its category, where a tapped herb opens
 * its details (the list returns a herb only when it was opened to pick one).
 */
public class DrugTypeAdapter extends RecyclerView.Adapter<DrugTypeAdapter.ViewHolder> {

    /**
     * This is null until setTypes is called, and getItemCount treats that as zero cells.
     */
    private List<DrugTypeBean.DataBean> types;

    public void setTypes(List<DrugTypeBean.DataBean> types) {
        this.types = types;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the grid's layout params, and
        // RecyclerView attaches the cell itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drug_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DrugTypeBean.DataBean type = types.get(position);
        ImageLoader.loadImage(holder.itemView.getContext(), type.getImage_path(), holder.iv_image);
        holder.tv_type_name.setText(type.getType_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started from the tapped view's context, so it opens from
                // whatever screen hosts this list.
                DrugListActivity.start(view.getContext(), type.getTypeId(), null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_type_name;

        ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_type_name = view.findViewById(R.id.tv_type_name);
        }
    }
}
