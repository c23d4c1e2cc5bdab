/*
 * Result screen that also records the score. Like the other final screen, it sums the counter and
 * time extras, shows the score and a rank band, and sets up the ranking, restart and share
 * actions. In onCreate it also inserts the nick and score into the local Puntos SQLite table. It
 * then pushes a Usuario holding the nick, with newlines removed, and the score as text to the root
 * of the Firebase Realtime Database. Both writes run only on the first onCreate, so a recreated
 * activity does not record the same score again.
 */
package com.velvodex.testdesupervivenciazombie;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.client.Firebase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FinalActivity2 extends AppCompatActivity {

    TextView PreguntaPuntuacion, EnunciadoPuntuacion, Rango, Puntos;
    Button ButtonPuntuacion, ButtonReiniciar, ButtonPuntuacionOnline, ButtonDesbloqueo3;
    Firebase firebase;
    /**
     * Loaded once in onCreate; both ranking buttons show it only if isLoaded is true.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Kept as a field so onResume can start the background video again.
     */
    private VideoView videoBG;


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menuactionbar, menu);
        return true;
    }

    /**
     * Only share is handled; other items fall through to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            //Share con el SO podemos compartir el test en cualquier lugar
            case R.id.share:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.sharetest));
                startActivity(Intent.createChooser(intent, null));
                return true;
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Goes to the home screen in a new task instead of calling super, so Back never leads to an
     * earlier question and this activity is not finished.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final2);

        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492865");
        videoBG.setVideoURI(uri);
        videoBG.start();
        // Looping is switched on once the video is prepared, so the clip replays without end.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        // The Firebase client needs the Android context set before a Firebase instance is built.
        Firebase.setAndroidContext(this);
        firebase = new Firebase(getString(R.string.firebase_url));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // createFromAsset throws if the asset is missing, so the file name must match exactly.
        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");

        PreguntaPuntuacion = (TextView) findViewById(R.id.PreguntaPuntuacion);
        EnunciadoPuntuacion = (TextView) findViewById(R.id.EnunciadoPuntuacion);
        Rango = (TextView) findViewById(R.id.Rango);
        Puntos = (TextView) findViewById(R.id.PuntosPuntuacion);
        ButtonPuntuacion = (Button) findViewById(R.id.buttonPuntuacion);
        ButtonReiniciar = (Button) findViewById(R.id.buttonReiniciar);
        ButtonPuntuacionOnline = (Button) findViewById(R.id.buttonPuntuacionOnline);
        ButtonDesbloqueo3 = (Button) findViewById(R.id.buttonDesbloqueado3);

        PreguntaPuntuacion.setTypeface(font);
        EnunciadoPuntuacion.setTypeface(font);
        Rango.setTypeface(font);
        Puntos.setTypeface(font);
        ButtonPuntuacion.setTypeface(font);
        ButtonReiniciar.setTypeface(font);
        ButtonPuntuacionOnline.setTypeface(font);
        ButtonDesbloqueo3.setTypeface(font);


        final String data = this.getIntent().getExtras().getString("variable");
        String contador = this.getIntent().getExtras().getString("contador");
        String time = this.getIntent().getExtras().getString("time");
        // getExtras() must be non-null and both values must parse as integers, or valueOf throws;
        // for example, "300" plus "60" gives 360.
        Integer ContadorRango = Integer.valueOf(contador) + Integer.valueOf(time);
        String Puntuacion = getResources().getString(R.string.Puntuacion);
        Puntos.setText(Puntuacion + " " + ContadorRango);

            /*
            Inicio animación
             */
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        // With infinite repeats in REVERSE mode, the fade plays back and forth so the button
        // blinks.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        ButtonDesbloqueo3.startAnimation(anim);
            /*
            Fin de la animación
             */


        if (ContadorRango <= 250){
            // Bands are upper-inclusive and 50 points wide from 250 to 550. For example, 360 falls
            // in the 351–400 band and gets RangoPuntos4, and anything above 550 gets RangoPuntos8.
            String SuperS = getResources().getString(R.string.RangoPuntos1);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo3.setVisibility(View.VISIBLE);
        }
        else if (ContadorRango > 250 && ContadorRango <= 300) {
            String SuperS = getResources().getString(R.string.RangoPuntos2);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo3.setVisibility(View.VISIBLE);
        }
        else if (ContadorRango > 300 && ContadorRango <= 350) {
            String SuperS = getResources().getString(R.string.RangoPuntos3);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo3.setVisibility(View.VISIBLE);
        }
        else if (ContadorRango > 350 && ContadorRango <= 400) {
            String SuperS = getResources().getString(R.string.RangoPuntos4);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo3.setVisibility(View.VISIBLE);
        }
        else if (ContadorRango > 400 && ContadorRango <= 450) {
            String SuperS = getResources().getString(R.string.RangoPuntos5);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo3.setVisibility(View.VISIBLE);
        }
        else if (ContadorRango > 450 && ContadorRango <= 500) {
            String SuperS = getResources().getString(R.string.RangoPuntos6);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo3.setVisibility(View.VISIBLE);
        }
        else if (ContadorRango > 500 && ContadorRango <= 550) {
            String SuperS = getResources().getString(R.string.RangoPuntos7);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo3.setVisibility(View.VISIBLE);
        }
        else {
            String SuperS = getResources().getString(R.string.RangoPuntos8);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo3.setVisibility(View.VISIBLE);
        }

        if (savedInstanceState == null) {
            //Para el local
            UsuarioSQLiteHelper usdbh = new UsuarioSQLiteHelper(this, "Puntos", null, 1);
            // The helper opens the database file "Puntos", version 1. The insert below targets a table
            // also named Puntos with Nick and Punto columns, so the helper must have created that
            // table.
            SQLiteDatabase db = usdbh.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Nick", data);
            values.put("Punto", ContadorRango);
            // insertOrThrow throws SQLException on failure instead of returning -1, so a failed insert
            // aborts onCreate before the online write.
            db.insertOrThrow("Puntos", null, values);
            // Closed right after the single insert; nothing else here uses the database.
            db.close();
            //Fin para el local

            //para online
            String nombre = data.replaceAll("\n", "");
            // Online the score is kept as a String, while the local Punto column above gets the
            // Integer.
            String puntuacion = String.valueOf(ContadorRango);
            // getRoot() makes each record a direct child of the database root, not of the usuario or
            // ranking keys in FirebaseReferences.
            DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().getRoot();

            // The online name has its newlines stripped, while the local insert above stored the nick
            // unchanged.
            Usuario user = new Usuario(nombre, puntuacion);
            // push() creates a child with a new unique key, so each game adds a record rather than
            // overwriting one. setValue runs asynchronously and its result is not checked.
            usersRef.push().setValue(user);
            //Fin para online
        }

        ButtonPuntuacion.setOnClickListener(new View.OnClickListener() {
            // Opens the local ranking first, then shows the interstitial over it if it is ready.
            public void onClick(View v) {
                Intent intent = new Intent(FinalActivity2.this, PuntuacionLocal.class);
                FinalActivity2.this.startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        // MainActivity opens on top of this screen; nothing is finished.
        ButtonReiniciar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(FinalActivity2.this, MainActivity.class);
                FinalActivity2.this.startActivity(intent);
            }
        });
        // Same pattern for the online ranking: open it, then show the ad only if it has loaded.
        ButtonPuntuacionOnline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(FinalActivity2.this, PuntuacionOnline.class);
                FinalActivity2.this.startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

    /**
     * Also runs right after onCreate, and restarts the video whenever the screen returns.
     */
    @Override
    protected void onResume() {
        videoBG.start();
        super.onResume();
    }
}
