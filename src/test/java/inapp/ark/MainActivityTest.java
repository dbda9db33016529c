/*
 * Checks the start screen in Robolectric: the first-run redirect, the two category lists, the
 * guide and credits buttons, and what tapping free, unowned and owned paid tiles leads to. Billing
 * is answered by the IabHelper stub.
 */
package inapp.ark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import inapp.ark.iapp.IabHelper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity laterRun() {
        // commit writes the flag synchronously, so onCreate sees it and skips the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("FTC", 0).edit().putBoolean("access", true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The stub RecyclerView holds one child per item in adapter order, so position picks the item
     * directly.
     */
    private static void tapTile(MainActivity main, int listId, int position) {
        ViewGroup list = main.findViewById(listId);
        list.getChildAt(position).findViewById(R.id.img_cat_set).performClick();
    }

    private static String started(android.app.Activity from) {
        // Each call takes the next started intent off the queue, so successive calls see
        // successive starts, and null once none is left.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheGuide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HowtoActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void laterRunShowsBothListsAndOpensGuideAndAbout() {
        MainActivity main = laterRun();
        // Two free and two paid categories, one child view each.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.recycler_play)).getChildCount());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.recycler_buy)).getChildCount());
        main.findViewById(R.id.btn_howto).performClick();
        assertEquals(HowtoActivity.class.getName(), started(main));
        main.findViewById(R.id.btn_about).performClick();
        assertEquals(AboutActivity.class.getName(), started(main));
    }

    @Test
    public void freeTileOpensItsInfoCardAfterOneSecond() {
        MainActivity main = laterRun();
        tapTile(main, R.id.recycler_play, 0);
        // The tap starts nothing at once; the card starts only after the main looper advances a
        // second.
        assertNull(started(main));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("Animals", card.getStringExtra("cat_name"));
        // Heading and name are both "Animals" in initView.
        assertEquals("Animals", card.getStringExtra("head"));
        assertTrue(card.getStringExtra("description").length() > 0);
        assertEquals(R.drawable.cat_animals, card.getIntExtra("image_id", 0));
    }

    @Test
    public void unownedPaidTileIsRefusedAndStaysLocked() {
        MainActivity main = laterRun();
        tapTile(main, R.id.recycler_buy, 0);
        // The stub fails every purchase, so MainActivity's purchase listener shows its error toast
        // and the category stays unowned.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(started(main));
    }

    @Test
    public void ownedPaidTileOpensItsInfoCard() {
        // Marked before the activity is built, since the inventory query runs during onCreate.
        IabHelper.markOwnedForTest("cat_sports");
        MainActivity main = laterRun();
        // Position 1 is Sports, the second paid category.
        tapTile(main, R.id.recycler_buy, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("Sports", card.getStringExtra("cat_name"));
    }
}
