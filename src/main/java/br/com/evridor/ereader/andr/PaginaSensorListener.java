/*
 * Moves and shifts sepiaTheme from sensor readings. Type 1 (accelerometer) events turn the change
 * since the last reading into an offset scaled by elapsed time and page.motionDelay, then place
 * sepiaTheme at that offset. Type 3 (orientation) events set sepiaTheme.pageShift from the third
 * value and redraw it. The listener keeps the last timestamp and readings; the per-event results
 * go into fields on the Pagina.
 */
package br.com.evridor.ereader.andr;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.widget.AbsoluteLayout;

import br.com.evridor.ereader.andr.helper.Configuration;

class PaginaSensorListener implements SensorEventListener {

    final Pagina page;
    /**
     * Last change in values[1] and values[0] against the previous accelerometer reading.
     */
    float deltaX;
    float deltaY;
    private long accelTime;
    private long gyroTime;
    /**
     * Nanosecond timestamp of the last accelerometer event; 0 until the first one arrives.
     */
    private long lastTimestamp;
    private long rotTime;
    private float sensorX;
    private float sensorY;
    private float sensorZ;
    private float velocityX;
    private float velocityY;
    private float positionX;
    private float positionY;

    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    PaginaSensorListener(Pagina pagina) {
        accelTime = 0L;
        gyroTime = 0L;
        lastTimestamp = 0L;
        rotTime = 0L;
        sensorX = 0.0F;
        sensorY = 0.0F;
        sensorZ = 0.0F;
        velocityX = 0.0F;
        velocityY = 0.0F;
        positionX = 0.0F;
        positionY = 0.0F;
        deltaX = 0.0F;
        deltaY = 0.0F;

        page = pagina;
    }

    /**
     * Other sensor types are ignored.
     */
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case 1:
                sensorX = event.values[0];
                sensorY = event.values[1];
                sensorZ = event.values[2];
                int X = (int) (sensorY - 9.7D) * 6;
                int Y = (int) sensorX * 6;

                // Deltas are taken against the previous reading, which is kept in touchUpX/Y.
                deltaX = event.values[1] - page.touchUpX;
                deltaY = event.values[0] - page.touchUpY;

                // These two page fields are zeroed at the end of each event, so after this step
                // they hold just this event's deltas.
                page.touchLastY += deltaX;
                page.touchDownY += deltaY;

                // Timestamps are nanoseconds, hence the 1e-9 factors. On the first event
                // lastTimestamp is 0, so dT is taken as 0.
                long dT = lastTimestamp == 0L ? 0L : event.timestamp - lastTimestamp;

                page.touchUpX = event.values[1];
                page.touchUpY = event.values[0];

                // Each product scales by dT in seconds twice. With touchLastY 0.5 and dT
                // 20,000,000 ns (0.02 s), touchStartDistance is 0.01 and touchCurrentDistance is
                // 0.0002 before the motionDelay factor.
                page.touchStartDistance = (float) (page.touchLastY * dT * 1.0E-009D);
                page.touchCurrentDistance = (float) (page.touchStartDistance * dT * 1.0E-009D);
                page.touchMoveX = (float) (page.touchDownY * dT * 1.0E-009D);
                page.touchMoveY = (float) (dT * page.touchMoveX * 1.0E-009D);
                // Only the second-stage values are scaled by motionDelay, and only they position
                // the view.
                page.touchCurrentDistance *= page.motionDelay;
                page.touchMoveY *= page.motionDelay;

                page.touchLastY = 0.0F;
                page.touchDownY = 0.0F;
                lastTimestamp = event.timestamp;

                // Offsets are cut to ints, so small motion rounds to zero. On the first event dT
                // is 0, which puts sepiaTheme at x screenWidth and y 0.
                if (page.sepiaTheme != null)
                    page.sepiaTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(Configuration.screenWidth, Configuration.screenHeight, Configuration.screenWidth + (int) page.touchMoveY, (int) page.touchCurrentDistance));

                break;

            // Only values[2] is used; the other readings are just stored.
            case 3:
                sensorX = event.values[0];
                sensorY = event.values[1];
                sensorZ = event.values[2];
                if (page.sepiaTheme != null) {
                    page.sepiaTheme.pageShift = sensorZ;
                    page.sepiaTheme.invalidate();
                }

                break;

            default:
                break;
        }
    }
}
