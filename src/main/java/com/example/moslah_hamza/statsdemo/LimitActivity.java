/*
 * Shows and sets the spending limit of the category named by the "CAT" extra. onCreate loads the
 * stored limit through DataBaseConnection.getLimite and hides its summary when the amount is 0. A
 * popup menu on that summary deletes the limit. The form below takes an amount and a period; the
 * period radio group fills the shared modeList and enables the two date pickers only for the
 * custom mode. Validation stores a new limit through CreerLimite. After a delete or a successful
 * save, the activity restarts itself with the same "CAT" and finishes, so the screen reloads from
 * the database.
 */
package com.example.moslah_hamza.statsdemo;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LimitActivity extends AppCompatActivity {
    Intent i;
    String categ_id;
    /**
     * Set by getLimite during onCreate and read right after it; an amount of 0 is taken to mean no
     * limit to show.
     */
    Limite limite;
    TextView catText;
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
    EditText montantEdit;
    RadioGroup periode;
    /**
     * Replaced in onCreate by the list that DefinirPeriode returns. The radio listener fills that
     * same list object. It is empty until a period is checked and holds one mode string after
     * that.
     */
    List<String> modeList=new ArrayList<>();
    /**
     * Written by the date dialogs as day-month-year with no zero padding and a 1-based month.
     * Cleared to "" on every period change.
     */
    String datedeb="";
    String datefin="";
    DatePickerDialog fromDatePickerDialog;
    DatePickerDialog toDatePickerDialog;
    DataBaseConnection db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler1);
        mRecyclerView.setHasFixedSize(true);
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
        mDrawerToggle.syncState();
        i = getIntent();
        // Category key. It is shown in catText, used by getLimite, and read back from catText by
        // CreerLimite.
        categ_id = i.getStringExtra("CAT");
        db=new DataBaseConnection(this);
        // Called before any query below uses db.
        db.createDataBase();
        catText=(TextView) findViewById(R.id.categorie);
        catText.setText(categ_id);
        // Must run before limite is dereferenced on the next line.
        getLimite();
        // An amount of 0 hides the summary block, so only the entry form is visible.
        if(limite.getMontant()==0)
        {
            LinearLayout layout=(LinearLayout) findViewById(R.id.limit_lay);
            layout.setVisibility(View.GONE);
        }
        ImageView catIcon=(ImageView) findViewById(R.id.catIcon);
        TextView catName=(TextView) findViewById(R.id.cat_name);
        TextView montant=(TextView) findViewById(R.id.montant);
        TextView periode=(TextView) findViewById(R.id.limit_period);
        // final so that the anonymous listener can use it as the popup's anchor view.
        final ImageButton limit_del=(ImageButton) findViewById(R.id.limit_del);
        limit_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(LimitActivity.this, limit_del);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.limit_pop, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            if(item.getItemId()==R.id.remove_limit)
                            {
                                // Deletes the limit, then starts a fresh copy of this screen for
                                // the same category and finishes this one, so the summary is
                                // rebuilt from the database. It returns false even after handling
                                // the click.
                                db.deleteLimite(limite);
                                Intent i = new Intent(LimitActivity.this, LimitActivity.class);
                                i.putExtra("CAT", categ_id );
                                startActivity(i);
                                finish();
                            }

                            return false;

                        }
                    });
                    popup.show();
                }

        });

        catName.setText(limite.getCat());
        montant.setText(String.valueOf(limite.getMontant()));
        periode.setText(limite.getMode()+" "+limite.getDateDebut()+" "+limite.getDateFin());


        // partie DatePickerDialog
        Calendar c = Calendar.getInstance();
        // Both date dialogs open on today's date.
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            // Looked up once, when the listener is created inside onCreate after setContentView.
            TextView txtDate1 =  (TextView) findViewById(R.id.DateDEbText);
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is 0-based, so 1 is added: day 5, month index 2, year Y gives
                // "5-3-Y".
                txtDate1.setText(""
                        + dayOfMonth + "-"
                        + (monthOfYear + 1) + "-" + year);
                Log.d("sam",txtDate1.getText().toString());
                datedeb=dayOfMonth+"-"+(monthOfYear+1)+"-"+year;

            }

        }, mYear, mMonth, mDay);

        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            TextView txtDate2=  (TextView) findViewById(R.id.DateFinText);
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                txtDate2.setText(""
                        + dayOfMonth + "-"
                        + (monthOfYear + 1) + "-" + year);
                // Same format as datedeb; set only through this dialog.
                datefin=dayOfMonth+"-"+(monthOfYear+1)+"-"+year;

            }

        }, mYear, mMonth, mDay);

        // DefinirPeriode attaches the radio listener and returns the list it fills. Since the
        // object is shared, later checks show up through modeList.
        modeList=DefinirPeriode();

        Button valider=(Button) findViewById(R.id.valider);
        valider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On false, nothing was stored and the user stays on the form as it is.
                if(!CreerLimite()) return;
                Intent intent=new Intent(LimitActivity.this,LimitActivity.class);
                intent.putExtra("CAT",categ_id);
                startActivity(intent);
                finish();
            }
        });

    }
    /**
     * Registers the period listener and returns its result list. Each check clears the list and
     * adds one mode: "par jour", "par semaine", "par mois", or "pesonaliser" for any other label.
     * Fixed periods make both date buttons unclickable and blank the shown dates. The custom mode
     * makes them clickable and wires them to the two dialogs.
     */
    public List<String> DefinirPeriode()
    {
        final List<String> Retour=new ArrayList<>();
        periode=(RadioGroup) findViewById(R.id.radioGroup);
        periode.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup periode, int checkedId) {
                TextView txtDate1=  (TextView) findViewById(R.id.DateDEbText);
                TextView txtDate2=  (TextView) findViewById(R.id.DateFinText);
                // The branch is chosen by the checked button's displayed text, so the layout
                // labels must match these strings exactly. Any other label falls through to the
                // custom branch.
                RadioButton radioButton=(RadioButton) periode.findViewById(checkedId);
                // A new period drops the dates picked before; only the custom period lets new
                // ones be picked, so fixed periods store none.
                datedeb="";
                datefin="";
                if(radioButton.getText().equals("Par jour.")) {
                    // Clearing before adding keeps exactly one entry, so CreerLimite can read
                    // index 0.
                    Retour.clear();
                    Retour.add("par jour");
                    Button DateDeb=(Button) findViewById(R.id.dateDebicon);
                    // For fixed periods the displayed dates are cleared too.
                    DateDeb.setClickable(false);
                    Button DateFin=(Button) findViewById(R.id.dateFinicon);
                    DateFin.setClickable(false);
                    txtDate1.setText("");
                    txtDate2.setText("");
                }
                else if (radioButton.getText().equals("Par semaine.")){
                    Retour.clear();
                    Retour.add("par semaine");
                    Button DateDeb=(Button) findViewById(R.id.dateDebicon);
                    DateDeb.setClickable(false);
                    Button DateFin=(Button) findViewById(R.id.dateFinicon);
                    DateFin.setClickable(false);
                    txtDate1.setText("");
                    txtDate2.setText("");

                }
                else if (radioButton.getText().equals("Par mois.")){
                    Retour.clear();
                    Retour.add("par mois");
                    Button DateDeb=(Button) findViewById(R.id.dateDebicon);
                    DateDeb.setClickable(false);
                    Button DateFin=(Button) findViewById(R.id.dateFinicon);
                    DateFin.setClickable(false);
                    txtDate1.setText("");
                    txtDate2.setText("");
                }


                else {
                    Retour.clear();
                    // CreerLimite compares against this exact marker string.
                    Retour.add("pesonaliser");
                    Button DateDeb=(Button) findViewById(R.id.dateDebicon);
                    DateDeb.setClickable(true);
                    Button DateFin=(Button) findViewById(R.id.dateFinicon);
                    DateFin.setClickable(true);
                    // Set again each time the custom mode is picked. Each call replaces the
                    // previous listener instead of adding another one.
                    DateDeb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fromDatePickerDialog.show();
                        }
                    });
                    DateFin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d("3asssllllemaFIn","tag");
                            toDatePickerDialog.show();
                        }
                    });
                }
            }
        });

        return Retour;

    }
//récupérer les données entrées par le user; false when nothing could be stored
public boolean CreerLimite()
{
    // Built only in the custom mode and used only for logging. The stored object is created
    // separately below.
    Limite l = null;
    String cat;
    catText=(TextView) findViewById(R.id.categorie);
    // Holds categ_id, which was written into catText in onCreate.
    cat=catText.getText().toString();
    float montant;
    montantEdit=(EditText) findViewById(R.id.limite);
    // An empty or non-numeric amount, or no period checked yet, stores nothing. The float is
    // widened to double by Limite.
    try {
        // An amount such as "150.5" parses; "" or "abc" throws and makes the method return false.
        montant=Float.parseFloat(montantEdit.getText().toString());
    } catch (NumberFormatException e) {
        return false;
    }
    if (modeList.isEmpty()) return false;
    // The only entry, as DefinirPeriode keeps a single mode.
    String mode=modeList.get(0);
    if (mode.equals("pesonaliser")){
        l=new Limite(montant,datedeb,datefin,cat,mode);
        Log.d(l.toString(),"logtoString");
        Log.d(mode,"mode");}
    // Insérer la limite
    Log.d("Insert: ", "Inserting ..");
    // For fixed periods both dates are "", cleared by the radio listener. For the custom mode they
    // hold whatever was picked, and either can still be "" if its dialog was never used.
    db.addLimite(new Limite(montant,datedeb,datefin,cat,mode));

    // Lire les limites
    Log.d("Reading: ", "Reading all contacts..");
    // Every stored limit is read back only to write it to the log.
    List<Limite> Limites = db.getAllLimits();
    // une boucle qui affiche toutes les limites
    for (Limite lmt : Limites) {
        String log = "Id: "+lmt.getLimitId()+" ,Catégorie: " + lmt.getCat() + " ,Montant: " +
                lmt.getMontant() + ",DateDeb "+lmt.getDateDebut() + ",DateFin "+lmt.getDateFin() + ",Mode"+lmt.getMode() ;
        // Écrire la limite au log
        Log.d("Limite::::", log);
    }
    return true;

}
    /**
     * Loads the limit stored for categ_id into the limite field.
     */
    public void getLimite()
    {
        // Lire des données de la DB SQLite
        Log.d("Reading: ", "Reading all contacts..");
        limite=db.getLimite(categ_id);
    }

    /**
     * Same drawer routing as in Edit: position 3 opens CategoryAct, 1 opens MainActivity, and all
     * other positions are ignored.
     */
    private void displayView(int position) {
        if (position == 3) {
            Intent intent = new Intent(this, CategoryAct.class);
            startActivity(intent);
        }
        if (position == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }
}
