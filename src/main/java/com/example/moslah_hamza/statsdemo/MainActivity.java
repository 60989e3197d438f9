/*
 * Builds the launcher screen in onCreate: the navigation drawer, a list of revenue lines read
 * through the two database handlers, and the button to AddActivity. The revenue list is computed
 * once per creation, so a newly recorded transaction shows only in a newly started MainActivity.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Launcher screen: lists the revenues recorded under every "Revenue" category, and its button
 * opens AddActivity to record a transaction.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Header image, titles and icons handed to MyAdapter; TITLES and ICONS are paired by index, so
     * both must keep the same length and order.
     */
    int PROFILE = R.drawable.ic_currency_usd_grey600_18dp;
    String TITLES[] = {"Suivre revenues","Suivre d\u00e9penses","G\u00e9rer cat\u00e9gories","Planifier","Events","Stats"};
    int ICONS[] = {R.drawable.ic_currency_usd_grey600_18dp, R.drawable.ic_currency_usd_grey600_18dp, R.drawable.ic_wrench_grey600_18dp,
            R.drawable.ic_currency_usd_grey600_18dp, R.drawable.ic_calendar_grey600_18dp, R.drawable.ic_poll_box_grey600_18dp};
    String NAME = "Money Tracker";
    String EMAIL = "";
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    DrawerLayout Drawer;
    ActionBarDrawerToggle mDrawerToggle;
    DataBaseTranHandler db;
    DataBaseHandler dbcat;

    /**
     * Same drawer mapping as the other screens: only positions 1 and 3 start an activity.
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
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler1);
        mRecyclerView.setHasFixedSize(true);
        // Drawer is read only when a row is tapped, and by then the lines below have assigned it.
        mAdapter = new MyAdapter(TITLES,ICONS,NAME,EMAIL,PROFILE, new OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                displayView(position);
                // Closes the drawer whether or not displayView started a screen, as for any row
                // other than 1 and 3.
                Drawer.closeDrawers();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        Drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(this,Drawer,toolbar,R.string.openDrawer,R.string.closeDrawer);
        Drawer.setDrawerListener(mDrawerToggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        mDrawerToggle.syncState();

        db=new DataBaseTranHandler(this);
        db.createdb();
        dbcat=new DataBaseHandler(this);
        dbcat.createdb();
        ArrayList<String> revenues=new ArrayList<>();
        // Only categories stored with type Revenue are visited, so a revenue whose category has
        // another type or no category row is never listed; lines come grouped by category, in the
        // order the handlers return them.
        for (Categorie cat : dbcat.getAllCategories("Revenue")) {
            for (Transaction transaction : db.getAllRevenues(cat.getDescription())) {
                // Category, amount and date joined by single spaces; a Salaire revenue of 1200
                // shows as "Salaire 1200.0" and then the date, since the float amount prints with
                // a decimal part.
                revenues.add(transaction.getId_categorie()+" "+transaction.getSomme()+" "+transaction.getDate());
            }
        }
        ListView list=(ListView) findViewById(R.id.revenues);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, revenues));

        Button addButton=(Button) findViewById(R.id.add_transaction);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,AddActivity.class));
            }
        });
    }
}
