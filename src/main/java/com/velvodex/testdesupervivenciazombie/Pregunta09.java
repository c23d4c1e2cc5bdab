/*
 * Runs the ninth question of a timed quiz. It loops a background video and music, counts 20
 * seconds down on a label and progress bar, and loads a banner ad. Each of the three radio options
 * adds a fixed number of points (10, 1 or 5) to the running score received in the "contador"
 * extra. When the button is pressed with an option chosen, the seconds left are added to the
 * accumulated "time" extra, and "variable", the new score and the new time are forwarded to
 * Pregunta10. The timer callbacks write time9 and the radio listener writes ContadorFinal, and the
 * button handler reads both.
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

public class Pregunta09 extends AppCompatActivity {

    Button ButtonPregunta9;

    RadioGroup RadioGroup9;
    RadioButton RadioButton9_1;
    RadioButton RadioButton9_2;
    RadioButton RadioButton9_3;

    TextView Bonificacion;
    TextView Enunciado9;
    TextView Pregunta9;

    TextView Prueba;

    Integer Contador;
    Integer ContadorPregunta9;
    /**
     * Score after this question. It stays 0 until an option is checked, and from then on it always
     * equals the incoming score plus the chosen option's points.
     */
    Integer ContadorFinal = 0;

    MediaPlayer sonido;
    private VideoView videoBG;

    /**
     * Number of timer ticks so far, used to fill the progress bar.
     */
    int i = 0;
    ProgressBar mProgressBar;
    CountDownTimer mCountDownTimer;
    TextView TiempoText;
    /**
     * Whole seconds remaining at the latest tick, as text, read by the button handler as this
     * question's time bonus.
     */
    String time9;

    Integer ContadorTimer = 0;
    Integer ContadorTimer2 = 0;
    Integer ContadorTimerFinal;

    private AdView mAdView;


    /**
     * Replaces the default back behaviour with a toast and never calls super, so the user cannot
     * return to an earlier question.
     */
    @Override
    public void onBackPressed() {

        //Flecha para volver atras deshabilitado
        String ToastVolverAtras = getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), ToastVolverAtras, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta09);

        //Video de fondo con MP4
        videoBG = findViewById(R.id.videoView);
        // The video is addressed by a raw resource number appended to the package name rather than
        // through an R constant.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492876");
        videoBG.setVideoURI(uri);
        videoBG.start();

        // Looping is switched on once the player is prepared, so the video restarts by itself
        // instead of stopping after one playthrough.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });

        //Introducimos la musica de fondo
        sonido = MediaPlayer.create(this,R.raw.musicapreguntas);
        sonido.start();

        //Buscamos el progressBar y el textview
        TiempoText = (TextView) findViewById(R.id.TiempoText);
        mProgressBar = findViewById(R.id.progressbar);

        //Setting the min value of 0
        mProgressBar.setProgress(i);

        //CountDownTimer 20secs
        mCountDownTimer=new CountDownTimer(20000,1000) {
            String Bonificacion = getResources().getString(R.string.Bonificacion);
            @Override
            public void onTick(long millisUntilFinished) {
                TiempoText.setText(Bonificacion + " " + millisUntilFinished/1000);
                // time9 keeps the same whole-second figure shown on the label, e.g. 14600 ms left
                // gives 14. The tick count is then turned into a percentage of 20 ticks, so the
                // 5th tick gives 5*100/20 = 25.
                time9 = String.valueOf(millisUntilFinished/1000);

                //Add 1 sec
                i++;
                //Modificamos el progreso del ProgressBar
                mProgressBar.setProgress(i*100/(20));
            }

            @Override
            public void onFinish() {
                // The label switches to the no-bonus text, the bar is filled and time9 drops to
                // zero.
                String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(SinBonificacion);
                time9 = "0";
                mProgressBar.setProgress(100);
            }
        };
        mCountDownTimer.start();

        //Añadimos el banner a la pregunta
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");

        // The ad request is loaded into the banner declared in the layout, found by id.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Tipo de fuente
        Typeface miTipo = Typeface.createFromAsset(getAssets(),"fonts/toms handwritten new.ttf");

        Pregunta9 = (TextView) findViewById(R.id.Pregunta9);
        Enunciado9 = (TextView) findViewById(R.id.EnunciadoPregunta9);

        RadioButton9_1 = (RadioButton) findViewById(R.id.radioButtonPregunta9_1);
        RadioButton9_2 = (RadioButton) findViewById(R.id.radioButtonPregunta9_2);
        RadioButton9_3 = (RadioButton) findViewById(R.id.radioButtonPregunta9_3);

        ButtonPregunta9 = (Button) findViewById(R.id.buttonPregunta9);
        RadioGroup9 = (RadioGroup) findViewById(R.id.radioGroupPregunta9);
        Prueba = (TextView) findViewById(R.id.textViewprueba9);

        // Looks up the same view as TiempoText, so the font and the blinking below apply to the
        // countdown label.
        Bonificacion = (TextView) findViewById(R.id.TiempoText);

        Pregunta9.setTypeface(miTipo);
        Enunciado9.setTypeface(miTipo);

        RadioButton9_1.setTypeface(miTipo);
        RadioButton9_2.setTypeface(miTipo);
        RadioButton9_3.setTypeface(miTipo);

        ButtonPregunta9.setTypeface(miTipo);

        Bonificacion.setTypeface(miTipo);

        //animacion textview TIEMPO
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim);

        //Recogemos los valores de la pregunta anterior
        Bundle extras = getIntent().getExtras();

        //String de la pregunta 8
        final String variable= extras.getString("variable");
        // "contador" and "time" arrive as decimal strings and are parsed later with
        // Integer.parseInt, so a missing or non-numeric value throws when an option is checked or
        // the button is pressed.
        final String contador= extras.getString("contador");
        final String time= extras.getString("time");


        RadioGroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){

                    //SOLUCION PREGUNTA9 = +10

                    case R.id.radioButtonPregunta9_1:
                        // Each case recomputes from the incoming contador instead of adding to
                        // ContadorFinal, so switching answers never stacks points: with contador
                        // "37", option 1 gives 47 and switching to option 2 gives 38.
                        ContadorFinal = 10;
                        ContadorPregunta9= Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta9;
                         break;

                    case R.id.radioButtonPregunta9_2:
                        ContadorFinal = 1;
                        ContadorPregunta9= Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta9;
                        break;

                    case R.id.radioButtonPregunta9_3:
                        ContadorFinal = 5;
                        ContadorPregunta9= Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta9;
                        break;
                 }

            }

        });

        ButtonPregunta9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // elemento que devuelve el radioButton seleccionado
                int seleccionRadioButton=RadioGroup9.getCheckedRadioButtonId();
                //Sino selecciona el valor no pasara de vista
                if(seleccionRadioButton == -1){
                    String ToastSeleccionaOpcion = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(), ToastSeleccionaOpcion,Toast.LENGTH_LONG).show();
                }else{
                    // Adds the seconds left here to the time carried from earlier questions, e.g.
                    // time "30" and time9 "12" give "42".
                    ContadorTimer = Integer.parseInt(time);
                    ContadorTimer2 = Integer.parseInt(time9);
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;

                    Intent intent = new Intent(Pregunta09.this,Pregunta10.class);
                    intent.putExtra("variable",variable);
                    intent.putExtra("contador",ContadorFinal.toString());
                    intent.putExtra("time",ContadorTimerFinal.toString());

                    //Sonido de puerta final
                    MediaPlayer player9 = MediaPlayer.create(Pregunta09.this,R.raw.portazo);
                    player9.setOnCompletionListener(MediaPlayer::release);
                    // The door sound plays on its own player, separate from the background music.
                    player9.start();

                    //Pasamos a la siguiente pregunta(Pregunta 10)
                    startActivity(intent);
                }

            }
        });


    }

    //Parar musica del boton ATRAS o MENU
    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        // Stops and releases the background music, after which sonido must not be used again.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        // Restarts the music and video when the screen returns. This also runs right after
        // onCreate, when both are already playing.
        sonido.start();
        videoBG.start();
        super.onResume();
    }
    @Override
    protected void onPause() {
        // Only the music is paused here; the video view and the countdown are left as they are.
        sonido.pause();
        super.onPause();
    }
}
