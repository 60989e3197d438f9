/*
 * Screen for creating a category, with the same navigation drawer as the transaction screen. On
 * each button press it maps the checked priority radio button to a number and the checked type
 * radio button to "Dépense" or "Revenue". It copies these and the description text into a single
 * Categorie instance created once in onCreate, then stores it with DataBaseHandler.addCategorie.
 * It then shows a toast and opens CategoryAct.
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

public class Ajout extends AppCompatActivity{
    private Button addBt;
    private Categorie cat;
    private EditText desc;
    private RadioGroup radioGroup,typeRadio;
    private int indice,indice1;
    private DataBaseHandler db;
    int PROFILE = R.drawable.ic_currency_usd_grey600_18dp;

    // Titles of the navigation drawer items.
    String TITLES[] = {"Suivre revenues","Suivre d\u00e9penses","G\u00e9rer cat\u00e9gories","Planifier","Events","Stats"};
    int ICONS[] = {R.drawable.ic_currency_usd_grey600_18dp, R.drawable.ic_currency_usd_grey600_18dp, R.drawable.ic_wrench_grey600_18dp,
            R.drawable.ic_currency_usd_grey600_18dp, R.drawable.ic_calendar_grey600_18dp, R.drawable.ic_poll_box_grey600_18dp};


    // Name shown in the navigation drawer header.
    String NAME = "Money Tracker";

    // Email shown in the navigation drawer header.
    String EMAIL = "";
    RecyclerView mRecyclerView;                           // Declaring RecyclerView
    RecyclerView.Adapter mAdapter;                        // Declaring Adapter For Recycler View
    RecyclerView.LayoutManager mLayoutManager;            // Declaring Layout Manager as a linear layout manager
    DrawerLayout Drawer;                                  // Declaring DrawerLayout

    ActionBarDrawerToggle mDrawerToggle; // Declaring Action Bar Drawer Toggle
    DataBaseHandler dbcat;
    /**
     * Same drawer mapping as the transaction screen: position 3 opens CategoryAct and 1 opens
     * MainActivity, and other rows start nothing.
     */
    private void displayView(int position) {
        if(position==3){
            Intent intent = new Intent(this,CategoryAct.class);
            startActivity(intent);
        }
        if(position==1){
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_ajout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler1);

        mRecyclerView.setHasFixedSize(true);


        // Drawer is assigned further down in onCreate, before any drawer row can be tapped.
        mAdapter = new MyAdapter(TITLES,ICONS,NAME,EMAIL,PROFILE, new OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                displayView(position);
                Drawer.closeDrawers();
            }
        });       // Creating the drawer adapter

        mRecyclerView.setAdapter(mAdapter);                              // Setting the adapter to RecyclerView
        mLayoutManager = new LinearLayoutManager(this);                 // Creating a layout Manager
        mRecyclerView.setLayoutManager(mLayoutManager);

        Drawer = (DrawerLayout) findViewById(R.id.drawer_layout); // Drawer object Assigned to the view

        mDrawerToggle = new ActionBarDrawerToggle(this,Drawer,toolbar,R.string.openDrawer,R.string.closeDrawer){

            @Override
            public void onDrawerOpened(View drawerView) {
                // Code here will execute once drawer is opened
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);// Code here will execute once drawer is closed
            }



        }; // Drawer Toggle Object Made
        Drawer.setDrawerListener(mDrawerToggle); // Drawer Listener set to the Drawer toggle
        mDrawerToggle.syncState();
        addBt=(Button)findViewById(R.id.button);
        desc=(EditText)findViewById(R.id.editText);
        typeRadio=(RadioGroup)findViewById(R.id.groupe_radio1);
        radioGroup=(RadioGroup)findViewById(R.id.groupe_radio);
        // Every click reuses this one object and overwrites its type, description and priority
        // before passing it to addCategorie.
        cat=new Categorie();
        db=new DataBaseHandler(this);

        addBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId returns -1 when nothing is checked. With no choice, or
                // any id other than the two compared, the priority becomes -1; radioButton gives 1
                // and radioButton2 gives 0.
                indice=radioGroup.getCheckedRadioButtonId();
                if(R.id.radioButton==indice){
                    indice=1;
                }
                else if(R.id.radioButton2==indice){
                    indice=0;
                }
                else {
                    indice=-1;
                }
                indice1=typeRadio.getCheckedRadioButtonId();
                // Only radioButton4 selects "Dépense". Any other choice, including none, stores
                // "Revenue". These are the two strings the transaction screen queries and compares
                // against.
                if(R.id.radioButton4==indice1){
                    cat.setType("Dépense");
                }
                else {
                    cat.setType("Revenue");
                }
                // The text is stored as typed, so an empty field saves an empty description.
                cat.setDescription(desc.getText().toString());
                cat.setPriority(indice);
                db.addCategorie(cat);
                Intent i = new Intent(Ajout.this,CategoryAct.class);
                // The toast and the move to CategoryAct follow every click, whatever addCategorie
                // did.
                Toast.makeText(getApplicationContext(),"Categorie Added successfully",Toast.LENGTH_LONG).show();
                startActivity(i);

            }
        });
    }
}
