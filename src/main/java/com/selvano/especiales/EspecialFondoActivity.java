/*
 * Shows a phrase received through the launching intent over one of a list of drawable images
 * inside a square panel. The user can cycle images, restyle and reposition the text, then share or
 * save the panel. onCreate reads the phrase, binds views and listeners, loads the image names,
 * picks a random start image and then sets up ads, in that order. Three button groups are swapped
 * by visibility: the bottom menu, the edit menu with the top bar, and the arrow pad with its OK
 * button. Up and Back return to the bottom menu or close the activity, and the text position lives
 * in fila and col on a 3x3 grid mapped to RelativeLayout rules.
 */
package com.selvano.especiales;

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
import com.selvano.R;
import com.selvano.Utils.Utils;
import com.selvano.adaptador.ColoresAdapter;
import com.selvano.adaptador.FontAdapter;
import com.selvano.adaptador.Imagenes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class EspecialFondoActivity extends AppCompatActivity {

    private Context context;
    private Activity activity;
    private ActionBar actionBar;
    private Utils utils;
    /**
     * Phrase from the "frase" intent extra; it stays null when the intent carries no extras.
     */
    private String frase;
    private TextView textView;
    private ImageView imagenView;
    private RelativeLayout pintar;
    private LinearLayout menu_sup, menu_inf, menu_edit;
    private ImageButton shareup, download, next, back, sharedown, edit, b_editText, b_font, b_color, b_positions, ok;
    private FrameLayout move_buttons;
    private ImageView arriba, abajo, izquierda, derecha;
    private LinearLayout menuOk;

    /**
     * Filled by cargarImagenes from a resource string; it must be non-empty before
     * ponerImagenRandom, nextImagen or backImagen run.
     */
    private ArrayList<Imagenes> listaImagenes = new ArrayList<>();
    /**
     * Index into listaImagenes of the image on screen, kept within 0..size-1 by the wrap-around in
     * nextImagen and backImagen.
     */
    private int numImagen = 0;

    /**
     * Marks the grid cell holding the text; exactly one cell is true because every move clears the
     * old cell before setting the new one. Placement itself is driven by fila and col, not by this
     * array.
     */
    boolean posMatriz[][] = new boolean[3][3];
    /**
     * Row and column of the text on the 3x3 grid, each kept in 0..2; the start at 1,1 matches the
     * centre cell set in initView.
     */
    private int fila = 1;
    private int col = 1;

    /**
     * Time the interstitial was last actually shown; it is null until the first successful show,
     * which is how pintarInterfaz tells the first display apart from later ones.
     */
    Date antes = null;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_especial_fondo);
        context = this;
        activity = this;
        // Must run before initView, which copies frase into the text view.
        getExtras();

        utils = new Utils(context);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.titulo_imagen));

        // initView also fills listaImagenes, which ponerImagenRandom needs on the very next line.
        initView();
        ponerImagenRandom();
        // ads runs after the first image is painted, so mInterstitialAd is still null during that
        // first pintarInterfaz call and the null check in mostrarIntersicial turns it into a
        // no-op.
        ads();

        // Starts in the bottom-menu state with every other group hidden.
        showMenuInf();


    }

    /**
     * Loads the banner once and prepares the interstitial; the close listener requests a fresh ad
     * each time one is dismissed, so a loaded ad can be ready for the next mostrarIntersicial
     * call.
     */
    public void ads(){
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //-------------- Intesicial ------------
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intesicial_fondo));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // First load; until it completes isLoaded is false and show attempts are skipped.
        requestNewInterstitial();

    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Shows the interstitial only when one has finished loading; otherwise it only logs, and antes
     * keeps its old value so the one-minute spacing in pintarInterfaz counts from the last real
     * show.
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



    /**
     * Binds every view before configurarImagen and actions use them; the image list is loaded
     * last.
     */
    private void initView(){
        textView = (TextView)findViewById(R.id.textView_texto);
        textView.setText(frase);
        imagenView = (ImageView)findViewById(R.id.imageView_imagen);

        pintar = (RelativeLayout)findViewById(R.id.pintar);
        menu_sup = (LinearLayout)findViewById(R.id.linearLayout_menuSup);
        shareup = (ImageButton)findViewById(R.id.imageButton_shareup);
        download = (ImageButton)findViewById(R.id.imageButton_save);
        menu_inf = (LinearLayout)findViewById(R.id.linearLayout_menuInferior);
        next = (ImageButton)findViewById(R.id.imageButton_next);
        back = (ImageButton)findViewById(R.id.imageButton_back);
        sharedown = (ImageButton)findViewById(R.id.imageButton_sharedown);
        edit = (ImageButton)findViewById(R.id.imageButton_edit);
        menu_edit = (LinearLayout)findViewById(R.id.linearLayout_menuEdit);
        b_positions = (ImageButton)findViewById(R.id.imageButton_move);
        b_color =  (ImageButton)findViewById(R.id.imageButton_color);
        b_editText = (ImageButton)findViewById(R.id.imageButton_editText);
        b_font = (ImageButton)findViewById(R.id.imageButton_font);
        move_buttons = (FrameLayout) findViewById(R.id.FrameLayout_positions);
        arriba = (ImageView)findViewById(R.id.imageView_arriba);
        abajo = (ImageView) findViewById(R.id.imageView_abajo);
        izquierda = (ImageView)findViewById(R.id.imageView_izquierda);
        derecha = (ImageView)findViewById(R.id.imageView_derecha);
        // Marks the starting centre cell to agree with fila = 1 and col = 1.
        posMatriz[1][1] = true;

        menuOk = (LinearLayout) findViewById(R.id.linearLayout_menuOk);
        ok = (ImageButton) findViewById(R.id.imageButton_ok);

        configurarImagen();
        actions();
        cargarImagenes();

    }
    /**
     * Makes the drawing panel a square whose side equals the display width in pixels and places it
     * below the top bar. For a 1080-pixel-wide screen, pintar becomes 1080 by 1080 and the image
     * height is capped at 1080. The text dialogs call it again so the panel is laid out anew after
     * the text changes size, font or content.
     */
    private void configurarImagen(){
        WindowManager wm = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int w = size.x;
        imagenView.setMaxHeight(w);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w,w);
        lp.addRule(RelativeLayout.BELOW, R.id.linearLayout_menuSup);
        pintar.setLayoutParams(lp);
    }
    /**
     * Wires every button; each listener only delegates, so the behaviour lives in the methods
     * below.
     */
    private void actions(){
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditView();
                // Entering edit mode also tries to show an interstitial, without the one-minute
                // rule that pintarInterfaz applies.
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
                // Both share buttons pass the whole square panel, so the shared picture includes
                // the image and the positioned, styled text.
                utils.shareImage(getString(R.string.share_imagen), pintar);
            }
        });
        sharedown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.shareImage(getString(R.string.share_imagen), pintar);
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the same panel that sharing uses; the toast follows the call.
                utils.save(pintar);
                Toast.makeText(context, getString(R.string.download), Toast.LENGTH_SHORT).show();
            }
        });

        arriba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Movimiento", "arriba");
                // Moves up one row unless the text is already in the top row; the old cell is
                // cleared before the new one is set so only one cell stays true.
                if(fila>0){
                    posMatriz[fila][col] = false;
                    fila--;
                    posMatriz[fila][col] = true;
                }
                // Runs even when the move was blocked, which just reapplies the current placement:
                // pressing up at fila 0, col 1 keeps arribaCentro.
                ejecutarMovimiento();
            }
        });
        abajo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Movimiento", "abajo");
                // Row 2 is the bottom edge, so down is ignored there.
                if(fila<2){
                    posMatriz[fila][col] = false;
                    fila++;
                    posMatriz[fila][col] = true;
                }
                ejecutarMovimiento();
            }
        });
        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Movimiento", "derecha");
                // Column 2 is the right edge, so right is ignored there.
                if(col<2){
                    posMatriz[fila][col] = false;
                    col++;
                    posMatriz[fila][col] = true;
                }
                ejecutarMovimiento();
            }
        });
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Movimiento", "izquierda");
                // Column 0 is the left edge, so left is ignored there.
                if(col>0){
                    posMatriz[fila][col] = false;
                    col--;
                    posMatriz[fila][col] = true;
                }
                ejecutarMovimiento();
            }
        });
    }
    /**
     * Reads the phrase; without extras frase stays null and the text view starts empty.
     */
    private void getExtras(){
        Bundle extras = getIntent().getExtras();
        if(extras!=null)frase = extras.getString("frase");

    }

    /**
     * Top-level state where only the bottom menu is visible. onOptionsItemSelected and
     * onBackPressed treat a visible bottom menu as the signal to finish instead of returning here.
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
     * Edit state: swaps the bottom menu for the edit menu and the top bar.
     */
    private void showEditView(){
        actionBar.setDisplayHomeAsUpEnabled(true);
        menu_inf.setVisibility(View.GONE);
        menu_edit.setVisibility(View.VISIBLE);
        menu_sup.setVisibility(View.VISIBLE);
    }
    /**
     * Move state: the arrow pad and OK button replace the edit menu and top bar; backMenuEdit is
     * its inverse and restores the edit state.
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
     * Builds a 5-column grid of colours from a comma-separated resource string and applies the
     * tapped one to the text. The click position indexes colores directly, so the adapter has to
     * list colours in the order they were added. Each entry must be a form Color.parseColor
     * accepts, such as "#RRGGBB", or it throws.
     */
    private void showAlertColors(){
        GridView gridView = new GridView(this);
        final String colores[] = context.getString(R.string.color_list).split(",");
        final ColoresAdapter coloresAdapter = new ColoresAdapter(context, R.layout.color_item, activity);
        for(int i=0; i<colores.length;i++)  coloresAdapter.addItem(colores[i]);

        gridView.setAdapter(coloresAdapter);
        gridView.setNumColumns(5);
        gridView.setHorizontalSpacing(2);
        gridView.setVerticalSpacing(2);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(gridView);
        builder.setTitle(context.getString(R.string.color_titulo));
        // The dialog is shown before the click listener is attached; the listener keeps this
        // reference so it can dismiss the dialog after a pick.
        final AlertDialog dialog = builder.show();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                textView.setTextColor(Color.parseColor(colores[position]));
                dialog.dismiss();
            }
        });

    }
    /**
     * Offers text sizes 6 through 35, thirty entries because the loop stops before 36; position 0
     * maps to 6 and position 29 to 35. setTextSize with a bare number uses scaled pixels.
     */
    private void showAlertFontSize(){
        ListView listView = new ListView(this);
        final List<Integer> mList =new ArrayList<Integer>();
        for(int i=6; i<36;i++)  mList.add(i);

        ArrayAdapter arrayAdapter = new ArrayAdapter<Integer>(this, android.R.layout.simple_list_item_1, mList);
        listView.setAdapter(arrayAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(listView);
        builder.setTitle(context.getString(R.string.color_titulo));
        final AlertDialog dialog = builder.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                textView.setTextSize(mList.get(position));
                configurarImagen();
                dialog.dismiss();
            }
        });
    }
    /**
     * Lists font files from a comma-separated resource and shows each name without its extension,
     * so "Name.ttf" is displayed as "Name". The two lists stay aligned by index, and each entry
     * must be a file name inside the assets "fonts/" folder.
     */
    private void showAlertFontType(){
        ListView listView = new ListView(this);
        final FontAdapter fontAdapter = new FontAdapter(context, R.layout.texto_item, activity);
        listView.setAdapter(fontAdapter);
        final String tipos[] = context.getString(R.string.tipos_fuente).split(",");
        List<String> mList =new ArrayList<>();
        for(int i=0; i<tipos.length; i++) {
            mList.add(tipos[i].split(".ttf")[0]);
            fontAdapter.addItem(mList.get(i));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(listView);
        builder.setTitle(context.getString(R.string.color_titulo));
        final AlertDialog dialog = builder.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Uses tipos rather than the trimmed display name, so the ".ttf" extension stays
                // in the asset path.
                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/"+tipos[position]);
                textView.setTypeface(type);
                configurarImagen();
                dialog.dismiss();
            }
        });
    }
    /**
     * Edits the phrase in a dialog prefilled with the current text. The positive button replaces
     * the text and lays out the panel again; the negative button leaves everything unchanged.
     */
    private void showAlertChangeText(){
        final EditText newText = new EditText(this);
        newText.setText(textView.getText().toString());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(newText);
        builder.setTitle(context.getString(R.string.texto_titulo));
        builder.setPositiveButton(context.getString(R.string.aceptar), new DialogInterface.OnClickListener() {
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
     * Two-step menu: the first entry of the menu_fuente list opens the size picker and the second
     * opens the font picker, while any further entry does nothing here. Each branch dismisses this
     * dialog before opening the next one.
     */
    private void showAlertFont(){
        String menufuente[] =  getResources().getString(R.string.menu_fuente).split(",");

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setTitle(getResources().getString(R.string.elige));
        builder.setItems(menufuente, new DialogInterface.OnClickListener() {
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

    /**
     * Splits the image list resource on ';' and wraps each drawable name in an Imagenes, leaving
     * its other fields null or zero. It appends, so calling it again would add every name a second
     * time.
     */
    public void cargarImagenes(){
        String lista[] = context.getString(R.string.imagenes_espaciales).split(";");
        for(int i=0; i< lista.length;i++) listaImagenes.add(new Imagenes(null, lista[i], null,0,null));
    }
    /**
     * Picks a uniform index in 0..size-1 and paints it. With 8 images, high is 7 and nextInt(8)
     * yields 0 to 7. An empty list gives nextInt(0), which throws IllegalArgumentException, so the
     * list must hold at least one name.
     */
    public void ponerImagenRandom(){
        Random r = new Random();
        int low = 0;
        int high = listaImagenes.size()-1;
        // random index in [low, high], both inclusive
        int result = r.nextInt(high-low+1) + low;
        numImagen = result;
        pintarInterfaz(numImagen);
    }

    /**
     * Advances with wrap-around: with 5 images, index 4 goes back to 0.
     */
    public void nextImagen(){
        if(numImagen == listaImagenes.size()-1) numImagen = 0;
        else numImagen ++;
        pintarInterfaz(numImagen);
    }
    /**
     * Steps back with wrap-around: with 5 images, index 0 goes to 4.
     */
    public void backImagen(){
        if(numImagen == 0) numImagen = listaImagenes.size()-1;
        else numImagen --;
        pintarInterfaz(numImagen);
    }

    /**
     * Shows the drawable named by the entry and decides whether to try an interstitial. Only index
     * 0 ever triggers one. It does so on every landing there while no ad has been shown yet, and
     * afterwards only once at least 60 seconds have passed since the last shown ad. If the user
     * returns to image 0 45 s after an ad, segundos is 45 and nothing happens; after 75 s one is
     * tried again.
     */
    public void pintarInterfaz(int numImagen){
        Imagenes imagenes = listaImagenes.get(numImagen);
        imagenView.setImageResource(getImageId(context, imagenes.getImagen()));
        Date ahora = new Date();
        if(antes==null && numImagen==0) mostrarIntersicial();
        else if(antes!=null){
            // Whole seconds since the last ad, truncated by integer division: 59999 ms counts as
            // 59.
            long segundos = (ahora.getTime() - antes.getTime())/1000;
            if(numImagen ==0 && segundos >= 60){
                mostrarIntersicial();
            }
        }
    }

    /**
     * Resolves a drawable by name through getIdentifier, with the type folded into the "drawable/"
     * prefix and the app's own package; an unknown name yields 0.
     */
    public static int getImageId(Context context, String imageName) {
        return context.getResources().getIdentifier("drawable/" + imageName, null, context.getPackageName());
    }

    /**
     * Up closes the activity from the bottom menu, but from any edit or move state it returns to
     * the bottom menu instead. Other items get the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean resu = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                if(menu_inf.getVisibility()==View.VISIBLE) finish();
                else {
                    showMenuInf();
                }
                resu = true;
                break;

            default:
                resu = super.onOptionsItemSelected(item);
                break;
        }
        return resu;
    }

    /**
     * Follows the same rule as the Up button, so Back leaves an edit or move state first and only
     * closes from the bottom menu.
     */
    public void onBackPressed(){
        if(menu_inf.getVisibility()==View.VISIBLE) finish();
        else showMenuInf();
    }

    /**
     * Maps the current grid cell to one placement method; exactly one condition matches because
     * fila and col are each within 0..2.
     */
    private void ejecutarMovimiento(){
        if(fila==0 && col==0) arribaIzquierda();
        if(fila==0 && col==1) arribaCentro();
        if(fila==0 && col==2) arribaDerecha();
        if(fila==1 && col==0) centroIzquierda();
        if(fila==1 && col==1) centroCentro();
        if(fila==1 && col==2) centroDerecha();
        if(fila==2 && col==0) bajoIzquierda();
        if(fila==2 && col==1) bajoCentro();
        if(fila==2 && col==2) bajoDerecha();

    }
    /**
     * Each placement clears the previous rules, then adds one horizontal rule (left, centre or
     * right) and one vertical rule (top, centre or bottom) relative to the panel.
     */
    private void arribaIzquierda(){
        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        textView.setLayoutParams(params);
    }
    private void arribaCentro(){
        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        textView.setLayoutParams(params);
    }
    private void arribaDerecha(){
        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textView.setLayoutParams(params);
    }
    private void centroIzquierda(){
        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(params);
    }
    private void centroCentro(){
        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(params);
    }
    private void centroDerecha(){
        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(params);
    }
    private void bajoIzquierda(){
        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView.setLayoutParams(params);
    }
    private void bajoCentro(){
        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView.setLayoutParams(params);
    }
    private void bajoDerecha(){
        removeRules();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView.setLayoutParams(params);
    }

    /**
     * Clears all six alignment rules that the placement methods use, so a new placement never
     * combines with the old one; left and right set together would stretch the text across the
     * panel. removeRule needs API 17, which the annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void removeRules(){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.removeRule(RelativeLayout.CENTER_VERTICAL);
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(params);
    }
}
