/*
 * Binds each identified picture in the list given at construction to a grid cell that shows its
 * image and herb name. The adapter keeps no selection state, because the hosting grid keeps the
 * ticks, and a cell's position doubles as its item id.
 */
package lss.com.xiuzhen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.CheckUploadListBean;
import lss.com.xiuzhen.utils.ImageLoader;

/**
 * The member's identified pictures in AddMemberFootActivity's grid. The grid runs in multiple-choice
 * mode and keeps the ticks itself; it activates the ticked cells, whose background then frames them.
 */
public class AddMemberFootAdapter extends BaseAdapter {

    private List<CheckUploadListBean.DataBean> items;

    public AddMemberFootAdapter(List<CheckUploadListBean.DataBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of failing.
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
            // Cells are recycled: a cell is inflated only when convertView is null, and a reused
            // cell gets its image and name overwritten below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_member_foot, parent, false);
        }
        CheckUploadListBean.DataBean bean = items.get(position);
        ImageLoader.loadImage(parent.getContext(), bean.getImage_path(), (ImageView) convertView.findViewById(R.id.iv_image));
        ((TextView) convertView.findViewById(R.id.tv_drug_name)).setText(bean.getDrug_name());
        return convertView;
    }
}
