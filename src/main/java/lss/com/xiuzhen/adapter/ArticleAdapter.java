/*
 * Renders a list of article summaries, each with a cover image, author avatar, name, time, title,
 * text, goods and comment text, and share, open and like actions. Rows are recycled through the
 * view holder stored as the view's tag, so every bind must reset each field and listener it
 * touches. Opening an article goes straight to ArticleDetailsActivity and sharing goes through
 * ShareUtils. Like taps are only reported to OnZanClickListener, and a row's like state changes
 * only when new data arrives through setItems.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.bean.ArticleBean;
import lss.com.xiuzhen.ui.activity.article.ArticleDetailsActivity;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.utils.ShareUtils;
import lss.com.xiuzhen.view.RoundImageView;

public class ArticleAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    List<ArticleBean.DataBean.ListBean> items;

    public void setOnZanClickListener(OnZanClickListener listener) {
        this.zanListener = listener;
    }

    private OnZanClickListener zanListener;

    public void setItems(List<ArticleBean.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public ArticleAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View view;
        // A new row is inflated only when there is nothing to recycle; otherwise the holder saved
        // in the tag by an earlier call is reused.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_collect_article, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        ArticleBean.DataBean.ListBean article = items.get(i);
        ImageLoader.load(context, article.getImage_path(), holder.iv_image);
        ImageLoader.loadHead(context, article.getImage_head(), holder.riv_head);
        holder.tv_name.setText(article.getNickName());
        holder.tv_time.setText(article.getCreate_time());
        holder.tv_title.setText(article.getTitle());
        holder.tv_content.setText(article.getContent());
        // The bottom bar is hidden only when both values are empty. If either is present, both
        // texts are set, so an empty one shows blank rather than a value left from a recycled row.
        if (TextUtils.isEmpty(article.getGoods()) && TextUtils.isEmpty(article.getComments())) {
            holder.ll_bottom.setVisibility(View.GONE);
        } else {
            holder.ll_bottom.setVisibility(View.VISIBLE);
            holder.tv_comment.setText(article.getComments());
            holder.tv_goods.setText(article.getGoods());
        }
        // Replaced on every bind so a recycled row acts on its current article. The share call
        // sends a fixed page address, plus the article's image path appended to a fixed server
        // base.
        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.share(context, "http://203.0.113.10:9096/calmevex/api.php/Detail/xia", "http://203.0.113.10:9096/calmevex/" + article.getImage_path());
            }
        });
        holder.ll_article.setOnClickListener(v -> {
            ArticleDetailsActivity.launch(context, article.getArticleId());
        });

        //判断是否是已赞   1-> 已赞
        if (article.getIs_good() == 1) {
            holder.iv_zan.setImageResource(R.drawable.icon_zan_yes);
        } else {
            holder.iv_zan.setImageResource(R.drawable.icon_zan_no);
        }
        // Reports 9 when the article is already liked and 8 otherwise, together with its id. The
        // icon is not flipped here, so it changes only after updated data reaches setItems.
        holder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zanListener != null) {
                    zanListener.onClick(article.getIs_good() == 1 ? 9 : 8, article.getArticleId());
                }
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.riv_head)
        RoundImageView riv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.tv_goods)
        TextView tv_goods;
        @BindView(R.id.ll_share)
        LinearLayout ll_share;
        @BindView(R.id.ll_article)
        LinearLayout ll_article;
        @BindView(R.id.ll_zan)
        LinearLayout ll_zan;
        @BindView(R.id.iv_zan)
        ImageView iv_zan;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnZanClickListener {
        void onClick(int type, String articleId);
    }
}
