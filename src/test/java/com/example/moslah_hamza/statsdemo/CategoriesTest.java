/*
 * Drives the category screens through Robolectric as a user would: CategoryAct lists rows, its
 * floating button opens Ajout, and each row's popup menu leads to Edit, to deletion or elsewhere.
 * Each flow checks which activity was started next and then what DataBaseHandler holds, so the
 * tests pin both navigation and stored values.
 */
package com.example.moslah_hamza.statsdemo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    private final DataBaseHandler db = new DataBaseHandler(RuntimeEnvironment.getApplication());

    private CategoryAct openList() {
        return Robolectric.buildActivity(CategoryAct.class).setup().get();
    }

    private List<String> listed() {
        // Opens a new list screen on each call, so the texts reflect the database at that moment.
        return Screens.rowTexts((RecyclerView) openList().findViewById(R.id.RecyclerId), R.id.catgName);
    }

    /** Ajout as the list's floating button opens it. */
    private Ajout openAjout() {
        CategoryAct list = openList();
        list.findViewById(R.id.addCategorie).performClick();
        // The started intent is replayed into a new Ajout, as Robolectric records the start
        // without launching the screen.
        return Robolectric.buildActivity(Ajout.class, Screens.started(list, Ajout.class)).setup().get();
    }

    /** Fills Ajout and saves. */
    private void add(String description, int priorityButton, int typeIndex) {
        // Priority is chosen by radio id and type by child index; as the first test shows,
        // radioButton stores 1 and radioButton2 stores 0, while child 0 stores Dépense and child 1
        // Revenue.
        Ajout ajout = openAjout();
        ((EditText) ajout.findViewById(R.id.editText)).setText(description);
        ((RadioGroup) ajout.findViewById(R.id.groupe_radio)).check(priorityButton);
        ((RadioGroup) ajout.findViewById(R.id.groupe_radio1)).getChildAt(typeIndex).performClick();
        ajout.findViewById(R.id.button).performClick();
        // Saving must return to CategoryAct; this also takes that intent off the queue.
        Screens.started(ajout, CategoryAct.class);
    }

    @Test
    public void addedCategoriesAreListedExpensesFirst() {
        add("Salaire", R.id.radioButton2, 1);
        add("Courses", R.id.radioButton, 0);

        // Courses, added second, is listed first, which the test name puts down to expenses coming
        // before revenues.
        assertEquals(Arrays.asList("Courses", "Salaire"), listed());
        Categorie courses = db.getCategorie("Courses");
        assertEquals(1, courses.getPriority());
        assertEquals("D\u00e9pense", courses.getType());
        Categorie salaire = db.getCategorie("Salaire");
        assertEquals(0, salaire.getPriority());
        assertEquals("Revenue", salaire.getType());
    }

    @Test
    public void ajoutWithNothingChosenSavesTheEmptyTextAsALowRevenue() {
        Ajout ajout = openAjout();
        ajout.findViewById(R.id.button).performClick();

        // With nothing typed or checked a row is still saved, with priority -1 and type Revenue.
        Categorie empty = db.getCategorie("");
        assertEquals("", empty.getDescription());
        assertEquals(-1, empty.getPriority());
        assertEquals("Revenue", empty.getType());
    }

    @Test
    public void editFromTheRowMenuSavesUnderTheOldKey() {
        db.addCategorie(new Categorie("Courses", 1, "D\u00e9pense"));
        // Opens Edit from row 0's Modifier item; the asserts below show it starts filled with the
        // row's description, and radioButton stands for priority 1.
        CategoryAct list = Screens.pickRowMenu(0, "Modifier");
        Edit edit = Robolectric.buildActivity(Edit.class, Screens.started(list, Edit.class)).setup().get();
        EditText description = (EditText) edit.findViewById(R.id.editText);
        RadioGroup priority = (RadioGroup) edit.findViewById(R.id.groupe_radio);
        assertEquals("Courses", description.getText().toString());
        assertEquals(R.id.radioButton, priority.getCheckedRadioButtonId());

        description.setText("Alimentation");
        priority.check(R.id.radioButton2);
        // Only description and priority change here; the type is carried over, and the old key is
        // replaced rather than a second row added.
        edit.findViewById(R.id.button).performClick();
        Screens.started(edit, CategoryAct.class);

        assertEquals(Arrays.asList("Alimentation"), listed());
        Categorie saved = db.getCategorie("Alimentation");
        assertEquals(0, saved.getPriority());
        assertEquals("D\u00e9pense", saved.getType());
    }

    @Test
    public void editChecksTheThirdButtonForAnyOtherPriority() {
        // TAG, TAG2 and TAG3 carry description, priority and type, the extras Edit reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit.class)
                .putExtra("TAG", "Courses").putExtra("TAG2", -1).putExtra("TAG3", "D\u00e9pense");
        Edit edit = Robolectric.buildActivity(Edit.class, intent).setup().get();
        assertEquals(R.id.radioButton3, ((RadioGroup) edit.findViewById(R.id.groupe_radio)).getCheckedRadioButtonId());
    }

    @Test
    public void removeFromTheRowMenuDeletesThatCategory() {
        db.addCategorie(new Categorie("Courses", 1, "D\u00e9pense"));
        db.addCategorie(new Categorie("Salaire", 0, "Revenue"));
        CategoryAct list = Screens.pickRowMenu(0, "Supprimer");
        Screens.started(list, CategoryAct.class);

        assertEquals(Arrays.asList("Salaire"), listed());
    }

    @Test
    public void descriptionIsTheKeyAndPrioritiesReadBack() {
        db.addCategorie(new Categorie("Courses", -1, "D\u00e9pense"));
        // A second add with an existing description is ignored: the count stays 1 and the first
        // priority and type are kept.
        db.addCategorie(new Categorie("Courses", 1, "Revenue"));
        assertEquals(1, db.getCategoriesCount());
        assertEquals(-1, db.getCategorie("Courses").getPriority());
        assertEquals("D\u00e9pense", db.getCategorie("Courses").getType());
        // A missing key gives a Categorie whose description is null rather than a null reference.
        assertNull(db.getCategorie("Loyer").getDescription());

        // updateCategorie returns the rows changed: 0 when the old key is absent, 1 when it
        // renames an existing row, after which the old key no longer resolves.
        assertEquals(0, db.updateCategorie(new Categorie("Loyer", 0, "D\u00e9pense"), "Loyer"));
        assertEquals(1, db.updateCategorie(new Categorie("Alimentation", 0, "D\u00e9pense"), "Courses"));
        assertNull(db.getCategorie("Courses").getDescription());
        assertEquals(0, db.getCategorie("Alimentation").getPriority());
    }
}
