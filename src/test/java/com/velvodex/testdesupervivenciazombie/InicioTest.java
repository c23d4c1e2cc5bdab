/*
 * Checks the start screen: it starts its video, music, custom font and share menu. A nick opens
 * the first question with the nick attached, while a blank nick is refused with a toast. The share
 * item on the start screen and on both result screens opens a chooser around a plain-text send.
 * Screens are built through Pantallas, which runs the full create-start-resume setup, so menus and
 * views are ready when the asserts run.
 */
package com.velvodex.testdesupervivenciazombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    @Before
    public void preparar() {
        // Must run before any screen opens, because MediaPlayer.create needs the media info
        // registered here. The online database root is also emptied here, so every test starts
        // with no scores.
        Pantallas.preparar();
    }

    @Test
    public void arrancaConVideoSonidoFuenteYMenu() {
        // The cast also proves the manifest's launcher is MainActivity; any other class would
        // throw here.
        MainActivity inicio = (MainActivity) Pantallas.inicio();

        VideoView video = inicio.findViewById(R.id.videoView);
        // The shadow records the URI handed to the VideoView, so this checks which raw resource is
        // played without playing any video.
        assertEquals("android.resource://" + inicio.getPackageName() + "/2131492893",
                shadowOf(video).getVideoURIString());
        // Playing reports true here because preparar gave every data source a 60-second duration.
        assertTrue(inicio.sonido.isPlaying());
        Typeface fuente = ((Button) inicio.findViewById(R.id.buttonstart)).getTypeface();
        // Robolectric's typeface shadow keeps the asset path the font was created from.
        assertEquals("fonts/toms handwritten new.ttf", shadowOf(fuente).getFontDescription().getFamilyName());
        Toolbar barra = inicio.findViewById(androidx.appcompat.R.id.action_bar);
        // The share item lives in the AppCompat action bar toolbar, whose menu is inflated during
        // setup.
        assertTrue(barra.getMenu().findItem(R.id.share).isVisible());
    }

    @Test
    public void conNickAbrePregunta01ConElNick() {
        Activity inicio = Pantallas.inicio();
        ((EditText) inicio.findViewById(R.id.editTextNick)).setText("Ana");
        inicio.findViewById(R.id.buttonstart).performClick();

        // Started activities are queued on the shadow rather than launched, so the intent is read
        // back and checked by class and extras.
        Intent intent = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Pregunta01.class.getName(), intent.getComponent().getClassName());
        // The nick travels to the question under the "variable" extra, the same key Pantallas uses
        // for the result screens.
        assertEquals("Ana", intent.getStringExtra("variable"));
    }

    @Test
    public void nickEnBlancoAvisaYNoAbreNada() {
        Activity inicio = Pantallas.inicio();
        ((EditText) inicio.findViewById(R.id.editTextNick)).setText("  ");
        inicio.findViewById(R.id.buttonstart).performClick();

        assertEquals(inicio.getString(R.string.AñadeNombre), ShadowToast.getTextOfLatestToast());
        // Null means no activity was queued, so the click stopped after the toast.
        assertNull(shadowOf(inicio).getNextStartedActivity());
    }

    @Test
    public void compartirAbreElSelectorConElTexto() {
        Activity inicio = Pantallas.inicio();
        // Both result screens are opened directly with sample extras, since only their share menu
        // is under test here.
        for (Activity a : new Activity[] {inicio,
                Pantallas.resultado(inicio, FinalActivity.class, "Ana", "100", "100"),
                Pantallas.resultado(inicio, FinalActivity2.class, "Ana", "100", "100")}) {
            Toolbar barra = a.findViewById(androidx.appcompat.R.id.action_bar);
            // Runs the item's action as a tap on it would.
            barra.getMenu().performIdentifierAction(R.id.share, 0);

            Intent selector = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
            // The chooser wraps the send intent in EXTRA_INTENT, and that intent's text must match
            // the sharetest string.
            Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, envio.getAction());
            assertEquals(a.getString(R.string.sharetest), envio.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
