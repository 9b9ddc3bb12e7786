/*
 * Drives MainActivity, AddItem and About under Robolectric, seeding or reading datas.json in the
 * app's external files directory to check what the list shows, what is saved and which screen
 * opens. Every test goes through start, which writes the optional JSON before the activity is set
 * up so it is there at launch, then grabs the list and drains the intents fired during setup. Row
 * 0 is always the add row; stored entries follow from row 1, at the same indexes as in
 * MainActivity.datas.
 */
package com.altavan.importantday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Milliseconds in one day, used to place seeded dates a set number of days ahead.
     */
    private static final long DAY = 1000L * 3600 * 24;
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private ListView list;
    /**
     * Class name of the last intent with a component started during setup, or null if setup
     * started none.
     */
    private String openedOnStart;

    private File dataFile() {
        return new File(app.getExternalFilesDir(null), "datas.json");
    }

    /**
     * Parses the whole data file as a JSON array, so it fails if nothing was ever written.
     */
    private JSONArray stored() throws Exception {
        return JSONArray.parseArray(new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8));
    }

    /**
     * A null json leaves the data file as it is, so a second start in the same test sees whatever
     * the first one saved.
     */
    private void start(String json) throws Exception {
        if (json != null) {
            Files.write(dataFile().toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.my_list);
        // The permission requests start intents without a component; keep the screen that opened.
        openedOnStart = null;
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                openedOnStart = i.getComponent().getClassName();
            }
        }
    }

    /**
     * Passes a null convertView, so each call builds a fresh row from the adapter rather than
     * reading a laid-out child.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Consumes the next started intent, so a second call returns the one after it or null.
     */
    private String startedActivity() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Calls the listener directly with id 0 and returns its result, which the tests expect to be
     * true (consumed).
     */
    private boolean longPress(int position) {
        return list.getOnItemLongClickListener().onItemLongClick(list, row(position), position, 0);
    }

    private AddItem addItem(String name, String year, String month, String day, int step) {
        // Tapping row 0, the add row, must start AddItem; the intent is then used to build that
        // activity.
        list.performItemClick(row(0), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddItem.class.getName(), intent.getComponent().getClassName());
        AddItem add = Robolectric.buildActivity(AddItem.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.event_name)).setText(name);
        ((EditText) add.findViewById(R.id.event_year)).setText(year);
        ((EditText) add.findViewById(R.id.event_month)).setText(month);
        ((EditText) add.findViewById(R.id.event_day)).setText(day);
        SeekBar seekBar = add.findViewById(R.id.color_select);
        // Moving first to a different step ((step + 1) % 6 never equals step for 0 to 5) makes the
        // next setProgress a real change. SeekBar skips its change callback when the value is
        // unchanged, so without this step 0 would never be applied.
        seekBar.setProgress((step + 1) % 6);
        seekBar.setProgress(step);
        add.findViewById(R.id.add_data_to_all).performClick();
        return add;
    }

    @Test
    public void startShowsStoredEntriesAfterAddRow() throws Exception {
        // Ten and a half days ahead: the half day keeps the count at 10 even after some
        // milliseconds pass before the text is built.
        long time = System.currentTimeMillis() + 10 * DAY + DAY / 2;
        start("[{\"title\":\"生日\",\"time\":" + time + ",\"color\":" + Color.RED + "},"
                + "{\"title\":\"旧事\",\"time\":0}]");

        // One add row plus the two seeded entries.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("添加", ((TextView) row(0).findViewById(R.id.day_title)).getText().toString());
        // The add row's layout has no day_day view at all.
        assertNull(row(0).findViewById(R.id.day_day));
        TextView title = row(1).findViewById(R.id.day_title);
        assertEquals("生日", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertEquals("还有[ 10 ]天", ((TextView) row(1).findViewById(R.id.day_day)).getText().toString());
        // An entry stored without a colour loads as green.
        assertEquals(Color.GREEN, ((TextView) row(2).findViewById(R.id.day_title)).getCurrentTextColor());

        // On a first launch with no permissions granted, setup opens About and asks for write
        // storage.
        assertEquals(About.class.getName(), openedOnStart);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void laterLaunchWithPermissionsOpensNothing() throws Exception {
        // The first start only launches once; permissions are then granted and a second launch
        // must neither open a screen nor ask again.
        start(null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(null);

        // Only the add row, since no data file was ever written.
        assertEquals(1, list.getAdapter().getCount());
        assertNull(openedOnStart);
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void addSavesEntryAndBadFieldsAddNothing() throws Exception {
        start(null);
        // Step 4 is expected to save the colour #00ffe7, checked below.
        AddItem add = addItem("考试", "2030", "1", "2", 4);

        assertTrue(add.isFinishing());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("考试", MainActivity.datas.get(1).getTitle());
        JSONArray saved = stored();
        assertEquals(1, saved.size());
        assertEquals("考试", saved.getJSONObject(0).getString("title"));
        // The date is parsed at midnight in the default time zone, the same way the saved time
        // must have been derived.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2030-01-02").getTime(),
                saved.getJSONObject(0).getLongValue("time"));
        assertEquals(Color.parseColor("#00ffe7"), saved.getJSONObject(0).getIntValue("color"));

        // All fields empty: a toast reports the error and neither the list nor the file gains an
        // entry.
        addItem("", "", "", "", 4);
        assertEquals("添加错误！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(1, stored().size());
    }

    @Test
    public void unmountedRemovableStorageStartsAndAddsWithoutFile() throws Exception {
        // Unmounted, removable external storage leaves no data file to write: the entry still
        // joins the list, but a toast reports the file error.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true);
        start(null);
        assertEquals(1, list.getAdapter().getCount());

        addItem("考试", "2030", "1", "2", 4);
        assertEquals("数据文件错误", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void eachColourStepPreviewsTheColourItSaves() throws Exception {
        start(null);
        for (int step = 0; step < 6; step++) {
            // Entries pile up in the shared static datas, so the one added at this step sits at
            // index step + 1.
            AddItem add = addItem("日" + step, "2030", "1", "2", step);
            // The add button's text colour is the preview of the chosen colour.
            int preview = ((Button) add.findViewById(R.id.add_data_to_all)).getCurrentTextColor();
            assertEquals("step " + step, preview, MainActivity.datas.get(step + 1).getColor());
        }
    }

    @Test
    public void tapOtherRowHintsLongPress() throws Exception {
        start("[{\"title\":\"生日\",\"time\":0,\"color\":0}]");
        // A tap on a stored row only shows the long-press hint; no activity is started.
        list.performItemClick(row(1), 1, 0);

        assertEquals("长按删除", ShadowToast.getTextOfLatestToast());
        assertNull(startedActivity());
    }

    @Test
    public void longPressDeletesEntryOrOpensAbout() throws Exception {
        start("[{\"title\":\"甲\",\"time\":0,\"color\":0},{\"title\":\"乙\",\"time\":0,\"color\":0}]");

        // Deleting row 1 removes 甲: the list drops from 3 to 2 rows and the file keeps only 乙.
        assertTrue(longPress(1));
        assertEquals("删除完成", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("乙", ((TextView) row(1).findViewById(R.id.day_title)).getText().toString());
        JSONArray saved = stored();
        assertEquals(1, saved.size());
        assertEquals("乙", saved.getJSONObject(0).getString("title"));

        // A long press on the add row opens About and deletes nothing.
        assertTrue(longPress(0));
        assertEquals(About.class.getName(), startedActivity());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void aboutShowsVersionCode() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        String text = ((TextView) about.findViewById(R.id.about_ALTAVAN)).getText().toString();
        // The about text must begin with the version code followed by a line break.
        assertTrue(text, text.startsWith("当前版本:" + BuildConfig.VERSION_CODE + "\n"));
    }
}
