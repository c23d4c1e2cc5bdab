/*
 * Plays the quiz through its screens by ticking Robolectric's main looper, so a question's
 * countdown reaches a chosen number of bonus seconds before an option is picked. Scores travel
 * between screens in the "contador" and "time" extras. The tests check their sums, the rank bands
 * on the result screens, and the toasts and navigation for missing answers, back presses and
 * restarting. Every step follows the intent the previous screen queued, so the real order of
 * screens is exercised.
 */
package com.velvodex.testdesupervivenciazombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Question numbers of the first and second parts; they build the expected class names and view
     * ids, so they must follow the screens' order.
     */
    private static final int[] PRIMERA = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    private static final int[] SEGUNDA = {21, 22, 23, 24, 25, 26, 27, 28, 29, 30};

    @Before
    public void preparar() {
        Pantallas.preparar();
    }

    /**
     * Returns the first question, opened from the intent queued by the start button.
     */
    private static Activity empezar(String nick) {
        Activity inicio = Pantallas.inicio();
        ((EditText) inicio.findViewById(R.id.editTextNick)).setText(nick);
        inicio.findViewById(R.id.buttonstart).performClick();
        return Pantallas.siguiente(inicio);
    }

    /** Deja correr la cuenta atrás hasta que muestra esos segundos de bonificación. */
    private static void esperarHasta(Activity pregunta, int segundos) {
        String esperado = pregunta.getString(R.string.Bonificacion) + " " + segundos;
        // Advances the clock one second at a time, at most 20 times, until the label reads the
        // wanted bonus; the assert after the loop fails if it never appears.
        for (int s = 0; s < 20 && !esperado.equals(texto(pregunta, R.id.TiempoText)); s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(esperado, texto(pregunta, R.id.TiempoText));
    }

    /** Responde la opción 1 en cada pregunta cuando quedan 10 s: 10 s de bonificación cada una. */
    private static Activity responderTodas(Activity pantalla, int[] preguntas) {
        for (int n : preguntas) {
            // Pads to two digits (n = 1 gives Pregunta01, n = 21 gives Pregunta21), which proves
            // each answer led to the next screen in order.
            assertEquals("Pregunta" + (n < 10 ? "0" : "") + n, pantalla.getClass().getSimpleName());
            // Waiting until 10 s are shown makes the bonus of every question 10.
            esperarHasta(pantalla, 10);
            Pantallas.responder(pantalla, n, 1);
            pantalla = Pantallas.siguiente(pantalla);
        }
        return pantalla;
    }

    private static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity resultado(Class<?> pantalla, String contador, String time) {
        return Pantallas.resultado(Pantallas.inicio(), pantalla, "Ana", contador, time);
    }

    @Test
    public void partidaCompletaDesdeElInicioHastaFinalActivity2() {
        Activity fin1 = responderTodas(empezar("Ana"), PRIMERA);
        // 58 puntos de la opción 1 en la primera parte + 15 × 10 s
        assertTrue(fin1 instanceof FinalActivity);
        assertEquals(fin1.getString(R.string.Puntuacion) + " 208", texto(fin1, R.id.PuntosPuntuacion));
        // 208 points falls in the first band, which runs up to 250, as the band test below shows.
        assertEquals(fin1.getString(R.string.RangoPuntos1), texto(fin1, R.id.Rango));

        // Unlocks the second part; as the bonus test shows, Pregunta21 receives contador and time
        // added together into contador.
        fin1.findViewById(R.id.buttonDesbloqueado2).performClick();
        Activity fin2 = responderTodas(Pantallas.siguiente(fin1), SEGUNDA);
        // 208 + 66 puntos de la segunda parte + 10 × 10 s
        assertTrue(fin2 instanceof FinalActivity2);
        assertEquals(fin2.getString(R.string.Puntuacion) + " 374", texto(fin2, R.id.PuntosPuntuacion));
        // With bands of 50 points, whose edges at 250 and 550 are checked below, 374 lies in 351
        // to 400, the fourth band.
        assertEquals(fin2.getString(R.string.RangoPuntos4), texto(fin2, R.id.Rango));
    }

    @Test
    public void rangosPorTramosDe50Puntos() {
        // The band follows contador plus time: 200 + 50 = 250 is still band 1, while 251 moves to
        // band 2. On FinalActivity2, 550 is band 7 and 551 is band 8.
        Activity a = resultado(FinalActivity.class, "200", "50");
        assertEquals(a.getString(R.string.RangoPuntos1), texto(a, R.id.Rango));
        a = resultado(FinalActivity.class, "200", "51");
        assertEquals(a.getString(R.string.RangoPuntos2), texto(a, R.id.Rango));
        a = resultado(FinalActivity2.class, "500", "50");
        assertEquals(a.getString(R.string.RangoPuntos7), texto(a, R.id.Rango));
        a = resultado(FinalActivity2.class, "500", "51");
        assertEquals(a.getString(R.string.RangoPuntos8), texto(a, R.id.Rango));
    }

    @Test
    public void laBonificacionSeSumaYVuelveAEmpezarEnPregunta21() {
        Activity p1 = empezar("Ana");
        // Answering at 15 s sends "15" as the time to question 2.
        esperarHasta(p1, 15);
        Pantallas.responder(p1, 1, 1);
        Activity p2 = Pantallas.siguiente(p1);
        assertEquals("15", p2.getIntent().getStringExtra("time"));
        esperarHasta(p2, 17);
        Pantallas.responder(p2, 2, 1);
        // Bonuses add up in the time extra: 15 carried over plus 17 gives 32.
        assertEquals("32", shadowOf(p2).getNextStartedActivity().getStringExtra("time"));

        Activity fin1 = resultado(FinalActivity.class, "100", "300");
        fin1.findViewById(R.id.buttonDesbloqueado2).performClick();
        Activity p21 = Pantallas.siguiente(fin1);
        // Moving to the second part folds the first part's time into the score: 100 + 300 = 400.
        assertEquals("400", p21.getIntent().getStringExtra("contador"));
        esperarHasta(p21, 12);
        Pantallas.responder(p21, 21, 1);
        Intent aP22 = shadowOf(p21).getNextStartedActivity();
        // Time starts again from zero in the second part, so only the 12 s of question 21 is sent.
        assertEquals("12", aP22.getStringExtra("time"));
        // 410 - 400 shows that option 1 of question 21 is worth 10 points.
        assertEquals("410", aP22.getStringExtra("contador"));
    }

    @Test
    public void sinOpcionAvisaYNoAvanza() {
        Activity p1 = empezar("Ana");
        // No option is checked, so the click must only show a toast.
        p1.findViewById(R.id.buttonPregunta1).performClick();
        assertEquals(p1.getString(R.string.SeleccionaOpcion), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(p1).getNextStartedActivity());
    }

    @Test
    public void atrasEnUnaPreguntaAvisaYSeQueda() {
        Activity p1 = empezar("Ana");
        // Back on a question is refused with a toast, and the activity does not finish.
        p1.onBackPressed();
        assertEquals(p1.getString(R.string.VolverAtras), ShadowToast.getTextOfLatestToast());
        assertFalse(p1.isFinishing());
    }

    @Test
    public void atrasEnElResultadoVaAlEscritorio() {
        Activity fin1 = resultado(FinalActivity.class, "100", "100");
        fin1.onBackPressed();
        // Back on a result screen queues a home intent.
        Intent casa = shadowOf(fin1).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, casa.getAction());
        assertTrue(casa.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void reiniciarVuelveAlInicio() {
        Activity fin1 = resultado(FinalActivity.class, "100", "100");
        fin1.findViewById(R.id.buttonReiniciar).performClick();
        // Restart opens the start screen, again through an intent queued by the result screen.
        assertTrue(Pantallas.siguiente(fin1) instanceof MainActivity);
    }
}
