/*
 * Shows home-page food entries as article cards and routes a tap to the matching detail screen.
 * setFoods stores the list and redraws. getView fills the title, content, cover image and type
 * label, and puts a click handler on the whole row. That handler opens the food detail screen for
 * food entries and the article screen otherwise, both keyed by foodId. The inflater is created
 * once from the constructor's context.
 */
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
import lss.com.xiuzhen.bean.HomeBean;
import lss.com.xiuzhen.ui.activity.article.ArticleDetailsActivity;
import lss.com.xiuzhen.ui.activity.drug.DrugFoodInfoActivity;
import lss.com.xiuzhen.utils.ImageLoader;

public class HomeArticleAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater inflater;
    /**
     * Null until setFoods. getCount returns 0 for null, and getView indexes it directly.
     */
    private List<HomeBean.DataBean.FoodBean> foods;

    public void setFoods(List<HomeBean.DataBean.FoodBean> foods) {
        this.foods = foods;
        notifyDataSetChanged();
    }

    public HomeArticleAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return foods == null ? 0 : foods.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers cannot fetch the bean through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final HomeBean.DataBean.FoodBean food = foods.get(position);
        // Rows are inflated only when no recycled view is offered, and their holder is cached in
        // the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_main, null);
            viewHolder.titleText = convertView.findViewById(R.id.tv_title);
            viewHolder.contentText = convertView.findViewById(R.id.tv_content);
            viewHolder.coverImage = convertView.findViewById(R.id.iv_image);
            viewHolder.typeText = convertView.findViewById(R.id.tv_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.titleText.setText(food.getTitle());
        viewHolder.contentText.setText(food.getContent());
        // TextUtils.isEmpty is true for null or "", so image_path1 wins whenever it has text and
        // image_path is the fallback. For example, an image_path1 of "" with an image_path of
        // "a.jpg" loads "a.jpg".
        String img=TextUtils.isEmpty(food.getImage_path1())? food.getImage_path():food.getImage_path1();
        ImageLoader.loadImage(context, img, viewHolder.coverImage);
        // isFood picks one of two fixed labels, and the same flag chooses the target screen in the
        // click handler below.
        viewHolder.typeText.setText(food.isFood()?"文章·药膳":"文章·话题");
        // Set again on every bind. The final food captured here is this position's bean, so a
        // recycled row never opens the previous item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (food.isFood()){
                    DrugFoodInfoActivity.start(context, food.getFoodId());
                }else{
                    ArticleDetailsActivity.launch(context,food.getFoodId());
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView titleText, contentText, typeText;
        ImageView coverImage;
    }
}
