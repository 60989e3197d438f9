/*
 * Covers LimitActivity, which shows and edits one spending limit per category and is reached from
 * the Limite item of a CategoryAct row. Each save restarts LimitActivity with the same CAT extra,
 * so the helpers replay every started intent into a new screen and check what it shows; the last
 * test works on DataBaseConnection directly.
 */
package com.example.moslah_hamza.statsdemo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LimitsTest {
    private final DataBaseConnection db = new DataBaseConnection(RuntimeEnvironment.getApplication());

    @Before
    public void storeCategory() {
        // CategoryAct needs a stored category for row 0 to exist, and every limit screen here is
        // opened for it.
        new DataBaseHandler(RuntimeEnvironment.getApplication()).addCategorie(new Categorie("Courses", 1, "D\u00e9pense"));
    }

    /** LimitActivity as the row menu's "Limite" item opens it for Courses. */
    private LimitActivity openFromCategoryRow() {
        CategoryAct list = Screens.pickRowMenu(0, "Limite");
        return reopen(Screens.started(list, LimitActivity.class));
    }

    private LimitActivity reopen(Intent intent) {
        // Every LimitActivity intent, from the row menu or from a save, names the category under
        // CAT.
        assertEquals("Courses", intent.getStringExtra("CAT"));
        return Robolectric.buildActivity(LimitActivity.class, intent).setup().get();
    }

    /** Types the amount, checks the period of that label and taps "valider"; returns the screen opened then. */
    private LimitActivity save(LimitActivity screen, String amount, String period) {
        ((EditText) screen.findViewById(R.id.limite)).setText(amount);
        // Labels are matched exactly, trailing period included, as in "Par mois.".
        Screens.checkLabel((ViewGroup) screen.findViewById(R.id.radioGroup), period);
        screen.findViewById(R.id.valider).performClick();
        // A save is expected to restart the screen; the new instance shows the stored limit.
        return reopen(Screens.started(screen, LimitActivity.class));
    }

    private static String text(LimitActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aLimitIsShownOnceSavedAndASecondSaveUpdatesIt() {
        LimitActivity screen = openFromCategoryRow();
        assertEquals(View.GONE, screen.findViewById(R.id.limit_lay).getVisibility());

        screen = save(screen, "500", "Par mois.");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.limit_lay).getVisibility());
        assertEquals("Courses", text(screen, R.id.cat_name));
        // The amount reads back as a float, so 500 shows as 500.0.
        assertEquals("500.0", text(screen, R.id.montant));
        // The asserted text is the mode, start date and end date joined by single spaces, so the
        // empty dates of a monthly limit leave two trailing spaces.
        assertEquals("par mois  ", text(screen, R.id.limit_period));

        screen = save(screen, "300", "Par semaine.");
        assertEquals("300.0", text(screen, R.id.montant));
        assertEquals("par semaine  ", text(screen, R.id.limit_period));
        assertEquals(1, db.getLimitsCount());
    }

    @Test
    public void theCustomPeriodStoresTheDatesPicked() {
        LimitActivity screen = openFromCategoryRow();
        Screens.checkLabel((ViewGroup) screen.findViewById(R.id.radioGroup), "Personnalis\u00e9e.");
        Screens.pickDate(screen, R.id.dateDebicon, 2026, 0, 5);
        Screens.pickDate(screen, R.id.dateFinicon, 2026, 1, 20);
        // Dates show as day-month-year with the picker's zero-based month raised by one, so month
        // 0 shows as 1.
        assertEquals("5-1-2026", text(screen, R.id.DateDEbText));
        assertEquals("20-2-2026", text(screen, R.id.DateFinText));

        screen = save(screen, "100", "Personnalis\u00e9e.");
        // A custom period stores the mode pesonaliser followed by both picked dates.
        assertEquals("pesonaliser 5-1-2026 20-2-2026", text(screen, R.id.limit_period));
    }

    @Test
    public void validatingWithoutAPeriodOrAnAmountStoresNothingAndStays() {
        LimitActivity screen = openFromCategoryRow();
        ((EditText) screen.findViewById(R.id.limite)).setText("500");
        // This click has an amount but no period, the next one a period but no amount; neither may
        // restart the screen or store a limit.
        screen.findViewById(R.id.valider).performClick();
        ((EditText) screen.findViewById(R.id.limite)).setText("");
        Screens.checkLabel((ViewGroup) screen.findViewById(R.id.radioGroup), "Par mois.");
        screen.findViewById(R.id.valider).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, db.getLimitsCount());
    }

    @Test
    public void removingTheLimitHidesItAgain() {
        db.addLimite(new Limite(500, "", "", "Courses", "par mois"));
        LimitActivity screen = openFromCategoryRow();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.limit_lay).getVisibility());

        screen.findViewById(R.id.limit_del).performClick();
        // The delete view opens a popup whose item removes the limit and restarts the screen.
        Screens.pickPopupItem("Supprimer la limite");
        screen = reopen(Screens.started(screen, LimitActivity.class));
        assertEquals(View.GONE, screen.findViewById(R.id.limit_lay).getVisibility());
        assertEquals(0, db.getLimitsCount());
    }

    @Test
    public void oneLimitPerCategoryKeepsItsIdAndEveryColumnReadsBack() {
        Limite none = db.getLimite("Courses");
        // With no row the result is a Limite with amount 0 and a null id.
        assertEquals(0, none.getMontant(), 0);
        assertNull(none.getLimitId());

        db.addLimite(new Limite(500, "1-1-2026", "31-1-2026", "Courses", "pesonaliser"));
        String id = db.getLimite("Courses").getLimitId();
        // A second addLimite for Courses overwrites all its columns yet keeps the id, so three
        // adds over two categories leave two rows.
        db.addLimite(new Limite(300, "5-1-2026", "6-1-2026", "Courses", "par jour"));
        db.addLimite(new Limite(80, "", "", "Loyer", "par mois"));
        assertEquals(2, db.getLimitsCount());
        assertEquals(id, db.getLimite("Courses").getLimitId());

        List<Limite> all = db.getAllLimits();
        // getAllLimits returns Courses before Loyer, the order their rows were first added.
        Limite courses = all.get(0);
        assertEquals(id, courses.getLimitId());
        assertEquals(300, courses.getMontant(), 0);
        assertEquals("par jour", courses.getMode());
        assertEquals("5-1-2026", courses.getDateDebut());
        assertEquals("6-1-2026", courses.getDateFin());
        assertEquals("Courses", courses.getCat());
        assertEquals("Loyer", all.get(1).getCat());

        Limite loyer = all.get(1);
        loyer.setMontant(90);
        loyer.setDateDebut("2-2-2026");
        // updateLimite matches on the id and returns the rows changed: 1 for the stored id, 0 once
        // the id matches no row.
        assertEquals(1, db.updateLimite(loyer));
        assertEquals(90, db.getLimite("Loyer").getMontant(), 0);
        assertEquals("2-2-2026", db.getLimite("Loyer").getDateDebut());
        loyer.setLimitId("99");
        assertEquals(0, db.updateLimite(loyer));
    }
}
