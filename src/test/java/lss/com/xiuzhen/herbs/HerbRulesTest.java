/*
 * Checks three rules of the herb list against the stub server. A full page of 15 asks for the next
 * page, and a shorter page stops the paging. Picking a herb from an expert answer returns to that
 * answer, and filter headers open nothing while their options are missing.
 */
package lss.com.xiuzhen.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import lss.com.xiuzhen.JobTest;
import lss.com.xiuzhen.ui.activity.check.CheckInfoActivity;
import lss.com.xiuzhen.ui.activity.drug.DrugListActivity;
import stubserver.State;

/** The herb list's rules: paging, the picker mode its callers rely on, filters that wait for their options. */
public class HerbRulesTest extends JobTest {

    @Test
    public void aFullPageLoadsMoreUntilAShortOne() {
        synchronized (state()) {
            // Eleven more herbs of typeId 3 join the seeded ones, making 16 in the 补虚药 list: one
            // full page of 15 and a second page of one.
            for (int i = 1; i <= 11; i++) {
                State.Drug drug = new State.Drug();
                drug.drugId = 100 + i;
                drug.typeId = 3;
                drug.drug_name = "补药" + i;
                drug.pinyin = "buyao";
                state().seed.drugs.add(drug);
            }
        }
        phone.launch().tap("ll_caoyao").tap("补虚药");
        RecyclerView list = (RecyclerView) phone.view("rv_list");
        assertEquals(15, list.getAdapter().getItemCount());
        // Scrolling far past the end reaches the last row, which asks for page 2 and adds its
        // single herb.
        list.scrollBy(0, 100000);
        phone.waitIdle();
        assertEquals(16, list.getAdapter().getItemCount());
        // Scrolling up a little and then down again reaches the end anew. Page 2 held fewer than
        // 15, so no page 3 is asked for and the count stays 16.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        phone.waitIdle();
        assertEquals("a short page ends the paging", 16, list.getAdapter().getItemCount());
    }

    @Test
    public void aHerbPickedForAnExpertAnswerGoesBackToIt() {
        synchronized (state()) {
            State.Picture picture = new State.Picture();
            picture.pictureId = 960;
            picture.memberId = state().newMember("13900000003", "老王").memberId;
            picture.status = 2;
            picture.image_path = "uploads/seed/green.png";
            state().pictures.add(picture);
        }
        logIn("13800000007");
        // tv_drug opens the herb list as a picker, so tapping 紫苏 returns to the answer page with
        // the choice filled in instead of opening the herb.
        phone.launch().tap("ll_jianding").tap("老王").tap("tv_drug").tap("紫苏");
        assertEquals(CheckInfoActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().contains("tv_drug: 紫苏"));
    }

    @Test
    public void filterHeadersWaitForTheirOptions() {
        phone.launch().tap("ll_caoyao");
        // The server stops after the herb types have loaded, so the list still opens but its
        // filter options never arrive.
        phone.server().stop();
        phone.tap("补虚药").tap("ll_xingwei");
        assertEquals(DrugListActivity.class, phone.activity().getClass());
        assertNull("no filter popup without options", phone.view("tv_confirm"));
    }
}
