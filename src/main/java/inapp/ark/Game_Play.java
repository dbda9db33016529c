/*
 * Runs one timed round: loads the string array named by the cat_name extra, shuffles it and shows
 * one word at a time while a 60-second countdown runs. onSensorChanged turns accelerometer tilts
 * into answer calls, answer records each shown word and advances, and showResult ends the round
 * when the words run out or the countdown finishes, handing the answers to ResultActivity.
 */
package inapp.ark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import inapp.ark.model.ResultData_Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * One round: shows the category's words in random order against a countdown; a tilt down marks the
 * word correct, a tilt up passes it, with TiltActivity's rules. Ends on the result screen.
 */
public class Game_Play extends Activity implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor sensor;
    TextView txt_word, txt_time;
    String cat_name;
    ArrayList<String> word_list;
    int word_index = 0;
    ArrayList<ResultData_Model> result_list = new ArrayList<>();
    CountDownTimer timer;

    /**
     * Last readings, truncated to int, that arm the tilts: an up tilt needs previous_x above 0 and
     * a down tilt needs previous_z at or above -4. From these start values a down tilt counts at
     * once, but an up tilt counts only after a normal hold.
     */
    int previous_x=0,previous_z=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game_play);
        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        txt_word = findViewById(R.id.txt_word);
        txt_time = findViewById(R.id.txt_time);

        // Each category's words are the string array named after it.
        cat_name = getIntent().getStringExtra("cat_name");
        // getStringArray throws when no array has this name (id 0), and the array needs at least
        // one word because index 0 is shown next.
        int words_id = getResources().getIdentifier(cat_name, "array", getPackageName());
        word_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(words_id)));
        Collections.shuffle(word_list);
        txt_word.setText(word_list.get(word_index));

        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 49999 ms shows 49.
                txt_time.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                showResult();
            }
        }.start();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float z = event.values[2];
        // Up tilt, recorded as a pass; previous_x drops to 0 or below, so holding the tilt doesn't
        // pass again.
        if (x < 0 && z > 9 && previous_x >0) {
            previous_x = (int) x;
            answer(0);
        }
        // Down tilt, recorded as correct: x 0, z -9 with previous_z 0 answers and sets previous_z
        // to -9, which blocks repeats until a normal hold.
        if (x <= 3 && z <= -7 && previous_z>= -4) {
            previous_x = (int) x;
            previous_z = (int)z;
            answer(1);
        }
        // Normal hold re-arms both tilts: x 9.5, z 1 sets previous_x to 9 and previous_z to 1.
        if (x >= 1 && x<=9.7 && z>=-4) {
            previous_x = (int)x;
            previous_z = (int)z;
        }
    }

    void answer(int status) {
        result_list.add(new ResultData_Model(word_list.get(word_index), status));
        word_index++;
        if (word_index < word_list.size()) {
            txt_word.setText(word_list.get(word_index));
        } else {
            showResult();
        }
    }

    void showResult() {
        // Stopping both first keeps a late tick or tilt from calling showResult or answer again.
        timer.cancel();
        sensorManager.unregisterListener(this);
        Intent i = new Intent(Game_Play.this, ResultActivity.class);
        i.putExtra("list", result_list);
        i.putExtra("cat_name", cat_name);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }
}
