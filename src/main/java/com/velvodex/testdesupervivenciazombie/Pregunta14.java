/*
 * Shows quiz question 14 with a looping background video, background music and a 20-second bonus
 * countdown, then sends the updated score and time to Pregunta15. It reads the "variable",
 * "contador" and "time" extras from Pregunta13. Picking an option sets ContadorFinal to 1 or 10
 * plus the received score. Pressing the button adds the seconds left on the countdown to the
 * received time and starts the next screen with all three values. onResume, onPause and onDestroy
 * start, pause and release the same MediaPlayer made in onCreate.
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

public class Pregunta14 extends AppCompatActivity{

    private VideoView videoBG;

    TextView Pregunta14,Enunciado14, Prueba, TiempoText, Bonificacion;
    RadioButton RadioButton14_1,RadioButton14_2, RadioButton14_3;
    Button ButtonPregunta14;
    RadioGroup RadioGroup14;

    MediaPlayer sonido; //para añadir sonido de fondo

    //intento de recuperar los datos del timer para contabilizarlos
    String time14;
    /**
     * time14 keeps the whole seconds left on the countdown; ContadorTimerFinal is only
     * computed in the button listener, from the received "time" and time14.
     */
    Integer ContadorTimer = 0, ContadorTimer2 = 0, ContadorTimerFinal;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    Integer Contador;
    /**
     * ContadorFinal starts at 0 and is rewritten on every choice change; ContadorPregunta14 holds
     * the parsed incoming score.
     */
    Integer ContadorFinal = 0, ContadorPregunta14;
    CountDownTimer mCountDownTimer;
    ProgressBar mProgressBar;
    /**
     * progreso increases once per tick and is never set back to 0.
     */
    int progreso = 0;

    /**
     * Without a call to super the activity is never finished by Back; the user only sees the
     * warning toast.
     */
    @Override
    public void onBackPressed() {//no se permite volver atrás, solo se muestra un aviso
        String TITULO = getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), TITULO, Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta14);

        //VideoView configuración video de fondo
        //Inicializar los elementos
        videoBG =(VideoView) findViewById(R.id.videoView);
        //ruta del video que está la carpeta raw
        Uri path = Uri.parse("android.resource://"+getPackageName()+"/2131492881");//crear link
        // The path points at a raw resource inside this package through its numeric id.
        videoBG.setVideoURI(path); //setvideoURI=seleccionar la ruta a la cual queremos reproducir el voideo
        videoBG.start();//iniciar video

        // setLooping is applied once the video is prepared, so playback repeats without further
        // calls.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);//con este comando lo reproduce infinitamente
            }
        });
        //fin VideoView configuración video de fondo

        //música de fondo
        sonido= MediaPlayer.create(this, R.raw.musicapreguntas);
        // Music starts as soon as the screen is created; onResume calls start again on the same
        // player.
        sonido.start();

        TiempoText = (TextView) findViewById(R.id.TiempoText);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        // The bar is empty at creation because progreso is still 0.
        mProgressBar.setProgress(progreso);

        //TIMER
        mCountDownTimer = new CountDownTimer(20000, 1000) {

            // Read once and reused for every tick.
            String TITULO = getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(long millisUntilFinished) {

                // millisUntilFinished / 1000 truncates, e.g. 9500 ms shows 9.
                TiempoText.setText(TITULO+" " + millisUntilFinished / 1000);
                //aqui mostramos cada segundo un numero

                time14=String.valueOf(millisUntilFinished / 1000);
                progreso++;
                // The divisor 20000/1000 = 20 is the tick count, so each tick is 5 percent; 10
                // ticks give 10*100/20 = 50.
                mProgressBar.setProgress(progreso*100/(20000/1000));
            }

            @Override
            public void onFinish() {
                // A separate local TITULO, so the end message replaces the bonus text in the same
                // TextView.
                String TITULO = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(TITULO);//cuando el timer acaba lo mostramos en el mismo TextView
                time14 = "0";
                // Sets the bar to 100 on finish, whatever progreso reached.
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
        // The ad request goes to the layout's AdView; the one created in code is not placed on
        // screen.
        mAdView.loadAd(adRequest);

        //PERSONALIZAR FUENTE FINAL
        //personalizar toms hadwritten
        Typeface TuTipoDeLetra = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");

        Pregunta14 = findViewById(R.id.Pregunta14); //título pregunta
        Enunciado14 = findViewById(R.id.EnunciadoPregunta14);
        RadioButton14_1 = findViewById(R.id.radioButtonPregunta14_1);
        RadioButton14_2 = findViewById(R.id.radioButtonPregunta14_2);
        RadioButton14_3 = findViewById(R.id.radioButtonPregunta14_3);
        ButtonPregunta14 = findViewById(R.id.buttonPregunta14);
        RadioGroup14 = findViewById(R.id.radioGroupPregunta14);
        Prueba = findViewById(R.id.textViewprueba14);
        // Uses the same id as TiempoText, so the countdown text itself gets the font and blinks.
        Bonificacion= findViewById(R.id.TiempoText);

        Pregunta14.setTypeface(TuTipoDeLetra); //título pregunta
        Enunciado14.setTypeface(TuTipoDeLetra);
        RadioButton14_1.setTypeface(TuTipoDeLetra);
        RadioButton14_2.setTypeface(TuTipoDeLetra);
        RadioButton14_3.setTypeface(TuTipoDeLetra);
        ButtonPregunta14.setTypeface(TuTipoDeLetra);
        Bonificacion.setTypeface(TuTipoDeLetra);
        //FIN PERSONALIZAR FUENTE

        //PARPADEO DE LA FUENTE
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        // One-second linear fade, reversed each repeat and repeated without end.
        anim.setDuration(1000); //You can manage the blinking time with this parameter for TextView
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);//parpadeo infinito
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim);


        //CAPTURAR DATOS DE LA INTERFAZ ANTERIOR
        //intent
        Bundle extras14 = getIntent().getExtras();
        //2º creo un string y llamo a la variable
        String data = extras14.getString("variable");
        // contador and time must hold decimal integers, because Integer.parseInt throws on null or
        // non-numeric text.
        String contador = extras14.getString("contador");
        String time= extras14.getString("time");

        RadioGroup14.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every case rebuilds ContadorFinal from the received score, so switching options
                // never accumulates points.
                switch (checkedId) {

                    case R.id.radioButtonPregunta14_1://respuesta erronea
                        ContadorFinal = 1;//ponemos la variable contador=1 eso quiere decir que suma pocos puntos
                        //recibir el número de la interfaz anterior y pasarlo a entero: 1º)crear variable, 2º) intent

                        ContadorPregunta14 = Integer.parseInt(contador); //en esta variable guardamos el valor del intent, y lo pasamos a entero con el Integer.parseInt
                        // With a received "contador" of "40", the first option yields 1 + 40 = 41.
                        ContadorFinal = ContadorFinal + ContadorPregunta14; //sumamos

                        break;

                    case R.id.radioButtonPregunta14_2://respuesta erronea
                        // The second option scores like the first, 1 point.
                        ContadorFinal = 1;//ponemos la variable contador=1 eso quiere decir que suma pocos puntos
                        ContadorPregunta14 = Integer.parseInt(contador); //en esta variable guardamos el valor del intent, y lo pasamos a entero con el Integer.parseInt
                        ContadorFinal = ContadorFinal + ContadorPregunta14; //sumamos

                        break;

                    case R.id.radioButtonPregunta14_3://respuesta correcta
                        // Only the third option adds 10: "40" becomes 50.
                        ContadorFinal = 10;//ponemos la variable contador=10 eso quiere decir que suma puntos
                        ContadorPregunta14 = Integer.parseInt(contador); //en esta variable guardamos el valor del intent, y lo pasamos a entero con el Integer.parseInt
                        ContadorFinal = ContadorFinal + ContadorPregunta14; //sumamos

                        break;

                }
            }
        });

        //BOTON-LlAMAR A LA SIGUIENTE INTERFAZ
        ButtonPregunta14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // -1 means no radio button is checked; in that case only a toast is shown and
                // nothing is forwarded.
                if (RadioGroup14.getCheckedRadioButtonId() == -1) {//en el caso de que no haya nada seleccionado, al dar click surgirá un mensaje
                    String TITULO = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(), TITULO, Toast.LENGTH_LONG).show();

                } else {//en el caso de que haya algo seleccionado, te permite avanzar a la siguiente pregunta
                    // Example: "time" = "44" and time14 = "7" give 51, passed on as "time".
                    ContadorTimer=Integer.parseInt(time);
                    ContadorTimer2=Integer.parseInt(time14);
                    ContadorTimerFinal= ContadorTimer+ ContadorTimer2;

                    // Pregunta15 is started with the same three keys, so they must match what it
                    // reads.
                    Intent MiIntent14 = new Intent(Pregunta14.this,Pregunta15.class);//creo un intent que me envía de una interfaz a otra
                    MiIntent14.putExtra("variable",data); //pasar la variable
                    MiIntent14.putExtra("contador",ContadorFinal.toString());
                    // The total seconds are forwarded as a string, like the received value.
                    MiIntent14.putExtra("time",ContadorTimerFinal.toString());

                    /**music*/
                    MediaPlayer portazo = MediaPlayer.create(Pregunta14.this, R.raw.portazo);
                    portazo.setOnCompletionListener(MediaPlayer::release);
                    portazo.start();//music para el botón "siguiente"
                    /**end music*/
                    startActivity(MiIntent14);//llevarte a la siguiente interfaz
                }
            }
        });

    }

    //****MÚSICA****
    //Liberar de memoria al cerrar la actividad.
    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        // The player is stopped, then released; it cannot be restarted after release.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }
    //Cada vez que la actividad vuelve a primer plano MediaPlayer vuelve a reproducir el sonido.
    @Override
    protected void onResume() {
        // Both the music and the video restart when the screen comes back to the foreground.
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    //Cuando la actividad pasa a segundo plano se pausa el sonido.
    @Override
    protected void onPause() {
        // Only the music pauses; the countdown keeps running in the background.
        sonido.pause(); //comando pausa el sonido
        super.onPause();

    }
}
