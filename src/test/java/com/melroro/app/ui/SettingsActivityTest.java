package com.melroro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void slide(Activity activity, int redundancy) {
        SeekBar bar = Views.find(activity.getWindow().getDecorView(), SeekBar.class).get(0);
        // Progress is redundancy minus one: progress 0 is redundancy 1, so 12 becomes 11.
        bar.setProgress(redundancy - 1);
        Views.idle();
    }

    @Test
    public void redundancyIsKeptAcrossVisitsAndBackFinishes() {
        SettingsActivity activity = open();
        assertTrue(Views.texts(activity).containsAll(java.util.Arrays.asList("设置", "默认冗余", "5", "返回")));
        slide(activity, 12);
        assertTrue(Views.texts(activity).contains("12"));
        slide(activity, 3);
        // Saved at once under default_redundancy in the melroro preferences; 5 is the value shown
        // before any change.
        assertEquals(3, activity.getSharedPreferences("melroro", 0).getInt("default_redundancy", 5));

        SettingsActivity again = open();
        // A fresh screen reads the stored 3 back.
        assertTrue(Views.texts(again).contains("3"));
        Views.click(again, "返回");
        assertTrue(again.isFinishing());
    }
}
