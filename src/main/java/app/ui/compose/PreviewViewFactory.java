/*
 * Singleton function that builds a camera PreviewView for a given Context, set to FILL_CENTER so
 * the preview fills the view, keeps its aspect ratio, and crops any overflow around the centre.
 */
package app.ui.compose;

import android.content.Context;

import androidx.camera.view.PreviewView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewViewFactory extends Lambda implements Function1 {
    public static final PreviewViewFactory INSTANCE = new PreviewViewFactory(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "ctx");
        PreviewView previewView = new PreviewView(context, null);
        previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
        return previewView;
    }

    public PreviewViewFactory(int arity) {
        super(arity);
    }
}
