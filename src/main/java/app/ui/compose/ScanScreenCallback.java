package app.ui.compose;

import android.content.Context;

import androidx.camera.view.PreviewView;

import com.melroro.app.ui.ScanActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0: the factory of the scan screen's camera preview; the new preview view is bound to the camera.
 */
public final class ScanScreenCallback extends Lambda implements Function1 {
    public final ScanActivity activity;
    public final int kind;

    public ScanScreenCallback(ScanActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        // A new preview view is made from the given context on each factory call.
        PreviewView previewView = (PreviewView) PreviewViewFactory.INSTANCE.invoke((Context) context);
        // Bound before it is returned, so the view Compose inserts is already tied to the camera.
        // kind is not read.
        new ScanActivityLambda(this.activity, 0).invoke(previewView);
        return previewView;
    }
}
