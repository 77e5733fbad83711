package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.OtherFootAndPICBean;
import lss.com.xiuzhen.ui.activity.uploadInfo.UploadInfoActivity;
import lss.com.xiuzhen.utils.ImageLoader;

/**
 * A member's footprints. A row shows its picture, its title (a row without one is a picture and
 * shows the herb name) and time, and opens that picture's details. The "more" control, shown only
 * on a footprint row when a listener is set, hands the row's footId and picture to the listener.
 */
public class MemberFootAdapter extends BaseAdapter {

    private Context context;
    private List<? extends OtherFootAndPICBean.DataBean.ListBean> items;
    private OnFootClickListener footListener;

    public MemberFootAdapter(Context context) {
        this.context = context;
    }

    public void setOnFootClickListener(OnFootClickListener footListener) {
        this.footListener = footListener;
    }

    public void setItems(List<? extends OtherFootAndPICBean.DataBean.ListBean> items) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member_foot, parent, false);
        }
        final OtherFootAndPICBean.DataBean.ListBean item = items.get(position);
        ImageLoader.loadImage(context, item.getImage_path(), (ImageView) convertView.findViewById(R.id.iv_image));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(item.getTitle()) ? item.getDrug_name() : item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getCreate_time());
        View moreView = convertView.findViewById(R.id.tv_more);
        moreView.setVisibility(hasMoreListener() && !TextUtils.isEmpty(item.getFootId()) ? View.VISIBLE : View.GONE);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMoreClick(view, item.getFootId(), item.getImage_path());
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(item.getPictureId())) {
                    UploadInfoActivity.start(context, item.getPictureId());
                }
            }
        });
        return convertView;
    }

    protected boolean hasMoreListener() {
        return footListener != null;
    }

    protected void onMoreClick(View view, String footId, String imageUrl) {
        footListener.onClick(view, footId, imageUrl);
    }

    public interface OnFootClickListener {
        void onClick(View view, String footId, String imageUrl);
    }
}
