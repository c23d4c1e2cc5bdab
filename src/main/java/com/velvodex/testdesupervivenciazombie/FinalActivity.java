/*
 * Result screen reached at the end of the test. It reads the nick, a counter and a time from
 * String extras and adds the two numbers into one score. It shows that score and a rank text
 * chosen by 50-point bands. Its buttons lead to the local ranking, the online ranking, a restart
 * at MainActivity, or on to Pregunta21, which receives the nick and the summed score. onCreate
 * also starts a looping background video and preloads an interstitial ad that the ranking buttons
 * show only once it has loaded. Back goes to the home screen rather than to the previous question.
 */
package com.velvodex.testdesupervivenciazombie;

import android.content.Intent;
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

public class FinalActivity extends AppCompatActivity {

    TextView PreguntaPuntuacion, EnunciadoPuntuacion, Rango, Puntos;
    Button ButtonPuntuacion, ButtonReiniciar, ButtonPuntuacionOnline, ButtonDesbloqueo2;
    Firebase firebase;
    /**
     * Built and loaded once in onCreate and shared by both ranking buttons, which show it only
     * after checking isLoaded.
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
     * Only the share item is handled here; every other item falls through to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            //Share con el SO podemos compartir el test en cualquier lugar
            case R.id.share:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.sharetest));
                // A null title leaves the chooser with its default title, and the chooser lists
                // every app that accepts plain text.
                startActivity(Intent.createChooser(intent, null));
                return true;
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Launches the home screen in a new task instead of calling super, so this activity is not
     * finished and Back never returns to an earlier question.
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
        setContentView(R.layout.activity_final);

        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492865");
        videoBG.setVideoURI(uri);
        videoBG.start();
        // The listener is set after start but still runs once preparation ends; looping then
        // replays the clip without end.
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
        // Loading starts here so the ad has time to be ready before a ranking button is tapped.
        mInterstitialAd.loadAd(adRequest);

        // createFromAsset throws if the asset is missing, so this name must match the file under
        // assets exactly, spaces included.
        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");

        PreguntaPuntuacion = (TextView) findViewById(R.id.PreguntaPuntuacion);
        EnunciadoPuntuacion = (TextView) findViewById(R.id.EnunciadoPuntuacion);
        Rango = (TextView) findViewById(R.id.Rango);
        Puntos = (TextView) findViewById(R.id.PuntosPuntuacion);
        ButtonPuntuacion = (Button) findViewById(R.id.buttonPuntuacion);
        ButtonReiniciar = (Button) findViewById(R.id.buttonReiniciar);
        ButtonPuntuacionOnline = (Button) findViewById(R.id.buttonPuntuacionOnline);
        ButtonDesbloqueo2 = (Button) findViewById(R.id.buttonDesbloqueado2);

        PreguntaPuntuacion.setTypeface(font);
        EnunciadoPuntuacion.setTypeface(font);
        Rango.setTypeface(font);
        Puntos.setTypeface(font);
        ButtonPuntuacion.setTypeface(font);
        ButtonReiniciar.setTypeface(font);
        ButtonPuntuacionOnline.setTypeface(font);
        ButtonDesbloqueo2.setTypeface(font);


        final String data = this.getIntent().getExtras().getString("variable");
        String contador = this.getIntent().getExtras().getString("contador");
        final String time = this.getIntent().getExtras().getString("time");
        // getExtras() must be non-null, and both contador and time must hold integers, or
        // Integer.valueOf throws. For example, contador "230" and time "45" give 275, which falls
        // in the 251–300 band.
        final Integer ContadorRango = Integer.valueOf(contador) + Integer.valueOf(time);
        String Puntuacion = getResources().getString(R.string.Puntuacion);
        Puntos.setText(Puntuacion + " " + ContadorRango);

            /*
            Inicio animación
             */
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        // Animation.INFINITE repeats forever, and REVERSE mode plays each pass backwards, so the
        // alpha fades out and back in and the button blinks.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        ButtonDesbloqueo2.startAnimation(anim);
            /*
            Fin de la animación
             */


        if (ContadorRango <= 250){
            // Bands are upper-inclusive: up to 250 gives RangoPuntos1, 251–300 gives RangoPuntos2,
            // and so on up to 501–550 for RangoPuntos7. Anything above 550 gives RangoPuntos8.
            // Every branch shows the unlock button.
            String SuperS = getResources().getString(R.string.RangoPuntos1);
            // fromHtml renders the rank text in bold, and any markup inside the string resource is
            // interpreted too.
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo2.setVisibility(View.VISIBLE);
        }
        else if (ContadorRango > 250 && ContadorRango <= 300) {
            String SuperS = getResources().getString(R.string.RangoPuntos2);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo2.setVisibility(View.VISIBLE);
        }
        else if (ContadorRango > 300 && ContadorRango <= 350) {
            String SuperS = getResources().getString(R.string.RangoPuntos3);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo2.setVisibility(View.VISIBLE);
        }
        else if (ContadorRango > 350 && ContadorRango <= 400) {
            String SuperS = getResources().getString(R.string.RangoPuntos4);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo2.setVisibility(View.VISIBLE);
        }
        else if (ContadorRango > 400 && ContadorRango <= 450) {
            String SuperS = getResources().getString(R.string.RangoPuntos5);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo2.setVisibility(View.VISIBLE);
        }
        else if (ContadorRango > 450 && ContadorRango <= 500) {
            String SuperS = getResources().getString(R.string.RangoPuntos6);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo2.setVisibility(View.VISIBLE);
        }
        else if (ContadorRango > 500 && ContadorRango <= 550) {
            String SuperS = getResources().getString(R.string.RangoPuntos7);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo2.setVisibility(View.VISIBLE);
        }
        else {
            String SuperS = getResources().getString(R.string.RangoPuntos8);
            Rango.setText(Html.fromHtml("<b>" + SuperS + "</b>"));
            ButtonDesbloqueo2.setVisibility(View.VISIBLE);
        }

        // The local ranking opens first and the interstitial then shows over it if it is ready;
        // otherwise the tap only logs.
        ButtonPuntuacion.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(FinalActivity.this, PuntuacionLocal.class);
                FinalActivity.this.startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        // MainActivity opens on top of this one; nothing is finished, so the stack keeps growing
        // with each restart.
        ButtonReiniciar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(FinalActivity.this, MainActivity.class);
                FinalActivity.this.startActivity(intent);
            }
        });
        ButtonPuntuacionOnline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(FinalActivity.this, PuntuacionOnline.class);
                FinalActivity.this.startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        // The summed score goes out as contador with no time extra, so the next stage starts from
        // the score shown here.
        ButtonDesbloqueo2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(FinalActivity.this, Pregunta21.class);
                intent.putExtra("variable", data);
                intent.putExtra("contador",ContadorRango.toString());
                // The door sound starts just before the next screen opens.
                MediaPlayer portazo = MediaPlayer.create(FinalActivity.this, R.raw.portazo);
                portazo.setOnCompletionListener(MediaPlayer::release);
                portazo.start();
                FinalActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Runs after onCreate and after every return to the foreground, so the background video starts
     * again each time.
     */
    @Override
    protected void onResume() {
        videoBG.start();
        super.onResume();
    }
}
