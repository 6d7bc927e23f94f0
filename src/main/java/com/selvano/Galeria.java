/*
 * Shows the images of one category, each with a caption laid over it, and lets the user step
 * through them, restyle and place the caption, then share or save the square result. onCreate
 * reads the category and title from the intent, finds the views, loads that category's records
 * from a string resource into listaImagenes, and draws a random one through pintarInterfaz. Which
 * bar is visible sets the mode: browse (bottom bar), edit (edit and top bars) or move (arrows and
 * OK); back and home return to browse, or close the activity from browse. An interstitial ad is
 * shown when editing starts and when index 0 is reached, limited by the time kept in antes.
 */
package com.selvano;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selvano.Utils.Utils;
import com.selvano.adaptador.ColoresAdapter;
import com.selvano.adaptador.FontAdapter;
import com.selvano.adaptador.Imagenes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class Galeria extends AppCompatActivity {

    //Listas
    private ArrayList<Imagenes> listaImagenes = new ArrayList<Imagenes>();

    //Variables
    private int categoria=0;
    /**
     * Index into listaImagenes of the record on screen; pintarInterfaz reads it, and next and back
     * wrap it around both ends of the list.
     */
    private int numImagen=0;
    /**
     * Title for the action bar, taken from the "nombre" extra; it stays empty when the intent has
     * no extras.
     */
    private String nombreTool="";
    /**
     * Marks the caption's cell in a 3x3 grid of positions. Each move handler clears the old cell
     * and sets the new one, so only [fila][col] is true; it starts at the centre to match fila and
     * col.
     */
    boolean[][] posMatriz = new boolean[3][3];
    /**
     * Row and column of the caption's cell, each kept within 0..2 by the arrow handlers;
     * ejecutarMovimiento turns the pair into layout rules.
     */
    private int fila = 1;
    private int col = 1;
    /**
     * Time of the last interstitial shown; null until the first one. pintarInterfaz uses it to
     * space out the ads shown at index 0.
     */
    Date antes = null;

    //Clases
    private Utils utils;

    //Contexto y actividad
    private Context context;
    /**
     * Same object as context, kept as an Activity for the adapters that ask for one.
     */
    private Activity activity;

    //Action Bar
    private ActionBar actionBar;

    /*Elementos gráficos*/

    //Editando
    private TextView textView = null;
    private ImageView imagenView = null;

    /**
     * Square container holding the image and caption; it is the view passed to share and save, so
     * its layout sets the output area.
     */
    private RelativeLayout pintar = null;

    //Menu superior
    private LinearLayout menu_sup = null;
    /**
     * Top bar, seen only in edit mode, so sharing from here and saving are offered only while
     * editing.
     */
    private ImageButton shareup = null;
    private ImageButton download = null;

    //Menu Inferior
    private LinearLayout menu_inf = null;
    /**
     * Bottom bar of browse mode; its visibility is what back and home check to decide between
     * closing and returning to browse.
     */
    private ImageButton next = null;
    private ImageButton back = null;
    private ImageButton sharedown = null;
    private ImageButton edit = null;

    //Menu de Edición
    private LinearLayout menu_edit = null;
    private ImageButton b_positions = null;
    private ImageButton b_color = null;
    private ImageButton b_editText = null;
    private ImageButton b_font = null;

    //Menu de movimiento
    private FrameLayout move_buttons = null;
    /**
     * Arrow controls of move mode; each moves the caption one cell in the 3x3 grid.
     */
    private ImageView arriba = null;
    private ImageView abajo = null;
    private ImageView izquierda = null;
    private ImageView derecha = null;

    /**
     * Shown with the arrows; OK goes back from move mode to the edit menu.
     */
    private LinearLayout menuOk = null;
    private ImageButton ok = null;


    //Intersicial
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the extras must be read before the title is set and before
        // initView, because cargarImagenes inside initView filters by categoria; the list must be
        // filled before ponerImagenRandom picks from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galeria);

        context = this;
        activity = this;

        getExtras();
        utils = new Utils(context);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(nombreTool);

        initView();
        ads();
        ponerImagenRandom();
        showMenuInf();


    }

    public void ads(){

        // Loads the banner, then sets up the interstitial and starts loading it right away so it
        // may be ready by the first time mostrarIntersicial is called.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        //Intersicial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intesicial_galeria));

        // Loads a fresh interstitial as soon as one is closed, since a shown ad cannot be shown
        // again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();

    }

    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only when it is created and loaded; otherwise it just logs and does
     * nothing. A successful show records the time in antes, which starts the 60 second gap checked
     * in pintarInterfaz.
     */
    private void mostrarIntersicial(){

        Log.i("Intersicial", "Mostramos");
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            antes = new Date();
            Log.i("Intersicial", "Show");
        } else {
            Log.i("Intersicial", "No está cargado");
        }
    }

    private void initView(){

        // Finds every view, marks the centre cell as the caption's start, sizes the drawing area,
        // wires the listeners and loads the records.
        textView = (TextView) findViewById(R.id.textView_texto);
        imagenView = (ImageView) findViewById(R.id.imageView_imagen);

        pintar = (RelativeLayout) findViewById(R.id.pintar);

        menu_sup = (LinearLayout) findViewById(R.id.linearLayout_menuSup);
        shareup = (ImageButton) findViewById(R.id.imageButton_shareup);
        download = (ImageButton) findViewById(R.id.imageButton_save);

        menu_inf = (LinearLayout) findViewById(R.id.linearLayout_menuInferior);
        next = (ImageButton) findViewById(R.id.imageButton_next);
        back = (ImageButton) findViewById(R.id.imageButton_back);
        sharedown = (ImageButton) findViewById(R.id.imageButton_sharedown);
        edit = (ImageButton) findViewById(R.id.imageButton_edit);

        //Menú Edición
        menu_edit = (LinearLayout) findViewById(R.id.linearLayout_menuEdit);
        b_positions = (ImageButton) findViewById(R.id.imageButton_move);
        b_color = (ImageButton) findViewById(R.id.imageButton_color);
        b_editText = (ImageButton) findViewById(R.id.imageButton_editText);
        b_font = (ImageButton) findViewById(R.id.imageButton_font);

        //Menú de posicionamiento
        move_buttons = (FrameLayout) findViewById(R.id.FrameLayout_positions);
        arriba = (ImageView) findViewById(R.id.imageView_arriba);
        abajo = (ImageView) findViewById(R.id.imageView_abajo);
        izquierda = (ImageView) findViewById(R.id.imageView_izquierda);
        derecha = (ImageView) findViewById(R.id.imageView_derecha);

        // The centre cell matches fila = 1 and col = 1, the caption's starting cell.
        posMatriz[1][1] = true;


        menuOk = (LinearLayout) findViewById(R.id.linearLayout_menuOk);
        ok = (ImageButton) findViewById(R.id.imageButton_ok);


        configurarImagen();
        actions();
        cargarImagenes();

    }

    private void configurarImagen(){

        // Sizes the drawing area as a square as wide as the screen; for a display 1080 pixels
        // wide, pintar becomes 1080 x 1080. The caption dialogs call it again after a change,
        // which sets new params on pintar and so asks for a fresh layout pass.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int w = size.x;

        // Caps the image height at the screen width so the image stays within the square.
        imagenView.setMaxHeight(w);

        // Área cuadrada del ancho de la pantalla, debajo del menú superior
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w,w);
        lp.addRule(RelativeLayout.BELOW, R.id.linearLayout_menuSup);
        pintar.setLayoutParams(lp);

    }

    private void actions(){

        // Entering edit mode also tries to show an interstitial.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditView();
                mostrarIntersicial();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextImagen();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backImagen();
            }
        });

        b_positions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuMovimientos();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backMenuEdit();
            }
        });

       b_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertColors();
            }
        });

        b_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertChangeText();
            }
        });

        b_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertFont();
            }
        });

        shareup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share buttons send the same composed view, pintar, through Utils.
                utils.shareImage(getString(R.string.share_imagen),pintar);
            }
        });

        sharedown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.shareImage(getString(R.string.share_imagen),pintar);
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown right after save returns, whatever that call did.
                utils.save(pintar);
                Toast.makeText(context,getString(R.string.download),Toast.LENGTH_SHORT).show();
            }
        });



        //Moviemiento
        arriba.setOnClickListener(new View.OnClickListener() {
            // Each arrow moves the caption one cell only if it stays inside the grid; at the edge
            // the cell is unchanged, but ejecutarMovimiento still runs and reapplies the same
            // position. Example: from fila 0, col 1, arriba changes nothing and the caption stays
            // top centre.
            @Override
            public void onClick(View v) {
                Log.i("Movimiento","arriba");
                if(fila>0) {
                    posMatriz[fila][col] = false;
                    fila = fila - 1;
                    posMatriz[fila][col] = true;
                }
                ejecutarMovimiento();
            }
        });

        abajo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Movimiento","abajo");
                if(fila<2) {
                    posMatriz[fila][col] = false;
                    fila = fila + 1;
                    posMatriz[fila][col] = true;
                }
                ejecutarMovimiento();
            }
        });

        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Movimiento","derecha");
                if(col<2) {
                    posMatriz[fila][col] = false;
                    col = col +1;
                    posMatriz[fila][col] = true;
                }
                ejecutarMovimiento();
            }
        });

        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Movimiento","izquierda");
                if(col >0){
                    posMatriz[fila][col] = false;
                    col = col - 1;
                    posMatriz[fila][col] = true;
                }
                ejecutarMovimiento();

            }
        });

    }

    private void getExtras(){

        // Without extras, categoria stays 0 and nombreTool stays empty.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            categoria = extras.getInt("categoria");
            nombreTool = extras.getString("nombre");

        }


    }

    /**
     * Browse mode: only the bottom bar is shown; the edit bar, top bar, arrows and OK are hidden.
     */
    private void showMenuInf(){

        actionBar.setDisplayHomeAsUpEnabled(true);
        menu_inf.setVisibility(View.VISIBLE);
        menu_edit.setVisibility(View.GONE);
        menu_sup.setVisibility(View.GONE);
        move_buttons.setVisibility(View.GONE);
        menuOk.setVisibility(View.GONE);

    }

    /**
     * Edit mode swaps the bottom bar for the edit and top bars; the arrows and OK are left as they
     * are, as they are already hidden when this is reached from browse.
     */
    private void showEditView(){

        actionBar.setDisplayHomeAsUpEnabled(true);
        menu_inf.setVisibility(View.GONE);
        menu_edit.setVisibility(View.VISIBLE);
        menu_sup.setVisibility(View.VISIBLE);

    }

    /**
     * Move mode hides the edit and top bars so only the arrows and OK remain.
     */
    private void menuMovimientos(){

        move_buttons.setVisibility(View.VISIBLE);
        menuOk.setVisibility(View.VISIBLE);
        menu_edit.setVisibility(View.GONE);
        menu_sup.setVisibility(View.GONE);

    }

    private void backMenuEdit(){

        move_buttons.setVisibility(View.GONE);
        menuOk.setVisibility(View.GONE);
        menu_edit.setVisibility(View.VISIBLE);
        menu_sup.setVisibility(View.VISIBLE);

    }

    /**
     * Builds a 5-column grid from the comma-separated color_list resource; a tap applies that
     * entry with Color.parseColor, so every entry must be in a form parseColor accepts or it
     * throws.
     */
    private void showAlertColors(){

        final GridView gridView = new GridView(this);
        final String[] colores = context.getString(R.string.color_list).split(",");

        final ColoresAdapter coloresAdapter = new ColoresAdapter(context,R.layout.color_item, activity);
        for(int i=0;i<colores.length;i++){
            coloresAdapter.addItem(colores[i]);
        }

        gridView.setAdapter(coloresAdapter);
        gridView.setNumColumns(5);
        gridView.setHorizontalSpacing(2);
        gridView.setVerticalSpacing(2);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(gridView);
        builder.setTitle(context.getString(R.string.color_titulo));

        // The dialog is kept so the item listener can close it after a pick.
        final AlertDialog dialog = builder.show();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setTextColor(Color.parseColor(colores[position]));
                dialog.dismiss();
            }
        });

    }

    /**
     * Offers sizes 6 through 35, since the loop stops before 36; position maps to size by adding
     * 6, so position 10 sets 16. The int goes to setTextSize(float), which uses sp units.
     */
    private void showAlertFontSize(){

         ListView listView = new ListView(this);

         final List<Integer> mList = new ArrayList<Integer>();
        for(int i = 6; i<36;i++){
            mList.add(i);
        }
        listView.setAdapter(new ArrayAdapter<Integer>(this,
                    android.R.layout.simple_list_item_1, mList));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(listView);
        builder.setTitle(context.getString(R.string.color_titulo));

        final AlertDialog dialog = builder.show();


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    textView.setTextSize(mList.get(position));
                    configurarImagen();
                    dialog.dismiss();
                }
        });
    }

    /**
     * Lists the fonts from the comma-separated tipos_fuente resource, showing each name with the
     * part from ".ttf" on cut off, while a pick loads the full entry from the assets fonts folder.
     * Example: "fontA.ttf" is shown as "fontA" and loaded as "fonts/fontA.ttf".
     */
    private void showAlertFontType(){

        ListView listView = new ListView(this);

        final FontAdapter fontAdapter = new FontAdapter(context,R.layout.texto_item,activity);
        listView.setAdapter(fontAdapter);

        final String[] tipos = context.getString(R.string.tipos_fuente).split(",");
        List<String> mList = new ArrayList<String>();
        for(int i = 0; i <tipos.length;i++){
            mList.add(tipos[i].split(".ttf")[0]);
            fontAdapter.addItem(mList.get(i));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(listView);
        builder.setTitle(context.getString(R.string.color_titulo));

        final AlertDialog dialog = builder.show();


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Typeface type = Typeface.createFromAsset(getAssets(),"fonts/"+tipos[position]);
                textView.setTypeface(type);
                configurarImagen();
                dialog.dismiss();

            }
        });
    }

    /**
     * Fills the editor with the current caption; OK replaces the caption and resizes the area,
     * Cancel leaves it unchanged.
     */
    private void showAlertChangeText(){

        final EditText newText = new EditText(this);
        newText.setText(textView.getText().toString());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(newText);
        builder.setTitle(context.getString(R.string.texto_titulo));

        builder.setPositiveButton(context.getString(R.string.aceptar),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                textView.setText(newText.getText().toString());
                configurarImagen();
                dialog.dismiss();

            }
        });

        builder.setNegativeButton(context.getString(R.string.cancelar), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();

    }

    /**
     * Lists the comma-separated menu_fuente entries; the first opens the size list, the second the
     * font list, and any further entry does nothing.
     */
    private void showAlertFont(){

        String menufuente = getResources().getString(R.string.menu_fuente);

        final CharSequence[] options = menufuente.split(",");

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context );
        builder.setTitle(getResources().getString(R.string.elige));
        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {
                    dialog.dismiss();
                    showAlertFontSize();
                } else if (item == 1) {
                    dialog.dismiss();
                    showAlertFontType();
                }
            }
        });
        builder.show();

    }


    /*


            Zona de funciones

     ******************************/

    /*
            Funciones de imagenes
     */

    public void cargarImagenes(){

        // Records are separated by ";;" and fields by ";": 0 category, 1 image name, 2 font name
        // without extension, 3 size, 4 colour, 5 caption text. Only records whose first field,
        // trimmed, equals categoria are kept. Example: "2;img;fontA;20;#FFFFFF;Hi" with categoria
        // 2 adds an entry of size 20. A record with fewer than six fields or a non-numeric
        // category or size throws; fields 1 to 5 are used without trimming.
        String[] lista = context.getString(R.string.imagenes).split(";;");

        for(int i=0;i<lista.length;i++){
            Log.i("Lista",lista[i]);
            Log.i("lista_iCat",""+Integer.valueOf(lista[i].split(";")[0].trim()));
            if(categoria==Integer.valueOf(lista[i].split(";")[0].trim())){
                String texto = lista[i].split(";")[5];
                String imagen = lista[i].split(";")[1];
                int size = Integer.valueOf(lista[i].split(";")[3]);
                String font = lista[i].split(";")[2];
                String color = lista[i].split(";")[4];

                listaImagenes.add(new Imagenes(texto,imagen,font,size,color));
            }

        }

    }

    public void ponerImagenRandom(){

        // Picks an index in 0..size-1. nextInt needs a positive bound, so at least one record of
        // the category must have been loaded or this throws.
        Random random = new Random();
        int low = 0;
        int high = listaImagenes.size();
        int result = random.nextInt(high-low) + low;

        numImagen = result;
        pintarInterfaz(numImagen);

    }

    /**
     * Steps forward and wraps to the start; with 5 records, index 4 goes to 0.
     */
    public void nextImagen(){

        if(numImagen==listaImagenes.size()-1){
            numImagen = 0;
        }else{
            numImagen++;
        }

        pintarInterfaz(numImagen);
    }

    /**
     * Steps back and wraps to the end; with 5 records, index 0 goes to 4.
     */
    public void backImagen(){

        if(numImagen==0){
            numImagen = listaImagenes.size()-1;
        }else{
            numImagen--;
        }

        pintarInterfaz(numImagen);

    }

    /**
     * Applies every property of the record at that index to the image and caption, then decides on
     * an interstitial.
     */
    public void pintarInterfaz(int numImagen){

        Imagenes imagenes = listaImagenes.get(numImagen);

        // getImageId returns the drawable named by the record's image field, or 0 when no drawable
        // has that name.
        imagenView.setImageResource(getImageId(context,imagenes.getImagen()));
        textView.setText(imagenes.getTexto());
        textView.setTextSize(imagenes.getSize());
        Log.i("imagenes",imagenes.getImagen());
        textView.setTextColor(Color.parseColor(imagenes.getColor()));

        // The record's font has ".ttf" added here, unlike the font dialog, whose entries already
        // include it.
        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/"+imagenes.getFont()+".ttf");
        textView.setTypeface(type);

        Date ahora = new Date();

        // Ads are only considered at index 0. Before any ad has been shown, reaching 0 tries one;
        // after that, one is tried only if 60 seconds or more have passed. Example: after an ad at
        // 0 s, index 0 at 45 s shows nothing and at 75 s tries again. A failed try leaves antes
        // unchanged.
        if(antes==null&&numImagen==0){
            mostrarIntersicial();
        }else if(antes!=null) {
            long seconds = (ahora.getTime() - antes.getTime()) / 1000;
            if(numImagen==0&&seconds>=60){
                mostrarIntersicial();
            }
        }

    }

    /**
     * Looks up the drawable by name in this package; resource names carry no extension.
     */
    public static int getImageId(Context context, String imageName) {
        return context.getResources().getIdentifier("drawable/" + imageName, null, context.getPackageName());
    }

    /**
     * Maps the cell to one of nine placements; fila and col are kept within 0..2, so exactly one
     * branch runs.
     */
    private void ejecutarMovimiento(){

        if(fila==0&&col==0) arribaIzquierda();
        if(fila==0&&col==1) arribaCentro();
        if(fila==0&&col==2) arribaDerecha();
        if(fila==1&&col==0) centroIzquierda();
        if(fila==1&&col==1) centroCentro();
        if(fila==1&&col==2) centroDerecha();
        if(fila==2&&col==0) bajoIzquierda();
        if(fila==2&&col==1) bajoCentro();
        if(fila==2&&col==2) bajoDerecha();

    }

    /**
     * Each placement first clears the old rules, then adds one horizontal and one vertical rule
     * relative to pintar.
     */
    private void arribaIzquierda(){

        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();

        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        textView.setLayoutParams(params);

    }

    private void arribaCentro(){

        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        textView.setLayoutParams(params);

    }
    private void arribaDerecha(){

        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();

        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        textView.setLayoutParams(params);

    }
    private void centroIzquierda(){

        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();

        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        textView.setLayoutParams(params);

    }

    private void centroCentro(){

        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        textView.setLayoutParams(params);

    }

    private void centroDerecha(){

        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();

        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        textView.setLayoutParams(params);

    }

    private void bajoIzquierda(){

        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();

        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        textView.setLayoutParams(params);
    }

    private void bajoCentro(){

        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        textView.setLayoutParams(params);

    }

    private void bajoDerecha(){

        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();

        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        textView.setLayoutParams(params);
    }

    /**
     * Clears all six placement rules before a new pair is added; since addRule adds to what is
     * set, moving from top left to top centre without this would keep ALIGN_PARENT_LEFT next to
     * CENTER_HORIZONTAL. removeRule exists from API 17, and the annotation only quiets the lint
     * check for it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void removeRules(){

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.removeRule(RelativeLayout.CENTER_VERTICAL);
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(params);

    }



    /**
     * The up arrow acts like the back button: it closes the activity from browse mode and
     * otherwise returns to browse; returning true marks the tap as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case android.R.id.home:
                if(menu_inf.getVisibility()==View.VISIBLE){
                    finish();
                }else {
                    showMenuInf();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }

    }

    /**
     * From edit or move mode, back returns straight to browse mode, not one level up; only in
     * browse mode does it close the activity.
     */
    @Override
    public void onBackPressed() {

        if(menu_inf.getVisibility()==View.VISIBLE){
            finish();
        }else {
            showMenuInf();
        }

    }


}
