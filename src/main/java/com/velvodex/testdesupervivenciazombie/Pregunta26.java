/*
 * Shows one multiple-choice question over a looping background video and music, with a 20-second
 * countdown that drives a text label and a progress bar. The extras "variable", "contador" and
 * "time" arrive as strings. The radio-group listener turns the chosen option plus the incoming
 * "contador" into ContadorFinal. The next-question button adds the seconds left (time26, written
 * by the timer) to the incoming "time" and forwards "variable" unchanged with both new totals to
 * Pregunta27, so each question only adds its own share. Back navigation is blocked, and the
 * lifecycle methods start, pause and release the field music player.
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

/**
 * Pregunta 26 del test: suma la puntuación de la opción elegida y el tiempo restante, y pasa a la siguiente pregunta.
 */

public class Pregunta26 extends AppCompatActivity {

    //Declarar objetos Activity
    RadioGroup RadioGroup26;
    /**
     * The three answer options; only their typeface is set here, because the score is chosen from
     * the group's checked id rather than from these fields.
     */
    RadioButton RadioButton26_1, RadioButton26_2, RadioButton26_3;
    /**
     * Title and statement of the question, both restyled with the custom font in onCreate.
     */
    TextView Pregunta26, Enunciado26;
    /**
     * Next-question button; its click handler checks that an option is chosen before computing
     * totals and launching the following activity.
     */
    Button ButtonPregunta26;
    TextView Prueba;

    //Declaro las variables globales de las preguntas
    Integer ContadorFinal=0, ContadorPregunta26;
    Integer Contador;


    //Declaración objetos Contador y Timer
    Integer ContadorTimer=0, ContadorTimer2=0, ContadorTimerFinal;
    /**
     * Reference to the 20-second countdown created and started in onCreate.
     */
    CountDownTimer mCountDownTimer;
    /**
     * Whole seconds left, as text, rewritten on every tick and parsed by the click handler as this
     * question's time bonus; onFinish sets it to zero.
     */
    String time26;
    /**
     * Looked up with the same id as TiempoText, so both fields point at the one countdown label
     * that gets the font and the blinking animation.
     */
    TextView Bonificacion;
    /**
     * Countdown label whose text the timer rewrites once per second.
     */
    TextView TiempoText;


    // Variables de ProgressBar
    ProgressBar mProgressBar;
    /**
     * Number of ticks seen so far; the progress bar shows it as a percentage of the 20 ticks that
     * fit in 20 seconds.
     */
    int i = 0;

    //AdView banner
    private AdView mAdView;

    //AdView InterstialAd
    private InterstitialAd mInterstitialAd;

    // Declarar VideoView
    private VideoView videoBG;

    //Declaración objeto de tipo audio, SONIDO MEDIAPLAYER, SONIDO PREGUNTA 1
    MediaPlayer sonido;


    /**
     * Does not call super, so the system back action never leaves this question; pressing back
     * only shows the VolverAtras message.
     */
    @Override
    public void onBackPressed() {
        //  no se puede volver atrás maldito zombi!!!! Solo se muestra un aviso.
        String mensaje = getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), mensaje, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta26);

        //Añadimos un VideoView de fondo
        videoBG = (VideoView) findViewById(R.id.videoView);
        // Builds a raw-resource URI from the package name and a fixed numeric resource id for the
        // background clip.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492888");
        videoBG.setVideoURI(uri);
        videoBG.start();


        // Looping is set on the video's internal player, which is only handed over once it is
        // prepared; without it the clip would stop after one play.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });

        //SONIDO MEDIAPLAYER
        //Enlazamos nuestro objeto de tipo audio con la musica que queremos que se reproduzca.
        sonido = MediaPlayer.create(this, R.raw.musicapreguntas);
        //Comenzamos la reproducción del mediaSONIDO.
        sonido.start();

        //Inicializo los objetos contador y Timer
        TiempoText = findViewById(R.id.TiempoText);

        //Add ProgressBar
        mProgressBar = findViewById(R.id.progressbar);
        // i starts at 0, so the bar starts empty.
        mProgressBar.setProgress(i);


        //Add Timer
        mCountDownTimer=new CountDownTimer(20000,1000) {
            // Resolved once when the timer object is created, not on every tick.
            String Bonificacion = getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(long l) {
                // l is the remaining milliseconds; integer division gives whole seconds, so 12500
                // ms shows as 12.
                TiempoText.setText(Bonificacion + " "+ (l/1000) );
                time26 = String.valueOf((l/1000));
                // Each tick adds 5 to the bar because 20000/1000 is 20; after 4 ticks the progress
                // is 4*100/20 = 20.
                i++;
                mProgressBar.setProgress(i*100/(20000/1000));

            }

            @Override
            public void onFinish() {
                //Do something when the Timer is finished
                String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                // When the 20 seconds run out the label switches to the SinBonificacion text and
                // the bar is set to exactly 100.
                TiempoText.setText(SinBonificacion);
                time26 = "0";
                mProgressBar.setProgress(100);
            }
        }.start();


        // Prueba de Banner
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        //Configure Banner
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads the layout's banner view with a default ad request.
        mAdView.loadAd(adRequest);

        //Configuramos la fuente Typeface
        Typeface Font = Typeface.createFromAsset(getAssets(),  "fonts/toms handwritten new.ttf");


        //Enlazamos todos los componentes que sean de la pregunta a jugar, por ejemplo: RadioGroup, TextViews, Button, RadioButton's, etc...
        Pregunta26 = (TextView) findViewById(R.id.Pregunta26);
        Enunciado26 = (TextView) findViewById(R.id.EnunciadoPregunta26);
        RadioButton26_1 = (RadioButton)findViewById(R.id.radioButtonPregunta26_1);
        RadioButton26_2 = (RadioButton)findViewById(R.id.radioButtonPregunta26_2);
        RadioButton26_3 = (RadioButton)findViewById(R.id.radioButtonPregunta26_3);
        ButtonPregunta26 = (Button) findViewById(R.id.buttonPregunta26);
        RadioGroup26 = (RadioGroup)findViewById(R.id.radioGroupPregunta26);
        Prueba= (TextView) findViewById(R.id.textViewprueba26);
        Bonificacion= (TextView)  findViewById(R.id.TiempoText);

        //Cambiar la familia de la fuente a toda la pregunta.
        Pregunta26.setTypeface(Font);
        Enunciado26.setTypeface(Font);
        RadioButton26_1.setTypeface(Font);
        RadioButton26_2.setTypeface(Font);
        RadioButton26_3.setTypeface(Font);
        ButtonPregunta26.setTypeface(Font);
        // Bonificacion is the TiempoText view, so the countdown label also gets the custom font.
        Bonificacion.setTypeface(Font);

        //Animación TextView
        Animation animation = new AlphaAnimation(3, 0); // Change alpha from fully visible to invisible
        animation.setDuration(1000); // duration - one second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the text will fade back in
        Bonificacion.startAnimation(animation);

        // VARIABLES RECIVIDAS DE OTRAS ACTIVITYS
        //Enlazamos la variable DATA, con los datos que nos llega de la activity.
        final String data= getIntent().getExtras().getString("variable");
        //Enlazamos la variable CONTADOR, con los datos que nos llega de la activity.
        final String contador= getIntent().getExtras().getString("contador");
        //Enlazamos la variable TIMER, con los datos que nos llega de la activity.
        final String time= getIntent().getExtras().getString("time");


        //Programamos y hacemos un listener para obtener la opción elegida por el usuario.
        RadioGroup26.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // ContadorFinal is reset to the option's points before the incoming score is
                // added, so changing the answer replaces the earlier choice instead of stacking
                // it; contador "40" with option 2 gives 10 + 40 = 50.
                switch (checkedId){
                    // Integer.parseInt throws NumberFormatException if the incoming contador is
                    // missing or not a whole number, so the previous question must send it as
                    // digits.
                    case R.id.radioButtonPregunta26_1:
                        //radio button 1, sumo 5
                        ContadorFinal = 5;
                        //Lo convierto a Integer las variables recividas del Contador.
                        ContadorPregunta26 = Integer.parseInt(contador);
                        //Aquí cojo la variable de tipo Integer contador de la pregunta anterior y se la sumo a la variable ContadorFinal.
                        ContadorFinal= ContadorFinal + ContadorPregunta26;
                        break;
                    case R.id.radioButtonPregunta26_2:
                        //Le asigno el valor+10 a la variable ContadorGlobal
                        ContadorFinal = 10;
                        //Lo convierto a Integer las variables recividas del Contador.
                        ContadorPregunta26 = Integer.parseInt(contador);
                        //Aquí cojo la variable de tipo Integer contador de la pregunta anterior y se la sumo a la variable ContadorFinal.
                        ContadorFinal = ContadorFinal + ContadorPregunta26;
                        break;
                    // Option 3 is worth the same 5 points as option 1 in this question.
                    case R.id.radioButtonPregunta26_3:
                        //Le asigno el valor+5 a la variable ContadorGlobal
                        ContadorFinal = 5;
                        //Lo convierto a Integer las variables recividas del Contador.
                        ContadorPregunta26 = Integer.parseInt(contador);
                        //Aquí cojo la variable de tipo Integer contador de la pregunta anterior y se la sumo a la variable ContadorFinal.
                        ContadorFinal = ContadorFinal + ContadorPregunta26;
                        break;
                    // Any other id, such as -1 from a cleared group, keeps the previous
                    // ContadorFinal.
                    default:
                        break;
                }
            }
        });


        //Creamos un nuevo intent y hacemos un putextra para que me cree un nueva variable.
        //En este caso le estamos pasando la variable DATA (Creada anteriormente con los datos recividos de la pregunta anterior)
        //Y le pasamos a la variable contador tanto las variables recividas de la pregunta anterior como las actuales de la clase pregunta26, todo sumado.
        //Lanzamos el intent (EL botón siguiente pregunta)
        ButtonPregunta26.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // -1 is RadioGroup's value for no checked button; with no choice ContadorFinal
                // would still be 0, so nothing is sent and a message asks for an option.
                if (RadioGroup26.getCheckedRadioButtonId() == -1)
                {
                    // no radio buttons are checked
                    String SeleccionaOpcion = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(), SeleccionaOpcion, Toast.LENGTH_LONG).show();
                }
                else {

                    //Convierto el tiempo acumulado recibido a Int ContadorTimer
                    ContadorTimer = Integer.parseInt(time);

                    //Convierto String time26 a Int ContadorTimer2
                    ContadorTimer2 = Integer.parseInt(time26);

                    // Adds this question's remaining seconds to the running total; incoming time
                    // "100" and time26 "12" give 112.
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;

                    //Inicializando el intent
                    Intent intent = new Intent(Pregunta26.this, Pregunta27.class);
                    //Pasamos la variable DATA recibida.
                    intent.putExtra("variable", data);
                    //Creo una variable "contador" a la que la hago igual al contador calculado anteriormente (String ContadorFinal"
                    intent.putExtra("contador", ContadorFinal.toString());
                    //Creo una variable "time" con el tiempo acumulado más el tiempo restante de esta pregunta.
                    intent.putExtra("time", ContadorTimerFinal.toString());
                    //Sonido de portazo
                    final MediaPlayer sonido = MediaPlayer.create(Pregunta26.this, R.raw.portazo);
                    sonido.setOnCompletionListener(MediaPlayer::release);
                    // A separate player for the door sound, declared locally so it does not
                    // replace the question-music field used by onPause and onDestroy.
                    sonido.start();
                    // This activity is not finished here, so it stays in the back stack below
                    // Pregunta27.
                    startActivity(intent);

                }
            }
        });
    }

    //Metodo cuando destruyes la actividad
    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        //PARAMOS EL SONIDO MEDIAPLAYER
        sonido.stop();
        // Stop and release free the music player; the field must not be started again after this.
        sonido.release();

        super.onDestroy();
    }

    // Metodos de ciclo de vida musicos
    @Override
    protected void onResume() {
        //CUANDO ENTREMOS EN LA ACTIVITY ARRANCA LA MUSICA
        sonido.start();
        //Comenzamos la reproducción de vídeo de fondo.
        videoBG.start();

        // Music and video are restarted before the superclass call; this runs right after onCreate
        // and again after each return from onPause.
        super.onResume();
    }

    /**
     * Only the music is paused here; the background video is restarted in onResume.
     */
    @Override
    protected void onPause() {
        //CUANDO SALGAMOS DE LA ACITVITY SE PAUSA LA MUSICA
        sonido.pause();

        super.onPause();
    }
}
