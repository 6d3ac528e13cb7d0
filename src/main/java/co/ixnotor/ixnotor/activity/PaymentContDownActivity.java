/*
 * Shows a 56-second countdown as mm:ss. When it runs out, or the user taps the OK button, the back
 * icon or the system back key, the screen opens MainActivity with a "startMain" extra and then
 * closes. The countDownTimer field is shared by every exit path. Each path cancels it and sets it
 * to null, so onDestroy only cancels a timer that is still running.
 */
package co.ixnotor.ixnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.util.IxnotorActivity;

import java.util.concurrent.TimeUnit;

public class PaymentContDownActivity extends IxnotorActivity {

    @BindView(R.id.btn_oke)
    Button btnOke;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private final String FormatMinutes = "%02d";
    private final String FormatSecond = "%02d";
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_cont_down);
        ButterKnife.bind(this);


        // The timer runs for 56000 ms and calls onTick about every 1000 ms; start() begins it at
        // once and keeps it in the field.
        countDownTimer = new CountDownTimer(56000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Minutes are the total minutes minus whole hours, and seconds are the total
                // seconds minus whole minutes, each padded to two digits. For example, 56000 ms
                // gives 0 minutes and 56 seconds, so the text is "00:56".
                tvTime.setText(String.format(FormatMinutes,
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))) + ":"
                                + String.format(FormatSecond,
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                );
            }

            public void onFinish() {
                tvTime.setText("00:00");
                // Clearing the field marks the timer as spent, so onDestroy will not cancel a
                // timer that has already finished.
                countDownTimer = null;
                // Navigation follows whenever the timer finishes.
                Intent intent = new Intent(PaymentContDownActivity.this, MainActivity.class);
                intent.putExtra("startMain", "");
                startActivity(intent);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending onFinish from starting MainActivity after this screen
        // has been destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        // The timer is cancelled before navigating, so onFinish cannot start MainActivity a second
        // time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        finish();

        Intent intent = new Intent(PaymentContDownActivity.this, MainActivity.class);
        intent.putExtra("startMain", "");
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_oke)
    void btnOkeClick() {
        // The OK button takes the same exit as the timer's end, but cancels the countdown first.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        Intent intent = new Intent(PaymentContDownActivity.this, MainActivity.class);
        intent.putExtra("startMain", "");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key does not go to the previous screen; it takes the same route to
        // MainActivity as the OK button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        finish();

        Intent intent = new Intent(PaymentContDownActivity.this, MainActivity.class);
        intent.putExtra("startMain", "");
        startActivity(intent);
        finish();
    }
}
