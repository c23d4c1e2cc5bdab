/*
 * Runs the second question with the same background video, music, 20-second countdown and blinking
 * bonus text as the first. Each checked option adds its points (1, 5 or 10) to the "contador"
 * value received from Pregunta01. The button requires a checked option. It then adds the seconds
 * left here to the "time" received, and passes "variable" unchanged with the new totals to
 * Pregunta03. Scores and seconds travel between screens as decimal strings, parsed here and
 * converted back with toString.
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

public class Pregunta02 extends AppCompatActivity {
    TextView Pregunta2, Enunciado2, Prueba, Bonificacion;
    RadioButton RadioButton2_1, RadioButton2_2, RadioButton2_3;
    RadioGroup RadioGroup2;
    Button ButtonPregunta2;
    /**
     * ContadorFinal holds this question's points plus the previous total; its initial 0 is
     * replaced on every check.
     */
    Integer Contador, ContadorFinal = 0;
    /**
     * ContadorPregunta2 is the parsed previous score; ContadorTimer and ContadorTimer2 are the
     * previous and current remaining seconds, and ContadorTimerFinal is their sum.
     */
    Integer ContadorPregunta2, ContadorTimerFinal, ContadorTimer = 0, ContadorTimer2 = 0;
    ProgressBar mProgressBar;
    CountDownTimer mCountDownTimer;
    int i=0;
    TextView TiempoText;
    /**
     * Seconds left at the latest tick of this screen's countdown; null before the first tick.
     */
    String time2;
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
        setContentView(R.layout.activity_pregunta02);

        //Vídeo de fondo
        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.perro);
        videoBG.setVideoURI(uri);
        videoBG.start();

        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true); // Set looping
            }
        });

        //Música de fondo
        sonido = MediaPlayer.create(Pregunta02.this, R.raw.musicapreguntas);
        sonido.start();

        //Progressbar y Timer. Los segundos restantes se suman a los de la pregunta anterior como bonificación
        TiempoText = (TextView)findViewById(R.id.TiempoText);
        mProgressBar=(ProgressBar)findViewById(R.id.progressbar);
        mProgressBar.setProgress(i);
        // Same timing as the first question: 20 one-second ticks, each adding 5 to the progress
        // bar.
        mCountDownTimer=new CountDownTimer(20000,1000) {
            String Bonificacion = getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(long millisUntilFinished) {
                // Truncated whole seconds, for example 7900 ms shows 7.
                TiempoText.setText(Bonificacion + " " + (millisUntilFinished/1000));
                time2 = String.valueOf(millisUntilFinished/1000);
                i++;
                mProgressBar.setProgress(i*100/(20));
            }

            @Override
            public void onFinish() {
                String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(SinBonificacion);
                // A late answer adds no bonus.
                time2 = "0";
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
        Pregunta2 = (TextView)findViewById(R.id.Pregunta2);
        Enunciado2 = (TextView)findViewById(R.id.EnunciadoPregunta2);
        RadioButton2_1 = (RadioButton)findViewById(R.id.radioButtonPregunta2_1);
        RadioButton2_2 = (RadioButton)findViewById(R.id.radioButtonPregunta2_2);
        RadioButton2_3 = (RadioButton)findViewById(R.id.radioButtonPregunta2_3);
        ButtonPregunta2 = (Button)findViewById(R.id.buttonPregunta2);
        RadioGroup2 = (RadioGroup)findViewById(R.id.radioGroupPregunta2);
        Prueba = findViewById(R.id.textViewprueba2);
        Bonificacion = findViewById(R.id.TiempoText);
        Pregunta2.setTypeface(myTypeface);
        Enunciado2.setTypeface(myTypeface);
        RadioButton2_1.setTypeface(myTypeface);
        RadioButton2_2.setTypeface(myTypeface);
        RadioButton2_3.setTypeface(myTypeface);
        ButtonPregunta2.setTypeface(myTypeface);
        Bonificacion.setTypeface(myTypeface);

        //Animación del texto Bonificacion

        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim);


        Bundle extras = getIntent().getExtras();
        final String data = extras.getString("variable");
        // The previous score arrives as a decimal string such as "10" and is parsed on each option
        // change.
        final String Contador2 = extras.getString("contador");
        final String time = extras.getString("time");


        //Los puntos de la opción elegida se suman al contador de la pregunta anterior
        RadioGroup2.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Options are weighted opposite to the first question: first 1, second 5, third
                // 10.
                switch (checkedId) {
                    case R.id.radioButtonPregunta2_1:
                        ContadorFinal = 1;
                        ContadorPregunta2 = Integer.parseInt(Contador2);
                        // Recomputed from the base each time, so switching options does not double
                        // count; for example, 10 carried over plus the second option gives 15.
                        ContadorFinal = ContadorFinal + ContadorPregunta2;
                        break;

                    case R.id.radioButtonPregunta2_2:
                        ContadorFinal = 5;
                        ContadorPregunta2 = Integer.parseInt(Contador2);
                        ContadorFinal = ContadorFinal + ContadorPregunta2;
                        break;

                    case R.id.radioButtonPregunta2_3:
                        ContadorFinal = 10;
                        ContadorPregunta2 = Integer.parseInt(Contador2);
                        ContadorFinal = ContadorFinal + ContadorPregunta2;
                        break;

                }
            }
        });

        ButtonPregunta2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked option guarantees ContadorFinal was set by the listener before it is
                // sent on.
                if (RadioGroup2.getCheckedRadioButtonId() == -1)
                {
                    String mensaje = getResources().getString(R.string.SeleccionaOpcion);
                    Toast toast1 =
                            Toast.makeText(getApplicationContext(),
                                    mensaje, Toast.LENGTH_LONG);

                    toast1.show();

                }
                else {
                    // Both second counts must be numeric strings, or parseInt throws.
                    ContadorTimer= Integer.parseInt(time);
                    ContadorTimer2 = Integer.parseInt(time2);

                    // Bonus seconds accumulate, for example 12 left on the first question plus 7
                    // here sends "19".
                    ContadorTimerFinal = ContadorTimer+ContadorTimer2;

                    Intent intent = new Intent(Pregunta02.this, Pregunta03.class);
                    intent.putExtra("variable", data);
                    // Pregunta03 receives the running score and running time under the same keys
                    // this screen read.
                    intent.putExtra("contador",ContadorFinal.toString());
                    intent.putExtra("time",ContadorTimerFinal.toString());
                    MediaPlayer abrirPuerta = MediaPlayer.create(Pregunta02.this, R.raw.portazo);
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
        // Stops and frees the music player when the activity is destroyed.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Resumes the music paused in onPause and restarts the background video.
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pausing keeps the player so onResume can continue playback.
        sonido.pause();
        super.onPause();
    }
}
