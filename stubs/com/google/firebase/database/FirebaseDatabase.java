/*
 * Stand-in for the online Realtime Database, a server that can't be had here. It keeps the whole
 * tree in memory for this process: each node is a value (text, number, boolean) or a map of
 * children by key. Value listeners hear of every change below or above their location.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase instancia = new FirebaseDatabase();

    private Object raiz;
    private long ultimaClave;
    private final List<Escucha> escuchas = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return instancia;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    /** Claves únicas y crecientes, así que el orden por clave es el orden en que se crearon. */
    String nuevaClave() {
        ultimaClave = Math.max(ultimaClave + 1, System.currentTimeMillis() * 1000);
        return "-" + ultimaClave;
    }

    Object leer(List<String> ruta) {
        Object nodo = raiz;
        for (String clave : ruta) {
            if (!(nodo instanceof Map)) {
                return null;
            }
            nodo = ((Map<?, ?>) nodo).get(clave);
        }
        return nodo;
    }

    @SuppressWarnings("unchecked")
    void escribir(List<String> ruta, Object valor) {
        if (ruta.isEmpty()) {
            raiz = valor;
        } else {
            if (!(raiz instanceof Map)) {
                raiz = new TreeMap<String, Object>();
            }
            Map<String, Object> nodo = (Map<String, Object>) raiz;
            for (String clave : ruta.subList(0, ruta.size() - 1)) {
                Object hijo = nodo.get(clave);
                if (!(hijo instanceof Map)) {
                    hijo = new TreeMap<String, Object>();
                    nodo.put(clave, hijo);
                }
                nodo = (Map<String, Object>) hijo;
            }
            String ultima = ruta.get(ruta.size() - 1);
            if (valor == null) {
                nodo.remove(ultima);
            } else {
                nodo.put(ultima, valor);
            }
        }
        for (Escucha escucha : new ArrayList<>(escuchas)) {
            List<String> suya = escucha.consulta.ruta;
            int comun = Math.min(suya.size(), ruta.size());
            if (suya.subList(0, comun).equals(ruta.subList(0, comun))) {
                escucha.avisar();
            }
        }
    }

    void escuchar(Query consulta, ValueEventListener listener) {
        Escucha escucha = new Escucha(consulta, listener);
        escuchas.add(escucha);
        escucha.avisar();
    }

    private static final class Escucha {
        final Query consulta;
        final ValueEventListener listener;

        Escucha(Query consulta, ValueEventListener listener) {
            this.consulta = consulta;
            this.listener = listener;
        }

        void avisar() {
            listener.onDataChange(consulta.foto());
        }
    }
}
