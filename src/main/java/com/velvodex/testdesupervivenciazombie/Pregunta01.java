/*
 * Runs the first question of the quiz over a looping background video and music. It starts a
 * 20-second countdown that shows the remaining seconds and fills a progress bar. Checking an
 * option stores that option's points in Contador. The button only moves on once an option is
 * checked. It then opens Pregunta02 with the incoming "variable" extra unchanged, the points as
 * "contador" and the seconds left as "time" (0 once the countdown has finished).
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

public class Pregunta01 extends AppCompatActivity {

    TextView Pregunta1, Enunciado1, Prueba, Bonificacion;
    RadioButton RadioButton1_1, RadioButton1_2, RadioButton1_3;
    RadioGroup RadioGroup1;
    Button ButtonPregunta1;
    /**
     * Points of the checked option, set only by the radio group listener; null until the user
     * checks an option.
     */
    Integer Contador;
    ProgressBar mProgressBar;
    CountDownTimer mCountDownTimer;
    /**
     * Number of ticks so far, which drives the progress bar.
     */
    int i=0;
    TextView TiempoText;
    /**
     * Seconds left at the latest tick, as text; null before the first tick, and onFinish sets it
     * to zero.
     */
    String time;
    private AdView mAdView;
    MediaPlayer sonido;
    private VideoView videoBG;

    @Override
    public void onBackPressed() {
        String mensaje = getResources().getString(R.string.VolverAtras);
        Toast toast1 =
                Toast.makeText(getApplicationContext(),
                        mensaje, Toast.LENGTH_SHORT);
        toast1.show();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta01);

        //Vídeo de fondo
        videoBG = (VideoView) findViewById(R.id.videoView);
        // Builds an android.resource URI from the package name and raw resource id so VideoView
        // can play the bundled clip.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.primerzombie);
        videoBG.setVideoURI(uri);
        videoBG.start();

        // Looping is set on the MediaPlayer handed to onPrepared, because the VideoView only
        // exposes it once the clip is prepared.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true); // Set looping
            }
        });

        //Música de fondo
        sonido = MediaPlayer.create(Pregunta01.this, R.raw.musicapreguntas);
        sonido.start();

        //Progressbar y Timer. Los segundos restantes se pasan a la siguiente pregunta como bonificación
        TiempoText = (TextView)findViewById(R.id.TiempoText);
        mProgressBar=(ProgressBar)findViewById(R.id.progressbar);
        mProgressBar.setProgress(i);
        // 20000 ms total with a 1000 ms interval gives roughly one tick per second for 20 seconds.
        mCountDownTimer=new CountDownTimer(20000,1000) {
            String Bonificacion = getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 12400 ms left is shown as 12.
                TiempoText.setText(Bonificacion + " " + (millisUntilFinished/1000));
                time = String.valueOf(millisUntilFinished/1000);
                i++;
                // Each tick adds 5 percent (100/20), so after 10 ticks the bar reads 50.
                mProgressBar.setProgress(i*100/(20));
            }

            @Override
            public void onFinish() {
                String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(SinBonificacion);
                time = "0";
                // Fills the bar to 100 even if fewer than 20 ticks arrived.
                mProgressBar.setProgress(100);
            }
        };
        mCountDownTimer.start();


        //Bloque relacionado con la publicidad
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mAdView = (AdView) findViewById((R.id.adView));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Typeface myTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/toms handwritten new.ttf");
        Pregunta1 = (TextView)findViewById(R.id.Pregunta1);
        Enunciado1 = (TextView)findViewById(R.id.EnunciadoPregunta1);
        RadioButton1_1 = (RadioButton)findViewById(R.id.radioButtonPregunta1_1);
        RadioButton1_2 = (RadioButton)findViewById(R.id.radioButtonPregunta1_2);
        RadioButton1_3 = (RadioButton)findViewById(R.id.radioButtonPregunta1_3);
        ButtonPregunta1 = (Button)findViewById(R.id.buttonPregunta1);
        RadioGroup1 = (RadioGroup)findViewById(R.id.radioGroupPregunta1);
        Prueba = findViewById(R.id.textViewprueba);
        Bonificacion = findViewById(R.id.TiempoText);
        Pregunta1.setTypeface(myTypeface);
        Enunciado1.setTypeface(myTypeface);
        RadioButton1_1.setTypeface(myTypeface);
        RadioButton1_2.setTypeface(myTypeface);
        RadioButton1_3.setTypeface(myTypeface);
        ButtonPregunta1.setTypeface(myTypeface);
        Bonificacion.setTypeface(myTypeface);

        //Animación del texto Bonificacion

        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim);

        //Función correspondiente a la detección de las elecciones del usuario y el precargado del contador sobre el que sumar
        //los acumulados de preguntas posteriores.

        RadioGroup1.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // First option gives 10 points, second 5, third 1; checking another option
                // overwrites the value instead of adding to it.
                switch (checkedId) {
                    case R.id.radioButtonPregunta1_1:
                        Contador = 10;
                        break;

                    case R.id.radioButtonPregunta1_2:
                        Contador = 5;
                        break;

                    case R.id.radioButtonPregunta1_3:
                        Contador = 1;
                        break;
                }
            }
        });


        Bundle extras = getIntent().getExtras();
        // The nick from the start screen is only forwarded, never modified here.
        final String data = extras.getString("variable");

        //Función OnClickListener para poder ir pasando de una a otra activity y guardar las elecciones del usuario/ puntuaciones y tiempo

        ButtonPregunta1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no option is checked; this guard ensures Contador is non-null before it
                // is converted at the intent extras.
                if (RadioGroup1.getCheckedRadioButtonId() == -1)
                {
                    String mensaje = getResources().getString(R.string.SeleccionaOpcion);
                    Toast toast1 =
                            Toast.makeText(getApplicationContext(),
                                    mensaje, Toast.LENGTH_LONG);

                    toast1.show();

                }
                else {
                    // Depends on at least one tick having stored time.
                    // Pregunta02 reads these three keys: "variable", "contador" and "time".
                    Intent intent = new Intent(Pregunta01.this, Pregunta02.class);
                    intent.putExtra("variable", data);
                    intent.putExtra("contador",Contador.toString());
                    intent.putExtra("time",time);
                    MediaPlayer abrirPuerta = MediaPlayer.create(Pregunta01.this, R.raw.portazo);
                    abrirPuerta.setOnCompletionListener(MediaPlayer::release);
                    abrirPuerta.start();
                    startActivity(intent);

                }


            }
        });

    }

    //Para controlar que cuando la actividad se pausa o se destruye la música ya no suene.

    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        // After release the player cannot be used again, so sonido must not be touched after this
        // point.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate; restarts the music paused in onPause and the background
        // video.
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only the music is paused here; the countdown keeps running while the activity is in the
        // background.
        sonido.pause();
        super.onPause();
    }

}
