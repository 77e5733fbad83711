/*
 * Button of the SMS code: startTimer disables it and counts 60 seconds down on its text, then it
 * shows its first text again and can be pressed; clearTimer stops the count.
 */
package lss.com.xiuzhen.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

public class TimeButton extends Button {

    private CountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the current text to show again when the count ends.
     */
    public void initTimer() {
        final CharSequence text = getText();
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
            }
        };
    }

    public void startTimer() {
        setEnabled(false);
        timer.start();
    }

    public void clearTimer() {
        timer.cancel();
    }
}
