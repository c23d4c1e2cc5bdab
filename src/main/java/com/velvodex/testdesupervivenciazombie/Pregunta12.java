/*
 * Twelfth quiz screen, with the same flow as the previous one. A looping video, background music
 * and a banner ad accompany a 20-second countdown. The string extras "contador" (score), "time"
 * (accumulated seconds) and "variable" come in from Pregunta11. The selected answer's points are
 * added to the score. On submit, the seconds still left are added to the time and everything is
 * passed to Pregunta13.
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

public class Pregunta12 extends AppCompatActivity {
    private VideoView videoBG;
    MediaPlayer sonido;
    CountDownTimer mCountDownTimer;
    ProgressBar mProgressBar;
    TextView Pregunta12;
    TextView Enunciado12;
    TextView TiempoText;
    TextView Bonificacion;
    RadioButton RadioButton12_1;
    RadioButton RadioButton12_2;
    RadioButton RadioButton12_3;
    RadioGroup RadioGroup12;
    TextView Prueba;
    /**
     * Outgoing score, recomputed from the incoming "contador" whenever the selected answer
     * changes.
     */
    Integer ContadorFinal = 0;
    Integer ContadorPregunta12;
    /**
     * Tick counter used only for the progress bar width.
     */
    int tickCount = 0;
    Integer ContadorTimer = 0;
    Integer ContadorTimer2 = 0;
    Integer ContadorTimerFinal;
    /**
     * Seconds remaining as a string, refreshed each tick and read when the answer is submitted. It
     * is zero after the countdown ends.
     */
    String time12;

    Integer Contador;
    Button ButtonPregunta12;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * Back is swallowed because super is not called; a toast is shown instead.
     */
    @Override
    public void onBackPressed() {
        String VolverAtras =  getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), VolverAtras, Toast.LENGTH_SHORT).show();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta12);

        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492879");

        videoBG.setVideoURI(uri);
        videoBG.start();

        // Looping can only be applied to the MediaPlayer supplied once preparation finishes.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });


        sonido=MediaPlayer.create(this, R.raw.musicapreguntas);
        // Lifetime of this player: started here, paused in onPause, restarted in onResume,
        // released in onDestroy.
        sonido.start();
        TiempoText = (TextView)findViewById(R.id.TiempoText);

        mProgressBar=(ProgressBar)findViewById(R.id.progressbar);
        mProgressBar.setProgress(tickCount);

        // Counts down 20 seconds in 1-second steps; onTick updates the label, the bar and time12.
        mCountDownTimer=new CountDownTimer(20000,1000) {
            String Bonificacion =  getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(long millisUntilFinished) {

                TiempoText.setText(Bonificacion + " " + millisUntilFinished / 1000);
                // Truncated to whole seconds: 7,900 ms becomes "7".
                time12 = String.valueOf(millisUntilFinished/1000);
                tickCount++;
                // Example: after 10 ticks the bar is at 10*100/20 = 50.
                mProgressBar.setProgress((tickCount*100)/(20));
            }

            @Override
            public void onFinish() {


                String SinBonificacion =  getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(SinBonificacion);
                time12 = "0";
                // The bar is pinned to 100 when time runs out, regardless of the tick count.
                mProgressBar.setProgress(100);
            }
        }.start();

        //BANNER

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        //Fuente de texto

        Typeface fuenteP12 = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");

        //VARIABLES

        Pregunta12 = (TextView) findViewById(R.id.Pregunta12);
        Enunciado12 = (TextView) findViewById(R.id.EnunciadoPregunta12);
        RadioButton12_1 = (RadioButton) findViewById(R.id.radioButtonPregunta12_1);
        RadioButton12_2 = (RadioButton) findViewById(R.id.radioButtonPregunta12_2);
        RadioButton12_3 = (RadioButton) findViewById(R.id.radioButtonPregunta12_3);
        ButtonPregunta12 = (Button) findViewById(R.id.buttonPregunta12);
        RadioGroup12 = (RadioGroup) findViewById(R.id.radioGroupPregunta12);
        Prueba = (TextView)findViewById(R.id.textViewprueba12);
        // Points at the same view as TiempoText, so the font and pulsing animation apply to the
        // countdown label.
        Bonificacion = (TextView)findViewById(R.id.TiempoText);


        //SELECCIONADOR DE FUENTE

        Pregunta12.setTypeface(fuenteP12);
        Enunciado12.setTypeface(fuenteP12);
        RadioButton12_1.setTypeface(fuenteP12);
        RadioButton12_2.setTypeface(fuenteP12);
        RadioButton12_3.setTypeface(fuenteP12);
        ButtonPregunta12.setTypeface(fuenteP12);
        Bonificacion.setTypeface(fuenteP12);

        //Animacion en el texto
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        // One-second alpha fade, reversed and repeated without end.
        Bonificacion.startAnimation(anim);



        // Requires extras from the previous screen, with integer strings in "contador" and "time".
        final String data = getIntent().getExtras().getString("variable");
        final String contador = getIntent().getExtras().getString("contador");
        final String time = getIntent().getExtras().getString("time");


        RadioGroup12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // The score is rebuilt from this answer's points plus the incoming score, so
                // switching options never double counts. Incoming "20": options 1 or 2 give 25,
                // option 3 gives 30.
                switch (i)
                {
                    case R.id.radioButtonPregunta12_1: ContadorFinal = 5;

                        ContadorPregunta12 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta12;
                        break;
                    case R.id.radioButtonPregunta12_2: ContadorFinal = 5;

                        ContadorPregunta12 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta12;


                        break;
                    case R.id.radioButtonPregunta12_3: ContadorFinal = 10;

                        ContadorPregunta12 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta12;
                        break;
                }

            }

        });


        ButtonPregunta12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Submitting with nothing checked only shows a toast.
                if(RadioGroup12.getCheckedRadioButtonId() == -1)
                {
                    String SeleccionaOpcion =  getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(),SeleccionaOpcion,Toast.LENGTH_LONG).show();
                } else {
                    // Adds this question's remaining seconds: "42" incoming with time12 = "15"
                    // sends "57".
                    ContadorTimer = Integer.parseInt(time);
                    ContadorTimer2 = Integer.parseInt(time12);
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;

                    // Hands the unchanged "variable", the new score and the new time to the next
                    // question.
                    Intent intent = new Intent(Pregunta12.this, Pregunta13.class);
                    intent.putExtra("variable", data);
                    intent.putExtra("contador",ContadorFinal.toString());
                    intent.putExtra("time",ContadorTimerFinal.toString());
                    // The door sound uses a fresh player per submit; this activity is not finished
                    // before the next one starts.
                    MediaPlayer m11 = MediaPlayer.create(Pregunta12.this,R.raw.portazo);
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
        // After release the music player is unusable; this runs once as the activity is torn down.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        sonido.start();
        // Both the music and the background video resume together.
        videoBG.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pausing affects only the music, not the video or the timer.
        sonido.pause();
        super.onPause();
    }
}
