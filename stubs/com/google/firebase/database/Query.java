/*
 * Stand-in for a query of the online Realtime Database (see FirebaseDatabase): a location, and
 * optionally the child by which its children are ordered.
 */
package com.google.firebase.database;

import java.util.List;

public class Query {

    final FirebaseDatabase base;
    final List<String> ruta;
    final String hijoOrden;

    Query(FirebaseDatabase base, List<String> ruta, String hijoOrden) {
        this.base = base;
        this.ruta = ruta;
        this.hijoOrden = hijoOrden;
    }

    public Query orderByChild(String path) {
        return new Query(base, ruta, path);
    }

    /** The listener hears the data at once, and again after every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        base.escuchar(this, listener);
        return listener;
    }

    DataSnapshot foto() {
        String clave = ruta.isEmpty() ? null : ruta.get(ruta.size() - 1);
        return new DataSnapshot(clave, base.leer(ruta), hijoOrden);
    }
}
