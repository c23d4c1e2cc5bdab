/*
 * Shows the fourth quiz question with the same layout of looping video, music, a 20-second bonus
 * countdown and a banner ad. It reads "variable", "contador" and "time" from the extras sent by
 * the previous question. The checked option adds its points to contador, and the button adds the
 * seconds left to time before passing all three on to Pregunta05. Unlike the previous question, it
 * shows no interstitial ad.
 */
package com.velvodex.testdesupervivenciazombie;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class Pregunta04 extends AppCompatActivity {

    TextView Pregunta4,Enunciado4,Bonificacion,Prueba;
    RadioButton RadioButton4_1,RadioButton4_2,RadioButton4_3;
    Button ButtonPregunta4;
    RadioGroup RadioGroup4;
    /**
     * Score to forward; 0 until an option is checked, then the incoming contador plus that
     * option's points.
     */
    Integer ContadorFinal=0;
    Integer Contador;
    Integer ContadorPregunta4;
    private VideoView videoBG;
    TextView TiempoText;
    /**
     * Ticks received so far, used to fill the progress bar in steps of 5 percent.
     */
    int progreso=0;
    CountDownTimer mCountDownTimer;
    ProgressBar mProgressBar;
    /**
     * Remaining whole seconds from the latest tick, as text, consumed by the button.
     */
    String time4;
    MediaPlayer sonido;
    /**
     * Parsed incoming time, parsed seconds left, and their sum.
     */
    Integer ContadorTimer = 0;
    Integer ContadorTimer2 = 0;
    Integer ContadorTimerFinal;
    private AdView mAdView;

    /**
     * Skipping super disables going back to an earlier question; the user only sees a toast.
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
        setContentView(R.layout.activity_pregunta04);

        //VIDEO DE FONDO
        videoBG = (VideoView) this.findViewById(R.id.videoView);
        // Background video referenced as a raw resource of this package by numeric id.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492871");

        videoBG.setVideoURI(uri);
        videoBG.start();

        // Looping is set once the video player is prepared, because that player does not exist
        // earlier.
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

        // Counts down 20000 ms, ticking about every 1000 ms.
        mCountDownTimer = new CountDownTimer(20000,1000) {
            String Bonificacion = getResources().getString(R.string.Bonificacion);
            @Override
            public void onTick(long l) {
                // l / 1000 truncates, so 9800 ms left displays 9.
                TiempoText.setText(Bonificacion + " " + l /1000);
                time4 = String.valueOf(l/1000);

                progreso++;
                // E.g. tick 4 sets 4*100/20 = 20 percent.
                mProgressBar.setProgress(progreso * 100/20);
            }

            @Override
            public void onFinish() {
                String texto = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(texto);

                time4 = "0";
                // The end state always shows a full bar and the no-bonus text.
                mProgressBar.setProgress(100);
            }
        }.start();

        // ANUNCIOS
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BANNER0000");

        // The layout's banner view is the one that receives the ad request.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");
        //Asignar a Variable
        Pregunta4 = (TextView) findViewById(R.id.Pregunta4);
        Enunciado4 = (TextView) findViewById(R.id.EnunciadoPregunta4);
        RadioButton4_1 = (RadioButton) findViewById(R.id.radioButtonPregunta4_1);
        RadioButton4_2 = (RadioButton) findViewById(R.id.radioButtonPregunta4_2);
        RadioButton4_3 = (RadioButton) findViewById(R.id.radioButtonPregunta4_3);
        ButtonPregunta4 = (Button) findViewById(R.id.buttonPregunta4);
        RadioGroup4 = (RadioGroup) findViewById(R.id.radioGroupPregunta4);
        Prueba = (TextView) findViewById(R.id.textViewprueba4);
        // The timer text view doubles as Bonificacion, which is styled and made to blink.
        Bonificacion = (TextView) findViewById(R.id.TiempoText);

        //Utilizar Fuente
        Pregunta4.setTypeface(typeface);
        Enunciado4.setTypeface(typeface);
        RadioButton4_1.setTypeface(typeface);
        RadioButton4_2.setTypeface(typeface);
        RadioButton4_3.setTypeface(typeface);
        ButtonPregunta4.setTypeface(typeface);
        Bonificacion.setTypeface(typeface);

        // A one-second linear fade reversed indefinitely produces the blinking effect.
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000); // You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim);

        //OBTENER LOS DATOS ENVIADOS POR EL INTENT
        final String variable = getIntent().getExtras().getString("variable");
        final String contador = getIntent().getExtras().getString("contador");
        final String time = getIntent().getExtras().getString("time");

        //Listener RadioButton
        RadioGroup4.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                case R.id.radioButtonPregunta4_1:
                    ContadorFinal = 5;
                    ContadorPregunta4 = Integer.parseInt(contador);
                    ContadorFinal = ContadorFinal + ContadorPregunta4;

                    break;

                case R.id.radioButtonPregunta4_2:
                    ContadorFinal = 1;
                    ContadorPregunta4 = Integer.parseInt(contador);
                    ContadorFinal = ContadorFinal + ContadorPregunta4;

                    break;

                case R.id.radioButtonPregunta4_3:
                    ContadorFinal = 10;
                    ContadorPregunta4 = Integer.parseInt(contador);
                    ContadorFinal = ContadorFinal + ContadorPregunta4;

                    break;

            }
        });

        //SELECCIONAR Boton
        ButtonPregunta4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With nothing checked the id is -1, so a toast prompts for a choice and nothing
                // is sent.
                if(RadioGroup4.getCheckedRadioButtonId() == -1)
                {
                    String texto = getResources().getString(R.string.SeleccionaOpcion);
                    Toast toast = Toast.makeText(getApplicationContext(),texto,Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    ContadorTimer = Integer.parseInt(time);
                    ContadorTimer2 = Integer.parseInt(time4);
                    // E.g. incoming time "44" with time4 "7" sends 51.
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;
                    final Intent siguiente04 = new Intent(Pregunta04.this, Pregunta05.class);
                    siguiente04.putExtra("variable", variable);
                    siguiente04.putExtra("contador", ContadorFinal.toString());
                    siguiente04.putExtra("time", ContadorTimerFinal.toString());
                    // A separate local player plays the door sound, leaving the background music
                    // field untouched.
                    final MediaPlayer sonido = MediaPlayer.create(Pregunta04.this, R.raw.portazo);
                    sonido.setOnCompletionListener(MediaPlayer::release);
                    sonido.start();
                    startActivity(siguiente04);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        // The music is stopped and released when the activity is destroyed; it must not be used
        // afterwards.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Resuming restarts both music and video, including right after onCreate.
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only the music pauses when the activity leaves the foreground.
        sonido.pause();
        super.onPause();
    }
}
