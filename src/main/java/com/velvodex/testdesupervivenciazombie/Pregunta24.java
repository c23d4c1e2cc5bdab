/*
 * Runs one timed quiz question: a looping background video and music, a 20-second countdown with a
 * progress bar, and three answer buttons that pass a running score to the next question screen,
 * Pregunta25. The incoming extras "variable", "contador" and "time" hold that state as strings.
 * Picking an answer sets ContadorFinal to the incoming score plus that answer's points, and each
 * countdown tick stores the whole seconds left in time24. On submit, those seconds are added to
 * the incoming time and all three values are forwarded as extras. The lifecycle methods pause,
 * resume and release the music player created in onCreate, so they rely on onCreate having run.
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

public class Pregunta24 extends AppCompatActivity {
    RadioGroup RadioGroup24;
    TextView Prueba;
    TextView Bonificacion;
    RadioButton RadioButton24_1;
    RadioButton RadioButton24_2;
    RadioButton RadioButton24_3;
    TextView Pregunta24;
    TextView Enunciado24;
    Button ButtonPregunta24;
    Integer ContadorPregunta24;
    Integer Contador;
    private AdView mAdView;
    /**
     * Starts at 0 and is only given a real score once an answer is checked; submitting is blocked
     * until then.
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
     * Whole seconds left on the countdown, as text; null until the first tick and zero after the
     * timer ends.
     */
    String time24;
    private VideoView videoBG;
    /**
     * Leaves out the call to super, so Back never closes this screen and only shows a hint
     * message.
     */
    @Override
    public void onBackPressed() {
        String SinVolver = getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), SinVolver, Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta24);

        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri=Uri.parse("android.resource://"+getPackageName()+"/2131492886");
        videoBG.setVideoURI(uri);
        videoBG.start();
        // Looping can only be set on the player handed over once the video is prepared, so it is
        // set in this callback.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });

        sonido= MediaPlayer.create(Pregunta24.this,R.raw.musicapreguntas);
        sonido.start();

        TiempoText = (TextView) findViewById(R.id.TiempoText);

        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        mProgressBar.setProgress(i);
        // Counts 20 s in 1 s steps; each tick updates the label, time24 and the progress bar.
        mCountDownTimer=new CountDownTimer(20000, 1000) {
            // This string shadows the Bonificacion TextView field inside the timer, so the label
            // text here is the resource string.
            String Bonificacion = getResources().getString(R.string.Bonificacion);
            @Override

            public void onTick(long millisUntilFinished) {
                TiempoText.setText(Bonificacion+ " " +millisUntilFinished / 1000);
                time24 = String.valueOf(millisUntilFinished / 1000);

                i++;

                // Turns the tick count into a percentage of the 20 ticks: after 5 ticks, 5*100/20
                // = 25.
                mProgressBar.setProgress(i*100/(20000/1000));
            }

            @Override
            public void onFinish() {
                String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(SinBonificacion);
                time24 = "0";
                // Forces the bar to full, since the tick count may stop short of 20 steps.
                mProgressBar.setProgress(100);
            }
        };
        mCountDownTimer.start();

        mAdView =  new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Requests a default ad for the banner that the layout declares.
        mAdView.loadAd(adRequest);


        Typeface fuente = Typeface.createFromAsset(getAssets(),"fonts/toms handwritten new.ttf");
        Pregunta24 = (TextView) findViewById(R.id.Pregunta24);
        Enunciado24 = (TextView) findViewById(R.id.EnunciadoPregunta24);
        RadioButton24_1 = (RadioButton) findViewById(R.id.radioButtonPregunta24_1);
        RadioButton24_2 = (RadioButton) findViewById(R.id.radioButtonPregunta24_2);
        RadioButton24_3 = (RadioButton) findViewById(R.id.radioButtonPregunta24_3);
        ButtonPregunta24 = (Button) findViewById(R.id.buttonPregunta24);
        RadioGroup24 = (RadioGroup) findViewById(R.id.radioGroupPregunta24);
        Prueba = (TextView) findViewById(R.id.textViewprueba24);
        // Same view as TiempoText, so the font and blinking animation below apply to the countdown
        // label.
        Bonificacion = (TextView) findViewById(R.id.TiempoText);

        Pregunta24.setTypeface(fuente);
        Enunciado24.setTypeface(fuente);
        RadioButton24_1.setTypeface(fuente);
        RadioButton24_2.setTypeface(fuente);
        RadioButton24_3.setTypeface(fuente);
        ButtonPregunta24.setTypeface(fuente);
        Bonificacion.setTypeface(fuente);
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        // Repeating in reverse with no end makes the label fade out and back in, over and over.
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim);

        // These extras must be present; getExtras() returning null would throw here, and the
        // values are read later by the listeners.
        final String data = getIntent().getExtras().getString("variable");
        final String contador = getIntent().getExtras().getString("contador");
        final String time = getIntent().getExtras().getString("time");

        RadioGroup24.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioButtonPregunta24_1:
                        ContadorFinal = 10;
                        // Always recomputed from the incoming score, so switching answers replaces
                        // the points rather than adding them; a non-numeric or missing "contador"
                        // throws NumberFormatException. Example: "35" with option 1 gives 10 + 35
                        // = 45.
                        ContadorPregunta24 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal+ContadorPregunta24;
                        break;
                    case R.id.radioButtonPregunta24_2:
                        ContadorFinal = 1;
                        ContadorPregunta24 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal+ContadorPregunta24;
                        break;
                    case R.id.radioButtonPregunta24_3:
                        ContadorFinal = 1;
                        ContadorPregunta24 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal+ContadorPregunta24;
                        break;
                }
            }
        });
        ButtonPregunta24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no answer is checked, so the user is prompted and stays on this
                // question.
                if(RadioGroup24.getCheckedRadioButtonId()==-1){
                    String Elige = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(),Elige, Toast.LENGTH_LONG).show();
                }
                else{
                    ContadorTimer = Integer.parseInt(time);
                    // Fails if no tick has stored time24 yet, since parsing null throws.
                    ContadorTimer2 = Integer.parseInt(time24);

                    // Adds this question's leftover seconds to the running total, e.g. "40" + "12"
                    // gives 52.
                    ContadorTimerFinal=ContadorTimer+ContadorTimer2;

                    Intent Pregunta = new Intent(Pregunta24.this, Pregunta25.class);
                    Pregunta.putExtra("variable",data);
                    Pregunta.putExtra("contador",ContadorFinal.toString());
                    Pregunta.putExtra("time",ContadorTimerFinal.toString());
                    // Creates a new player for the door sound on each submit; it releases itself
                    // when the sound ends.
                    MediaPlayer portazo = MediaPlayer.create(Pregunta24.this, R.raw.portazo);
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
        // Once released, sonido cannot be restarted, so no lifecycle call may use it after this.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate; it restarts the music paused in onPause and the
        // background video.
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
