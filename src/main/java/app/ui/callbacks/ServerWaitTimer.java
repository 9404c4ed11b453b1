/*
 * Counts down while a VPN connection attempt is pending on the main screen. Each tick sets
 * waitingForConnection and cancels once the tunnel is active; in the final seconds it swaps the
 * toolbar for a restart prompt showing the seconds left. If time runs out with no tunnel, it stops
 * the VPN and counts a failure for the current city, then retries or sends the user to the server
 * list.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import de.tallanix.vpn.R;
import de.tallanix.vpn.activity.MainActivity;
import de.tallanix.vpn.activity.ServerActivity;

import app.settings.AppHelper;

public class ServerWaitTimer extends CountDownTimer
    {
        public final MainActivity mainActivity;

        public ServerWaitTimer(MainActivity mainActivity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mainActivity = mainActivity;
        }

        @Override
        public void onFinish() {
            // onFinish is reached only if no tick cancelled the timer, so no tick saw an active
            // tunnel.
            mainActivity.waitingForConnection = false;
            mainActivity.findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            mainActivity.findViewById(R.id.quick_dialog2).setVisibility(View.GONE);
            mainActivity.findViewById(R.id.quick_dialog_arrow2).setVisibility(View.GONE);
            mainActivity.restartText.setText("0");
            // Checked again because the tunnel may have come up after the last tick.
            if(!mainActivity.isTunnelActive()) {
                try {
                    mainActivity.stopVpn();
                    String cityName = mainActivity.cityNameText.getText().toString().trim();
                    // Failures are counted per server, keyed by the trimmed city text.
                    AppHelper.store.putInt(cityName, AppHelper.store.getInt(cityName) + 1);
                    // After repeated failures on the same server, ask the user to pick another one
                    if(AppHelper.store.prefs.getInt(cityName, 0) > 2) {
                        // Example: the first and second failures read 1 and 2 and retry through
                        // toggleConnection. The third reads 3, resets the count to 0 and opens the
                        // server list.
                        AppHelper.store.putInt(cityName, 0);
                        Intent intent = new Intent(mainActivity, ServerActivity.class);
                        mainActivity.startActivity(intent);
                        mainActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                        Toast.makeText(mainActivity, "Please select another server", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mainActivity, "Connecting to another Server...", Toast.LENGTH_LONG).show();
                        mainActivity.toggleConnection();
                    }
                } catch (Exception e) {
                    // An exception is only printed; the timer ends without a retry.
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            StringBuilder builder = new StringBuilder("seconds remaining: ");
            // Integer division truncates, so 8700 ms gives 8.
            long seconds = millisUntilFinished / 1000L;
            Log.e("WaitConnectionTimer", builder.append(seconds).toString());
            mainActivity.waitingForConnection = true;
            if(mainActivity.isTunnelActive()) {
                // cancel() stops further ticks and means onFinish will not run.
                this.cancel();
            }

            Log.e("WaitConnectionTimer", "seconds remaining: " + seconds);
            mainActivity.waitingForConnection = true;
            if(mainActivity.isTunnelActive()) {
                mainActivity.findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                mainActivity.findViewById(R.id.quick_dialog2).setVisibility(View.GONE);
                mainActivity.findViewById(R.id.quick_dialog_arrow2).setVisibility(View.GONE);
                mainActivity.waitingForConnection = false;
                this.cancel();
            } else if(seconds < 9L) {
                mainActivity.findViewById(R.id.toolbar).setVisibility(View.GONE);
                mainActivity.findViewById(R.id.quick_dialog2).setVisibility(View.VISIBLE);
                mainActivity.findViewById(R.id.quick_dialog_arrow2).setVisibility(View.VISIBLE);
                mainActivity.restartText.setText(String.valueOf(seconds));
            }

        }
    }
