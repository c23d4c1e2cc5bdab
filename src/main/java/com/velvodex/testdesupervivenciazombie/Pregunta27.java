/*
 * Runs one multiple-choice question over a looping background video and music, with a 20-second
 * countdown shown both as text and as a progress bar. The strings "variable", "contador" and
 * "time" come from the previous question's intent. Picking an option stores its points plus the
 * incoming "contador" in ContadorFinal. Pressing the button adds the seconds left (time27, kept up
 * to date by the timer) to the incoming "time" and sends both totals, with "variable" unchanged,
 * to Pregunta28. Back is blocked, and the lifecycle methods start, pause and release the field
 * music player.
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
 * Pregunta 27 del test: suma la puntuación de la opción elegida y el tiempo restante, y pasa a la siguiente pregunta.
 */

public class Pregunta27 extends AppCompatActivity {

    //Declarar objetos Activity
    RadioGroup RadioGroup27;
    /**
     * The three answer options; the score is taken from the group's checked id, so these fields
     * only receive the font.
     */
    RadioButton RadioButton27_1, RadioButton27_2, RadioButton27_3;
    /**
     * Title and statement of the question, restyled with the custom font.
     */
    TextView Pregunta27, Enunciado27;
    /**
     * Next-question button; its handler refuses to continue until an option is checked.
     */
    Button ButtonPregunta27;
    TextView Prueba;

    //Declaro las variables globales de las preguntas
    Integer ContadorFinal=0, ContadorPregunta27;
    Integer Contador;


    //Declaración objetos Contador y Timer
    Integer ContadorTimer=0, ContadorTimer2=0, ContadorTimerFinal;
    /**
     * Reference to the 20-second countdown created and started in onCreate.
     */
    CountDownTimer mCountDownTimer;
    /**
     * Seconds left as text, written on each tick and parsed on click as this question's time
     * bonus; onFinish sets it to zero.
     */
    String time27;
    /**
     * Found with the TiempoText id, so it is the same view as TiempoText; the font and blinking
     * are applied to the countdown label through it.
     */
    TextView Bonificacion;
    /**
     * Label the timer rewrites every second with the remaining seconds.
     */
    TextView TiempoText;


    // Variables de ProgressBar
    ProgressBar mProgressBar;
    /**
     * Tick counter feeding the progress bar; 20 ticks fill it to 100.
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
     * Skipping super keeps the system from closing the question on back; only the VolverAtras
     * message appears.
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
        setContentView(R.layout.activity_pregunta27);


        //Añadimos un VideoView de fondo
        videoBG = (VideoView) findViewById(R.id.videoView);
        // Raw-resource URI made from the package name and a fixed numeric resource id for this
        // question's background clip.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492889");
        videoBG.setVideoURI(uri);
        videoBG.start();


        // The video's own player is only available once prepared, so looping has to be switched on
        // here or the clip plays once.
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
        // Bar starts at 0 because i is 0.
        mProgressBar.setProgress(i);


        //Add Timer
        mCountDownTimer=new CountDownTimer(20000,1000) {
            // Looked up once when the timer is built and reused by every tick.
            String Bonificacion = getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(long l) {
                // l holds milliseconds left; dividing by 1000 with integers drops the fraction, so
                // 7800 ms shows as 7.
                TiempoText.setText(Bonificacion + " "+ (l/1000) );
                time27 = String.valueOf((l/1000));
                // Progress is i*100/20, five points per tick; after 10 ticks it reads 50.
                i++;
                mProgressBar.setProgress(i*100/(20000/1000));

            }

            @Override
            public void onFinish() {
                //Do something when the Timer is finished
                String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                // At the end the label shows the SinBonificacion text and the bar is set to
                // exactly 100.
                TiempoText.setText(SinBonificacion);
                time27 = "0";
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
        // Requests an ad for the banner view declared in the layout.
        mAdView.loadAd(adRequest);

        //Configuramos la fuente Typeface
        Typeface Font = Typeface.createFromAsset(getAssets(),  "fonts/toms handwritten new.ttf");


        //Enlazamos todos los componentes que sean de la pregunta a jugar, por ejemplo: RadioGroup, TextViews, Button, RadioButton's, etc...
        Pregunta27 = (TextView) findViewById(R.id.Pregunta27);
        Enunciado27 = (TextView) findViewById(R.id.EnunciadoPregunta27);
        RadioButton27_1 = (RadioButton)findViewById(R.id.radioButtonPregunta27_1);
        RadioButton27_2 = (RadioButton)findViewById(R.id.radioButtonPregunta27_2);
        RadioButton27_3 = (RadioButton)findViewById(R.id.radioButtonPregunta27_3);
        ButtonPregunta27 = (Button) findViewById(R.id.buttonPregunta27);
        RadioGroup27 = (RadioGroup)findViewById(R.id.radioGroupPregunta27);
        Prueba= (TextView) findViewById(R.id.textViewprueba27);
        Bonificacion= (TextView)  findViewById(R.id.TiempoText);

        //Cambiar la familia de la fuente a toda la pregunta.
        Pregunta27.setTypeface(Font);
        Enunciado27.setTypeface(Font);
        RadioButton27_1.setTypeface(Font);
        RadioButton27_2.setTypeface(Font);
        RadioButton27_3.setTypeface(Font);
        ButtonPregunta27.setTypeface(Font);
        // Because Bonificacion and TiempoText are the same view, this styles the countdown label.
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
        RadioGroup27.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // ContadorFinal is overwritten with the option's points and then the incoming
                // score is added, so only the latest choice counts; contador "60" with option 3
                // gives 1 + 60 = 61.
                switch (checkedId){
                    // Integer.parseInt throws NumberFormatException unless contador is a whole
                    // number, so the previous question must pass it as digits.
                    case R.id.radioButtonPregunta27_1:
                        //Le asigno el valor+5 a la variable ContadorGlobal
                        ContadorFinal = 5;
                        //Lo convierto a Integer las variables recividas del Contador.
                        ContadorPregunta27 = Integer.parseInt(contador);
                        //Aquí cojo la variable de tipo Integer contador de la pregunta anterior y se la sumo a la variable ContadorFinal.
                        ContadorFinal= ContadorFinal + ContadorPregunta27;
                        break;
                    case R.id.radioButtonPregunta27_2:
                        //Le asigno el valor+10 a la variable ContadorGlobal
                        ContadorFinal = 10;
                        //Lo convierto a Integer las variables recividas del Contador.
                        ContadorPregunta27 = Integer.parseInt(contador);
                        //Aquí cojo la variable de tipo Integer contador de la pregunta anterior y se la sumo a la variable ContadorFinal.
                        ContadorFinal = ContadorFinal + ContadorPregunta27;
                        break;
                    // Option 3 is worth 1 point here, unlike the earlier question where it was
                    // worth 5.
                    case R.id.radioButtonPregunta27_3:
                        //Le asigno el valor+1 a la variable ContadorGlobal
                        ContadorFinal = 1;
                        //Lo convierto a Integer las variables recividas del Contador.
                        ContadorPregunta27 = Integer.parseInt(contador);
                        //Aquí cojo la variable de tipo Integer contador de la pregunta anterior y se la sumo a la variable ContadorFinal.
                        ContadorFinal = ContadorFinal + ContadorPregunta27;
                        break;
                    // Other ids, such as -1 from a cleared group, leave ContadorFinal untouched.
                    default:
                        break;
                }
            }
        });


        //Creamos un nuevo intent y hacemos un putextra para que me cree un nueva variable.
        //En este caso le estamos pasando la variable DATA (Creada anteriormente con los datos recividos de la pregunta anterior)
        //Y le pasamos a la variable contador tanto las variables recividas de la pregunta anterior como las actuales de la clase pregunta27, todo sumado.
        //Lanzamos el intent (EL botón siguiente pregunta)
        ButtonPregunta27.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // RadioGroup returns -1 when nothing is checked; the handler then only shows the
                // SeleccionaOpcion message and stays on this question.
                if (RadioGroup27.getCheckedRadioButtonId() == -1)
                {
                    // no radio buttons are checked
                    String SeleccionaOpcion = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(), SeleccionaOpcion, Toast.LENGTH_LONG).show();
                }
                else {

                    //Convierto el tiempo acumulado recibido a Int ContadorTimer
                    ContadorTimer = Integer.parseInt(time);

                    //Convierto String time27 a Int ContadorTimer2
                    ContadorTimer2 = Integer.parseInt(time27);

                    // Running time total plus this question's leftover seconds; incoming "112" and
                    // time27 "9" give 121.
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;

                    //Inicializando el intent
                    Intent intent = new Intent(Pregunta27.this, Pregunta28.class);
                    //Pasamos la variable DATA recibida.
                    intent.putExtra("variable", data);
                    //Creo una variable "contador" a la que la hago igual al contador calculado anteriormente (String ContadorFinal"
                    intent.putExtra("contador", ContadorFinal.toString());
                    //Creo una variable "time" con el tiempo acumulado más el tiempo restante de esta pregunta.
                    intent.putExtra("time", ContadorTimerFinal.toString());
                    //Sonido de portazo
                    final MediaPlayer sonido = MediaPlayer.create(Pregunta27.this, R.raw.portazo);
                    sonido.setOnCompletionListener(MediaPlayer::release);
                    // A local player for the door sound, kept separate from the music field that
                    // onPause and onDestroy control.
                    sonido.start();
                    // No finish() call follows, so this question stays in the back stack under
                    // Pregunta28.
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
        // After release the music player cannot be reused, so nothing may start it once the
        // activity is destroyed.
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

        // Music and video restart before the superclass call, both right after onCreate and
        // whenever the activity returns from onPause.
        super.onResume();
    }

    /**
     * Pauses only the music; onResume restarts the background video on return.
     */
    @Override
    protected void onPause() {
        //CUANDO SALGAMOS DE LA ACITVITY SE PAUSA LA MUSICA
        sonido.pause();

        super.onPause();
    }
}
