package lss.com.xiuzhen.topics;

import android.webkit.WebView;

import lss.com.xiuzhen.JobTest;
import lss.com.xiuzhen.R;
import stubserver.State;

import static org.robolectric.Shadows.shadowOf;

/** The topic tests' base: topics put on the server, the details page. */
abstract class TopicTest extends JobTest {

    static final String SEED = "stubs/server/data/uploads/seed/";

    /** A topic by this member with two captioned pictures. */
    State.Article topic(String memberId, int type, String title) {
        State.Article article = new State.Article();
        article.memberId = Integer.parseInt(memberId);
        article.article_type = type;
        article.title = title;
        article.content = "";
        article.create_time = "2024-05-01 10:00";
        article.images.add(new State.Image("uploads/seed/sky.jpg", "天空"));
        article.images.add(new State.Image("uploads/seed/teal.png", "青色"));
        synchronized (state()) {
            article.articleId = state().articles.size() + 1;
            state().articles.add(article);
        }
        return article;
    }

    /** The HTML the details screen gave its web view. */
    String detailsPage() {
        return shadowOf((WebView) phone.activity().findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }
}
