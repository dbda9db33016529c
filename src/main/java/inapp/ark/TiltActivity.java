/*
 * Reports which way the device is tilted, using the accelerometer. The listener is registered in
 * onResume and removed in onPause, so readings arrive only while the screen is in front. Each
 * reading is compared with the last stored x and z, so an up or down message appears once per tilt
 * rather than on every event.
 */
package inapp.ark;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class TiltActivity extends Activity implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor sensor;
    private TextView textView;
    private ImageView image;

    /**
     * Truncated int copies of the last accepted x and z, used to check that the device came from a
     * level position.
     */
    int previous_x=0,previous_z=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tilt);
        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        textView = findViewById(R.id.txt);
        image = findViewById(R.id.img);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        System.out.println("value of x and y and z : "+x+" , "+y+" , "+z+" , "+previous_x+" , "+previous_z);
        // Up fires when x is below 0 and z is above 9 while the previous x was positive. Storing
        // the new x (e.g. -2) stops it firing again until the Normal branch resets the value.
        if (x < 0 && z > 9 && previous_x >0) {
            previous_x = (int) x;
            textView.setText("You tilt the device up " +x+" , "+y+" , "+z);
            System.out.println("tester up "+x);
        }
        // Down fires when z is at or below -7 and the previous z was -4 or more. Saving z (e.g.
        // -8) blocks repeats in the same way.
        if (x <= 3 && z <= -7 && previous_z>= -4) {
            previous_x = (int) x;
            previous_z = (int)z;
            textView.setText("You tilt the device down " +x+" , "+y+" , "+z);
            System.out.println("tester down "+x);
        }
        // The x>=1 and z>=-4 bounds exclude both tilt cases. Storing the current values re-arms
        // them.
        if (x >= 1 && x<=9.7 && z>=-4) {
            textView.setText("Normal");
            previous_x = (int)x;
            previous_z = (int)z;
        }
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
