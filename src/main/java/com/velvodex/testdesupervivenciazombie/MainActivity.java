/*
 * Start screen. It plays a looping background video and a sound clip and asks for a nick. Start
 * opens Pregunta01 with the nick as the "variable" extra, and the ranking button opens the online
 * ranking. The sound player is created once in onCreate, and the lifecycle methods all depend on
 * it: onPause pauses it, onResume restarts it and onDestroy stops and releases it.
 */
package com.velvodex.testdesupervivenciazombie;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    MediaPlayer nMediaPlayer;
    Button ButtonRanking;
    MediaPlayer sonido;
    /**
     * Kept as a field so onResume can start the video again.
     */
    private VideoView videoBG;
    int mCurrentVideoPosition;

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menuactionbar, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            //Share con el SO podemos compartir el test en cualquier lugar
            case R.id.share:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.sharetest));
                startActivity(Intent.createChooser(intent, null));
                return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        videoBG = (VideoView) findViewById(R.id.videoView);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131492893");
        videoBG.setVideoURI(uri);
        videoBG.start();
        // Looping is switched on once preparation ends, so the clip replays without end.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });

        // create returns an already prepared player, which is why start can follow at once; the
        // later lifecycle methods reuse this same instance.
        sonido = MediaPlayer.create(this, R.raw.dead);
        sonido.start();

        // createFromAsset throws if this asset name does not match a file under assets.
        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");

        final TextView textViewNick = (TextView) findViewById(R.id.textViewNick);
        final EditText Nick2 = (EditText) findViewById(R.id.editTextNick);
        Button buttonStart = (Button) findViewById(R.id.buttonstart);
        ButtonRanking = (Button) findViewById(R.id.buttonranking);

        ButtonRanking.setTypeface(font);
        textViewNick.setTypeface(font);
        Nick2.setTypeface(font);
        buttonStart.setTypeface(font);

        Animation anim = new AlphaAnimation(3.0f, 0.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        // With infinite repeats in REVERSE mode, the alpha fades out and back in, so the start
        // button blinks.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        buttonStart.startAnimation(anim);

        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A nick of only spaces trims to length 0, so a toast appears and nothing starts.
                // The untrimmed text is what gets passed on, so surrounding spaces or newlines
                // reach later screens.
                if (Nick2.getText().toString().trim().length() == 0) {
                    String nick = getResources().getString(R.string.AñadeNombre);
                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(getApplicationContext(), nick, duration);
                    toast.show();
                } else {
                    String str = Nick2.getText().toString();
                    Intent intent = new Intent(MainActivity.this, Pregunta01.class);
                    intent.putExtra("variable", str);
                    MainActivity.this.startActivity(intent);
                }
            }
        });

        // The ranking opens without any extras, so no nick is needed to view it.
        ButtonRanking.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PuntuacionOnline.class);
                MainActivity.this.startActivity(intent);

            }
        });

    }

    /**
     * After release the player must not be touched again, so nothing may use sonido once this
     * runs.
     */
    @Override
    public void onDestroy() {
        sonido.stop();
        sonido.release();
        super.onDestroy();
    }

    /**
     * After onPause this resumes the sound where it stopped. On first launch it follows the start
     * already made in onCreate.
     */
    @Override
    protected void onResume() {
        sonido.start();
        videoBG.start();
        super.onResume();
    }

    /**
     * Only the sound is paused here; the video is left to the VideoView.
     */
    @Override
    protected void onPause() {
        sonido.pause();
        super.onPause();
    }

}
