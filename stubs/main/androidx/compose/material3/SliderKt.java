// Stand-in for Material's Slider: a SeekBar over the value range in steps+1 intervals; each move hands the new
// value to onValueChange, and a finished move calls onValueChangeFinished.
package androidx.compose.material3;

import android.widget.SeekBar;
import kotlin.jvm.functions.Function1;

public final class SliderKt {
    private SliderKt() {
    }

    public static void Slider(float value, Function1 onValueChange, kotlin.jvm.functions.Function0 onValueChangeFinished, w0.l_2 modifier,
            float from, float to, int steps, k0.p_2 composer) {
        SeekBar bar = new SeekBar(composer.activity);
        // Without steps the bar snaps to hundredths of the range; Compose's slider is continuous.
        int intervals = steps > 0 ? steps + 1 : 100;
        bar.setMax(intervals);
        bar.setProgress(Math.round((value - from) / (to - from) * intervals));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onValueChange.invoke(from + (to - from) * progress / intervals);
                // A move made in code is a whole move; a drag finishes when the touch stops.
                if (!fromUser) {
                    onValueChangeFinished.invoke();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onValueChangeFinished.invoke();
            }
        });
        composer.add(bar);
        modifier.applyTo(bar);
    }
}
