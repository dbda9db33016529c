/*
 * Plays real rounds of Game_Play in Robolectric, driving the accelerometer through TestInput and
 * the countdown through the main looper. It then checks the answers handed to ResultActivity.
 */
package inapp.ark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import inapp.ark.model.ResultData_Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    Game_Play game;

    @Before
    public void startRound() {
        // Must come before the activity is built, because onCreate looks up the default
        // accelerometer.
        TestInput.addAccelerometer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Game_Play.class).putExtra("cat_name", "Animals");
        game = Robolectric.buildActivity(Game_Play.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private ArrayList<ResultData_Model> answers() {
        // Pops the intent that showResult started and checks its target and category before
        // reading the answers.
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Animals", next.getStringExtra("cat_name"));
        return (ArrayList<ResultData_Model>) next.getSerializableExtra("list");
    }

    @Test
    public void roundOfDownNormalUpEndsWithBothAnswers() {
        String first = ((TextView) game.findViewById(R.id.txt_word)).getText().toString();
        // Down, then normal, then up: correct, re-arm, pass.
        TestInput.tilt(0, -9);
        TestInput.tilt(9.5f, 1);
        TestInput.tilt(-1, 9.5f);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        int left = Integer.parseInt(((TextView) game.findViewById(R.id.txt_time)).getText().toString());
        // A range, since ten seconds of looper time can land on either side of a tick.
        assertTrue(left >= 49 && left <= 50);
        assertNull(shadowOf(game).getNextStartedActivity());

        // Crosses the 60-second mark, so onFinish calls showResult.
        ShadowLooper.idleMainLooper(51, TimeUnit.SECONDS);
        ArrayList<ResultData_Model> answers = answers();
        assertEquals(2, answers.size());
        assertEquals(first, answers.get(0).getData());
        assertEquals(1, answers.get(0).getStatus());
        assertEquals(0, answers.get(1).getStatus());
        List<String> words = Arrays.asList(game.getResources().getStringArray(R.array.Animals));
        // The second word is random after the shuffle, so only its membership is checked.
        assertTrue(words.contains(answers.get(1).getData()));
        assertTrue(game.isFinishing());
    }

    @Test
    public void heldTiltCountsOnceAndUpNeedsTheNormalHoldFirst() {
        TestInput.tilt(0, -9);
        // Ignored, because the first down tilt left previous_z at -9.
        TestInput.tilt(0, -9);
        // Ignored, because previous_x is still 0 when no normal hold has come.
        TestInput.tilt(-1, 9.5f);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(1, answers().size());
    }

    @Test
    public void usingUpTheWordsEndsTheRoundEarly() {
        // Six down-and-normal pairs answer six words. The assert relies on the Animals array
        // holding six, so the last answer calls showResult before the timer ends.
        for (int i = 0; i < 6; i++) {
            TestInput.tilt(0, -9);
            TestInput.tilt(9.5f, 1);
        }
        assertEquals(6, answers().size());
    }
}
