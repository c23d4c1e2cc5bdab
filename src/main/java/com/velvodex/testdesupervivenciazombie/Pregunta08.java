/*
 * Runs the quiz screen for question eight, the same flow as question seven with a different
 * background video and scoring. A looping video and music play while a twenty-second countdown
 * fills a progress bar. The incoming score, time total and "variable" come as string extras.
 * Choosing an option sets ContadorFinal to the incoming score plus 1, 10 or 1 points. The button
 * requires a selection, adds the seconds left on the countdown to the time total, and passes all
 * three values as strings to Pregunta09.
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

public class Pregunta08 extends AppCompatActivity {

    //Variables globales
    Button ButtonPregunta8;
    TextView Pregunta8, Enunciado8, Prueba, Bonificacion;
    RadioButton RadioButton8_1, RadioButton8_2, RadioButton8_3;
    RadioGroup RadioGroup8;
    /**
     * ContadorFinal is the incoming score plus the chosen option's points; it is 0 until a radio
     * button is checked.
     */
    Integer ContadorFinal = 0, ContadorPregunta8, Contador;
    TextView TiempoText;
    CountDownTimer mCountDownTimer;
    /**
     * Tick counter used to scale the progress bar to twenty steps.
     */
    int i = 0;
    ProgressBar mProgressBar;
    MediaPlayer sonido;
    /**
     * Remaining whole seconds from the most recent tick, as a string, parsed by the button for the
     * time total.
     */
    String time8;
    private AdView mAdView;
    private VideoView videoBG;
    /**
     * Incoming elapsed-time total, remaining seconds on this screen, and the sum sent onward.
     */
    Integer ContadorTimer = 0, ContadorTimer2 = 0, ContadorTimerFinal;

    //Evento al volver hacia atras pulsando el boton de ir hacia atras del movil
// (sin pulsar la flecha propia de la aplicacion en la parte superior)
    public void onBackPressed() {

        // The system back button is absorbed here because the superclass method is not called; the
        // user only sees the message.
        String cadena= getResources().getString(R.string.VolverAtras);

        //Toast que me informa de que si quiero volver atras, debo hacerlo con la flecha de la aplicacion
        Toast.makeText(getApplicationContext(),cadena, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta08);

        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri = Uri.parse("android.resource://"+ getPackageName() + "/" + R.raw.masmonikers);
        videoBG.setVideoURI(uri);
        videoBG.start();

        // Looping is applied once the video player is prepared, so the background clip repeats
        // indefinitely.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        //Musica de fondo de la pregunta
        sonido =MediaPlayer.create(this,R.raw.musicapreguntas);
        sonido.start();


        //----------------Barra de progreso-----------------//
        TiempoText =(TextView)findViewById(R.id.TiempoText);
        mProgressBar=(ProgressBar)findViewById(R.id.progressbar);
        mProgressBar.setProgress(i);

        // One-second ticks over twenty seconds; each tick writes the label, time8 and the bar.
        mCountDownTimer=new CountDownTimer(20000,1000) {


            String cadena= getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(long millisUntilFinished) {
                // Milliseconds are divided by 1000 with truncation, so 7900 ms left is shown as 7.
                TiempoText.setText(cadena+" " + millisUntilFinished / 1000);
                time8 = String.valueOf(millisUntilFinished / 1000);
                i++;
                // The bar moves 5 percent per tick, so after ten ticks it reads 10*100/20 = 50.
                mProgressBar.setProgress(i * 100 / (20));
            }

            @Override
            public void onFinish() {
                String cadena= getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(cadena);
                time8 = "0";
                // Shows a full bar at the end regardless of how many ticks were counted.
                mProgressBar.setProgress(100);
            }
        };
        mCountDownTimer.start();


        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Loads a plain AdRequest into the banner declared in the layout.
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        //Fuente Toms Hadwritten
        Typeface fuente = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");
        //Linkear variables
        Pregunta8 = (TextView) findViewById(R.id.Pregunta8);
        Enunciado8 = (TextView) findViewById(R.id.EnunciadoPregunta8);
        RadioButton8_1 = (RadioButton) findViewById(R.id.radioButtonPregunta8_1);
        RadioButton8_2 = (RadioButton) findViewById(R.id.radioButtonPregunta8_2);
        RadioButton8_3 = (RadioButton) findViewById(R.id.radioButtonPregunta8_3);
        ButtonPregunta8 = (Button) findViewById(R.id.buttonPregunta8);
        RadioGroup8 = (RadioGroup) findViewById(R.id.radioGroupPregunta8);
        Prueba = (TextView) findViewById(R.id.textViewprueba8);
        // Bonificacion is the same view as TiempoText, so it is the countdown label that gets the
        // font and the blinking.
        Bonificacion=(TextView) findViewById(R.id.TiempoText);


        //Aplicar fuente a cada linea de texto
        Pregunta8.setTypeface(fuente);
        Enunciado8.setTypeface(fuente);
        RadioButton8_1.setTypeface(fuente);
        RadioButton8_2.setTypeface(fuente);
        RadioButton8_3.setTypeface(fuente);
        ButtonPregunta8.setTypeface(fuente);
        Bonificacion.setTypeface(fuente);

        //Parpadeo del texto de bonificacion
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        // With REVERSE and INFINITE repeats the label fades out for one second, then back in for
        // one second, continuously.
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim);


        //Cojo la variable del activity anterior
        Bundle extras = getIntent().getExtras();//Recibimos los extras del intent
        // All three extras must be present; "contador" and "time" must be whole numbers for
        // Integer.parseInt below, which throws otherwise.
        final String data = extras.getString("variable");//Lo asignamos a otro string
        //Cojo la variable de la puntuacion anterior
        final String contador = extras.getString("contador");
        final String time = extras.getString("time");


        //Metodo que gestiona el proceso de si ha marcado alguna opcion
        RadioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The score is rebuilt from the incoming value on every change, so changing the
                // answer replaces the earlier points: with contador "40", the second option gives
                // 50 and switching to the first or third gives 41.
                switch (checkedId) {
                    //Metodo usado para sumar un numero mientras marcas diferentes opciones
                    case R.id.radioButtonPregunta8_1:
                        ContadorFinal = 1;
                        ContadorPregunta8 = Integer.parseInt(contador); // string -> int
                        ContadorFinal += ContadorPregunta8;
                        break;
                    case R.id.radioButtonPregunta8_2:
                        ContadorFinal = 10;
                        ContadorPregunta8 = Integer.parseInt(contador); // string -> int
                        ContadorFinal += ContadorPregunta8;
                        break;
                    case R.id.radioButtonPregunta8_3:
                        ContadorFinal = 1;
                        ContadorPregunta8 = Integer.parseInt(contador); // string -> int
                        ContadorFinal += ContadorPregunta8;
                        break;
                }
            }

        });

        // Without a checked option getCheckedRadioButtonId returns -1 and the screen stays with a
        // toast; otherwise the totals are computed and the next question opens.
        ButtonPregunta8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Comprobar que has seleccionado opcion
                if (RadioGroup8.getCheckedRadioButtonId() == -1) {

                    String cadena= getResources().getString(R.string.SeleccionaOpcion);

                    Toast.makeText(getApplicationContext(), cadena
                            , Toast.LENGTH_LONG).show();
                }else {
                    //Pasa dato de timer entre activities
                    ContadorTimer  = Integer.parseInt(time);
                    ContadorTimer2  = Integer.parseInt(time8);
                    // Adds this screen's remaining seconds to the running total, so an incoming
                    // "47" with time8 "9" sends "56".
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;

                    Intent nextPage08 = new Intent(Pregunta08.this, Pregunta09.class);
                    nextPage08.putExtra("variable", data);
                    nextPage08.putExtra("contador",ContadorFinal.toString());
                    nextPage08.putExtra("time",ContadorTimerFinal.toString());
                    // Door sound played just before starting Pregunta09.
                    MediaPlayer portazo = MediaPlayer.create(Pregunta08.this, R.raw.portazo);
                    portazo.setOnCompletionListener(MediaPlayer::release);
                    portazo.start();
                    startActivity(nextPage08);
                }
            }
        });
    }

    public void onDestroy(){
        mCountDownTimer.cancel();
        // Stops and frees the music player from onCreate; the player cannot be reused after
        // release.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    protected void onResume(){
        // Resumes music and the background video whenever the screen returns, including the first
        // onResume after onCreate, when the music is already playing.
        sonido.start();
        videoBG.start();
        super.onResume();
    }
    @Override
    protected void onPause(){
        // Pauses only the music; the video is started again in onResume.
        sonido.pause();
        super.onPause();
    }

}
