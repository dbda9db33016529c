/*
 * Checks the other screens in Robolectric through real taps, swipes and tilts from TestInput. It
 * covers the credits, the tilt tester, the six-page guide with its first-run and later-run swipe,
 * and the category info card. It also covers the result screen's count, colours, heading bands and
 * its replay or close swipes. Each screen is built from the intent extras the earlier screens
 * send.
 */
package inapp.ark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import inapp.ark.model.ResultData_Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aboutShowsCreditsAndClosesOnTap() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(text(about, R.id.txt_abt).startsWith("Thanks for Downloading!"));
        about.findViewById(R.id.img_btm).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void tiltTesterReportsDownThenNormal() {
        // Comes before building, so the tilt screen finds an accelerometer.
        TestInput.addAccelerometer();
        TiltActivity tilt = Robolectric.buildActivity(TiltActivity.class).setup().get();
        TestInput.tilt(0, -9);
        assertTrue(text(tilt, R.id.txt).startsWith("You tilt the device down"));
        // These are the same readings Game_Play counts as a down tilt and a normal hold.
        TestInput.tilt(9.5f, 1);
        assertEquals("Normal", text(tilt, R.id.txt));
    }

    @Test
    public void howtoHoldsSixPagesAndFirstRunSwipeOpensMain() {
        HowtoActivity howto = Robolectric.buildActivity(HowtoActivity.class).setup().get();
        assertEquals(6, ((ViewPager) howto.findViewById(R.id.pager)).getAdapter().getCount());
        // A 300-pixel swipe to the right on the swipe image; with the "access" flag unset, the
        // guide opens MainActivity and closes.
        TestInput.swipe(howto.findViewById(R.id.img_swipe), 300, 0);
        assertEquals(MainActivity.class.getName(), shadowOf(howto).getNextStartedActivity().getComponent().getClassName());
        assertTrue(howto.isFinishing());
    }

    @Test
    public void howtoLaterRunSwipeOnlyCloses() {
        // With the flag set, the same swipe only closes the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("FTC", 0).edit().putBoolean("access", true).commit();
        HowtoActivity howto = Robolectric.buildActivity(HowtoActivity.class).setup().get();
        TestInput.swipe(howto.findViewById(R.id.img_swipe), 300, 0);
        assertNull(shadowOf(howto).getNextStartedActivity());
        assertTrue(howto.isFinishing());
    }

    /**
     * Builds a fresh card each time, since every tap or swipe below finishes the one before.
     */
    private InfoCardActivity infoCard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoCardActivity.class)
                .putExtra("cat_name", "Food").putExtra("head", "Food head").putExtra("description", "Food text")
                .putExtra("image_id", R.drawable.cat_food);
        return Robolectric.buildActivity(InfoCardActivity.class, intent).setup().get();
    }

    private static void assertStartsGame(Activity from, String cat_name) {
        // Takes the next started intent, so each start is checked exactly once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(Game_Play.class.getName(), next.getComponent().getClassName());
        assertEquals(cat_name, next.getStringExtra("cat_name"));
        assertTrue(from.isFinishing());
    }

    @Test
    public void infoCardShowsCategoryTapOrSwipeUpPlaysItSwipeDownCloses() {
        InfoCardActivity card = infoCard();
        assertEquals("Food head", text(card, R.id.txt_head));
        assertEquals("Food text", text(card, R.id.txt_dscrptn));
        TestInput.tap(card.findViewById(R.id.rel_info_card));
        assertStartsGame(card, "Food");

        card = infoCard();
        // Mostly vertical and upward (dy -300 against dx 20), which plays the category like a tap.
        TestInput.swipe(card.findViewById(R.id.rel_info_card), 20, -300);
        assertStartsGame(card, "Food");

        card = infoCard();
        // Mostly vertical and downward, which closes the card without starting anything.
        TestInput.swipe(card.findViewById(R.id.rel_info_card), -20, 300);
        assertNull(shadowOf(card).getNextStartedActivity());
        assertTrue(card.isFinishing());
    }

    private ResultActivity result(int... statuses) {
        ArrayList<ResultData_Model> list = new ArrayList<>();
        for (int status : statuses) {
            // Words are named by position (word0, word1 and so on), since size is read before each
            // add.
            list.add(new ResultData_Model("word" + list.size(), status));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("list", list).putExtra("cat_name", "Animals");
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> band(int arrayId) {
        // The heading is checked only for membership in a band's array of strings.
        return Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(arrayId));
    }

    @Test
    public void resultCountsCorrectListsAnswersSwipeRightReplaysLeftCloses() {
        // Two of three correct gives a count of 2 and a heading from Correct_First.
        ResultActivity result = result(1, 0, 1);
        assertEquals("2", text(result, R.id.txt_correct));
        assertTrue(band(R.array.Correct_First).contains(text(result, R.id.txt_top)));
        ViewGroup rows = result.findViewById(R.id.recycler_result);
        assertEquals(3, rows.getChildCount());
        // Row 1 is word1 with status 0, shown in red; correct row 0 stays black.
        TextView passed = (TextView) rows.getChildAt(1);
        assertEquals("word1", passed.getText().toString());
        assertEquals(result.getResources().getColor(R.color.red), passed.getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) rows.getChildAt(0)).getCurrentTextColor());

        // Swipe right replays the category from the cat_name extra; swipe left, below, only
        // closes.
        TestInput.swipe(result.findViewById(R.id.img_swipe), 300, 0);
        assertStartsGame(result, "Animals");

        result = result(1);
        TestInput.swipe(result.findViewById(R.id.img_swipe), -300, 0);
        assertNull(shadowOf(result).getNextStartedActivity());
        assertTrue(result.isFinishing());
    }

    @Test
    public void resultHeadingFollowsScoreBands() {
        // One of three correct gives Correct_Second; one of four gives Correct_Third.
        assertTrue(band(R.array.Correct_Second).contains(text(result(1, 0, 0), R.id.txt_top)));
        assertTrue(band(R.array.Correct_Third).contains(text(result(0, 0, 0, 1), R.id.txt_top)));
        // An empty list still builds, with zero correct and a Correct_Third heading.
        ResultActivity empty = result();
        assertEquals("0", text(empty, R.id.txt_correct));
        assertTrue(band(R.array.Correct_Third).contains(text(empty, R.id.txt_top)));
    }
}
