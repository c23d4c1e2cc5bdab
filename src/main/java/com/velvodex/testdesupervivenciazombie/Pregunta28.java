/*
 * Runs one timed multiple-choice question in a chain of screens. It reads a passed-through string,
 * a running score and accumulated time from the launching intent. A 20-second countdown shows the
 * remaining bonus seconds and fills a progress bar, while a looping background video and music
 * play. Picking an option recomputes the score from the incoming value. The button then forwards
 * the updated score and time, with the remaining seconds added, to Pregunta29 under the same three
 * extra keys.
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

public class Pregunta28 extends AppCompatActivity {


    RadioGroup RadioGroup28;
    RadioButton RadioButton28_1,RadioButton28_2,RadioButton28_3;
    TextView Pregunta28,Enunciado28,Prueba,Bonificacion;
    Button ButtonPregunta28;
    TextView TiempoText;
    MediaPlayer sonido;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Score sent on to the next screen; the radio listener rebuilds it from the incoming
     * "contador" each time the selection changes.
     */
    Integer ContadorFinal = 0;
    Integer ContadorPregunta28;
    ProgressBar mProgressBar;

    Integer Contador;

    /**
     * Remaining seconds from the latest timer tick, kept as text so the button can parse it and
     * add it to the accumulated time.
     */
    String time28;

    /**
     * Count of timer ticks so far; it drives the progress bar rather than the remaining
     * milliseconds.
     */
    int i = 0;

    /**
     * Shows a warning without calling super, so the back key never leaves this question.
     */
    @Override
    public void onBackPressed() {
        String advertencia = this.getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), advertencia, Toast.LENGTH_SHORT).show();
    }

    /**
     * Incoming accumulated time and this question's remaining seconds, summed into
     * ContadorTimerFinal when the button is pressed.
     */
    Integer ContadorTimer= 0;
    Integer ContadorTimer2= 0;

    Integer ContadorTimerFinal;

    CountDownTimer mCountDownTimer;

    private VideoView videoBG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta28);

        videoBG = findViewById(R.id.videoView);
        // Points the background video at a packaged resource through an android.resource URI built
        // from the package name and a numeric id.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492890");
        videoBG.setVideoURI(uri);
        videoBG.start();

        // Looping is set on the MediaPlayer handed over once the video is prepared, because that
        // player is not reachable before this callback.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });

        // Music starts here and is paused and restarted by onPause and onResume, so its lifetime
        // follows the activity.
        sonido = MediaPlayer.create(this,R.raw.musicapreguntas);
        sonido.start();

        //Recogida de datos del timer de la pregunta
        TiempoText = (TextView) findViewById(R.id.TiempoText);

        mProgressBar = (ProgressBar)findViewById(R.id.progressbar);

        mProgressBar.setProgress(i);

        // Counts down 20 seconds, calling onTick about once a second.
        mCountDownTimer=new CountDownTimer(20000,1000) {

            // Read once when the timer is built, then reused on every tick.
            String BonificacionString = getResources().getString(R.string.Bonificacion);

            @Override

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 19999 ms shows as 19.
                long seconds = millisUntilFinished / 1000;

                TiempoText.setText(BonificacionString + " " + seconds);

                time28 = String.valueOf(seconds);

                i++;

                // Progress grows with the tick count, for example 5 ticks give 5*100/20 = 25.
                mProgressBar.setProgress(i*100/(20));

            }

            @Override
            public void onFinish() {
                // No bonus is left once time runs out.
                String fin = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(fin);
                time28 = "0";
                mProgressBar.setProgress(100);

            }
        }.start();

        //Publicidad de la clase
        // Create an ad


        AdView adView = new AdView(this);

        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");



        // The banner declared in the layout is the one that receives the ad request.
        mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);



        //Cargar formato de fuente
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");

        Pregunta28 = (TextView) findViewById(R.id.Pregunta28);
        Enunciado28 = (TextView) findViewById(R.id.EnunciadoPregunta28);
        RadioButton28_1 = (RadioButton) findViewById(R.id.radioButtonPregunta28_1);
        RadioButton28_2 = (RadioButton) findViewById(R.id.radioButtonPregunta28_2);
        RadioButton28_3 = (RadioButton) findViewById(R.id.radioButtonPregunta28_3);
        ButtonPregunta28 = (Button) findViewById(R.id.buttonPregunta28);
        RadioGroup28 = (RadioGroup) findViewById(R.id.radioGroupPregunta28);
        Prueba = (TextView) findViewById(R.id.textViewprueba28);
        // Uses the same view id as TiempoText, so the font and blinking animation below apply to
        // the countdown label.
        Bonificacion = (TextView) findViewById(R.id.TiempoText);

        //Cargamos la fuente
        Pregunta28.setTypeface(font);
        Enunciado28.setTypeface(font);
        RadioButton28_1.setTypeface(font);
        RadioButton28_2.setTypeface(font);
        RadioButton28_3.setTypeface(font);
        ButtonPregunta28.setTypeface(font);
        Bonificacion.setTypeface(font);

        //Animar texto
        Animation animation = new AlphaAnimation(3, 0);
        // Alpha runs from 3 down to 0 over one second and then reverses forever, which makes the
        // label blink.
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(animation);

        //Recogida de datos desde otra actividad
        Intent intent = getIntent();
        // The activity has to be started with the "variable", "contador" and "time" extras.
        // Without them, extras or the strings read from it are null and later use fails.
        Bundle extras = intent.getExtras();
        final String data = extras.getString("variable");
        final String contador =  extras.getString("contador");
        final String time = extras.getString("time");

        RadioGroup28.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int optionValue) {

                // Each option sets its own points and then adds the incoming score, so changing
                // the answer replaces the earlier choice instead of adding to it. With contador
                // "12", option 3 gives 22, and switching to option 1 then gives 13.
                switch (optionValue) {

                    case R.id.radioButtonPregunta28_1:

                        //Conversion de string a integer

                        ContadorFinal = 1;
                        // parseInt throws NumberFormatException if the incoming score is not a
                        // plain integer.
                        ContadorPregunta28 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta28;

                        break;

                    case R.id.radioButtonPregunta28_2:
                        //Conversion de string a integer

                        ContadorFinal = 5;
                        ContadorPregunta28 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta28;

                        break;

                    case R.id.radioButtonPregunta28_3:
                        //Conversion de string a integer

                        ContadorFinal = 10;
                        ContadorPregunta28 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta28;

                        break;
                }

            }

        });

        ButtonPregunta28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 means no option is checked, so the screen stays and a hint is shown.
                if (RadioGroup28.getCheckedRadioButtonId() == -1) {
                    String advertencia = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(), advertencia, Toast.LENGTH_LONG).show();

                } else {
                    // Adds this question's remaining seconds to the time carried so far, for
                    // example "40" plus "12" sends "52".
                    ContadorTimer = Integer.parseInt(time);
                    ContadorTimer2 = Integer.parseInt(time28);

                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;


                    Intent intent = new Intent(Pregunta28.this,Pregunta29.class);
                    intent.putExtra("variable", data);
                    intent.putExtra("contador",ContadorFinal.toString());
                    intent.putExtra("time",ContadorTimerFinal.toString());

                    // Plays the door sound just before the next question opens.
                    MediaPlayer MediaPuerta = MediaPlayer.create(Pregunta28.this, R.raw.portazo);
                    MediaPuerta.setOnCompletionListener(MediaPlayer::release);
                    MediaPuerta.start();

                    startActivity(intent);
                }
                }

        });

    }

    @Override
    public void onDestroy(){
        mCountDownTimer.cancel();
        // Stops and frees the music player once the activity is destroyed.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Restarts both the music and the video when the screen comes back, since onPause paused
        // the music.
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
