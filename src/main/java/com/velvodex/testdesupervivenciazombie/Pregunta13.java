/*
 * Shows quiz question 13 over a looping background video and music, runs a 20-second countdown
 * with a progress bar, and passes a running score and accumulated time on to Pregunta14. The
 * previous screen supplies three string extras: "variable", "contador" and "time". The radio-group
 * listener recomputes ContadorFinal from the received "contador" each time the choice changes. The
 * button listener adds the seconds left on this screen's timer to the received "time" and forwards
 * all three values. The lifecycle methods pause, resume and release the background MediaPlayer
 * created in onCreate.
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

public class Pregunta13 extends AppCompatActivity {

    private VideoView videoBG;

    TextView Pregunta13,Enunciado13, Prueba, TiempoText, Bonificacion;
    RadioButton RadioButton13_1,RadioButton13_2, RadioButton13_3;
    Button ButtonPregunta13;
    RadioGroup RadioGroup13;

    MediaPlayer sonido; //para añadir sonido de fondo

    //intento de recuperar los datos del timer para contabilizarlos
    String time13;
    /**
     * time13 holds the whole seconds left on the countdown; ContadorTimerFinal is the
     * received "time" plus that value and is only computed when the button is pressed.
     */
    Integer ContadorTimer = 0, ContadorTimer2 = 0, ContadorTimerFinal;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    Integer Contador;
    /**
     * ContadorFinal is the score forwarded to the next question; it stays 0 until an option is
     * checked, and the button cannot forward it without a checked option.
     */
    Integer ContadorFinal = 0, ContadorPregunta13;
    CountDownTimer mCountDownTimer;
    ProgressBar mProgressBar;
    /**
     * Counts timer ticks and drives the progress bar; it is never reset, so the bar only fills.
     */
    int progreso = 0;

    /**
     * super is not called, so Back never leaves this screen; it only shows the toast.
     */
    @Override
    public void onBackPressed() {//no se permite volver atrás, solo se muestra un aviso
        String TITULO = getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), TITULO, Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta13);

        //VideoView configuración video de fondo
        //Inicializar los elementos
        videoBG =(VideoView) findViewById(R.id.videoView);
        //ruta del video que está la carpeta raw
        Uri path = Uri.parse("android.resource://"+getPackageName()+"/2131492880");//crear link
        // The URI is built from the package name and a numeric raw resource id, so VideoView can
        // play a file bundled in the APK.
        videoBG.setVideoURI(path); //setvideoURI=seleccionar la ruta a la cual queremos reproducir el voideo
        videoBG.start();//iniciar video

        // Looping can only be set on the MediaPlayer handed over once the video is prepared, so
        // the video restarts by itself when it ends.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);//con este comando lo reproduce infinitamente
            }
        });
        //fin VideoView configuración video de fondo

        //música de fondo
        sonido= MediaPlayer.create(this, R.raw.musicapreguntas);
        // sonido must exist before onResume, onPause and onDestroy run, since they use it without
        // a null check; onCreate always runs first.
        sonido.start();

        TiempoText = (TextView) findViewById(R.id.TiempoText);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        // progreso is 0 here, so the bar starts empty.
        mProgressBar.setProgress(progreso);

        //TIMER
        mCountDownTimer = new CountDownTimer(20000, 1000) {

            // The label text is read once when the timer object is built and reused on every tick.
            String TITULO = getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division drops the fraction, so 14700 ms left shows as 14.
                TiempoText.setText(TITULO+" " + millisUntilFinished / 1000);
                //aqui mostramos cada segundo un numero

                time13=String.valueOf(millisUntilFinished / 1000);
                progreso++;
                // 20000/1000 is 20 ticks, so each tick adds 5 percent: after 4 ticks the bar is at
                // 4*100/20 = 20.
                mProgressBar.setProgress(progreso*100/(20000/1000));
            }

            @Override
            public void onFinish() {
                // This local TITULO hides the field of the same name, so the finished text
                // replaces the bonus label.
                String TITULO = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(TITULO);//cuando el timer acaba lo mostramos en el mismo TextView
                time13 = "0";
                // Forces a full bar whatever the tick count reached.
                mProgressBar.setProgress(100);
            }
        }.start();

        // esto es para la publicidad en la parte superior añadiendo codigos
        AdView ad = new AdView(this);
        ad.setAdSize(AdSize.BANNER);
        ad.setAdUnitId("YOUR_AD_UNIT_ID");

        //ABAJO ES EL CÓDIGO QUE LLAMA A LA VISTA PARA MOSTRAR LA PUBLICIDAD
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Only the AdView from the layout loads an ad; the AdView built above is never added to
        // the screen.
        mAdView.loadAd(adRequest);

        //PERSONALIZAR FUENTE FINAL
        //personalizar toms hadwritten
        Typeface TuTipoDeLetra = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");

        Pregunta13 = findViewById(R.id.Pregunta13); //título pregunta
        Enunciado13 = findViewById(R.id.EnunciadoPregunta13);
        RadioButton13_1 = findViewById(R.id.radioButtonPregunta13_1);
        RadioButton13_2 = findViewById(R.id.radioButtonPregunta13_2);
        RadioButton13_3 = findViewById(R.id.radioButtonPregunta13_3);
        ButtonPregunta13 = findViewById(R.id.buttonPregunta13);
        RadioGroup13 = findViewById(R.id.radioGroupPregunta13);
        Prueba = findViewById(R.id.textViewprueba13);
        // Bonificacion and TiempoText point at the same view, so the font and blinking below apply
        // to the countdown text.
        Bonificacion= findViewById(R.id.TiempoText);

        Pregunta13.setTypeface(TuTipoDeLetra); //título pregunta
        Enunciado13.setTypeface(TuTipoDeLetra);
        RadioButton13_1.setTypeface(TuTipoDeLetra);
        RadioButton13_2.setTypeface(TuTipoDeLetra);
        RadioButton13_3.setTypeface(TuTipoDeLetra);
        ButtonPregunta13.setTypeface(TuTipoDeLetra);
        Bonificacion.setTypeface(TuTipoDeLetra);
        //FIN PERSONALIZAR FUENTE

        //PARPADEO DE LA FUENTE
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        // Each fade lasts one second, and REVERSE with INFINITE makes it fade out and back in
        // forever.
        anim.setDuration(1000); //You can manage the blinking time with this parameter for TextView
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);//parpadeo infinito
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim);


        //CAPTURAR DATOS DE LA INTERFAZ ANTERIOR
        //intent
        Bundle extras13 = getIntent().getExtras();
        //2º creo un string y llamo a la variable
        String data = extras13.getString("variable");
        // contador and time must hold decimal integers, because parseInt throws on null or
        // non-numeric text when an option is picked or the button is pressed.
        String contador = extras13.getString("contador");
        String time= extras13.getString("time");

        RadioGroup13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case starts from a fixed value and adds the received score, so changing the
                // choice replaces the earlier result instead of adding to it.
                switch (checkedId) {

                    case R.id.radioButtonPregunta13_1://respuesta erronea
                        ContadorFinal = 1;//ponemos la variable contador=1 eso quiere decir que suma pocos puntos
                        //recibir el número de la interfaz anterior y pasarlo a entero: 1º)crear variable, 2º) intent

                        ContadorPregunta13 = Integer.parseInt(contador); //en esta variable guardamos el valor del intent, y lo pasamos a entero con el Integer.parseInt
                        // With "contador" = "23", the first option gives 1 + 23 = 24.
                        ContadorFinal = ContadorFinal + ContadorPregunta13; //sumamos

                        break;

                    case R.id.radioButtonPregunta13_2://respuesta correcta
                        // The second option adds 10: "23" becomes 10 + 23 = 33.
                        ContadorFinal = 10;//ponemos la variable contador=10 eso quiere decir que suma puntos
                        ContadorPregunta13 = Integer.parseInt(contador); //en esta variable guardamos el valor del intent, y lo pasamos a entero con el Integer.parseInt
                        ContadorFinal = ContadorFinal + ContadorPregunta13; //sumamos

                        break;

                    case R.id.radioButtonPregunta13_3://respuesta erronea
                        // The third option scores the same as the first, 1 point.
                        ContadorFinal = 1;//ponemos la variable contador=1 eso quiere decir que suma pocos puntos
                        ContadorPregunta13 = Integer.parseInt(contador); //en esta variable guardamos el valor del intent, y lo pasamos a entero con el Integer.parseInt
                        ContadorFinal = ContadorFinal + ContadorPregunta13; //sumamos

                        break;

                }
            }
        });

        //BOTON-LlAMAR A LA SIGUIENTE INTERFAZ
        ButtonPregunta13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // -1 is what RadioGroup returns when no button is checked, so the user must choose
                // before moving on.
                if (RadioGroup13.getCheckedRadioButtonId() == -1) {//en el caso de que no haya nada seleccionado, al dar click surgirá un mensaje
                    String TITULO = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(), TITULO, Toast.LENGTH_LONG).show();

                } else {//en el caso de que haya algo seleccionado, te permite avanzar a la siguiente pregunta
                    // Example: received "time" = "30" and time13 = "14" give ContadorTimerFinal =
                    // 44, the seconds saved so far. time13 is zero once the timer has finished.
                    ContadorTimer=Integer.parseInt(time);
                    ContadorTimer2=Integer.parseInt(time13);
                    ContadorTimerFinal= ContadorTimer+ ContadorTimer2;

                    // Pregunta14 reads the same three keys, so the names "variable", "contador"
                    // and "time" must stay matched on both sides.
                    Intent MiIntent13 = new Intent(Pregunta13.this,Pregunta14.class);//creo un intent que me envía de una interfaz a otra
                    MiIntent13.putExtra("variable",data); //pasar la variable
                    // The score travels as a string, matching how it was received.
                    MiIntent13.putExtra("contador",ContadorFinal.toString());
                    MiIntent13.putExtra("time",ContadorTimerFinal.toString());

                    /**music*/
                    MediaPlayer portazo = MediaPlayer.create(Pregunta13.this, R.raw.portazo);
                    portazo.setOnCompletionListener(MediaPlayer::release);
                    portazo.start();//music para el botón "siguiente"
                    /**end music*/

                    startActivity(MiIntent13);//llevarte a la siguiente interfaz
                }
            }
        });

    }

    //****MÚSICA****
    //Liberar de memoria al cerrar la actividad.
    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        // stop must come before release; after release the player cannot be used again.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }
    //Cada vez que la actividad vuelve a primer plano MediaPlayer vuelve a reproducir el sonido.
    @Override
    protected void onResume() {
        // onResume runs after onCreate, so sonido and videoBG already exist; the video is
        // restarted here because onPause does not pause it.
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    //Cuando la actividad pasa a segundo plano se pausa el sonido.
    @Override
    protected void onPause() {
        // Only the music is paused; the countdown keeps running while the screen is in the
        // background.
        sonido.pause(); //comando pausa el sonido
        super.onPause();

    }
}
