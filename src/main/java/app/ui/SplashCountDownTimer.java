/*
 * Waits five seconds after start, ignoring its one-second ticks, then opens MainActivity and
 * finishes the splash screen so it leaves the back stack.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.MainActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.SplashActivity;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    @Override
    public void onFinish() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onTick(long j) {
    }

    public SplashCountDownTimer(SplashActivity splashActivity) {
        // The timer runs 5000 ms with ticks every 1000 ms, and it does nothing until start() is
        // called on it.
        super(5000L, 1000L);
        activity = splashActivity;
    }
}
