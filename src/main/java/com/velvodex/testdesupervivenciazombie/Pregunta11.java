/*
 * One question screen of a multiple-choice quiz. It plays a looping background video and music,
 * shows a banner ad, and runs a 20-second countdown that drives a text label and a progress bar.
 * The score ("contador"), accumulated time ("time") and a pass-through value ("variable") arrive
 * as string extras from the previous screen. Picking an answer recomputes the score, and pressing
 * the button adds this question's remaining seconds to the time. All three values are then
 * forwarded as strings to Pregunta12.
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

public class Pregunta11 extends AppCompatActivity {
    private VideoView videoBG;
    MediaPlayer sonido;
    CountDownTimer mCountDownTimer;
    ProgressBar mProgressBar;
    TextView Pregunta11;
    TextView Enunciado11;
    TextView TiempoText;
    TextView Bonificacion;
    RadioButton RadioButton11_1;
    RadioButton RadioButton11_2;
    RadioButton RadioButton11_3;
    RadioGroup RadioGroup11;
    TextView Prueba;
    /**
     * Score handed to the next screen: the chosen answer's points plus the incoming "contador". It
     * is rebuilt from scratch on every selection change.
     */
    Integer ContadorFinal = 0;
    Integer ContadorPregunta11;
    /**
     * Counts countdown ticks and only feeds the progress bar; it is never reset.
     */
    int tickCount = 0;
    Integer ContadorTimer = 0;
    Integer ContadorTimer2 = 0;
    Integer ContadorTimerFinal;

    /**
     * Whole seconds left, as a string, written by every onTick and parsed on submit. onFinish
     * sets it to zero.
     */
    String time11;

    Integer Contador;
    Button ButtonPregunta11;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * Super is not called, so Back never leaves this screen; it only shows a toast.
     */
    @Override
    public void onBackPressed() {
        String VolverAtras =  getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), VolverAtras, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta11);

        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492878");

        videoBG.setVideoURI(uri);
        videoBG.start();

        // Looping is set on the MediaPlayer handed over once the video is prepared, so the clip
        // restarts endlessly.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });


        //Musica de fondo

        sonido=MediaPlayer.create(this, R.raw.musicapreguntas);
        // Music starts here and is started again in onResume. onPause pauses it, and onDestroy
        // releases it.
        sonido.start();

        TiempoText = (TextView)findViewById(R.id.TiempoText);

        mProgressBar=(ProgressBar)findViewById(R.id.progressbar);
        mProgressBar.setProgress(tickCount);

        // 20,000 ms with a 1,000 ms interval gives about one tick per second, counting down from
        // 19 or 20.
        mCountDownTimer=new CountDownTimer(20000,1000) {
            // Resolved once when the timer object is built, then reused on every tick.
            String Bonificacion =  getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(long millisUntilFinished) {

                TiempoText.setText(Bonificacion + " " + millisUntilFinished / 1000);
               // Integer division truncates; 12,700 ms left gives "12".
               time11 = String.valueOf(millisUntilFinished/1000);
                tickCount++;
                // Maps ticks onto 0–100: after 5 ticks, 5*100/20 = 25.
                mProgressBar.setProgress((tickCount*100)/(20));
            }

            @Override
            public void onFinish() {


               String SinBonificacion =  getResources().getString(R.string.SinBonificacion);
               TiempoText.setText(SinBonificacion);
               time11 = "0";
               // Forces a full bar at the end, whatever tickCount reached.
               mProgressBar.setProgress(100);
            }
        }.start();

        //BANNER

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad request goes to the banner declared in the layout.
        mAdView.loadAd(adRequest);

        //Fuente de texto

        Typeface fuenteP11 = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");

        //VARIABLES

        Pregunta11 = (TextView) findViewById(R.id.Pregunta11);
        Enunciado11 = (TextView) findViewById(R.id.EnunciadoPregunta11);
        RadioButton11_1 = (RadioButton) findViewById(R.id.radioButtonPregunta11_1);
        RadioButton11_2 = (RadioButton) findViewById(R.id.radioButtonPregunta11_2);
        RadioButton11_3 = (RadioButton) findViewById(R.id.radioButtonPregunta11_3);
        ButtonPregunta11 = (Button) findViewById(R.id.buttonPregunta11);
        RadioGroup11 = (RadioGroup) findViewById(R.id.radioGroupPregunta11);
        Prueba = (TextView)findViewById(R.id.textViewprueba11);
        // Same view as TiempoText, so the countdown label receives the custom font and the
        // blinking animation.
        Bonificacion = (TextView)findViewById(R.id.TiempoText);


        //SELECCIONADOR DE FUENTE

        Pregunta11.setTypeface(fuenteP11);
        Enunciado11.setTypeface(fuenteP11);
        RadioButton11_1.setTypeface(fuenteP11);
        RadioButton11_2.setTypeface(fuenteP11);
        RadioButton11_3.setTypeface(fuenteP11);
        ButtonPregunta11.setTypeface(fuenteP11);
        Bonificacion.setTypeface(fuenteP11);

        //Animacion en el texto
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        // Alpha runs over 1 second, reverses and repeats forever, so the countdown label pulses
        // continuously.
        Bonificacion.startAnimation(anim);



        // Reads the extras set by the previous screen. It assumes the intent carries extras and
        // that "contador" and "time" hold integer strings.
        final String data = getIntent().getExtras().getString("variable");
        final String contador = getIntent().getExtras().getString("contador");
        final String time = getIntent().getExtras().getString("time");


        RadioGroup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Each case resets the score to that answer's points plus the incoming score, so
                // changing the answer replaces the earlier choice instead of adding to it. With
                // "contador" = "7", option 2 gives 10 + 7 = 17, and options 1 or 3 give 1 + 7 = 8.
                switch (i)
                {
                    case R.id.radioButtonPregunta11_1: ContadorFinal = 1;

                        ContadorPregunta11 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta11;
                        break;
                    case R.id.radioButtonPregunta11_2: ContadorFinal = 10;

                        ContadorPregunta11 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta11;


                        break;
                    case R.id.radioButtonPregunta11_3: ContadorFinal = 1;

                        ContadorPregunta11 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta11;
                        break;
                }

            }

        });


        ButtonPregunta11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // -1 means no option is checked; the user gets a toast and stays on this question.
                if(RadioGroup11.getCheckedRadioButtonId() == -1)
                {
                    String SeleccionaOpcion =  getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(),SeleccionaOpcion,Toast.LENGTH_LONG).show();
                } else {
                    // Remaining seconds are added to the running time: "30" incoming with time11 =
                    // "12" forwards "42".
                    ContadorTimer = Integer.parseInt(time);
                    ContadorTimer2 = Integer.parseInt(time11);
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;

                    // "variable" is forwarded unchanged, next to the new score and time.
                    Intent intent = new Intent(Pregunta11.this, Pregunta12.class);
                    intent.putExtra("variable", data);
                    intent.putExtra("contador",ContadorFinal.toString());
                    intent.putExtra("time",ContadorTimerFinal.toString());
                    // A new player is created for the door sound on each submit, and the next
                    // screen starts while this activity stays open underneath.
                    MediaPlayer m11 = MediaPlayer.create(Pregunta11.this,R.raw.portazo);
                    m11.setOnCompletionListener(MediaPlayer::release);
                    m11.start();
                    startActivity(intent);
                }

            }
        });



    }

    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        // Stop and release free the music player, which cannot be used after this.
        sonido.stop();
        sonido.release();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Restarts the music and the video whenever the screen returns to the foreground.
        sonido.start();
        videoBG.start();

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only the music is paused; the video and countdown keep running.
        sonido.pause();
        super.onPause();
    }
}
