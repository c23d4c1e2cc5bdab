/*
 * Shows the third question of a quiz as one screen: a looping background video and music, a
 * 20-second countdown whose remaining seconds become a time bonus, ad banners, and three radio
 * options. The previous screen passes "variable", "contador" and "time" as string extras. Choosing
 * an option adds that option's points to "contador", and pressing the button adds the seconds
 * still left on the countdown to "time". Both totals and the unchanged "variable" go to Pregunta04
 * under the same keys. The timer writes time3 on each tick and the button reads the latest value.
 */
package com.velvodex.testdesupervivenciazombie;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Pregunta03 extends AppCompatActivity {

    TextView Pregunta3,Enunciado3,Bonificacion,Prueba;
    RadioButton RadioButton3_1,RadioButton3_2,RadioButton3_3;
    Button ButtonPregunta3;
    RadioGroup RadioGroup3;
    /**
     * Score to forward: the incoming contador plus the points of the checked option; it stays 0
     * until an option is checked.
     */
    Integer ContadorFinal=0;
    /**
     * Background music player owned by this activity from onCreate until onDestroy releases it.
     */
    MediaPlayer sonido;
    Integer Contador;
    Integer ContadorPregunta3;
    private VideoView videoBG;
    TextView TiempoText;
    /**
     * Count of ticks received so far, scaled to a percentage for the progress bar.
     */
    int progreso=0;
    CountDownTimer mCountDownTimer;
    ProgressBar mProgressBar;
    /**
     * Whole seconds left on the countdown as text, overwritten on every tick and read by the
     * button.
     */
    String time3;
    /**
     * Incoming time total, seconds left at the click, and their sum sent onward.
     */
    Integer ContadorTimer = 0;
    Integer ContadorTimer2 = 0;
    Integer ContadorTimerFinal;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * Not calling super keeps the user on this question; the back key only shows a toast.
     */
    @Override
    public void onBackPressed()
    {
        String texto = getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(),texto,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta03);

        //VIDEO DE FONDO
        videoBG = (VideoView) this.findViewById(R.id.videoView);
        // The video is addressed as a raw resource of this package through its numeric id.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492870");

        videoBG.setVideoURI(uri);
        videoBG.start();

        // Looping can only be set on the VideoView's internal player once it is prepared, so the
        // video restarts each time it ends.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });

        sonido=MediaPlayer.create(this,R.raw.musicapreguntas);
        sonido.start();

        //TIMER
        TiempoText = (TextView) findViewById(R.id.TiempoText);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        mProgressBar.setProgress(progreso);

        // 20000 ms counted down in 1000 ms steps gives about 20 ticks.
        mCountDownTimer = new CountDownTimer(20000,1000) {
            String Bonificacion = getResources().getString(R.string.Bonificacion);
            @Override
            public void onTick(long l) {
                // Integer division truncates, so 14500 ms left shows and stores 14.
                TiempoText.setText(Bonificacion+ " " + l /1000);
                time3 = String.valueOf(l/1000);

                progreso++;
                // Multiplying before dividing keeps integer precision: tick 10 gives 10*100/20 =
                // 50 percent, and tick 20 reaches 100.
                mProgressBar.setProgress(progreso * 100/20);
            }

            @Override
            public void onFinish() {
                String texto = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(texto);

            // The bar is forced full at the end whatever the tick count, and no bonus is left.
            time3 = "0";
            mProgressBar.setProgress(100);
            }
        }.start();


        // ANUNCIOS
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BANNER0000");

        // The ad request is loaded into the banner declared in the layout.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loading the interstitial now gives it time to be ready when the button is pressed.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTIT0");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());



        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");
        //Asignar a Variable
        Pregunta3 = (TextView) findViewById(R.id.Pregunta3);
        Enunciado3 = (TextView) findViewById(R.id.EnunciadoPregunta3);
        RadioButton3_1 = (RadioButton) findViewById(R.id.radioButtonPregunta3_1);
        RadioButton3_2 = (RadioButton) findViewById(R.id.radioButtonPregunta3_2);
        RadioButton3_3 = (RadioButton) findViewById(R.id.radioButtonPregunta3_3);
        ButtonPregunta3 = (Button) findViewById(R.id.buttonPregunta3);
        RadioGroup3 = (RadioGroup) findViewById(R.id.radioGroupPregunta3);
        Prueba = (TextView) findViewById(R.id.textViewprueba3);
        // Bonificacion is the same view as TiempoText, so the font and blinking apply to the
        // countdown text.
        Bonificacion = (TextView) findViewById(R.id.TiempoText);

        //Utilizar Fuente
        Pregunta3.setTypeface(typeface);
        Enunciado3.setTypeface(typeface);
        RadioButton3_1.setTypeface(typeface);
        RadioButton3_2.setTypeface(typeface);
        RadioButton3_3.setTypeface(typeface);
        ButtonPregunta3.setTypeface(typeface);
        Bonificacion.setTypeface(typeface);

        // Alpha runs from 3.0 to 0.0 over one second and reverses forever, making the countdown
        // blink.
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000); // You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim);

        // getExtras() must not be null, and contador and time must be decimal integers because
        // both are parsed later.
        final String variable = getIntent().getExtras().getString("variable");
        final String contador = getIntent().getExtras().getString("contador");
        final String time = getIntent().getExtras().getString("time");


        //Listener RadioButton
        RadioGroup3.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                case R.id.radioButtonPregunta3_1:
                    ContadorFinal = 1;
                    ContadorPregunta3 = Integer.parseInt(contador);
                    ContadorFinal = ContadorFinal + ContadorPregunta3;

                    break;

                case R.id.radioButtonPregunta3_2:
                    ContadorFinal = 10;
                    ContadorPregunta3 = Integer.parseInt(contador);
                    ContadorFinal = ContadorFinal + ContadorPregunta3;

                    break;

                case R.id.radioButtonPregunta3_3:
                    ContadorFinal = 5;
                    ContadorPregunta3 = Integer.parseInt(contador);
                    ContadorFinal = ContadorFinal + ContadorPregunta3;

                    break;

            }
        });
        //SELECCIONAR Boton
        ButtonPregunta3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // -1 means no option is checked; a toast asks for one and the screen stays.
                if(RadioGroup3.getCheckedRadioButtonId() == -1)
                {
                    String texto = getResources().getString(R.string.SeleccionaOpcion);
                    Toast toast = Toast.makeText(getApplicationContext(),texto,Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    ContadorTimer = Integer.parseInt(time);
                    ContadorTimer2 = Integer.parseInt(time3);
                    // The incoming time plus the seconds left, e.g. time "30" with time3 "14"
                    // gives 44.
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;
                    final Intent siguiente03 = new Intent(Pregunta03.this, Pregunta04.class);
                    siguiente03.putExtra("variable", variable);
                    siguiente03.putExtra("contador", ContadorFinal.toString());
                    siguiente03.putExtra("time", ContadorTimerFinal.toString());

                    // The door sound uses its own local player, apart from the background music
                    // field.
                    final MediaPlayer sonido = MediaPlayer.create(Pregunta03.this, R.raw.portazo);
                    sonido.setOnCompletionListener(MediaPlayer::release);
                    sonido.start();
                    startActivity(siguiente03);

                    // The interstitial is shown after the next activity starts, and only if it
                    // finished loading; otherwise the miss is logged.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        // After release the player cannot be used again, so stopping and releasing must come last,
        // just before super.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, when the music and video are already playing.
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only the music is paused; the video is restarted in onResume.
        sonido.pause();
        super.onPause();
    }
}
