/*
 * Stand-in for a location in the online Realtime Database (see FirebaseDatabase).
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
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

    private static Object aNodo(Object valor) {
        if (valor == null || valor instanceof String || valor instanceof Number
                || valor instanceof Boolean) {
            return valor;
        }
        Map<String, Object> nodo = new TreeMap<>();
        if (valor instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) valor).entrySet()) {
                ponerHijo(nodo, String.valueOf(e.getKey()), e.getValue());
            }
            return nodo;
        }
        // Como en la base real: cada getter público (getX) y cada campo público es una propiedad.
        for (Method m : valor.getClass().getMethods()) {
            String nombre = m.getName();
            if (nombre.startsWith("get") && nombre.length() > 3 && m.getParameterCount() == 0
                    && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
                String propiedad = Character.toLowerCase(nombre.charAt(3)) + nombre.substring(4);
                try {
                    ponerHijo(nodo, propiedad, m.invoke(valor));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        for (Field f : valor.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                try {
                    ponerHijo(nodo, f.getName(), f.get(valor));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return nodo;
    }

    private static void ponerHijo(Map<String, Object> nodo, String clave, Object valor) {
        Object hijo = aNodo(valor);
        if (hijo != null) {
            nodo.put(clave, hijo);
        }
    }
}
