/*
 * Checks two rankings after finished games: the local one, a ListView filled through the SQLite
 * helper, and the online one, a RecyclerView fed by the Realtime Database. A finished game is
 * simulated by opening FinalActivity2 with the extras the last question would send. The tests show
 * that this stores the score once in both rankings, as contador plus time. The ranking screens are
 * reached by clicking the result screen's buttons and following the queued intent.
 */
package com.velvodex.testdesupervivenciazombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PuntuacionesTest {

    @Before
    public void preparar() {
        Pantallas.preparar();
    }

    /**
     * Opening FinalActivity2 is enough to record a game; for example, "300" and "50" show up as
     * 350 points.
     */
    private static Activity terminarPartida(Activity desde, String nick, String contador, String time) {
        return Pantallas.resultado(desde, FinalActivity2.class, nick, contador, time);
    }

    private static List<String> filasLocales(Activity local) {
        ListAdapter adaptador = ((ListView) local.findViewById(R.id.lista)).getAdapter();
        List<String> filas = new ArrayList<>();
        // An adapter that was never set gives an empty list instead of a null pointer failure.
        for (int i = 0; adaptador != null && i < adaptador.getCount(); i++) {
            // Rows are compared as the text of each adapter item, so only their visible prefix is
            // checked below.
            filas.add(String.valueOf(adaptador.getItem(i)));
        }
        return filas;
    }

    /** Nombre y puntuación de cada fila, de arriba abajo en la pantalla. */
    private static List<String> filasOnline(Activity online) {
        // Lets posted work run so listener updates reach the adapter and the RecyclerView lays out
        // its rows; rows not yet laid out would be missed.
        ShadowLooper.idleMainLooper();
        RecyclerView lista = online.findViewById(R.id.recyclerView);
        List<View> vistas = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            vistas.add(lista.getChildAt(i));
        }
        // A child's index need not match its position on screen, so rows are sorted by their top
        // edge.
        vistas.sort(Comparator.comparingInt(View::getTop));
        List<String> filas = new ArrayList<>();
        for (View fila : vistas) {
            // textview_marca holds the nick and textview_dueno the points, as the expected "Luis
            // 460" shows.
            filas.add(((TextView) fila.findViewById(R.id.textview_marca)).getText() + " "
                    + ((TextView) fila.findViewById(R.id.textview_dueno)).getText());
        }
        return filas;
    }

    @Test
    public void dosPartidasEnAmbosRankingsLaMejorPrimero() {
        Activity inicio = Pantallas.inicio();
        terminarPartida(inicio, "Ana", "300", "50");
        // The nick ends in a newline, yet the online row still reads "Luis", so the newline does
        // not reach the displayed name.
        Activity fin = terminarPartida(inicio, "Luis\n", "400", "60");

        fin.findViewById(R.id.buttonPuntuacion).performClick();
        List<String> local = filasLocales(Pantallas.siguiente(fin));
        assertEquals(2, local.size());
        // 400 + 60 = 460 comes before 300 + 50 = 350 although Ana's game was stored first, so the
        // local list is sorted by points, highest first.
        assertTrue(local.get(0), local.get(0).startsWith("Puntos de Supervivencia: 460 "));
        assertTrue(local.get(1), local.get(1).startsWith("Puntos de Supervivencia: 350 "));

        fin.findViewById(R.id.buttonPuntuacionOnline).performClick();
        List<String> online = filasOnline(Pantallas.siguiente(fin));
        // The online list keeps the same best-first order.
        assertEquals(List.of("Luis 460", "Ana 350"), online);
    }

    @Test
    public void rankingLocalVacioSinPartidas() {
        // FinalActivity, the end of the first part, stores nothing, so the local ranking stays
        // empty.
        Activity fin1 = Pantallas.resultado(Pantallas.inicio(), FinalActivity.class, "Ana", "100", "100");
        fin1.findViewById(R.id.buttonPuntuacion).performClick();
        assertEquals(List.of(), filasLocales(Pantallas.siguiente(fin1)));
    }

    @Test
    public void unaPuntuacionNuevaApareceEnElRankingAbierto() {
        Activity inicio = Pantallas.inicio();
        // The online ranking is opened from the start screen before any score exists.
        inicio.findViewById(R.id.buttonranking).performClick();
        Activity online = Pantallas.siguiente(inicio);
        assertEquals(List.of(), filasOnline(online));

        terminarPartida(inicio, "Eva", "200", "20");
        // The already open screen picks up the new score (200 + 20 = 220) because its value
        // listener is called again after every write.
        assertEquals(List.of("Eva 220"), filasOnline(online));
    }

    @Test
    public void alGirarLaPantallaFinalNoSeGuardaOtraVez() {
        Intent intent = Pantallas.alResultado(Pantallas.inicio(), FinalActivity2.class, "Ana", "300", "50");
        // recreate() destroys and rebuilds the screen with the same intent, as a rotation does;
        // the single rows checked below show the game is stored once across both instances.
        Activity fin = Robolectric.buildActivity(FinalActivity2.class, intent).setup().recreate().get();
        fin.findViewById(R.id.buttonPuntuacion).performClick();
        assertEquals(1, filasLocales(Pantallas.siguiente(fin)).size());
        fin.findViewById(R.id.buttonPuntuacionOnline).performClick();
        assertEquals(List.of("Ana 350"), filasOnline(Pantallas.siguiente(fin)));
    }

    @Test
    public void unaVersionNuevaDeLaBaseConservaLasPuntuaciones() {
        terminarPartida(Pantallas.inicio(), "Ana", "300", "50");
        // A helper opening the "Puntos" database at version 2 must still list the row written just
        // before.
        UsuarioSQLiteHelper nueva = new UsuarioSQLiteHelper(RuntimeEnvironment.getApplication(), "Puntos", null, 2);
        assertEquals(1, nueva.llenar_lv().size());
    }
}
