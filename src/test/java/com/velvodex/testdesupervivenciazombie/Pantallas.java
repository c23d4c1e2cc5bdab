package com.velvodex.testdesupervivenciazombie;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Abre las pantallas como lo hace la app: desde el lanzador y siguiendo cada Intent. */
final class Pantallas {

    private Pantallas() {
    }

    /** MediaPlayer.create necesita datos del medio bajo Robolectric; la base online empieza vacía. */
    static void preparar() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    /** La actividad que el manifiesto declara como lanzador. */
    static Activity inicio() {
        Context app = RuntimeEnvironment.getApplication();
        return abrir(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity abrir(Intent intent) {
        try {
            Class<? extends Activity> clase =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(clase, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** El Intent con el que la última pregunta de una parte abre su pantalla de resultado. */
    static Intent alResultado(Activity desde, Class<?> pantalla, String nick, String contador, String time) {
        return new Intent(desde, pantalla)
                .putExtra("variable", nick).putExtra("contador", contador).putExtra("time", time);
    }

    static Activity resultado(Activity desde, Class<?> pantalla, String nick, String contador, String time) {
        return abrir(alResultado(desde, pantalla, nick, contador, time));
    }

    static Activity siguiente(Activity desde) {
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertNotNull("no se abrió ninguna pantalla desde " + desde, intent);
        return abrir(intent);
    }

    static int id(Activity a, String nombre) {
        return a.getResources().getIdentifier(nombre, "id", a.getPackageName());
    }

    /** Marca la opción de la pregunta n y pulsa Siguiente. */
    static void responder(Activity pregunta, int n, int opcion) {
        ((RadioButton) pregunta.findViewById(id(pregunta, "radioButtonPregunta" + n + "_" + opcion))).setChecked(true);
        pregunta.findViewById(id(pregunta, "buttonPregunta" + n)).performClick();
    }
}
