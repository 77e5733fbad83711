/*
 * Shows the herbs given to setDrugs as item_main rows with a picture and name, leaving the text
 * line empty, and passes the tapped herb bean to the registered OnDrugClickListener. The adapter
 * makes no navigation choice; subclasses such as CollectionDrugAdapter supply one by registering a
 * listener. Its ViewHolder is package-visible and is also used by DrugFoodsAdapter.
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
import lss.com.xiuzhen.bean.DrugListBean;
import lss.com.xiuzhen.utils.ImageLoader;

/**
 * Herb rows (picture and name). A tapped row is handed to the OnDrugClickListener, which decides
 * what it opens.
 */
public class DrugListAdapter extends RecyclerView.Adapter<DrugListAdapter.ViewHolder> {

    /**
     * The wildcard lets callers pass lists of bean subtypes, as CollectionDrugAdapter does.
     */
    private List<? extends DrugListBean.DataBean.ListBean> drugs;
    private OnDrugClickListener listener;

    public void setOnDrugClickListener(OnDrugClickListener listener) {
        this.listener = listener;
    }

    public void setDrugs(List<? extends DrugListBean.DataBean.ListBean> drugs) {
        this.drugs = drugs;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DrugListBean.DataBean.ListBean drug = drugs.get(position);
        // Passing null content leaves the text line empty for herb rows.
        holder.bind(drug.getImage_path(), drug.getDrug_name(), null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, taps are ignored.
                if (listener != null) {
                    listener.onDrugClick(drug);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return drugs == null ? 0 : drugs.size();
    }

    /**
     * A row of item_main: picture, title and text. The dish list uses it too.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_title, tv_content;

        ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false));
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }

        /**
         * Each call overwrites all three views, so a recycled row never keeps values from the item
         * it showed before.
         */
        void bind(String image, String title, String content) {
            ImageLoader.loadImage(itemView.getContext(), image, iv_image);
            tv_title.setText(title);
            tv_content.setText(content);
        }
    }

    public interface OnDrugClickListener {
        void onDrugClick(DrugListBean.DataBean.ListBean item);
    }
}
