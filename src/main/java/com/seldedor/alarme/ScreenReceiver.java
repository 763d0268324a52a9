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
        // SCREEN_OFF keeps its wake lock in the field so a later SCREEN_ON can release it. The
        // null check covers a screen-on with no earlier screen-off.
        if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            this.screenOff = true;
            PowerManager pmPower = (PowerManager) context.getSystemService("power");
            PowerManager.WakeLock newWakeLock = pmPower.newWakeLock(805306394, "awc");
            this.wakeLock = newWakeLock;
            newWakeLock.acquire();
        } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            this.screenOff = false;
            PowerManager.WakeLock wakeLock = this.wakeLock;
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
        // Every broadcast forwards the last known screen state to AlarmeService.
        Intent i = new Intent(context, AlarmeService.class);
        i.putExtra("screen_state", this.screenOff);
        context.startService(i);
    }
}
