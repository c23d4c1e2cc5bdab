/*
 * Runs a quiz question screen that begins a fresh time total: it plays a looping background video
 * and music, counts a 20-second bonus window with a label and a progress bar, and offers three
 * answers. The answer listener adds 10, 5 or 1 points to the score received from the previous
 * screen, and the timer keeps the seconds still left in a shared field. When the player confirms,
 * the button handler sends the player data, the new score and only this screen's remaining seconds
 * on to Pregunta22. Music follows the pause and resume cycle and is released on destroy.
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

public class Pregunta21 extends AppCompatActivity {
    TextView Pregunta21;
    TextView Enunciado21;
    RadioButton RadioButton21_1, RadioButton21_2, RadioButton21_3;
    Button ButtonPregunta21;
    RadioGroup RadioGroup21;
    TextView Prueba;
    TextView Bonificacion;
    Integer ContadorPregunta21;
    /**
     * Score to forward; it is set only by the answer listener, and the confirm button reads it
     * only after a choice exists.
     */
    Integer ContadorFinal = 0;
    TextView TiempoText;
    CountDownTimer mCountDownTimer;
    /**
     * Ticks counted so far, which drive the progress bar.
     */
    int i=0;
    /**
     * Seconds left on the bonus timer, as text, refreshed every tick and parsed on confirm.
     */
    String time21;
    Integer ContadorTimer = 0;
    Integer ContadorTimer2 = 0;
    Integer ContadorTimerFinal;
    ProgressBar mProgressBar;
    Integer Contador;

    MediaPlayer sonido;
    private VideoView videoBG;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed() {
        // Pressing back only shows a toast; the screen stays, so earlier answers cannot be redone.
        String msgVolverAtras = getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(),msgVolverAtras,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta21);

        videoBG = (VideoView) findViewById(R.id.videoView);
        // Background video is referenced by its raw resource id
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492883");
        videoBG.setVideoURI(uri);
        videoBG.start();
        // Looping is enabled once the video is prepared, so the background keeps playing.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });

        sonido = MediaPlayer.create(this, R.raw.musicapreguntas);
        sonido.start();

        TiempoText = (TextView)findViewById(R.id.TiempoText);

        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        mProgressBar.setProgress(i);
        // Counts down 20000 ms in steps of 1000 ms; each tick updates the label, time21 and the
        // bar.
        mCountDownTimer = new CountDownTimer(20000,1000) {
            String Bonificacion = getResources().getString(R.string.Bonificacion);
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left; integer division turns 9500 ms into 9.
                TiempoText.setText(Bonificacion + " "+millisUntilFinished / 1000);
                time21 = String.valueOf(millisUntilFinished /1000);
                i++;
                // 20000/1000 is 20, so progress is i*5: the tenth tick sets 50.
                mProgressBar.setProgress(i*100/(20000/1000));
            }

            @Override
            public void onFinish() {
                // Once the window has run out, the label switches to the no-bonus text and the bar
                // is filled; time21 drops to zero.
                String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(SinBonificacion);
                time21 = "0";
                mProgressBar.setProgress(100);
            }
        };
        mCountDownTimer.start();


        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        Typeface typeFace = Typeface.createFromAsset(getAssets(),"fonts/toms handwritten new.ttf");
        Pregunta21 = (TextView)findViewById(R.id.Pregunta21);
        Enunciado21 = (TextView)findViewById(R.id.EnunciadoPregunta21);
        RadioButton21_1 = (RadioButton)findViewById(R.id.radioButtonPregunta21_1);
        RadioButton21_2 = (RadioButton)findViewById(R.id.radioButtonPregunta21_2);
        RadioButton21_3 = (RadioButton)findViewById(R.id.radioButtonPregunta21_3);
        ButtonPregunta21 = (Button)findViewById(R.id.buttonPregunta21);
        RadioGroup21 = (RadioGroup)findViewById(R.id.radioGroupPregunta21);
        Prueba = (TextView)findViewById(R.id.textViewprueba);
        Bonificacion = (TextView)findViewById(R.id.TiempoText);


        Pregunta21.setTypeface(typeFace);
        Enunciado21.setTypeface(typeFace);
        RadioButton21_1.setTypeface(typeFace);
        RadioButton21_2.setTypeface(typeFace);
        RadioButton21_3.setTypeface(typeFace);
        ButtonPregunta21.setTypeface(typeFace);
        Bonificacion.setTypeface(typeFace);

        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        // The reversing infinite fade keeps the bonus label pulsing about once per second.
        Bonificacion.startAnimation(anim);

        // Only variable and contador are read from the incoming extras; contador must parse as an
        // integer for the answer listener.
        final String data = getIntent().getExtras().getString("variable");
        final String contador = getIntent().getExtras().getString("contador");
        // The accumulated time starts over at this question
        final Integer time = 0;


        RadioGroup21.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every branch recomputes from the incoming score, so switching answers replaces
                // the points: with contador "25", choosing the first option gives 35, and
                // switching to the third then gives 26.
                switch (checkedId){
                    case R.id.radioButtonPregunta21_1:
                        ContadorFinal = 10;
                        ContadorPregunta21 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal+ContadorPregunta21;
                        break;

                    case R.id.radioButtonPregunta21_2:
                        ContadorFinal = 5;
                        ContadorPregunta21 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal+ContadorPregunta21;
                        break;
                    case R.id.radioButtonPregunta21_3:
                        ContadorFinal = 1;
                        ContadorPregunta21 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal+ContadorPregunta21;
                        break;
                }
            }
        });
        ButtonPregunta21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of -1 means no answer is checked, and the screen refuses to advance.
                if (RadioGroup21.getCheckedRadioButtonId() == -1){

                    String TxtSeleccioneOpcion = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(),TxtSeleccioneOpcion,Toast.LENGTH_LONG).show();

                }else {
                    // Because time is 0, the forwarded total equals the seconds left here: time21
                    // "12" sends "12".
                    ContadorTimer = time;
                    ContadorTimer2 = Integer.parseInt(time21);
                    ContadorTimerFinal = ContadorTimer+ContadorTimer2;


                    // The next question receives this new time total, not one carried from earlier
                    // screens.
                    Intent intent1 = new Intent(Pregunta21.this, Pregunta22.class);
                    intent1.putExtra("variable",data);
                    intent1.putExtra("contador",ContadorFinal.toString());
                    intent1.putExtra("time",ContadorTimerFinal.toString());

                    MediaPlayer portazo = MediaPlayer.create(Pregunta21.this, R.raw.portazo);
                    portazo.setOnCompletionListener(MediaPlayer::release);
                    portazo.start();

                    // This activity is left running beneath Pregunta22 instead of being finished.
                    startActivity(intent1);
                }

            }
        });
    }



    @Override
    public void onDestroy(){
        mCountDownTimer.cancel();
        // Frees the music player; sonido cannot be started again after this.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }
    @Override
    protected void onResume(){
        // Resumes the music paused in onPause and restarts the background video; this also runs
        // directly after onCreate.
        sonido.start();
        videoBG.start();
        super.onResume();
    }


    @Override
    protected void onPause() {
        // Pauses only the music; the video is started again on resume.
        sonido.pause();

        super.onPause();
    }


}
