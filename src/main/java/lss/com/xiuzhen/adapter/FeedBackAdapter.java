/*
 * Shows the list given to setImages in a grid where each bean is either a picked picture or, when
 * isAdd is true, the add tile. Add and delete taps go to the OnImageActionListener; a delete tap
 * passes the cell's index in that list. The grid redraws only through setImages, which calls
 * notifyDataSetChanged.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.FeedBackImageBean;
import lss.com.xiuzhen.utils.ImageLoader;

/**
 * The feedback pictures: each picked picture with a delete button, and the "+" tile for the bean
 * flagged as add. Both actions go to the OnImageActionListener.
 */
public class FeedBackAdapter extends BaseAdapter {

    private Context context;
    private List<FeedBackImageBean> images;
    private OnImageActionListener listener;

    public FeedBackAdapter(Context context) {
        this.context = context;
    }

    public void setOnImageActionListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    public void setImages(List<FeedBackImageBean> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false);
        }
        FeedBackImageBean bean = images.get(position);
        ImageView iv_image = convertView.findViewById(R.id.iv_image);
        View tv_add = convertView.findViewById(R.id.tv_add);
        View iv_delete = convertView.findViewById(R.id.iv_delete);
        // All three visibilities are set on every bind because cells are recycled, so a cell that
        // was the add tile may come back as a picture, and the reverse.
        tv_add.setVisibility(bean.isAdd() ? View.VISIBLE : View.GONE);
        iv_delete.setVisibility(bean.isAdd() ? View.GONE : View.VISIBLE);
        iv_image.setVisibility(bean.isAdd() ? View.GONE : View.VISIBLE);
        // The add tile has no image, so loading is skipped for it.
        if (!bean.isAdd()) {
            ImageLoader.load(context, bean.getImage(), iv_image);
        }
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAddImage();
                }
            }
        });
        // The captured position is this bind's index; it stays right only until the list changes
        // and the grid is redrawn.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteImage(position);
                }
            }
        });
        return convertView;
    }

    public interface OnImageActionListener {
        void onAddImage();

        void onDeleteImage(int position);
    }
}
