/*
 * Runs one timed question in a chain of screens: it reads a passthrough value, the running score
 * and the accumulated time from the launching intent, lets the player pick one of three answers,
 * and then starts Pregunta23 with updated values. A 20-second countdown writes the seconds left
 * into time22 and fills the progress bar. The radio group listener keeps ContadorFinal equal to
 * the chosen answer's points plus the incoming score, and the button reads both shared fields only
 * once an answer is checked. Background music and a looping background video follow the pause,
 * resume and destroy callbacks.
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
import com.google.android.gms.ads.InterstitialAd;

public class Pregunta22 extends AppCompatActivity {

    //variables del juego
    TextView Pregunta22, TiempoText, Enunciado22, Prueba, Bonificacion; //textviews
    RadioGroup RadioGroup22; //radiobuttons
    Button ButtonPregunta22; //button
    private InterstitialAd mInterstitialAd; //videoanuncios
    private AdView mAdView; //anuncios abajo
    /**
     * Rebuilt from scratch on every selection change, so switching answers never adds points
     * twice; it stays 0 until an answer is chosen.
     */
    Integer ContadorFinal=0; //Contador sumado
    Integer ContadorPregunta22; // Contador de la respuesta
    /**
     * Tick count since the timer started; each tick moves the bar forward by 5.
     */
    int i=0; //contador barra de progreso
    Integer ContadorTimer=0; //Contador del tiempo restante
    Integer ContadorTimer2=0; //Contador del tiempo restante String
    Integer ContadorTimerFinal; //Contadorntimer+Contador2
    ProgressBar mProgressBar; //barra de progreso
    CountDownTimer mCountDownTimer; //contador tiempo restante
    /**
     * Whole seconds left, as text, written on every tick and read by the button; onFinish sets it
     * to zero.
     */
    String time22; //variable del tiempo restante
    RadioButton RadioButton22_1, RadioButton22_2, RadioButton22_3; //botones
    Integer Contador;
    MediaPlayer sonido; //musica de fondo
    private VideoView videoBG; //Vídeo del fondo

    /**
     * Shows a notice and does not call the superclass, so the back key never leaves the question.
     */
    @Override
    public void onBackPressed() {
        String notificacion= getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), notificacion, Toast.LENGTH_SHORT).show(); //notification de volver atras
    }

    @Override //Al comenzar la actividad
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta22);

        videoBG = (VideoView) findViewById(R.id.videoView); //id del vídeo
        Uri uri = Uri.parse("android.resource://"+ getPackageName() + "/2131492884"); //fondo
        videoBG.setVideoURI(uri); //Colocar el video como fondo
        videoBG.start();
        // Looping is set on the player handed to this callback, because the VideoView only exposes
        // it once the video is prepared.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true); //bucle infinito al vídeo del fondo
            }
        });


        //inicio de la música
        sonido = MediaPlayer.create(Pregunta22.this, R.raw.musicapreguntas);
        sonido.start();
        //fin de la música

        //inicio del temporizador
        TiempoText = (TextView) findViewById(R.id.TiempoText); //id del tiempo restante
        mProgressBar=(ProgressBar)findViewById(R.id.progressbar); //Id del temporizador grafica
        mProgressBar.setProgress(i); //Id del temporizador grafica
        // Lasts 20 seconds and ticks once a second; the Bonificacion label is read once, when the
        // timer object is built, not on every tick.
        mCountDownTimer=new CountDownTimer(20000,1000) { //creación del countdown
            final String Bonificacion = getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(final long millisUntilFinished) {
                // Integer division drops the fraction, so 7,400 ms left shows as 7.
                TiempoText.setText(Bonificacion+" "+millisUntilFinished/1000); //cuenta atras en los textview
                time22 = String.valueOf(millisUntilFinished/1000); //guardar el tiempo restante
                i++;
                // Progress is i*100/20, five points per tick: after the 4th tick the bar is at 20
                // and after the 20th it is at 100.
                mProgressBar.setProgress(i*100/(20000/1000)); //progreso de la barra + textview
            }

            @Override
            public void onFinish() {
                final String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(SinBonificacion); //quitar el tiempo restante al acabarse el tiempo
                time22 = "0";
                // Forces a full bar at the end even if fewer than 20 ticks were delivered.
                mProgressBar.setProgress(100);
            }
        }.start(); //arrancar countdown fin timer
        //anuncios
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); //creación del adview
        mAdView = findViewById(R.id.adView); //id del adview
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest); //solicitar anuncio
        //fin anuncios

        //tipografías
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf"); //tipografías
        Pregunta22 = (TextView) findViewById(R.id.Pregunta22); //id de la pregunta
        Enunciado22 = (TextView) findViewById(R.id.EnunciadoPregunta22); //id del enunciado
        RadioButton22_1 = (RadioButton) findViewById(R.id.radioButtonPregunta22_1); //id respuesta1
        RadioButton22_2 = (RadioButton) findViewById(R.id.radioButtonPregunta22_2); //id respuesta2
        RadioButton22_3 = (RadioButton) findViewById(R.id.radioButtonPregunta22_3); //id respuesta3
        ButtonPregunta22 = (Button) findViewById(R.id.buttonPregunta22); //id del botón correspondiente
        RadioGroup22 = (RadioGroup) findViewById(R.id.radioGroupPregunta22); //id del grupo opciones
        Prueba = (TextView) findViewById(R.id.textViewprueba22); //id del prueba por el momento
        // Same view as TiempoText, so the font and the blinking below apply to the countdown text.
        Bonificacion = (TextView) findViewById(R.id.TiempoText); //id del textview
        Pregunta22.setTypeface(typeface); //cambiar las tipografías
        Enunciado22.setTypeface(typeface);
        RadioButton22_1.setTypeface(typeface);
        RadioButton22_2.setTypeface(typeface);
        RadioButton22_3.setTypeface(typeface);
        ButtonPregunta22.setTypeface(typeface);
        Bonificacion.setTypeface(typeface);
        //fin tipografías

        //animación textviews
        Animation anim = new AlphaAnimation(3.0f, 0.0f); //efecto a utilizar
        anim.setDuration(1000); //tiempo de la animación
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim); //crear la animación en un textview
        //fin animación textviews

        //cambio de pregunta
        final String data = getIntent().getExtras().getString("variable"); //traer la variable de la pregunta anterior
        final String contador = getIntent().getExtras().getString("contador"); //traer la variable de la respuesta anterior
        final String time = getIntent().getExtras().getString("time"); //traer la variable temporizador
        //comprobar los botones seleccionados

        RadioGroup22.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // Each case sets the answer's points and then adds the parsed incoming score: with
                // contador "37", the third option gives 10+37=47 and either of the others 5+37=42.
                switch (checkedId) { //variable respuesta seleccionada
                    case R.id.radioButtonPregunta22_1:
                        ContadorFinal = 5; //puntos de la respuesta
                        //Controlar el enviar Strings a traves de intent
                        ContadorPregunta22 = Integer.parseInt(contador); //pasar el String a int
                        //Sumar el contador pasado a int con el contador elegido
                        ContadorFinal = ContadorFinal + ContadorPregunta22;
                        break;

                    case R.id.radioButtonPregunta22_2:  //puntos de la respuesta
                        ContadorFinal = 5;
                        //Controlar el enviar Strings a traves de intent
                        ContadorPregunta22 = Integer.parseInt(contador); //pasar el String a int
                        //Sumar el contador pasado a int con el contador elegido
                        ContadorFinal = ContadorFinal + ContadorPregunta22;
                        break;

                    case R.id.radioButtonPregunta22_3: //puntos de la respuesta
                        ContadorFinal = 10;
                        //Controlar el enviar Strings a traves de intent
                        ContadorPregunta22 = Integer.parseInt(contador); //pasar el String a int
                        //Sumar el contador pasado a int con el contador elegido
                        ContadorFinal = ContadorFinal + ContadorPregunta22;
                        break;
                }
            }
        });

        //fin comprobar botones seleccionados
        ButtonPregunta22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // -1 means no radio button is checked, so the player is asked to choose and stays
                // on this question.
                if (RadioGroup22.getCheckedRadioButtonId() == -1) {
                    //Preguntar si alguna opción está seleccionada, sino te salta un Toast
                    String SeleccionaOpcion = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(), SeleccionaOpcion, Toast.LENGTH_LONG).show();

                } else { //si está seleccionada que cambie a la siguiente pregunta

                    // Adds the seconds left on this question to the running total: incoming time
                    // "120" plus time22 "8" gives 128.
                    ContadorTimer = Integer.parseInt(time); //pasar a int el tiempo del contador
                    ContadorTimer2 = Integer.parseInt(time22); //pasar a int el tiempo del contador 2
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2; //Sumar los contadores
                    // The same three keys this screen reads are written back, all as strings, so
                    // the next question can read them the same way.
                    Intent intent = new Intent(Pregunta22.this, Pregunta23.class); // migrar a la siguiente pregunta
                    intent.putExtra("variable", data); //pasar las variables a la siguiente pregunta
                    intent.putExtra("contador", ContadorFinal.toString());
                    intent.putExtra("time",ContadorTimerFinal.toString());
                    //inicio música
                    MediaPlayer cambiopregunta=MediaPlayer.create(Pregunta22.this,R.raw.portazo);
                    cambiopregunta.setOnCompletionListener(MediaPlayer::release);
                    cambiopregunta.start();
                    //fin música
                    startActivity(intent); //pasar a la siguiente actividad

                }
            }
        });

    }

    //Controlar la llamada, si se para el juego, en primer plano, y si se arranca otra vez
    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        // The music player is stopped and released here, on the way out; after release it can no
        // longer be started.
        sonido.stop();
        sonido.release();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Runs every time the screen comes to the front, including right after onCreate, and
        // restarts both the music and the background video.
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only the music is paused here; the video is restarted again in onResume.
        sonido.pause();

        super.onPause();
    }
}
