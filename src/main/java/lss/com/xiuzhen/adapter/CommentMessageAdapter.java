/*
 * Binds each comment in the list given to setItems into a recycled row and sets a tap handler that
 * opens the picture's details. Rows without a pictureId still show the comment but do nothing when
 * tapped.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.CommentMsgListBean;
import lss.com.xiuzhen.ui.activity.uploadInfo.UploadInfoActivity;
import lss.com.xiuzhen.utils.ImageLoader;

/**
 * Comments others left on the member's pictures (item_comment_message): the commenter's avatar and
 * name, the time and the text. A row with a pictureId opens that picture's details.
 */
public class CommentMessageAdapter extends BeanListAdapter<CommentMsgListBean.DataBean.ListBean> {

    public CommentMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Views are looked up by id on every bind and no holder is kept, so a recycled row
            // just has its fields overwritten.
            convertView = inflater.inflate(R.layout.item_comment_message, parent, false);
        }
        final CommentMsgListBean.DataBean.ListBean comment = items.get(position);
        ImageLoader.loadHead(context, comment.getImage_head(), (ImageView) convertView.findViewById(R.id.iv_head));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(comment.getNickName());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(comment.getCreate_time());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(comment.getContent());
        // The handler is replaced on each bind, so a recycled row opens the picture of the comment
        // it shows now. An empty or null pictureId makes the tap do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(comment.getPictureId())) {
                    UploadInfoActivity.start(context, comment.getPictureId());
                }
            }
        });
        return convertView;
    }
}
