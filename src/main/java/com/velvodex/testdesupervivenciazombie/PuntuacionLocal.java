/*
 * Shows the scores saved on the device. It reads the formatted rows of the "Puntos" database
 * through UsuarioSQLiteHelper and lists them with the highest score first.
 */
package com.velvodex.testdesupervivenciazombie;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.List;

public class PuntuacionLocal extends AppCompatActivity {

    ListView lv;
    ArrayAdapter adaptador;
    List<String> lista;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puntuacion_local);


        lv = (ListView) findViewById(R.id.lista);

        UsuarioSQLiteHelper usdbh = new UsuarioSQLiteHelper(getApplicationContext(), "Puntos", null, 1);
        lista = usdbh.llenar_lv();
        // The helper returns rows in ascending score order, so reversing puts the best score at
        // the top.
        Collections.reverse(lista);

        for (int i = 0; i < lista.size(); i++) {
            adaptador = new ArrayAdapter(this, android.R.layout.simple_list_item_1, lista);
        }

        // With no saved rows the loop never runs, so adaptador stays null and the list shows
        // nothing.
        lv.setAdapter(adaptador);
    }

}
