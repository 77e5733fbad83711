/*
 * Checks the wallpaper tab's grid and paging, then a wallpaper's page: collecting it records the
 * paper for the member, and saving it writes the served picture to external storage. Lists are
 * read from the views, and the state under its lock.
 */
package lss.com.xiuzhen.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import lss.com.xiuzhen.JobTest;
import lss.com.xiuzhen.ui.activity.paper.PaperInfoActivity;

/** J17 the wallpaper tab, J18 a wallpaper's page: collect it and save it to the phone. */
public class WallpaperJobsTest extends JobTest {

    @Test
    public void wallpaperTabShowsTwoColumnsAndLoadsPageTwo() {
        phone.launch().tap("rb_paper");
        RecyclerView list = (RecyclerView) phone.view("rv_graceful");
        // The first page holds 15 wallpapers, and scrolling brings a 16th.
        assertEquals(15, list.getAdapter().getItemCount());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        // Equal tops and a second left edge at or past the first's right edge mean the two items
        // sit side by side.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() >= first.getRight());
        assertTrue(phone.texts().contains("tv_title: 夏荷"));

        assertTrue(phone.scroll("rv_graceful").texts().contains("tv_title: 远山"));
        assertEquals(16, list.getAdapter().getItemCount());
    }

    @Test
    public void wallpaperIsCollectedAndSaved() throws Exception {
        String memberId = logIn("13800000017");
        phone.launch().tap("rb_paper").tap("夏荷");
        assertTrue(phone.activity() instanceof PaperInfoActivity);

        phone.tap("btn_collect");
        assertEquals("收藏成功", phone.lastToast());
        assertEquals("取消收藏", ((TextView) phone.view("btn_collect")).getText().toString());
        synchronized (state()) {
            // 夏荷 is paper 2, so it is the member's first collected paper.
            assertEquals(2, (int) state().collected(state().member(memberId), "paper").get(0));
        }

        phone.tap("btn_save");
        assertEquals("保存成功", phone.lastToast());
        // The picture is stored as calmevex/<paperId>.jpg and must match the served rose.jpg byte
        // for byte.
        File saved = new File(Environment.getExternalStorageDirectory(), "calmevex/2.jpg");
        byte[] served = Files.readAllBytes(new File("stubs/server/data/uploads/seed/rose.jpg").toPath());
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
    }
}
