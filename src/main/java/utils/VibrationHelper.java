/*
 * Runs one vibration for a duration and amplitude, and cancels vibration. Both methods fetch the
 * system vibrator each time and do nothing without one. From API 26 a one-shot VibrationEffect
 * carries the amplitude.
 */
package utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Vibrates the device for the game.
 */
public class VibrationHelper {

    /**
     * amplitude: 1 to 255, or -1 for the device's default.
     */
    public static void vibrate(Context context, long ms, int amplitude) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(ms, amplitude));
        } else {
            // Before API 26 only the duration is passed, so amplitude has no effect there.
            vibrator.vibrate(ms);
        }
    }

    public static void cancel(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
