/*
 * Builds MainActivity through setup, then for each row the list has laid out prints the title,
 * plus the day text when the row has one. Last it prints the short class name of the first
 * activity that was started, or "nothing".
 */
package com.altavan.importantday;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: MainActivity under Robolectric, through the real manifest and resources, and
 * prints what the main screen shows. Not a test, so Surefire's default run leaves it out; start it
 * with: mvn -q -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.my_list);
        // getChildCount counts only laid-out rows, which can be fewer than the adapter's entries.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView day = row.findViewById(R.id.day_day);
            System.out.println(((TextView) row.findViewById(R.id.day_title)).getText()
                    + (day == null ? "" : "  " + day.getText()));
        }
        // Only the first started intent is read; any started later are not printed.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        System.out.println("opened: " + (opened == null ? "nothing" : opened.getComponent().getShortClassName()));
    }
}
