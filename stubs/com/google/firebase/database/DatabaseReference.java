/*
 * Stand-in for a location in the online Realtime Database (see FirebaseDatabase).
 */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase base, List<String> ruta) {
        super(base, ruta, null);
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(base, new ArrayList<String>());
    }

    /** A new child under a unique key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        List<String> hija = new ArrayList<>(ruta);
        hija.add(base.nuevaClave());
        return new DatabaseReference(base, hija);
    }

    /** Stores the value, an object as its properties; null deletes what was here. */
    public void setValue(Object value) {
        base.escribir(ruta, aNodo(value));
    }

    /** Como en la base real: texto, números y booleanos se guardan tal cual; un objeto, por sus getters. */
    private static Object aNodo(Object valor) {
        if (valor == null || valor instanceof String || valor instanceof Number
                || valor instanceof Boolean) {
            return valor;
        }
        Map<String, Object> nodo = new TreeMap<>();
        for (Method m : valor.getClass().getMethods()) {
            String nombre = m.getName();
            if (nombre.startsWith("get") && nombre.length() > 3 && m.getParameterCount() == 0
                    && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
                try {
                    Object hijo = aNodo(m.invoke(valor));
                    if (hijo != null) {
                        nodo.put(Character.toLowerCase(nombre.charAt(3)) + nombre.substring(4), hijo);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return nodo;
    }
}
