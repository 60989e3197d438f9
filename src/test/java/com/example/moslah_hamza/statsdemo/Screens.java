/*
 * Collects the gestures the screen tests repeat, each done through real views so the app's own
 * listeners run. Helpers that expect a new screen read Robolectric's queue of started intents, and
 * each read removes one, so tests call started once per expected start and in order.
 */
package com.example.moslah_hamza.statsdemo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test steps shared by the screen tests: what a person taps, and what the app then starts.
 */
class Screens {

    static void tapDrawerRow(Activity activity, int position) {
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.recycler1);
        // Clicking the holder's item view runs MyAdapter's listener, which reports this adapter
        // position; position 0 is the header and has no listener.
        drawer.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The intent that activity started last; it must open the given screen. */
    static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // If nothing was started the intent is null, and the test fails here with an exception
        // rather than an assertion message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens CategoryAct and picks that item in the menu of that row; returns the list screen. */
    static CategoryAct pickRowMenu(int row, String title) {
        CategoryAct list = Robolectric.buildActivity(CategoryAct.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.RecyclerId);
        // The row's popup view opens the row menu as a popup window.
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.popup).performClick();
        pickPopupItem(title);
        return list;
    }

    /** Taps the item of that title in the popup menu shown last. */
    static void pickPopupItem(String title) {
        // Takes the last popup window the application showed and expects its content to be a list
        // of menu items.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItemImpl) list.getAdapter().getItem(i)).getTitle().equals(title)) {
                // Clicks by position with no view; the first item with that exact title wins.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    /** The texts of the view with that id in each row of a RecyclerView. */
    static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row must already be laid out, as findViewHolderForAdapterPosition gives null
            // for a row that is not.
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps the view that opens a DatePickerDialog and sets that date in it. */
    static void pickDate(Activity activity, int opener, int year, int month, int day) {
        activity.findViewById(opener).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based as in Calendar, so 0 is the first month.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog's button queued on the main thread, so the date reaches the
        // screen before the helper returns.
        ShadowLooper.idleMainLooper();
    }

    /** Checks the radio button of a group that shows that label. */
    static void checkLabel(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Every child is cast to TextView, so the group must hold only text-bearing buttons;
            // labels compare exactly.
            if (((TextView) child).getText().toString().equals(label)) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
