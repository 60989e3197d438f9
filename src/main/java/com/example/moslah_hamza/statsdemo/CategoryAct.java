/*
 * Activity that lists all categories and hosts the navigation drawer. onCreate wires the toolbar
 * and the drawer's RecyclerView to MyAdapter, then opens the database, loads the expense
 * categories followed by the revenue ones into one list, and hands that list to CategAdapter.
 * Drawer taps go to displayView, which starts another activity for a few positions; the floating
 * button opens Ajout to add a category. Changes made elsewhere show up because those screens start
 * this activity again, and each new instance reloads from the database.
 */
package com.example.moslah_hamza.statsdemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CategoryAct extends AppCompatActivity implements OnItemClickListener {

    private CategAdapter myAdapter;
    private RecyclerView Recycle;
    private LinearLayoutManager layoutManager;
    private CategAdapter myAdapter1;
    private FloatingActionButton deleteButton;
    private FloatingActionButton AddButton;
    List<Categorie> categories ;

    Toolbar toolbar;
    DataBaseHandler db;
    ArrayList<Integer> itemChecked ;
    /**
     * Resource id passed to MyAdapter as the header picture.
     */
    int PROFILE = R.drawable.ic_currency_usd_grey600_18dp;
    RecyclerView mRecyclerView;// Declaring RecyclerView
    RecyclerView.Adapter drAdapter;         // Declaring Adapter For Recycler View
    RecyclerView.LayoutManager mLayoutManager;              // Declaring Layout Manager as a linear layout manager
    DrawerLayout Drawer;
    /**
     * Drawer labels passed, with ICONS at the same index, to MyAdapter.
     */
    String TITLES[] = {"Suivre revenues", "Suivre dépenses", "Gérer catégories","Planifier","Events","Stats"};
    int ICONS[] = {R.drawable.ic_currency_usd_grey600_18dp,R.drawable.ic_currency_usd_grey600_18dp,R.drawable.ic_wrench_grey600_18dp,R.drawable.ic_currency_usd_grey600_18dp,R.drawable.ic_calendar_grey600_18dp,R.drawable.ic_poll_box_grey600_18dp};

    String NAME = "Money Tracker";
    String EMAIL = "";
    ActionBarDrawerToggle mDrawerToggle;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categ);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        mRecyclerView = (RecyclerView) findViewById(R.id.recycler1);
        mRecyclerView.setHasFixedSize(true);                            // Letting the system know that the list objects are of fixed size

        drAdapter = new MyAdapter(TITLES, ICONS, NAME, EMAIL, PROFILE, new OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                {
                    displayView(position);

                    // close drawer when item is tapped
                    Drawer.closeDrawers();

                }
            }
        });       // Drawer adapter with titles, icons, header name, header email and profile picture
        mRecyclerView.setAdapter(drAdapter);                              // Setting the adapter to RecyclerView
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        Drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Setting the actionbarToggle to drawer layout
        mDrawerToggle = new ActionBarDrawerToggle(this, Drawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };


        // syncState after registering aligns the toolbar toggle icon with the drawer's current
        // open or closed state.
        Drawer.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        Recycle = (RecyclerView) findViewById(R.id.RecyclerId);

        db = new DataBaseHandler(this);
        // Runs before any query so the category tables exist on first launch.
        db.createdb();
        // Expense categories come first, then revenue ones; addAll grows the list that
        // getAllCategories returned.
        categories =db.getAllCategories("Dépense");
        categories.addAll(db.getAllCategories("Revenue"));
        // Passing this makes the activity the adapter's row-tap callback and the Context for its
        // popup menus and database.
        myAdapter = new CategAdapter(categories, this);
        Recycle.setAdapter(myAdapter);

        layoutManager = new LinearLayoutManager(this);

        Recycle.setLayoutManager(layoutManager);

        AddButton = (FloatingActionButton) findViewById(R.id.addCategorie);


        AddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CategoryAct.this, Ajout.class);
                startActivity(intent);
            }

        });




    }

    /**
     * Required because CategAdapter casts its context to OnItemClickListener; category row taps
     * reach here and are ignored.
     */
    @Override
    public void onItemClick(View item, int position) {

    }



    /**
     * Position 3 starts a fresh CategoryAct and position 1 starts MainActivity; any other position
     * does nothing apart from the drawer closing.
     */
    private void displayView(int position) {

        if(position==3){
            Intent intent=new Intent(this,CategoryAct.class);
            startActivity(intent);
        }
        if(position==1){
            Intent intent=new Intent(this,MainActivity.class);
            startActivity(intent);
        }

    }


}
