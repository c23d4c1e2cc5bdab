/*
 * Shows the fifth quiz question over a looping background video and music, scores the chosen
 * answer and passes the running totals to Pregunta06. The launching intent supplies "variable",
 * which is forwarded unchanged, "contador", the score so far, and "time", the bonus seconds so
 * far. A 20-second countdown keeps time5 set to the seconds left. The radio group listener adds
 * the chosen option's points to the incoming score, and the button adds time5 to the incoming time
 * before starting the next screen.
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

public class Pregunta05 extends AppCompatActivity{



    TextView Pregunta5;
    TextView Enunciado5;
    RadioButton RadioButton5_1;
    RadioButton RadioButton5_2;
    RadioButton RadioButton5_3;
    Button ButtonPregunta5;
    RadioGroup RadioGroup5;
    TextView Prueba;
    Integer Contador;
    /**
     * Incoming score plus the points of the last chosen option; it stays 0 until an option is
     * picked, and the button will not continue before then.
     */
    Integer ContadorFinal = 0;
    Integer ContadorPregunta5;
    TextView Bonificacion;

    MediaPlayer sonido;

    private AdView mAdView;

    private VideoView videoBG;


    /**
     * Does not call super, so the back key never leaves the question; it only shows the
     * VolverAtras message.
     */
    @Override
    public void onBackPressed() {

        String Mensaje = getResources().getString(R.string.VolverAtras);


        Toast.makeText(getApplicationContext(),Mensaje, Toast.LENGTH_SHORT).show();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta05);

        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video);
        videoBG.setVideoURI(uri);
        videoBG.start();


        // Looping is set on the prepared player so the background video starts over by itself when
        // it ends.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });


        // Kept in a field so that onPause, onResume and onDestroy can pause, restart and release
        // the question music.
        sonido = MediaPlayer.create(Pregunta05.this, R.raw.musicapreguntas);
        sonido.start();

        // ---reloj-----//

        TiempoText = (TextView) findViewById(R.id.TiempoText);

        mProgressBar=(ProgressBar)findViewById(R.id.progressbar);

        mProgressBar.setProgress(i);

        // Runs for 20 seconds with one tick each second; every tick refreshes time5, which the
        // button later adds to the bonus total.
        mCountDownTimer = new CountDownTimer(20000, 1000) {

            // Inside the timer this string hides the Bonificacion TextView field, so Bonificacion
            // here is the label text, not the view.
            String Bonificacion = getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(long millisUntilFinished) {

                TiempoText.setText( Bonificacion + " " + millisUntilFinished / 1000);
                // Whole seconds left, truncated: 12400 ms gives "12". This is the bonus the
                // question adds when the button is pressed.
                time5 = String.valueOf(millisUntilFinished / 1000);

                i++;

                // Each tick adds 5 percent because 20 ticks make 100: on the 4th tick i is 4 and
                // the bar shows 4*100/20 = 20.
                mProgressBar.setProgress(i*100/(20));


            }

            @Override
            public void onFinish() {

                String MensajeFinal = getResources().getString(R.string.SinBonificacion);

                TiempoText.setText(MensajeFinal);

                // Fills the bar at the end; no bonus is left.
                time5 = "0";
                mProgressBar.setProgress(100);

            }
        };

        mCountDownTimer.start();

// Ads//


        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        Typeface MyType = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");

        Pregunta5 = (TextView)findViewById(R.id.Pregunta5);
        Enunciado5 = (TextView) findViewById(R.id.EnunciadoPregunta5);
        RadioButton5_1 = (RadioButton) findViewById(R.id.radioButtonPregunta5_1);
        RadioButton5_2 = (RadioButton) findViewById(R.id.radioButtonPregunta5_2);
        RadioButton5_3 =  (RadioButton)findViewById(R.id.radioButtonPregunta5_3);
        ButtonPregunta5 = (Button)findViewById(R.id.buttonPregunta5);
        RadioGroup5 = (RadioGroup)findViewById(R.id.radioGroupPregunta5);
        Prueba = (TextView) findViewById(R.id.textViewprueba5);
        // Same view as TiempoText, looked up again so it gets the font and the fading animation.
        Bonificacion = (TextView) findViewById(R.id.TiempoText);

        Pregunta5.setTypeface(MyType);
        Enunciado5.setTypeface(MyType);
        RadioButton5_1.setTypeface(MyType);
        RadioButton5_2.setTypeface(MyType);
        RadioButton5_3.setTypeface(MyType);
        ButtonPregunta5.setTypeface(MyType);
        Bonificacion.setTypeface(MyType);

        // Alpha runs from 3 down to 0 over one second, then back, repeating without end.
        Animation animation3 = new AlphaAnimation(3, 0);
        animation3.setDuration(1000);
        animation3.setInterpolator(new LinearInterpolator());
        animation3.setRepeatCount(Animation.INFINITE);
        animation3.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(animation3);


        // All three extras are strings; contador and time must hold integers because they are
        // parsed below.
        final String PasoDatos = getIntent().getExtras().getString("variable");
        final String PasoContador = getIntent().getExtras().getString("contador");
        final String PasoTimer = getIntent().getExtras().getString("time");


        // Each time, the score is rebuilt from the unchanged incoming value, so switching answers
        // replaces the points instead of adding more. For example, incoming "7" with option 2
        // gives 10 + 7 = 17.
        RadioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonPregunta5_1:
                        ContadorFinal = 1;
                        ContadorPregunta5 = Integer.parseInt(PasoContador);
                        ContadorFinal = ContadorFinal + ContadorPregunta5;

                        break;
                    case R.id.radioButtonPregunta5_2:
                        ContadorFinal = 10;
                        ContadorPregunta5 = Integer.parseInt(PasoContador);
                        ContadorFinal = ContadorFinal + ContadorPregunta5;
                        break;
                    case R.id.radioButtonPregunta5_3:
                        ContadorFinal = 5;
                        ContadorPregunta5 = Integer.parseInt(PasoContador);
                        ContadorFinal = ContadorFinal + ContadorPregunta5;
                        break;



                }

            }
        });

        ButtonPregunta5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // -1 means no option is checked; the screen then only shows the SeleccionaOpcion
                // message and stays where it is.
                if (RadioGroup5.getCheckedRadioButtonId() == -1)
                {
                    String Mensaje = getResources().getString(R.string.SeleccionaOpcion);


                    Toast.makeText(getApplicationContext(),Mensaje,Toast.LENGTH_LONG).show();
                }
                else
                {



                    ContadorTimer = Integer.parseInt(PasoTimer);
                    ContadorTimer2 = Integer.parseInt(time5);
                    // Running bonus time: incoming "30" plus time5 "12" gives 42, which is sent on
                    // as "time".
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;


                    // The next screen receives the same three keys this one read, so each question
                    // screen can read them the same way.
                    Intent intent = new Intent(Pregunta05.this, Pregunta06.class);

                    intent.putExtra ("variable", PasoDatos );
                    intent.putExtra ("contador", ContadorFinal.toString() );
                    intent.putExtra ("time", ContadorTimerFinal.toString() );

                    // A separate local player for the door sound, so the music player held in the
                    // field is not replaced.
                    MediaPlayer sonido = MediaPlayer.create(Pregunta05.this, R.raw.portazo);
                    sonido.setOnCompletionListener(MediaPlayer::release);
                    sonido.start();

                    startActivity(intent);
                }

            }
        });
    }


    // Reloj//

    CountDownTimer mCountDownTimer;
    TextView TiempoText;
    ProgressBar mProgressBar;
    int i=0;
    Integer ContadorTimer = 0;
    Integer ContadorTimerFinal;
    String time5;
    Integer ContadorTimer2 = 0;

//fin reloj.//





    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        // Stops and then releases the music player; the field must not be used after this.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate; it restarts the music paused in onPause and resumes the
        // background video.
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only the music is paused; the countdown is not cancelled and keeps running while the
        // screen is away.
        sonido.pause();
        super.onPause();
    }


}
