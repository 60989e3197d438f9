/*
 * Screen for recording one money transaction. onCreate builds the navigation drawer, loads every
 * category (the "Dépense" list first, then the "Revenue" list) and wires a date picker and a
 * category grid dialog. The grid click keeps the chosen category's description in id_categ and its
 * type in type. The add button reads these two fields, the amount text and the date label's text.
 * It sends the transaction to addDipense or addRevenue on DataBaseTranHandler according to type,
 * then starts MainActivity.
 */
package com.example.moslah_hamza.statsdemo;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AddActivity extends AppCompatActivity{
    EditText sum;
    Button addbut;
    TextView date;
    TextView category;
    Intent i;
    ImageView cat_img;
    String id_categ;
    ArrayList<Categorie> categList=new ArrayList<Categorie>();
    DataBaseTranHandler db;
    int year, month, day;
    String type;
    DataBaseHandler dbcat;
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
    /**
     * Maps a tapped drawer row to a screen: position 3 opens CategoryAct and position 1 opens
     * MainActivity. Any other position starts nothing, so the tap only closes the drawer.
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
        setContentView(R.layout.add_transaction);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler1);

        mRecyclerView.setHasFixedSize(true);


        // Drawer is still null when this listener is built; it is assigned further down in
        // onCreate, before any row can be tapped.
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
        // Aligns the toolbar's drawer icon with the drawer's current open or closed state; without
        // it the icon can show the wrong state at start.
        mDrawerToggle.syncState();
        addbut=(Button)findViewById(R.id.add_button);
        sum=(EditText)findViewById(R.id.add_sum);
        db=new DataBaseTranHandler(this);
        // Each handler's createdb runs before the category query below and before any save from
        // the add button.
        db.createdb();
        dbcat=new DataBaseHandler(this);
        dbcat.createdb();
        // The cast needs getAllCategories to return an ArrayList. The order built here (expense
        // categories, then revenue ones) is the order the grid shows and the grid click indexes
        // into. The get(0) calls below need at least one category in either list.
        categList=(ArrayList<Categorie>)dbcat.getAllCategories("Dépense");
        categList.addAll(dbcat.getAllCategories("Revenue"));
        // Saved as the category if the user never picks one in the grid, like the label and type
        // set from the same first list entry below.
        id_categ=categList.get(0).getDescription();
        date=(TextView) findViewById(R.id.add_date);
        // The label starts at today's date, formatted in the default locale as weekday, day
        // number, month abbreviation and four-digit year. This text, not a timestamp, is what the
        // add button saves.
        date.setText((new SimpleDateFormat("EEE d MMM yyyy").format(Calendar.getInstance().getTime())));
        final Calendar c = Calendar.getInstance();

        // Calendar.MONTH is zero-based, as is the picker's month argument, so these values seed
        // the dialog without any offset.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dialog = new DatePickerDialog(this , new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // Only the label text changes here. The year, month and day fields keep their
                // starting values, and the time of day from getInstance is dropped by the
                // date-only format.
                c.set(year, monthOfYear, dayOfMonth);
                Log.d("month ",String.valueOf(monthOfYear));
                Log.d("day ",String.valueOf(dayOfMonth));
                Log.d("year ", String.valueOf(year));
                date.setText((new SimpleDateFormat("EEE d MMM yyyy").format(c.getTime())));
            }
        }
                , year, month, day);
        // The dialog is built once, so reopening it shows the date last picked in it.
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.show();
            }
        });
        category=(TextView) findViewById(R.id.category);


        // The label and type start from the first list entry, normally the first expense category,
        // and match the default id_categ above.
        category.setText(categList.get(0).getDescription());
        type=categList.get(0).getType();
        cat_img= (ImageView) findViewById(R.id.img_category);
        // The grid click below never changes this image, so it stays the launcher icon.
        cat_img.setImageResource(R.mipmap.ic_launcher);


        final Dialog dialog1 = new Dialog(this);
        dialog1.setContentView(R.layout.dialog_categories);
        dialog1.setTitle("Choisir la catégorie");

        GridView gridView = (GridView) dialog1.findViewById(R.id.grid_view);


        // The grid adapter gets the same categList, so a grid position is also an index into
        // categList.
        gridView.setAdapter(new ImageAdapter(this, categList));
        category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            dialog1.show();
        }
       });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // All three values come from the same entry, which keeps the label, the saved
                // category and the expense-or-revenue choice consistent.
                category.setText(categList.get(position).getDescription());
                id_categ= categList.get(position).getDescription();
                type=categList.get(position).getType();
                dialog1.dismiss();
            }
        });

        // One intent is built here and reused for every click on the add button.
        i=new Intent(this,MainActivity.class);
        addbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount field must hold text that Float.valueOf accepts. Any other text saves
                // nothing and stays on this screen.
                float somme;
                try {
                    somme=Float.valueOf(sum.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The constant-first equals tolerates a null type. Any type other than exactly
                // "Dépense", including "Revenue", is saved as revenue.
                if("Dépense".equals(type)) {
                   db.addDipense(new Transaction(somme, id_categ, date.getText().toString()));
                }
                else {
                    db.addRevenue(new Transaction(somme, id_categ, date.getText().toString()));
                }
                Log.d("edit text ",sum.getText().toString());
            // This activity is not finished, so it stays on the back stack under MainActivity.
            startActivity(i);
            }
        });
    }
}
