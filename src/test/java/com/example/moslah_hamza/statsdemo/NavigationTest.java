/*
 * Checks that the launcher opens MainActivity and that every screen carries the same drawer, where
 * only rows 1 and 3 start an activity. Each started intent is taken off Robolectric's queue as it
 * is checked, so a null next intent after a tap proves that tap started nothing.
 */
package com.example.moslah_hamza.statsdemo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void launcherStartsMainActivityAndItsDrawerNavigates() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.moslah_hamza.statsdemo");
        // The launcher's class is loaded by name, so the manifest rather than the test decides
        // which activity starts.
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertEquals(MainActivity.class, main.getClass());

        RecyclerView drawer = (RecyclerView) main.findViewById(R.id.recycler1);
        // Seven items: the header plus six titles.
        assertEquals(7, drawer.getAdapter().getItemCount());
        TextView name = (TextView) drawer.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        assertEquals("Money Tracker", name.getText().toString());
        // Position 1 holds the first title, since the header takes position 0.
        TextView row1 = (TextView) drawer.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rowText);
        assertEquals("Suivre revenues", row1.getText().toString());

        Screens.tapDrawerRow(main, 3);
        Screens.started(main, CategoryAct.class);
        Screens.tapDrawerRow(main, 1);
        Screens.started(main, MainActivity.class);
        // Row 2 starts nothing, as the drawer's listener acts only on 1 and 3.
        Screens.tapDrawerRow(main, 2);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void everyOtherScreenOpensWithTheSameDrawer() {
        // Stores the category that the Edit and LimitActivity intents below name.
        new DataBaseHandler(RuntimeEnvironment.getApplication()).addCategorie(new Categorie("Courses", 1, "D\u00e9pense"));
        // The extras are the ones the row menu passes: TAG, TAG2 and TAG3 for Edit, and CAT for
        // LimitActivity.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), Edit.class)
                .putExtra("TAG", "Courses").putExtra("TAG2", 1).putExtra("TAG3", "D\u00e9pense");
        Intent limit = new Intent(RuntimeEnvironment.getApplication(), LimitActivity.class).putExtra("CAT", "Courses");
        Activity[] screens = {
                Robolectric.buildActivity(AddActivity.class).setup().get(),
                Robolectric.buildActivity(Ajout.class).setup().get(),
                Robolectric.buildActivity(CategoryAct.class).setup().get(),
                Robolectric.buildActivity(Edit.class, edit).setup().get(),
                Robolectric.buildActivity(LimitActivity.class, limit).setup().get()};
        for (Activity screen : screens) {
            Screens.tapDrawerRow(screen, 3);
            Screens.started(screen, CategoryAct.class);
            Screens.tapDrawerRow(screen, 1);
            Screens.started(screen, MainActivity.class);
            // The last row, 6, starts nothing on any screen.
            Screens.tapDrawerRow(screen, 6);
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
