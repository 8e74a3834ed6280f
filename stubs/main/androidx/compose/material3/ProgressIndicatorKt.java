// Stand-in for Material's LinearProgressIndicator: a horizontal ProgressBar showing the fraction progress() gives.
package androidx.compose.material3;

import android.widget.ProgressBar;

public final class ProgressIndicatorKt {
    private ProgressIndicatorKt() {
    }

    public static void LinearProgressIndicator(kotlin.jvm.functions.Function0 progress, w0.l_2 modifier, long color,
            k0.p_2 composer) {
        // The color is ignored here; Material draws the indicator in it.
        ProgressBar bar = new ProgressBar(composer.activity, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(1000);
        bar.setProgress(Math.round(((Number) progress.invoke()).floatValue() * 1000));
        composer.add(bar);
        modifier.applyTo(bar);
    }
}
