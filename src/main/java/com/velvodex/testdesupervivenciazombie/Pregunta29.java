/*
 * Shows one timed question in a chain of screens and receives a passed-through string, a running
 * score and accumulated time through intent extras. A 20-second countdown updates a bonus label
 * and progress bar while a looping video and music play in the background. The selected option
 * sets the points added to the incoming score. The button checks that an answer is chosen, adds
 * the seconds still left to the carried time and starts Pregunta30 with the same three keys.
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

public class Pregunta29 extends AppCompatActivity {


    RadioGroup RadioGroup29;
    RadioButton RadioButton29_1,RadioButton29_2,RadioButton29_3;
    TextView Pregunta29,Enunciado29,Prueba,Bonificacion;
    Button ButtonPregunta29;
    TextView TiempoText;
    MediaPlayer sonido;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Outgoing score; it stays 0 until an option is chosen, and after that it is always the
     * option's points plus the incoming score.
     */
    Integer ContadorFinal = 0;
    Integer ContadorPregunta29;
    ProgressBar mProgressBar;
    Integer Contador;
    /**
     * Last displayed remaining-seconds value as text, written by onTick and parsed by the button
     * handler.
     */
    String time29;

    /**
     * Ticks seen so far, converted into a 0–100 progress value.
     */
    int i = 0;

    /**
     * Back navigation is blocked by not calling super; only a toast appears.
     */
    @Override
    public void onBackPressed() {
        String advertencia = this.getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), advertencia, Toast.LENGTH_SHORT).show();
    }

    /**
     * Parsed incoming time and this question's remaining seconds; their sum is what gets
     * forwarded.
     */
    Integer ContadorTimer= 0;
    Integer ContadorTimer2= 0;

    Integer ContadorTimerFinal;

    CountDownTimer mCountDownTimer;

    private VideoView videoBG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta29);

        videoBG = findViewById(R.id.videoView);
        // Background video source, given as an android.resource URI from the package name and a
        // numeric id.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492891");
        videoBG.setVideoURI(uri);
        videoBG.start();

        // The looping flag can only be set once the prepared callback supplies the underlying
        // player.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });

        sonido = MediaPlayer.create(this,R.raw.musicapreguntas);
        sonido.start();

        //Recogida de datos del timer de la pregunta
        TiempoText = (TextView) findViewById(R.id.TiempoText);

        mProgressBar = (ProgressBar)findViewById(R.id.progressbar);

        mProgressBar.setProgress(i);

        // Runs for 20000 ms with ticks spaced 1000 ms apart.
        mCountDownTimer=new CountDownTimer(20000,1000) {

            String BonificacionString = getResources().getString(R.string.Bonificacion);

            @Override

            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down, so 15500 ms shows 15.
                long seconds = millisUntilFinished / 1000;

                TiempoText.setText(BonificacionString + " " + seconds);

                time29 = String.valueOf(seconds);

                // Every tick adds 5 percent, for example after 10 ticks the bar is at 10*100/20 =
                // 50.
                i++;

                mProgressBar.setProgress(i*100/(20));

            }

            @Override
            public void onFinish() {
                // When time runs out, the label switches to the no-bonus text and the bar is
                // forced full, whatever the tick count is.
                String fin = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(fin);
                time29 = "0";
                mProgressBar.setProgress(100);

            }
        }.start();

        //Publicidad de la clase
        // Create an ad


        AdView adView = new AdView(this);

        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");



        // Only the layout's banner loads an ad.
        mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);



        //Cargar formato de fuente
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");

        Pregunta29 = (TextView) findViewById(R.id.Pregunta29);
        Enunciado29 = (TextView) findViewById(R.id.EnunciadoPregunta29);
        RadioButton29_1 = (RadioButton) findViewById(R.id.radioButtonPregunta29_1);
        RadioButton29_2 = (RadioButton) findViewById(R.id.radioButtonPregunta29_2);
        RadioButton29_3 = (RadioButton) findViewById(R.id.radioButtonPregunta29_3);
        ButtonPregunta29 = (Button) findViewById(R.id.buttonPregunta29);
        RadioGroup29 = (RadioGroup) findViewById(R.id.radioGroupPregunta29);
        Prueba = (TextView) findViewById(R.id.textViewprueba29);
        // Same id as TiempoText, so the countdown label gets the font and the blink.
        Bonificacion = (TextView) findViewById(R.id.TiempoText);

        //Cargamos la fuente
        Pregunta29.setTypeface(font);
        Enunciado29.setTypeface(font);
        RadioButton29_1.setTypeface(font);
        RadioButton29_2.setTypeface(font);
        RadioButton29_3.setTypeface(font);
        ButtonPregunta29.setTypeface(font);
        Bonificacion.setTypeface(font);

        //Animar texto
        Animation animation = new AlphaAnimation(3, 0);
        // Fades alpha from 3 to 0 in one second and then plays back in reverse without end.
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(animation);

        //Recogida de datos desde otra actividad
        Intent intent = getIntent();
        // Score, time and the passed-through string arrive from the previous question under
        // "contador", "time" and "variable".
        Bundle extras = intent.getExtras();
        final String data = extras.getString("variable");
        final String contador =  extras.getString("contador");
        final String time = extras.getString("time");

        RadioGroup29.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int optionValue) {

                // Both the first and second options are worth 10 and the third 5, always added to
                // the incoming score rather than to an earlier pick. With contador "20", option 1
                // or 2 gives 30 and option 3 gives 25.
                switch (optionValue) {

                    case R.id.radioButtonPregunta29_1:

                        //Conversion de string a integer

                        ContadorFinal = 10;
                        // A non-numeric incoming score makes parseInt throw here.
                        ContadorPregunta29 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta29;

                        break;

                    case R.id.radioButtonPregunta29_2:
                        //Conversion de string a integer

                        ContadorFinal = 10;
                        ContadorPregunta29 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta29;

                        break;

                    case R.id.radioButtonPregunta29_3:
                        //Conversion de string a integer

                        ContadorFinal = 5;
                        ContadorPregunta29 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta29;

                        break;
                }

            }

        });

        ButtonPregunta29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is checked (-1), so a long toast is shown and the screen stays.
                if (RadioGroup29.getCheckedRadioButtonId() == -1) {
                    String advertencia = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(), advertencia, Toast.LENGTH_LONG).show();

                } else {
                    ContadorTimer = Integer.parseInt(time);
                    // The remaining seconds, zero once time has run out, are added to the carried
                    // time, so "40" and "7" become 47.
                    ContadorTimer2 = Integer.parseInt(time29);

                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;


                    // Forwards the unchanged string, the new score and the new total time to the
                    // next question.
                    Intent intent = new Intent(Pregunta29.this,Pregunta30.class);
                    intent.putExtra("variable", data);
                    intent.putExtra("contador",ContadorFinal.toString());
                    intent.putExtra("time",ContadorTimerFinal.toString());

                    // A door sound is played just as the next screen starts.
                    MediaPlayer MediaPuerta = MediaPlayer.create(Pregunta29.this, R.raw.portazo);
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
        // Frees the music player when the activity ends.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Resumes the music paused in onPause and restarts the background video.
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
