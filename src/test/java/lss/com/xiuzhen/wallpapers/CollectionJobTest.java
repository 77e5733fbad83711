/*
 * Checks that the member's collection page opens a list for each of four kinds and that each
 * listed item opens its own screen. The test seeds one article written by the member and marks a
 * paper, that article, a drug and a food as collected, all under the state lock. Then open() taps
 * each list row, picks an item by its title, checks the screen class and the id extra, and goes
 * back twice to the collection page.
 */
package lss.com.xiuzhen.wallpapers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

import lss.com.xiuzhen.JobTest;
import lss.com.xiuzhen.ui.activity.article.ArticleDetailsActivity;
import lss.com.xiuzhen.ui.activity.drug.DrugFoodInfoActivity;
import lss.com.xiuzhen.ui.activity.drug.DrugInfoActivity;
import lss.com.xiuzhen.ui.activity.paper.PaperInfoActivity;
import stubserver.State;

/** J32 my collections: the four lists show what the member collected, and a row opens its item. */
public class CollectionJobTest extends JobTest {

    @Test
    public void collectionsListWhatWasCollected() {
        String memberId = logIn("13800000032");
        synchronized (state()) {
            State.Member member = state().member(memberId);
            State.Article article = new State.Article();
            article.articleId = 1;
            article.memberId = member.memberId;
            article.article_type = 1;
            article.title = "采药记";
            article.content = "山中采药。";
            article.create_time = "2019-06-01 10:00";
            article.images.add(new State.Image("uploads/seed/green.png", ""));
            // The article is seeded here, while the paper, drug and food titles checked below are
            // the server's own data for ids 3, 2 and 2.
            state().articles.add(article);
            // The true flag sets the mark; the kind and id are what the lists are built from.
            state().mark(state().collects, member, "paper", 3, true);
            state().mark(state().collects, member, "article", 1, true);
            state().mark(state().collects, member, "drug", 2, true);
            state().mark(state().collects, member, "food", 2, true);
        }
        phone.launch().tap("rb_my").tap("iv_more").tap("tv_collection");
        open("ll_bizhi", "秋菊", PaperInfoActivity.class, "paperId", "3");
        open("ll_huati", "采药记", ArticleDetailsActivity.class, "articleId", "1");
        open("ll_caoyao", "薄荷", DrugInfoActivity.class, "drugId", "2");
        open("ll_yaoshan", "黄芪炖鸡汤", DrugFoodInfoActivity.class, "foodId", "2");
    }

    /** Opens the list on this row, taps the item with this title and checks that item's page opens. */
    private void open(String row, String title, Class<? extends Activity> screen, String key, String id) {
        phone.tap(row).tap(title);
        assertEquals(screen, phone.activity().getClass());
        // The id must reach the screen as a string extra under its kind's key.
        assertEquals(id, phone.activity().getIntent().getStringExtra(key));
        // The first back leaves the item screen and the second leaves the list, so the next row is
        // tapped on the collection page.
        phone.back().back();
    }
}
