/*
 * Holds a full wake lock while the screen is reported off and releases it when the screen comes
 * back on; for every broadcast it receives, it then forwards the last recorded screen state to
 * AlarmeService as the boolean extra "screen_state".
 */
package com.seldedor.alarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class ScreenReceiver extends BroadcastReceiver {

    private PowerManager.WakeLock wakeLock;
    private boolean screenOff;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            this.screenOff = true;
            PowerManager pmPower = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen back on as the lock is taken, and
            // ON_AFTER_RELEASE keeps it lit briefly after release.
            this.wakeLock = pmPower.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "awc");
            this.wakeLock.acquire();
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            this.screenOff = false;
            if (this.wakeLock != null) {
                this.wakeLock.release();
            }
        }
        // This runs for any action, so a broadcast other than the two screen ones resends the
        // stored state unchanged.
        Intent i = new Intent(context, AlarmeService.class);
        i.putExtra("screen_state", this.screenOff);
        context.startService(i);
    }
}
