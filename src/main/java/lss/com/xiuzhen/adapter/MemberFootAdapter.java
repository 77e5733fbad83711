package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.OtherFootAndPICBean;
import lss.com.xiuzhen.ui.activity.uploadInfo.UploadInfoActivity;
import lss.com.xiuzhen.utils.ImageLoader;

/**
 * A member's footprints. A row shows its picture, its title (a row without one is a picture and
 * shows the herb name) and time, and opens that picture's details. The "more" control, shown only
 * on a footprint row when a listener is set, hands the row's footId and picture to the listener.
 */
public class MemberFootAdapter extends BeanListAdapter<OtherFootAndPICBean.DataBean.ListBean> {

    private OnFootClickListener footListener;

    public MemberFootAdapter(Context context) {
        super(context);
    }

    public void setOnFootClickListener(OnFootClickListener footListener) {
        this.footListener = footListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_member_foot, parent, false);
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
