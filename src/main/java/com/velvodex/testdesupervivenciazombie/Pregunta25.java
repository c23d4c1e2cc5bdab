/*
 * Runs one timed quiz question with a looping background video, music, a 20-second countdown shown
 * in text and a progress bar, and three answer choices. Score and elapsed-time state arrive as the
 * string extras "variable", "contador" and "time". The answer listener turns the chosen option
 * into points added to the incoming score. The timer keeps the seconds left in time25. Submitting
 * forwards the score, the unchanged "variable" value and the summed time to Pregunta26. The music
 * player made in onCreate is paused in onPause, restarted in onResume and released in onDestroy.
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

public class Pregunta25 extends AppCompatActivity {
    RadioGroup RadioGroup25;
    TextView Prueba;
    TextView Bonificacion;
    RadioButton RadioButton25_1;
    RadioButton RadioButton25_2;
    RadioButton RadioButton25_3;
    TextView Pregunta25;
    TextView Enunciado25;
    Button ButtonPregunta25;
    Integer ContadorPregunta25;
    Integer Contador;
    private AdView mAdView;
    /**
     * Holds 0 until an answer is chosen; submitting requires a checked answer, so the forwarded
     * value is always recomputed first.
     */
    Integer ContadorFinal=0;
    Integer ContadorTimerFinal;
    CountDownTimer mCountDownTimer;
    TextView TiempoText;
    int i=0;
    ProgressBar mProgressBar;
    MediaPlayer sonido;
    private InterstitialAd mInterstitialAd;
    Integer ContadorTimer=0;
    Integer ContadorTimer2=0;
    /**
     * Seconds remaining as a string, written on every tick and set to zero when the countdown
     * finishes.
     */
    String time25;
    private VideoView videoBG;
    /**
     * Not calling super keeps the user on this question; only a hint message is shown.
     */
    @Override
    public void onBackPressed() {
        String SinVolver = getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), SinVolver, Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta25);

        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri=Uri.parse("android.resource://"+getPackageName()+"/2131492887");
        videoBG.setVideoURI(uri);
        videoBG.start();
        // The looping flag goes on the prepared player, which only exists once this callback
        // fires.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });

        sonido= MediaPlayer.create(Pregunta25.this,R.raw.musicapreguntas);
        sonido.start();

        TiempoText = (TextView) findViewById(R.id.TiempoText);

        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        mProgressBar.setProgress(i);
        // 20000 ms total with 1000 ms ticks, matching the 20 steps the progress formula divides
        // by.
        mCountDownTimer=new CountDownTimer(20000, 1000) {
            // Shadows the Bonificacion TextView field within the timer; here it is the label
            // prefix text.
            String Bonificacion = getResources().getString(R.string.Bonificacion);
            @Override

            public void onTick(long millisUntilFinished) {
                TiempoText.setText(Bonificacion+ " " +millisUntilFinished / 1000);
                time25 = String.valueOf(millisUntilFinished / 1000);

                i++;

                // The tick count becomes a percentage: after 10 ticks, 10*100/20 = 50.
                mProgressBar.setProgress(i*100/(20000/1000));
            }

            @Override
            public void onFinish() {
                String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(SinBonificacion);
                time25 = "0";
                // Sets 100 directly because ticks alone may not reach the full 20 steps.
                mProgressBar.setProgress(100);
            }
        };
        mCountDownTimer.start();

        mAdView =  new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads a default ad request into the banner declared in the layout.
        mAdView.loadAd(adRequest);


        Typeface fuente = Typeface.createFromAsset(getAssets(),"fonts/toms handwritten new.ttf");
        Pregunta25 = (TextView) findViewById(R.id.Pregunta25);
        Enunciado25 = (TextView) findViewById(R.id.EnunciadoPregunta25);
        RadioButton25_1 = (RadioButton) findViewById(R.id.radioButtonPregunta25_1);
        RadioButton25_2 = (RadioButton) findViewById(R.id.radioButtonPregunta25_2);
        RadioButton25_3 = (RadioButton) findViewById(R.id.radioButtonPregunta25_3);
        ButtonPregunta25 = (Button) findViewById(R.id.buttonPregunta25);
        RadioGroup25 = (RadioGroup) findViewById(R.id.radioGroupPregunta25);
        Prueba = (TextView) findViewById(R.id.textViewprueba25);
        // Looks up TiempoText again, so the countdown label gets the font and the blink.
        Bonificacion = (TextView) findViewById(R.id.TiempoText);

        Pregunta25.setTypeface(fuente);
        Enunciado25.setTypeface(fuente);
        RadioButton25_1.setTypeface(fuente);
        RadioButton25_2.setTypeface(fuente);
        RadioButton25_3.setTypeface(fuente);
        ButtonPregunta25.setTypeface(fuente);
        Bonificacion.setTypeface(fuente);
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        // Fades the countdown label out and back in without end to draw attention to the bonus.
        Bonificacion.startAnimation(anim);

        // All three extras are required; the listeners below capture these values.
        final String data = getIntent().getExtras().getString("variable");
        final String contador = getIntent().getExtras().getString("contador");
        final String time = getIntent().getExtras().getString("time");

        RadioGroup25.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioButtonPregunta25_1:
                        // Options 1 and 2 give 5 points and option 3 gives 10, each added to the
                        // incoming score, e.g. "20" with option 3 gives 30. Picking again replaces
                        // the earlier points, and a non-numeric "contador" throws
                        // NumberFormatException.
                        ContadorFinal = 5;
                        ContadorPregunta25 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal+ContadorPregunta25;
                        break;
                    case R.id.radioButtonPregunta25_2:
                        ContadorFinal = 5;
                        ContadorPregunta25 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal+ContadorPregunta25;
                        break;
                    case R.id.radioButtonPregunta25_3:
                        ContadorFinal = 10;
                        ContadorPregunta25 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal+ContadorPregunta25;
                        break;
                }
            }
        });
        ButtonPregunta25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No checked answer (-1) keeps the user here with a prompt instead of moving on.
                if(RadioGroup25.getCheckedRadioButtonId()==-1){
                    String Elige = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(),Elige, Toast.LENGTH_LONG).show();
                }
                else{
                    ContadorTimer = Integer.parseInt(time);
                    // Parsing throws if time25 is still null, which is only possible before the
                    // first tick.
                    ContadorTimer2 = Integer.parseInt(time25);

                    // Running time grows by this question's leftover seconds, e.g. 52 + 7 = 59.
                    ContadorTimerFinal=ContadorTimer+ContadorTimer2;

                    Intent Pregunta = new Intent(Pregunta25.this, Pregunta26.class);
                    Pregunta.putExtra("variable",data);
                    Pregunta.putExtra("contador",ContadorFinal.toString());
                    Pregunta.putExtra("time",ContadorTimerFinal.toString());
                    // The door sound uses a new throwaway player per submit, separate from sonido.
                    MediaPlayer portazo = MediaPlayer.create(Pregunta25.this, R.raw.portazo);
                    portazo.setOnCompletionListener(MediaPlayer::release);
                    portazo.start();
                    startActivity(Pregunta);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        // Stops and frees the music player; after release it must not be started again.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Also called after onCreate, where the music is already playing; otherwise it resumes the
        // music paused in onPause and restarts the video.
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        sonido.pause();
        super.onPause();
    }
}
