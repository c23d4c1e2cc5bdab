/*
 * Shows the sixth question and forwards the results to Pregunta07, following the same flow as the
 * previous question screen. It reads "variable", "contador" and "time" from the launching intent,
 * plays the loop video and the question music, and starts a 20-second bonus countdown that keeps
 * time6 set to the whole seconds left. Picking an option sets ContadorFinal to that option's
 * points plus the incoming score. The button then adds time6 to the incoming time and passes all
 * three values on. Besides the banner, it requests an interstitial ad when the screen is created.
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

public class Pregunta06 extends AppCompatActivity {


    TextView Pregunta6;
    TextView Enunciado6;
    RadioButton RadioButton6_1;
    RadioButton RadioButton6_2;
    RadioButton RadioButton6_3;
    Button ButtonPregunta6;
    RadioGroup RadioGroup6;
    Integer Contador;
    /**
     * Holds the score sent on as "contador"; it is set only by the radio group listener.
     */
    Integer ContadorFinal = 0;
    Integer ContadorPregunta6;
    TextView Prueba;
    TextView Bonificacion;

    MediaPlayer sonido;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    private VideoView videoBG;


    /**
     * Skipping super keeps the user on this question; pressing back only shows a short VolverAtras
     * message.
     */
    @Override
    public void onBackPressed() {

        String Mensaje = getResources().getString(R.string.VolverAtras);


        Toast.makeText(getApplicationContext(),Mensaje, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta06);

        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.loop);
        videoBG.setVideoURI(uri);
        videoBG.start();


        // The prepared callback turns on looping, so the loop video repeats for as long as the
        // screen is shown.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        // This field is the player that the lifecycle methods below pause, resume, stop and
        // release.
        sonido = MediaPlayer.create(Pregunta06.this, R.raw.musicapreguntas);
        sonido.start();

        // ---reloj-----//

        TiempoText = (TextView) findViewById(R.id.TiempoText);

        mProgressBar=(ProgressBar)findViewById(R.id.progressbar);

        mProgressBar.setProgress(i);

        // A 20000 ms countdown with a 1000 ms interval, so it ticks about once per second. It
        // writes time6, the label text and the progress bar from these ticks.
        mCountDownTimer = new CountDownTimer(20000, 1000) {

            // Shadows the Bonificacion TextView inside this anonymous class; it is the prefix
            // shown before the seconds left.
            String Bonificacion = getResources().getString(R.string.Bonificacion);

            @Override
            public void onTick(long millisUntilFinished) {

                TiempoText.setText(Bonificacion + " " + millisUntilFinished / 1000);
                // Integer division drops the remainder, so 8900 ms left becomes "8"; the button
                // parses this value.
                time6 = String.valueOf(millisUntilFinished / 1000);

                i++;

                // i counts ticks, and i*100/20 turns them into a percentage: 10 ticks give 50.
                mProgressBar.setProgress(i*100/(20));


            }

            @Override
            public void onFinish() {

                String MensajeFinal = getResources().getString(R.string.SinBonificacion);

                TiempoText.setText(MensajeFinal);

                // Sets the bar to full and shows SinBonificacion in place of the seconds; time6
                // drops to zero.
                time6 = "0";
                mProgressBar.setProgress(100);

            }
        };

        mCountDownTimer.start();

//fin reloj.//


// Ads//


        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loads an interstitial ad with its own unit id, separate from the banner.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());



        Typeface MyType = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");

        Pregunta6 = (TextView)findViewById(R.id.Pregunta6);
        Enunciado6 = (TextView) findViewById(R.id.EnunciadoPregunta6);
        RadioButton6_1 = (RadioButton) findViewById(R.id.radioButtonPregunta6_1);
        RadioButton6_2 = (RadioButton) findViewById(R.id.radioButtonPregunta6_2);
        RadioButton6_3 =  (RadioButton)findViewById(R.id.radioButtonPregunta6_3);
        ButtonPregunta6 = (Button)findViewById(R.id.buttonPregunta6);
        RadioGroup6 = (RadioGroup)findViewById(R.id.radioGroupPregunta6);
        Prueba = (TextView) findViewById(R.id.textViewprueba6);
        // Looks up the same id as TiempoText, so the font and animation apply to the countdown
        // label.
        Bonificacion = (TextView) findViewById(R.id.TiempoText);

        Pregunta6.setTypeface(MyType);
        Enunciado6.setTypeface(MyType);
        RadioButton6_1.setTypeface(MyType);
        RadioButton6_2.setTypeface(MyType);
        RadioButton6_3.setTypeface(MyType);
        ButtonPregunta6.setTypeface(MyType);
        Bonificacion.setTypeface(MyType);

        // A linear fade from alpha 3 to 0 in one second, reversing and repeating without end.
        Animation animation4 = new AlphaAnimation(3, 0);
        animation4.setDuration(1000);
        animation4.setInterpolator(new LinearInterpolator());
        animation4.setRepeatCount(Animation.INFINITE);
        animation4.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(animation4);


        // Read once at creation and captured by the listeners; contador and time are later passed
        // to Integer.parseInt.
        final String PasoDatos = getIntent().getExtras().getString("variable");
        final String PasoContador = getIntent().getExtras().getString("contador");
        final String PasoTimer = getIntent().getExtras().getString("time");

        RadioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The points differ from the previous screen: option 1 gives 5, option 2 gives 10
                // and option 3 gives 1. Each choice is added to the untouched incoming score, so
                // changing the answer does not stack points.
                switch (checkedId) {
                    case R.id.radioButtonPregunta6_1:
                        ContadorFinal = 5;
                        ContadorPregunta6 = Integer.parseInt(PasoContador);
                        ContadorFinal = ContadorFinal + ContadorPregunta6;
                        break;
                    case R.id.radioButtonPregunta6_2:
                        ContadorFinal = 10;
                        ContadorPregunta6 = Integer.parseInt(PasoContador);
                        ContadorFinal = ContadorFinal + ContadorPregunta6;
                        break;
                    case R.id.radioButtonPregunta6_3:
                        // Example: with incoming "22", option 3 gives 1 + 22 = 23.
                        ContadorFinal = 1;
                        ContadorPregunta6 = Integer.parseInt(PasoContador);
                        ContadorFinal = ContadorFinal + ContadorPregunta6;
                        break;



                }

            }
        });

        ButtonPregunta6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With nothing checked, the id is -1; the button then only asks for an option
                // through SeleccionaOpcion.
                if (RadioGroup6.getCheckedRadioButtonId() == -1)
                {
                    String Mensaje = getResources().getString(R.string.SeleccionaOpcion);


                    Toast.makeText(getApplicationContext(), Mensaje ,Toast.LENGTH_LONG).show();

                }
                else
                {



                    ContadorTimer = Integer.parseInt(PasoTimer);
                    ContadorTimer2 = Integer.parseInt(time6);
                    // Adds this question's remaining seconds to the total carried so far: incoming
                    // "15" plus time6 "8" gives 23.
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;



                    // Starts the next question with the same three keys; "variable" is passed
                    // along unchanged.
                    Intent intent = new Intent(Pregunta06.this, Pregunta07.class);

                    intent.putExtra ("variable", PasoDatos );
                    intent.putExtra ("contador", ContadorFinal.toString() );
                    intent.putExtra ("time", ContadorTimerFinal.toString() );

                    // The door sound gets its own short-lived player so the question music field
                    // stays in place for onDestroy.
                    MediaPlayer sonido = MediaPlayer.create(Pregunta06.this, R.raw.portazo);
                    sonido.setOnCompletionListener(MediaPlayer::release);
                    sonido.start();

                    startActivity(intent);
                }

            }
        });
    }

    // Reloj//

    CountDownTimer mCountDownTimer;
    TextView TiempoText;
    ProgressBar mProgressBar;
    /**
     * Tick count for the progress bar, advanced only by onTick.
     */
    int i=0;
    Integer ContadorTimer = 0;
    Integer ContadorTimerFinal;
    String time6;
    Integer ContadorTimer2 = 0;

//fin reloj.//





    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        // Stopping before release ends playback of the question music when the screen is
        // destroyed.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate too; restarts the question music paused in onPause and starts the
        // background video again.
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pauses only the music; the countdown and its time6 updates continue in the background.
        sonido.pause();
        super.onPause();
    }


}
