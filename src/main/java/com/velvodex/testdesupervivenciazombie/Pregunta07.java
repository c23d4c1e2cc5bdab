/*
 * Runs the quiz screen for question seven. It plays a looping background video and music, counts
 * down twenty seconds on a progress bar, and shows the question with three radio options in a
 * custom font. The score and elapsed-time totals arrive as string extras from the previous screen.
 * Picking an option sets ContadorFinal to that option's points plus the incoming score. The button
 * then adds the seconds still left on the countdown to the incoming time total and forwards both
 * totals, with the unchanged "variable" extra, to Pregunta08.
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

public class Pregunta07 extends AppCompatActivity {

    //Variables globales
    Button ButtonPregunta7;
    TextView Pregunta7, Enunciado7, Prueba, Bonificacion;
    RadioButton RadioButton7_1, RadioButton7_2, RadioButton7_3;
    RadioGroup RadioGroup7;
    Integer ContadorPregunta7, Contador;
    /**
     * Incoming score plus the points of the checked option; it stays 0 until an option is chosen,
     * and the button only reads it once a selection exists.
     */
    Integer ContadorFinal = 0;
    TextView TiempoText;
    CountDownTimer mCountDownTimer;
    /**
     * Count of countdown ticks seen so far, used to compute the progress bar value.
     */
    int i = 0;
    ProgressBar mProgressBar;
    MediaPlayer sonido;
    /**
     * Whole seconds left on the countdown as of the latest tick, kept as a string; the button
     * parses it to add this screen's remaining time to the running total.
     */
    String time7;
    private AdView mAdView;
    private VideoView videoBG;
    /**
     * Incoming time total, this screen's remaining seconds, and their sum, which is forwarded to
     * the next screen.
     */
    Integer ContadorTimer = 0, ContadorTimer2 = 0, ContadorTimerFinal;


    //Evento al volver hacia atras pulsando el boton de ir hacia atras del movil
// (sin pulsar la flecha propia de la aplicacion en la parte superior)
    public void onBackPressed() {

        // super.onBackPressed is never called, so the system back button does not leave this
        // screen; it only shows this message.
        String cadena= getResources().getString(R.string.VolverAtras);

        //Toast que me informa de que si quiero volver atras, debo hacerlo con la flecha de la aplicacion
        Toast.makeText(getApplicationContext(),cadena, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta07);


        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri = Uri.parse("android.resource://"+ getPackageName() + "/" + R.raw.casa);
        videoBG.setVideoURI(uri);
        videoBG.start();

        // Looping can only be set on the prepared player, so it is set here and the background
        // video restarts itself each time it ends.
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

        // Twenty-second countdown with one-second ticks; each tick refreshes the label, stores the
        // remaining seconds in time7 and advances the bar.
        mCountDownTimer=new CountDownTimer(20000,1000) {


            String cadena= getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 14500 ms left is shown as 14.
                TiempoText.setText(cadena+" " + millisUntilFinished / 1000);
                time7 = String.valueOf(millisUntilFinished / 1000);
                i++;
                // Each tick adds 5 percent, so twenty ticks fill the bar; after the fourth tick i
                // is 4 and the bar reads 4*100/20 = 20.
                mProgressBar.setProgress(i * 100 / (20));
            }

            @Override
            public void onFinish() {
                String cadena= getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(cadena);
                time7 = "0";
                // Sets the bar to full when time runs out, whatever value the tick count reached.
                mProgressBar.setProgress(100);
            }
        };
        mCountDownTimer.start();
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The banner shown is the adView declared in the layout, loaded with a plain AdRequest.
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Fuente Toms Hadwritten
        Typeface fuente = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");
        //Linkear variables
        Pregunta7 = (TextView) findViewById(R.id.Pregunta7);
        Enunciado7 = (TextView) findViewById(R.id.EnunciadoPregunta7);
        RadioButton7_1 = (RadioButton) findViewById(R.id.radioButtonPregunta7_1);
        RadioButton7_2 = (RadioButton) findViewById(R.id.radioButtonPregunta7_2);
        RadioButton7_3 = (RadioButton) findViewById(R.id.radioButtonPregunta7_3);
        ButtonPregunta7 = (Button) findViewById(R.id.buttonPregunta7);
        RadioGroup7 = (RadioGroup) findViewById(R.id.radioGroupPregunta7);
        Prueba = (TextView) findViewById(R.id.textViewprueba7);
        // Bonificacion and TiempoText point to the same view, so the font and the blinking below
        // apply to the countdown label.
        Bonificacion=(TextView) findViewById(R.id.TiempoText);


        //Aplicar fuente a cada linea de texto
        Pregunta7.setTypeface(fuente);
        Enunciado7.setTypeface(fuente);
        RadioButton7_1.setTypeface(fuente);
        RadioButton7_2.setTypeface(fuente);
        RadioButton7_3.setTypeface(fuente);
        ButtonPregunta7.setTypeface(fuente);
        Bonificacion.setTypeface(fuente);

        //Parpadeo del texto de bonificacion
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        // REVERSE plays every other repeat backwards, so the label fades out over one second and
        // back in over the next, without end.
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim);




        //Cojo la variable del activity anterior
        Bundle extras = getIntent().getExtras();//Recibimos los extras del intent
        // The previous screen must supply all three extras; "contador" and "time" must hold whole
        // numbers, because they are parsed with Integer.parseInt, which throws on anything else.
        final String data = extras.getString("variable");//Lo asignamos a otro string
        //Cojo la variable de la puntuacion anterior
        final String contador = extras.getString("contador");
        //Cojo variable timer de anterior
        final String time = extras.getString("time");


        //Metodo que gestiona el proceso de si ha marcado alguna opcion
        RadioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change recomputes from the incoming score instead of adding to
                // ContadorFinal, so switching answers never piles up points: with contador "30",
                // the first option gives 40, then switching to the second gives 31 and to the
                // third 35.
                switch (checkedId) {
                    //Metodo usado para sumar un numero mientras marcas diferentes opciones
                    case R.id.radioButtonPregunta7_1:
                        ContadorFinal = 10;
                        ContadorPregunta7 = Integer.parseInt(contador); // string -> int
                        ContadorFinal += ContadorPregunta7;
                        break;
                    case R.id.radioButtonPregunta7_2:
                        ContadorFinal = 1;
                        ContadorPregunta7 = Integer.parseInt(contador); // string -> int
                        ContadorFinal += ContadorPregunta7;
                        break;
                    case R.id.radioButtonPregunta7_3:
                        ContadorFinal = 5;
                        ContadorPregunta7 = Integer.parseInt(contador); // string -> int
                        ContadorFinal += ContadorPregunta7;
                        break;
                }
            }

        });

        // Advancing needs a checked option; with none, getCheckedRadioButtonId returns -1 and only
        // a toast is shown.
        ButtonPregunta7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Comprobar que has seleccionado opcion
                if (RadioGroup7.getCheckedRadioButtonId() == -1) {

                    String cadena= getResources().getString(R.string.SeleccionaOpcion);

                    Toast.makeText(getApplicationContext(), cadena
                            , Toast.LENGTH_LONG).show();
                }else {
                    //Pasa dato de timer entre activities
                    ContadorTimer  = Integer.parseInt(time);
                    ContadorTimer2  = Integer.parseInt(time7);
                    // The time total grows by the seconds still left here, so an incoming "35"
                    // with time7 "12" forwards "47".
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;

                    Intent nextPage07 = new Intent(Pregunta07.this, Pregunta08.class);
                    nextPage07.putExtra("variable", data);
                    nextPage07.putExtra("contador",ContadorFinal.toString());
                    nextPage07.putExtra("time",ContadorTimerFinal.toString());
                    // Plays a door sound as the next question opens.
                    MediaPlayer portazo = MediaPlayer.create(Pregunta07.this, R.raw.portazo);
                    portazo.setOnCompletionListener(MediaPlayer::release);
                    portazo.start();
                    startActivity(nextPage07);
                }
            }
        });
    }
    public void onDestroy(){
        mCountDownTimer.cancel();
        // Stops and releases the music player created in onCreate; after release it cannot be used
        // again.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    protected void onResume(){
         // Restarts music and background video each time the screen comes to the foreground,
         // including right after onCreate, when the music is already playing.
         sonido.start();
         videoBG.start();
        super.onResume();
    }
    @Override
    protected void onPause(){
        // Only the music is paused here; the video is started again in onResume.
        sonido.pause();
        super.onPause();
    }

}
