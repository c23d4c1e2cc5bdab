/*
 * Runs one quiz question screen with a looping background video, background music, a banner ad and
 * a 20-second bonus countdown shown on a progress bar. The player's name, running score and
 * running time arrive as the "variable", "contador" and "time" extras. Picking an option stores
 * the new running score in ContadorFinal, and each timer tick stores the seconds left in time30.
 * Pressing the button adds the seconds left to the incoming time and passes name, score and time
 * on to FinalActivity2 under the same three extra keys.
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

public class Pregunta30 extends AppCompatActivity {
    TextView Pregunta30;
    TextView Enunciado30;
    RadioButton RadioButton30_1;
    RadioButton RadioButton30_2;
    RadioButton RadioButton30_3;
    RadioGroup RadioGroup30;
    Button ButtonPregunta30;
    TextView Prueba;
    /**
     * Running score to send on. It is rebuilt from the incoming score each time the selection
     * changes, and it stays 0 until an option is picked.
     */
    Integer ContadorFinal = 0;
    Integer Contador;
    Integer ContadorPregunta30;
    /**
     * Number of timer ticks so far, used to fill the progress bar.
     */
    int i = 0;
    /**
     * Seconds left on the bonus countdown as text, written on every tick. After the timer finishes
     * it is zero.
     */
    String time30;
    CountDownTimer mCountDownTimer;
    TextView TiempoText;
    TextView Bonificacion;
    Integer ContadorTimer = 0;
    Integer ContadorTimer2 = 0;
    Integer ContadorTimerFinal;
    private AdView mAdView;
    private VideoView videoBG;
    MediaPlayer sonido;

    ProgressBar mProgressBar;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed() {
        // Because super is not called, the back key never leaves this question and only shows a
        // message.
        String noBotonAtras = getResources().getString(R.string.VolverAtras);
        Toast.makeText(getApplicationContext(), noBotonAtras, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta30);

        //VIDEO DE FONDO
        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/"
                + R.raw.videodefondo2);
        videoBG.setVideoURI(uri);
        videoBG.start();

        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set on the prepared player so the background video restarts on its
                // own.
                mp.setLooping(true);
            }
        });

        //MUSICA DE FONDO
        sonido = MediaPlayer.create(Pregunta30.this, R.raw.musicapreguntas);
        sonido.start();

        //CONTADOR PROGRESS BAR
        TiempoText = (TextView) findViewById(R.id.TiempoText);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        mProgressBar.setProgress(i);
        // Counts down 20000 ms in total, with a tick every 1000 ms.
        mCountDownTimer = new CountDownTimer(20000, 1000) {

            String Bonificacion = getResources().getString(R.string.Bonificacion);
            @Override
            public void onTick(long millisUntilFinished) {
                TiempoText.setText(Bonificacion + " " + millisUntilFinished / 1000);
                time30 = String.valueOf(millisUntilFinished / 1000);
                i++;
                // The bar moves 5 points per tick because 100 is spread over 20000/1000 = 20
                // ticks. After 10 ticks it reads 10*100/20 = 50.
                mProgressBar.setProgress(i * 100 / (20000 / 1000));
            }
            @Override
            public void onFinish() {
                String SinBonificacion = getResources().getString(R.string.SinBonificacion);
                TiempoText.setText(SinBonificacion);
                time30 = "0";
                // Forces the bar to full when the countdown ends, whatever the tick count reached.
                mProgressBar.setProgress(100);
            }
        }.start();


        //MOSTRAR ANUNCIO BANNER
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Loads an ad into the banner declared in the layout.
        mAdView.loadAd(adRequest);


        // The handwritten font is loaded once from assets and applied to every text on the screen.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");
        Pregunta30 = (TextView) findViewById(R.id.Pregunta30);
        Enunciado30 = (TextView) findViewById(R.id.EnunciadoPregunta30);
        RadioButton30_1 = (RadioButton) findViewById(R.id.radioButtonPregunta30_1);
        RadioButton30_2 = (RadioButton) findViewById(R.id.radioButtonPregunta30_2);
        RadioButton30_3 = (RadioButton) findViewById(R.id.radioButtonPregunta30_3);
        ButtonPregunta30 = (Button) findViewById(R.id.buttonPregunta30);
        RadioGroup30 = (RadioGroup) findViewById(R.id.radioGroupPregunta30);
        Prueba = (TextView) findViewById(R.id.textViewprueba30);
        Bonificacion = (TextView) findViewById(R.id.TiempoText);
        Pregunta30.setTypeface(myTypeface);
        Enunciado30.setTypeface(myTypeface);
        RadioButton30_1.setTypeface(myTypeface);
        RadioButton30_2.setTypeface(myTypeface);
        RadioButton30_3.setTypeface(myTypeface);
        ButtonPregunta30.setTypeface(myTypeface);
        Bonificacion.setTypeface(myTypeface);

        //ANIMACIÓN TEXTO BONIFICACIÓN
        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        // Fades the bonus text over one second, then reverses, repeating forever so that the text
        // blinks.
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        Bonificacion.startAnimation(anim);

        // These extras must be present on the starting intent. "contador" and "time" must hold
        // whole numbers, because both are later parsed with Integer.parseInt, which throws on
        // anything else.
        final String data = getIntent().getExtras().getString("variable");
        final String contador = getIntent().getExtras().getString("contador");
        final String time = getIntent().getExtras().getString("time");

        RadioGroup30.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each branch starts again from the incoming score, so switching answers replaces
                // the points instead of adding them twice. Options 1 and 2 give 10 and option 3
                // gives 5; for example, an incoming "40" with option 3 gives 45.
                switch(checkedId){
                    case R.id.radioButtonPregunta30_1:
                        ContadorFinal = 10;
                        ContadorPregunta30 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta30;
                        break;
                    case R.id.radioButtonPregunta30_2:
                        ContadorFinal = 10;
                        ContadorPregunta30 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta30;
                        break;
                    case R.id.radioButtonPregunta30_3:
                        ContadorFinal = 5;
                        ContadorPregunta30 = Integer.parseInt(contador);
                        ContadorFinal = ContadorFinal + ContadorPregunta30;
                        break;
                }
            }
        });


        ButtonPregunta30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // -1 means no option is checked, so the user is asked to choose and the screen
                // does not move on.
                if (RadioGroup30.getCheckedRadioButtonId() == -1) {
                    String mensajeError = getResources().getString(R.string.SeleccionaOpcion);
                    Toast.makeText(getApplicationContext(), mensajeError, Toast.LENGTH_LONG).show();
                } else {
                    // The time sent on is the incoming time plus the bonus seconds left here. For
                    // example, an incoming "30" with 12 seconds left sends "42".
                    ContadorTimer = Integer.parseInt(time);
                    ContadorTimer2 = Integer.parseInt(time30);
                    ContadorTimerFinal = ContadorTimer + ContadorTimer2;


                    // The three extras reuse the keys this screen reads its own input from.
                    Intent intent = new Intent(Pregunta30.this, FinalActivity2.class);
                    intent.putExtra("variable", data);
                    intent.putExtra("contador", ContadorFinal.toString());
                    intent.putExtra("time", ContadorTimerFinal.toString());


                    // The door sound starts as the next screen is launched.
                    MediaPlayer Puerta = MediaPlayer.create(Pregunta30.this,R.raw.portazo);
                    Puerta.setOnCompletionListener(MediaPlayer::release);
                    Puerta.start();
                    startActivity(intent);
                }
            }
        });




    }

    @Override
    public void onDestroy() {
        mCountDownTimer.cancel();
        // Stopping and releasing frees the music player. After release it cannot be started again.
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Restarts the music and background video whenever the screen comes back to the front,
        // while onPause pauses only the music.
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
