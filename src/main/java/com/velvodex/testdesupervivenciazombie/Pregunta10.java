/*
 * Runs the tenth question of the timed quiz on the same pattern as the previous screen: looping
 * video and music, a 20-second countdown on a label and progress bar, and a banner ad. An
 * interstitial ad is also requested when the screen opens. The radio options add 1, 5 or 10 points
 * to the score received in "contador". The button requires a choice, sums the time bonus, and
 * forwards "variable", the score and the time to Pregunta11. It then shows the interstitial if it
 * has finished loading, and otherwise only logs.
 */
package com.velvodex.testdesupervivenciazombie;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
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

public class Pregunta10 extends AppCompatActivity {

    Button ButtonPregunta10;

    RadioGroup RadioGroup10;
    RadioButton RadioButton10_1;
    RadioButton RadioButton10_2;
    RadioButton RadioButton10_3;

    TextView Bonificacion;
    TextView Enunciado10;
    TextView Pregunta10_2;

    TextView Prueba;

    Integer Contador;
    Integer ContadorPregunta10;
    /**
     * Score after this question. It is 0 until an option is checked, and afterwards it is always
     * the incoming score plus the chosen option's points.
     */
    Integer ContadorFinal = 0;

    MediaPlayer sonido;
    private VideoView videoBG;

    int i = 0;
    ProgressBar mProgressBar;
    CountDownTimer mCountDownTimer;
    TextView TiempoText;
    /**
     * Seconds remaining at the latest tick, as text, added to the carried time when the user moves
     * on.
     */
    String time10;

    Integer ContadorTimer = 0;
    Integer ContadorTimer2 = 0;
    Integer ContadorTimerFinal;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * Does not call super, so back only shows a toast and never leaves the question.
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
        setContentView(R.layout.activity_pregunta10);

        //Video de fondo con MP4
        videoBG = findViewById(R.id.videoView);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492877");
        videoBG.setVideoURI(uri);
        videoBG.start();

        // Looping is set when the video is prepared, so the background keeps replaying.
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
                TiempoText.setText(Bonificacion + " " + millisUntilFinished/1000 );
                // time10 holds the same whole-second value as the label, e.g. 9800 ms gives 9. The
                // progress bar then advances 5 percent per tick, reaching 100 at the 20th.
                time10 = String.valueOf(millisUntilFinished/1000);

                //Add 1 sec
                i++;
                //Modificamos el progreso del ProgressBar
                mProgressBar.setProgress(i*100/(20));
            }

            @Override
            public void onFinish() {
                // At zero the label shows the no-bonus text, the bar is forced to 100 and time10
                // drops to zero.
                String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(SinBonificacion);
                time10 = "0";
                mProgressBar.setProgress(100);
            }
        };
        mCountDownTimer.start();

        //Añadimos el banner a la pregunta
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");

        //Función Buscar ID anuncios
        mAdView = findViewById(R.id.adView);

        //Request para solicitar un anuncio
        AdRequest adRequest = new AdRequest.Builder().build();

        //Carga el anularios en la view
        mAdView.loadAd(adRequest);

        //Anuncios Intersitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ");
        // The interstitial starts loading now, so it may be ready by the time the button is
        // pressed; the click handler checks for that.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        //Tipo de fuente
        Typeface miTipo = Typeface.createFromAsset(getAssets(),"fonts/toms handwritten new.ttf");

        Pregunta10_2 = (TextView) findViewById(R.id.Pregunta10);
        Enunciado10 = (TextView) findViewById(R.id.EnunciadoPregunta10);

        RadioButton10_1 = (RadioButton) findViewById(R.id.radioButtonPregunta10_1);
        RadioButton10_2 = (RadioButton) findViewById(R.id.radioButtonPregunta10_2);
        RadioButton10_3 = (RadioButton) findViewById(R.id.radioButtonPregunta10_3);

        ButtonPregunta10 = (Button) findViewById(R.id.buttonPregunta10);
        RadioGroup10 = (RadioGroup) findViewById(R.id.radioGroupPregunta10);
        Prueba = (TextView) findViewById(R.id.textViewprueba10);

        // Same view as TiempoText, so the font and blink animation go to the countdown label.
        Bonificacion = (TextView) findViewById(R.id.TiempoText);

        Pregunta10_2.setTypeface(miTipo);
        Enunciado10.setTypeface(miTipo);

        RadioButton10_1.setTypeface(miTipo);
        RadioButton10_2.setTypeface(miTipo);
        RadioButton10_3.setTypeface(miTipo);

        ButtonPregunta10.setTypeface(miTipo);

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

        //String de la pregunta 9
        final String variable= extras.getString("variable");
        final String contador= extras.getString("contador");
        // All three extras are strings. contador and time are parsed as integers later, and a
        // missing or non-numeric value throws at that point.
        final String time= extras.getString("time");

        RadioGroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){

                    //SOLUCION PREGUNTA10 = +10

                    case R.id.radioButtonPregunta10_1:
                        // Each option rebuilds the score from contador rather than adding to the
                        // previous choice: with contador "47", option 3 gives 57 and switching to
                        // option 1 gives 48.
                        ContadorFinal = 1;
                        ContadorPregunta10= Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta10;
                        break;

                    case R.id.radioButtonPregunta10_2:
                        ContadorFinal = 5;
                        ContadorPregunta10= Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta10;
                        break;

                    case R.id.radioButtonPregunta10_3:
                        ContadorFinal = 10;
                        ContadorPregunta10= Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta10;
                        break;
                }

            }

        });

        ButtonPregunta10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // elemento que devuelve el radioButton seleccionado
                int seleccionRadioButton=RadioGroup10.getCheckedRadioButtonId();
                //Sino selecciona el valor no pasara de vista
                if(seleccionRadioButton == -1){
                    String ToastSeleccionaOpcion = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(), ToastSeleccionaOpcion,Toast.LENGTH_LONG).show();
                }else{
                    // Total time is the carried value plus this question's remaining seconds, e.g.
                    // time "42" and time10 "15" give "57".
                    ContadorTimer = Integer.parseInt(time);
                    ContadorTimer2 = Integer.parseInt(time10);
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;

                    // The next question receives the same three extras, with the score and time
                    // updated here.
                    Intent intent = new Intent(Pregunta10.this,Pregunta11.class);
                    intent.putExtra("variable",variable);
                    intent.putExtra("contador",ContadorFinal.toString());
                    intent.putExtra("time",ContadorTimerFinal.toString());

                    //Sonido de puerta final
                    MediaPlayer player10 = MediaPlayer.create(Pregunta10.this,R.raw.portazo);
                    player10.setOnCompletionListener(MediaPlayer::release);
                    player10.start();

                    //Pasamos a la siguiente actividad
                    startActivity(intent);

                    //Para anuncios Intersticial
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

            }
        });

    }

    //Parar la musica del boton ATRAS y MENU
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
        // Restarts the music and the video whenever the screen comes back to the foreground,
        // including right after onCreate.
        sonido.start();
        videoBG.start();
        super.onResume();
    }
    @Override
    protected void onPause() {
        // Only the music is paused; the video and the timer are not touched here.
        sonido.pause();
        super.onPause();
    }

}
