/*
 * Feeds synthetic touch and accelerometer events to the screens under test. Taps and flings are
 * dispatched straight to a view, and tilts go through Robolectric's shadow sensor manager to every
 * registered listener.
 */
package inapp.ark;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Real touch and accelerometer input for the screens under test. */
final class TestInput {

    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Down and up at one point 50 ms apart, with no move, which reads as a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** A quick fling from (300, 300) by dx, dy in three steps. */
    static void swipe(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        for (int i = 1; i <= 3; i++) {
            int action = i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each step moves a third of the way: dx 300 gives x 400, 500, then 600 over 30 ms,
            // which is quick enough to count as a fling.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, 300 + dx * i / 3, 300 + dy * i / 3, 0));
        }
    }

    private static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Gives the device an accelerometer; call before the screen starts. */
    static void addAccelerometer() {
        shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    static void tilt(float x, float z) {
        // This is the same default sensor the screens registered for, so the event names it.
        Sensor sensor = sensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, 0, z}).build());
    }
}
