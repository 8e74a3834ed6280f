package com.melroro.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Finds and clicks the views a composed screen shows, as a user would by their text. */
public final class Views {
    private Views() {
    }

    /**
     * Depth-first, each parent before its children, with the root included if it matches.
     */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(root, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown dialog's texts, or an empty list when none is shown. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A latest dialog that has been dismissed yields nothing rather than its stale texts.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }

    /** The nearest clickable view holding a text view with exactly this text (or with this description). */
    public static View clickable(View root, String text) {
        for (View view : find(root, View.class)) {
            // Other views match on content description; a missing one reads as "null".
            boolean match = view instanceof TextView ? text.equals(((TextView) view).getText().toString())
                    : text.equals(String.valueOf(view.getContentDescription()));
            // Climbs from the match to the first ancestor with a click listener; the first match
            // in tree order that has one wins.
            for (View at = view; match && at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
                if (at.hasOnClickListeners()) {
                    return at;
                }
            }
        }
        throw new AssertionError("nothing clickable shows " + text + " in " + texts(root));
    }

    public static void click(View root, String text) {
        clickable(root, text).performClick();
        // Runs queued main-thread work so the click's effects show before the caller checks.
        idle();
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks a button of the shown dialog. */
    public static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
