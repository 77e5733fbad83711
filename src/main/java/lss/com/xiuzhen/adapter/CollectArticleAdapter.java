/*
 * Shows the list given to setItems as topic rows with a cover picture, the author's avatar and
 * name, the time, title and text, and the comment and like counts. ViewHolder looks up the views
 * once and hides the like control for every row. onBindViewHolder fills the views and sets two tap
 * handlers: share on the share area and open on the whole row.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.ArticleBean;
import lss.com.xiuzhen.ui.activity.article.ArticleDetailsActivity;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.utils.ShareUtils;

/**
 * Topic rows of the collected and my-topics lists, drawn like the topic tabs' rows; a row opens the
 * topic and its share button shares it. These lists do not like, so the like button is hidden.
 */
public class CollectArticleAdapter extends RecyclerView.Adapter<CollectArticleAdapter.ViewHolder> {

    private Context context;
    private List<ArticleBean.DataBean.ListBean> items;

    public CollectArticleAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ArticleBean.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_article, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ArticleBean.DataBean.ListBean article = items.get(position);
        ImageLoader.load(context, article.getImage_path(), holder.iv_image);
        ImageLoader.loadHead(context, article.getImage_head(), holder.riv_head);
        holder.tv_name.setText(article.getNickName());
        holder.tv_time.setText(article.getCreate_time());
        holder.tv_title.setText(article.getTitle());
        holder.tv_content.setText(article.getContent());
        // The bottom bar is hidden only when both counts are null or empty. For example, goods ""
        // and comments "2" keep it visible, with an empty goods text.
        holder.ll_bottom.setVisibility(TextUtils.isEmpty(article.getGoods()) && TextUtils.isEmpty(article.getComments()) ? View.GONE : View.VISIBLE);
        holder.tv_comment.setText(article.getComments());
        holder.tv_goods.setText(article.getGoods());
        // Share passes a fixed page and the topic's image path appended to a fixed prefix, so
        // image_path is used as a path under that prefix.
        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.share(context, "http://203.0.113.10:9096/calmevex/api.php/Detail/xia", "http://203.0.113.10:9096/calmevex/" + article.getImage_path());
            }
        });
        // A tap anywhere else on the row opens the topic by articleId. A tap on the share area is
        // handled by that area's own listener and does not reach this one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArticleDetailsActivity.launch(context, article.getArticleId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image, riv_head;
        TextView tv_name, tv_time, tv_title, tv_content, tv_comment, tv_goods;
        View ll_bottom, ll_share;

        ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            riv_head = view.findViewById(R.id.riv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_comment = view.findViewById(R.id.tv_comment);
            tv_goods = view.findViewById(R.id.tv_goods);
            ll_bottom = view.findViewById(R.id.ll_bottom);
            ll_share = view.findViewById(R.id.ll_share);
            // This is done once for each holder created, not on each bind, because no bind step
            // shows the like control again.
            view.findViewById(R.id.ll_zan).setVisibility(View.GONE);
        }
    }
}
