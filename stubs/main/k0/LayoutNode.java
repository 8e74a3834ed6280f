// Part of the Compose stand-in: the view that the composer k0.p_2 makes of a layout node. A LinearLayout for a
// column or a row; for a box, its children drawn over each other, each at the box's alignment (or its own gravity),
// the box as large as its largest child. As Compose measures, a node with a child that fills it (fillMaxWidth,
// fillMaxSize, or weight along its axis) takes all the room it is offered, where a LinearLayout would wrap.
package k0;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class LayoutNode extends LinearLayout {
    /** Set by the box measure policy. */
    public boolean box;

    public LayoutNode(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        widthSpec = fill(widthSpec, true);
        heightSpec = fill(heightSpec, false);
        if (!box) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthSpec, heightSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    /** The spec made exact when a child fills this node along that axis. */
    private int fill(int spec, boolean horizontal) {
        for (int i = 0; i < getChildCount() && MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST; i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            if ((horizontal ? params.width : params.height) == LayoutParams.MATCH_PARENT
                    || params.weight > 0 && !box && horizontal == (getOrientation() == HORIZONTAL)) {
                return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.EXACTLY);
            }
        }
        return spec;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!box) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        Rect frame = new Rect(getPaddingLeft(), getPaddingTop(), right - left - getPaddingRight(),
                bottom - top - getPaddingBottom());
        Rect at = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            Gravity.apply(gravity >= 0 ? gravity : getGravity(), child.getMeasuredWidth(), child.getMeasuredHeight(),
                    frame, at, getLayoutDirection());
            child.layout(at.left, at.top, at.right, at.bottom);
        }
    }
}
