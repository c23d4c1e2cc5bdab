/*
 * Shows one timed question of the chain, reading a passthrough value, the running score and the
 * accumulated time from its intent and passing updated values on to Pregunta24. A 20-second
 * countdown stores the remaining seconds in time23 and advances the progress bar. The radio group
 * listener recomputes ContadorFinal from the chosen answer and the incoming score, and the button,
 * once an answer is checked, adds the remaining seconds to the incoming time and starts the next
 * screen. Music and a looping background video run with the screen and react to pause, resume and
 * destroy.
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

public class Pregunta23 extends AppCompatActivity {

    //variables del juego
    TextView Pregunta23, TiempoText, Enunciado23, Prueba, Bonificacion; //textviews
    RadioGroup RadioGroup23; //radiobuttons
    Button ButtonPregunta23; //button
    private InterstitialAd mInterstitialAd; //videoanuncios
    private AdView mAdView; //anuncios abajo
    /**
     * Recomputed on each selection change as answer points plus incoming score, so changing the
     * answer replaces the previous total instead of adding to it; it is 0 until an answer is
     * picked.
     */
    Integer ContadorFinal=0; //Contador sumado
    Integer ContadorPregunta23; // Contador de la respuesta
    /**
     * Number of ticks seen; every tick adds 5 to the bar.
     */
    int i=0; //contador barra de progreso
    Integer ContadorTimer=0; //Contador del tiempo restante
    Integer ContadorTimer2=0; //Contador del tiempo restante String
    Integer ContadorTimerFinal; //Contadorntimer+Contador2
    ProgressBar mProgressBar; //barra de progreso
    CountDownTimer mCountDownTimer; //contador tiempo restante
    /**
     * Seconds remaining as text, updated on every tick and read when the button is pressed; it
     * is zero after the time is up.
     */
    String time23; //variable del tiempo restante
    RadioButton RadioButton23_1, RadioButton23_2, RadioButton23_3; //botones
    Integer Contador;
    MediaPlayer sonido; //musica de fondo
    private VideoView videoBG; //Vídeo del fondo

    /**
     * Only shows a notice; without the superclass call the back key never closes this question.
     */
    @Override
    public void onBackPressed() {
        String notificacion= getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), notificacion, Toast.LENGTH_SHORT).show(); //notification de volver atras
    }

    @Override //Al comenzar la actividad
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta23);

        videoBG = (VideoView) findViewById(R.id.videoView); //id del vídeo
        Uri uri = Uri.parse("android.resource://"+ getPackageName() + "/2131492885");
        videoBG.setVideoURI(uri); //Colocar el video como fondo
        videoBG.start();
        // The player is only reachable in this callback, so looping is turned on here once the
        // video is prepared.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true); //bucle infinito al vídeo del fondo
            }
        });


        //inicio de la música
        sonido = MediaPlayer.create(Pregunta23.this, R.raw.musicapreguntas);
        sonido.start();
        //fin de la música

        //inicio del temporizador
        TiempoText = (TextView) findViewById(R.id.TiempoText); //id del tiempo restante
        mProgressBar=(ProgressBar)findViewById(R.id.progressbar); //Id del temporizador grafica
        mProgressBar.setProgress(i); //Id del temporizador grafica
        // 20,000 ms in 1,000 ms steps; the Bonificacion label is fetched once when the timer is
        // created.
        mCountDownTimer=new CountDownTimer(20000,1000) { //creación del countdown
            final String Bonificacion = getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(final long millisUntilFinished) {
                // Milliseconds are cut to whole seconds, so 12,900 ms left shows as 12.
                TiempoText.setText(Bonificacion+" "+millisUntilFinished/1000); //cuenta atras en los textview
                time23 = String.valueOf(millisUntilFinished/1000); //guardar el tiempo restante
                i++;
                // i*100/20 gives five points per tick: tick 10 puts the bar at 50 and tick 20 at
                // 100.
                mProgressBar.setProgress(i*100/(20000/1000)); //progreso de la barra + textview
            }

            @Override
            public void onFinish() {
                final String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(SinBonificacion);
                time23 = "0";
                // Fills the bar completely when time ends, whatever the last tick reached.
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
        Pregunta23 = (TextView) findViewById(R.id.Pregunta23); //id de la pregunta
        Enunciado23 = (TextView) findViewById(R.id.EnunciadoPregunta23); //id del enunciado
        RadioButton23_1 = (RadioButton) findViewById(R.id.radioButtonPregunta23_1); //id respuesta1
        RadioButton23_2 = (RadioButton) findViewById(R.id.radioButtonPregunta23_2); //id respuesta2
        RadioButton23_3 = (RadioButton) findViewById(R.id.radioButtonPregunta23_3); //id respuesta3
        ButtonPregunta23 = (Button) findViewById(R.id.buttonPregunta23); //id del botón correspondiente
        RadioGroup23 = (RadioGroup) findViewById(R.id.radioGroupPregunta23); //id del grupo opciones
        Prueba = (TextView) findViewById(R.id.textViewprueba23); //id del prueba por el momento
        // Points at the countdown view itself, so the font and the blinking below change the timer
        // text.
        Bonificacion = (TextView) findViewById(R.id.TiempoText); //id del textview
        Pregunta23.setTypeface(typeface); //cambiar las tipografías
        Enunciado23.setTypeface(typeface);
        RadioButton23_1.setTypeface(typeface);
        RadioButton23_2.setTypeface(typeface);
        RadioButton23_3.setTypeface(typeface);
        ButtonPregunta23.setTypeface(typeface);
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

        RadioGroup23.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // Points depend on the answer, then the parsed incoming score is added: with
                // contador "40", the first two options give 5+40=45 and the third 1+40=41.
                switch (checkedId) { //variable respuesta seleccionada
                    case R.id.radioButtonPregunta23_1:
                        ContadorFinal = 5; //puntos de la respuesta
                        //Controlar el enviar Strings a traves de intent
                        ContadorPregunta23 = Integer.parseInt(contador); //pasar el String a int
                        //Sumar el contador pasado a int con el contador elegido
                        ContadorFinal = ContadorFinal + ContadorPregunta23;
                        break;

                    case R.id.radioButtonPregunta23_2:  //puntos de la respuesta
                        ContadorFinal = 5;
                        //Controlar el enviar Strings a traves de intent
                        ContadorPregunta23 = Integer.parseInt(contador); //pasar el String a int
                        //Sumar el contador pasado a int con el contador elegido
                        ContadorFinal = ContadorFinal + ContadorPregunta23;
                        break;

                    case R.id.radioButtonPregunta23_3: //puntos de la respuesta
                        ContadorFinal = 1;
                        //Controlar el enviar Strings a traves de intent
                        ContadorPregunta23 = Integer.parseInt(contador); //pasar el String a int
                        //Sumar el contador pasado a int con el contador elegido
                        ContadorFinal = ContadorFinal + ContadorPregunta23;
                        break;
                }
            }
        });

        //fin comprobar botones seleccionados
        ButtonPregunta23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No option checked returns -1, so a notice is shown and the screen stays put.
                if (RadioGroup23.getCheckedRadioButtonId() == -1) {
                    //Preguntar si alguna opción está seleccionada, sino te salta un Toast
                    String SeleccionaOpcion = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(), SeleccionaOpcion, Toast.LENGTH_LONG).show();


                } else { //si está seleccionada que cambie a la siguiente pregunta

                    // The time carried so far plus this question's leftover seconds: "95" plus
                    // time23 "14" gives 109.
                    ContadorTimer = Integer.parseInt(time); //pasar a int el tiempo del contador
                    ContadorTimer2 = Integer.parseInt(time23); //pasar a int el tiempo del contador 2
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2; //Sumar los contadores
                    // Sends the same three keys this screen reads, all as strings, so the next
                    // question follows the same pattern.
                    Intent intent = new Intent(Pregunta23.this, Pregunta24.class); // migrar a la siguiente pregunta
                    intent.putExtra("variable", data); //pasar las variables a la siguiente pregunta
                    intent.putExtra("contador", ContadorFinal.toString());
                    intent.putExtra("time",ContadorTimerFinal.toString());
                    //inicio música
                    MediaPlayer cambiopregunta=MediaPlayer.create(Pregunta23.this,R.raw.portazo);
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
        // Stops and releases the music when the screen is destroyed; it cannot be restarted after
        // this.
        sonido.stop();
        sonido.release();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Called each time the screen returns to the front, and once right after onCreate; it
        // restarts both music and video.
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pauses only the music; the video is started again in onResume.
        sonido.pause();

        super.onPause();
    }
}
