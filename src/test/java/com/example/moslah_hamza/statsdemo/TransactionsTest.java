/*
 * Follows transactions from AddActivity to storage and back to MainActivity's revenue list, then
 * checks DataBaseTranHandler's merge rules directly. The setup stores one revenue category and one
 * expense category, so the grid in AddActivity's dialog has cells to pick and the category's type
 * decides whether a saved amount becomes a revenue or an expense.
 */
package com.example.moslah_hamza.statsdemo;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {
    private final DataBaseTranHandler db = new DataBaseTranHandler(RuntimeEnvironment.getApplication());

    @Before
    public void storeCategories() {
        DataBaseHandler categories = new DataBaseHandler(RuntimeEnvironment.getApplication());
        categories.addCategorie(new Categorie("Salaire", 0, "Revenue"));
        categories.addCategorie(new Categorie("Courses", 1, "D\u00e9pense"));
    }

    /** AddActivity as MainActivity's button opens it. */
    private AddActivity openAdd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.add_transaction).performClick();
        // The intent MainActivity's button started is replayed into a new AddActivity.
        return Robolectric.buildActivity(AddActivity.class, Screens.started(main, AddActivity.class)).setup().get();
    }

    /** Picks the category's cell in the grid dialog, types the amount and saves; returns the date text. */
    private String record(AddActivity add, String category, String amount) {
        add.findViewById(R.id.category).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = (GridView) dialog.findViewById(R.id.grid_view);
        for (int cell = 0; cell < grid.getAdapter().getCount(); cell++) {
            // Cells are built through the adapter's getView to read their text, then the match is
            // clicked by position; with unique descriptions at most one cell matches.
            View view = grid.getAdapter().getView(cell, null, grid);
            if (((TextView) view.findViewById(R.id.grid_text)).getText().toString().equals(category)) {
                grid.performItemClick(view, cell, cell);
            }
        }
        // Picking a cell writes its description into the category view.
        assertEquals(category, ((TextView) add.findViewById(R.id.category)).getText().toString());
        ((EditText) add.findViewById(R.id.add_sum)).setText(amount);
        add.findViewById(R.id.add_button).performClick();
        // A successful save returns to MainActivity.
        Screens.started(add, MainActivity.class);
        // The date view's text is what gets stored, so callers use it as the lookup key.
        return ((TextView) add.findViewById(R.id.add_date)).getText().toString();
    }

    private ListView revenuesShown() {
        // A new MainActivity rebuilds its list from the database each time.
        return (ListView) Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.revenues);
    }

    @Test
    public void revenuesRecordedAreListedAndAddUpOnTheSameDate() {
        // The date text uses the pattern EEE d MMM yyyy in the default locale, and today's date is
        // shown before any pick.
        String today = new SimpleDateFormat("EEE d MMM yyyy").format(Calendar.getInstance().getTime());
        AddActivity add = openAdd();
        assertEquals(today, record(add, "Salaire", "1200"));
        ListView shown = revenuesShown();
        assertEquals(1, shown.getAdapter().getCount());
        assertEquals("Salaire 1200.0 " + today, shown.getAdapter().getItem(0));

        record(openAdd(), "Salaire", "300");
        shown = revenuesShown();
        assertEquals(1, shown.getAdapter().getCount());
        // 1200 and 300 on the same category and date merge into one line of 1500.0 rather than a
        // second line.
        assertEquals("Salaire 1500.0 " + today, shown.getAdapter().getItem(0));
    }

    @Test
    public void anExpenseCategoryStoresAnExpense() {
        String date = record(openAdd(), "Courses", "42.5");
        // Courses is an expense category, so the amount lands among expenses and the revenue list
        // stays empty.
        assertEquals(42.5f, db.getDipense("Courses", date).getSomme(), 0);
        assertEquals(0, db.getRevenuesCount());
        assertEquals(0, revenuesShown().getAdapter().getCount());
    }

    @Test
    public void theDatePickedIsTheDateStored() {
        AddActivity add = openAdd();
        Screens.pickDate(add, R.id.add_date, 2026, 0, 5);
        // The stored key is the formatted text of the picked day, not a separate date value.
        String picked = new SimpleDateFormat("EEE d MMM yyyy").format(new GregorianCalendar(2026, 0, 5).getTime());

        assertEquals(picked, record(add, "Salaire", "10"));
        assertEquals(10f, db.getRevenue("Salaire", picked).getSomme(), 0);
    }

    @Test
    public void withoutAPickTheCategoryShownIsStoredAndAMissingAmountSavesNothing() {
        AddActivity add = openAdd();
        // Before any pick the category view already shows Courses, and that is the category saved.
        assertEquals("Courses", ((TextView) add.findViewById(R.id.category)).getText().toString());
        add.findViewById(R.id.add_button).performClick();
        // With no amount the button neither leaves the screen nor stores a row.
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals(0, db.getDipensesCount() + db.getRevenuesCount());

        ((EditText) add.findViewById(R.id.add_sum)).setText("42.5");
        add.findViewById(R.id.add_button).performClick();
        Screens.started(add, MainActivity.class);
        String date = ((TextView) add.findViewById(R.id.add_date)).getText().toString();
        assertEquals(42.5f, db.getDipense("Courses", date).getSomme(), 0);
    }

    @Test
    public void revenuesMergeByCategoryAndDate() {
        // Rows are keyed by category and date together; a lookup before any add finds none.
        assertEquals("", db.getRevenue("Salaire", "d1").getDate());
        db.addRevenue(new Transaction(20.5f, "Salaire", "d1"));
        db.addRevenue(new Transaction(10f, "Salaire", "d1"));
        db.addRevenue(new Transaction(7f, "Salaire", "d2"));
        db.addRevenue(new Transaction(3f, "Prime", "d1"));
        db.addRevenue(new Transaction(7f, "Prime", "d2"));
        // 20.5 and 10 on Salaire and d1 merge into 30.5, while d2 and the Prime rows stay
        // separate, giving four rows.
        assertEquals(30.5f, db.getRevenue("Salaire", "d1").getSomme(), 0);
        assertEquals(2, db.getAllRevenues("Salaire").size());
        assertEquals(4, db.getRevenuesCount());

        // Deletion matches on category and date: Prime on d2 has the same amount 7 but survives.
        db.deleteRevenue(new Transaction(7f, "Salaire", "d2"));
        assertEquals("", db.getRevenue("Salaire", "d2").getDate());
        assertEquals(7f, db.getRevenue("Prime", "d2").getSomme(), 0);
        assertEquals(3, db.getRevenuesCount());
    }

    @Test
    public void expensesMergeByCategoryAndDate() {
        assertEquals("", db.getDipense("Courses", "d1").getDate());
        db.addDipense(new Transaction(4f, "Courses", "d1"));
        db.addDipense(new Transaction(6f, "Courses", "d1"));
        db.addDipense(new Transaction(1f, "Courses", "d2"));
        db.addDipense(new Transaction(10f, "Loyer", "d1"));
        // 4 and 6 merge to 10, the same sum as the Loyer row, which stays separate.
        assertEquals(10f, db.getDipense("Courses", "d1").getSomme(), 0);
        assertEquals(2, db.getAllDipenses("Courses").size());
        assertEquals(3, db.getDipensesCount());

        // The 10 passed here removes only Courses on d1, not Loyer with the same amount.
        db.deleteDipense(new Transaction(10f, "Courses", "d1"));
        assertEquals("", db.getDipense("Courses", "d1").getDate());
        assertEquals(10f, db.getDipense("Loyer", "d1").getSomme(), 0);
        assertEquals(2, db.getDipensesCount());
    }
}
