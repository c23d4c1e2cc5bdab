/*
 * Manages the local SQLite score table "Puntos", which stores a text Nick and an integer Punto per
 * row and is created on first open. llenar_lv reads every row in ascending Punto order and turns
 * each one into a ready-to-display line.
 */
package com.velvodex.testdesupervivenciazombie;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class UsuarioSQLiteHelper extends SQLiteOpenHelper {


    String sql = "Create table if not exists Puntos (Nick TEXT, Punto INTEGER)";


    public UsuarioSQLiteHelper(Context context, String nombre, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, nombre, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(sql);
    }


    public ArrayList llenar_lv() {
        ArrayList<String> lista = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Puntos order by Punto ASC", null);
        // On an empty table moveToFirst returns false, so an empty list comes back.
        if (cursor.moveToFirst()) {
            do {
                // SELECT * returns columns in table order, so index 1 is Punto and index 0 is
                // Nick.
                lista.add("Puntos de Supervivencia: " + cursor.getString(1) + "          " + cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return lista;

    }



}
