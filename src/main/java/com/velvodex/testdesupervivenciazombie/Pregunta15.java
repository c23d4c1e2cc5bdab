/*
 * Runs one quiz question screen: it plays a looping background video and music, counts a 20-second
 * bonus window with a label and a progress bar, and lets the player pick one of three answers. The
 * answer listener adds that answer's points to the score received from the previous screen. The
 * timer keeps the seconds still left in a shared field. When the player confirms, the button
 * handler adds those seconds to the incoming time total and forwards the player data, score and
 * time to FinalActivity. Music is paused and resumed with the screen and released when it is
 * destroyed.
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

public class Pregunta15 extends AppCompatActivity {

    TextView Pregunta15;
    TextView Enunciado15;
    RadioButton RadioButton15_1, RadioButton15_2, RadioButton15_3;
    Button ButtonPregunta15;
    RadioGroup RadioGroup15;
    TextView Prueba;
    TextView Bonificacion;
    MediaPlayer sonido;
    private VideoView videoBG;
    Integer Contador;
    Integer ContadorPregunta15;
    /**
     * Score to forward; it holds 0 until an answer is checked, and the confirm button only reads
     * it once a choice exists.
     */
    Integer ContadorFinal = 0;
    TextView TiempoText;
    CountDownTimer mCountDownTimer;
    /**
     * Ticks seen so far, used only to fill the progress bar.
     */
    int i=0;
    /**
     * Seconds left on the bonus timer, as text, written on each tick and parsed when the answer is
     * confirmed.
     */
    String time15;
    Integer ContadorTimer = 0;
    Integer ContadorTimer2 = 0;
    Integer ContadorTimerFinal;
    ProgressBar mProgressBar;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed() {
        String msgVolverAtras = getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(),msgVolverAtras,Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta15);

        videoBG = (VideoView) findViewById(R.id.videoView);
        // Background video is referenced by its raw resource id
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492882");
        videoBG.setVideoURI(uri);
        videoBG.start();
        // Looping is set once the player is prepared, so the background video starts over each
        // time it ends.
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
        // Counts down 20000 ms in steps of 1000 ms, which gives about twenty ticks.
        mCountDownTimer = new CountDownTimer(20000,1000) {
            String Bonificacion = getResources().getString(R.string.Bonificacion);
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 14999 ms left shows as 14.
                TiempoText.setText(Bonificacion + " "+millisUntilFinished / 1000);

                time15 = String.valueOf(millisUntilFinished /1000);

                i++;
                // Progress grows by 5 per tick because 20000/1000 is 20 and i*100/20 equals i*5;
                // after four ticks the bar reads 20.
                mProgressBar.setProgress(i*100/(20000/1000));

            }

            @Override
            public void onFinish() {
                // When the window has run out, the label switches to the no-bonus text and the bar
                // is forced to full; time15 drops to zero.
                String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(SinBonificacion);
                time15 = "0";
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
        Pregunta15 = (TextView)findViewById(R.id.Pregunta15);
        Enunciado15 = (TextView)findViewById(R.id.EnunciadoPregunta15);
        RadioButton15_1 = (RadioButton)findViewById(R.id.radioButtonPregunta15_1);
        RadioButton15_2 = (RadioButton)findViewById(R.id.radioButtonPregunta15_2);
        RadioButton15_3 = (RadioButton)findViewById(R.id.radioButtonPregunta15_3);
        ButtonPregunta15 = (Button)findViewById(R.id.buttonPregunta15);
        RadioGroup15 = (RadioGroup)findViewById(R.id.radioGroupPregunta15);
        Prueba = (TextView)findViewById(R.id.textViewprueba15);
        Bonificacion = (TextView)findViewById(R.id.TiempoText);

        Pregunta15.setTypeface(typeFace);
        Enunciado15.setTypeface(typeFace);
        RadioButton15_1.setTypeface(typeFace);
        RadioButton15_2.setTypeface(typeFace);
        RadioButton15_3.setTypeface(typeFace);
        ButtonPregunta15.setTypeface(typeFace);
        Bonificacion.setTypeface(typeFace);

        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        // With REVERSE, each repeat plays backwards, so the bonus label fades out and back in
        // every second for as long as the screen shows.
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim);

        // The launching screen must supply these three string extras; contador and time must parse
        // as integers, or the later parseInt calls throw NumberFormatException.
        final String data = getIntent().getExtras().getString("variable");
        final String contador = getIntent().getExtras().getString("contador");
        final String time = getIntent().getExtras().getString("time");



        RadioGroup15.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch starts again from the incoming score instead of adding to
                // ContadorFinal, so changing the answer replaces its points rather than stacking
                // them: with contador "40", picking the third option gives 50, and switching to
                // the first then gives 45.
                switch (checkedId){
                    case R.id.radioButtonPregunta15_1:
                        ContadorFinal = 5;
                        ContadorPregunta15 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal+ContadorPregunta15;
                        break;

                    case R.id.radioButtonPregunta15_2:
                        ContadorFinal = 5;
                        ContadorPregunta15 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal+ContadorPregunta15;
                        break;
                    case R.id.radioButtonPregunta15_3:
                        ContadorFinal = 10;
                        ContadorPregunta15 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal+ContadorPregunta15;

                        break;
                }
            }
        });

        ButtonPregunta15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is selected, so the player must
                // choose before moving on.
                if (RadioGroup15.getCheckedRadioButtonId() == -1){
                    String TxtSeleccioneOpcion = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(),TxtSeleccioneOpcion,Toast.LENGTH_LONG).show();
                }else {
                    // Adds the seconds left now to the total carried in: time "30" and time15 "12"
                    // send "42" onward.
                    ContadorTimer = Integer.parseInt(time);
                    ContadorTimer2 = Integer.parseInt(time15);
                    ContadorTimerFinal = ContadorTimer+ContadorTimer2;



                    Intent intent1 = new Intent(Pregunta15.this, FinalActivity.class);
                    intent1.putExtra("variable",data);
                    intent1.putExtra("contador",ContadorFinal.toString());
                    intent1.putExtra("time",ContadorTimerFinal.toString());

                    MediaPlayer portazo = MediaPlayer.create(Pregunta15.this, R.raw.portazo);
                    portazo.setOnCompletionListener(MediaPlayer::release);
                    portazo.start();

                    // This screen is not finished before FinalActivity starts, so it stays on the
                    // back stack until destroyed.
                    startActivity(intent1);
                }

            }
        });
    }

    @Override
    public void onDestroy(){
        mCountDownTimer.cancel();
        // Stopping and releasing frees the music player; sonido must not be used after this.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }
    @Override
    protected void onResume(){
        // Restarts the music paused in onPause and the background video; this also runs right
        // after onCreate.
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only the music is paused here; the video is started again in onResume.
        sonido.pause();

        super.onPause();
    }





}
