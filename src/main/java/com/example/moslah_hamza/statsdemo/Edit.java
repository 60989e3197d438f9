/*
 * Lets the user edit one category. The activity takes its current text, priority code and type
 * from the launching intent's extras and pre-fills the form with them. When the button is pressed,
 * it builds a Categorie from the form and writes it with db.updateCategorie, keyed by the text it
 * started with. It then returns to CategoryAct. A navigation drawer built from TITLES and ICONS
 * sends item clicks to displayView.
 */
package com.example.moslah_hamza.statsdemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

public class Edit extends AppCompatActivity {
    private DataBaseHandler db;
    private RadioGroup radioGroup;
    /**
     * Extra "TAG", shown as the starting text and passed to updateCategorie as the row key. It
     * keeps the pre-edit value even after the user changes the text.
     */
    private String id;
    private String id2;
    private EditText edit;
    private Button editBt;
    /**
     * Priority code: 1, 0, or anything else. The click handler briefly stores the checked radio
     * view id here before mapping it back to a code.
     */
    private int indice;
    private Categorie cat;
    private String type;
    int PROFILE=R.drawable.ic_currency_usd_grey600_18dp;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter drAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    String[] TITLES = {"Suivre revenues","Suivre dépenses","Gérer catégories","Planifier","Events","Stats"};
    int[] ICONS = {R.drawable.ic_currency_usd_grey600_18dp, R.drawable.ic_currency_usd_grey600_18dp, R.drawable.ic_wrench_grey600_18dp,R.drawable.ic_currency_usd_grey600_18dp,R.drawable.ic_calendar_grey600_18dp,R.drawable.ic_poll_box_grey600_18dp};
    DrawerLayout Drawer;
    ActionBarDrawerToggle mDrawerToggle;
    String NAME = "Money Tracker";
    String EMAIL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_edit_categ);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler1);
        mRecyclerView.setHasFixedSize(true);
        // A drawer click is handled by displayView and then the drawer is closed.
        drAdapter= new MyAdapter(TITLES, ICONS, NAME, EMAIL, PROFILE, new OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                displayView(position);
                Drawer.closeDrawers();
            }
        });
        mRecyclerView.setAdapter(drAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        Drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(this, Drawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            // Called when a drawer has settled in a completely open state
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
            // Called when a drawer has settled in a completely closed state
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        Drawer.setDrawerListener(mDrawerToggle);// Drawer Toggle Object Made
        // Makes the toolbar toggle icon match the drawer's current open or closed state.
        mDrawerToggle.syncState();
        // The launching intent must carry extras with these keys; getExtras() gives null when
        // there are none, and the next line dereferences it.
        Bundle extras = getIntent().getExtras();
        id=extras.getString("TAG");
        indice=extras.getInt("TAG2");
        type=extras.getString("TAG3");
        edit=(EditText) findViewById(R.id.editText);
        edit.setText(id);
        radioGroup =(RadioGroup) findViewById(R.id.groupe_radio);
        // Code 1 checks radioButton, 0 checks radioButton2, and any other value (for example -1)
        // checks radioButton3.
        if (1==indice)
            radioGroup.check(R.id.radioButton);
        else if (0==indice) radioGroup.check(R.id.radioButton2);
        else radioGroup.check(R.id.radioButton3);
        cat=new Categorie();
        editBt= (Button) findViewById(R.id.button);
        db=new DataBaseHandler(this);
        editBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the mapping used in onCreate. radioButton gives 1, radioButton2 gives
                // 0, and anything else gives -1, including radioButton3 or the -1 returned when
                // nothing is checked.
                indice=radioGroup.getCheckedRadioButtonId();
                if(R.id.radioButton == indice )indice=1;
                else if (R.id.radioButton2==indice) indice=0; else indice=-1;
                cat.setDescription(edit.getText().toString());
                cat.setPriority(indice);
                cat.setType(type);
                // Updates the row found by the original id, not by the newly typed text.
                db.updateCategorie(cat,id);
                Intent intent = new Intent(Edit.this, CategoryAct.class);
                Toast.makeText(getApplicationContext(),"Categorie update successfully",Toast.LENGTH_LONG).show();
                startActivity(intent);
            }
        });
    }
    /**
     * Only drawer positions 1 and 3 do anything: 3 opens CategoryAct, 1 opens MainActivity, and
     * every other position is ignored.
     */
    private void displayView(int position) { //action on items click menu
        if (position==3){
            Intent intent = new Intent(this, CategoryAct.class);
            startActivity(intent);
        }
        if (position==1){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }

    }
}
