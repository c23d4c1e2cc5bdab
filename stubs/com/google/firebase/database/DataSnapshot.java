/*
 * Stand-in for a read of the online Realtime Database (see FirebaseDatabase): the data at one
 * location when it was read.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Holds one location's key and value, read back as query-ordered children or as an object of a
 * given class.
 */
public class DataSnapshot {

    private final String clave;
    private final Object valor;
    private final String hijoOrden;

    DataSnapshot(String clave, Object valor, String hijoOrden) {
        this.clave = clave;
        this.valor = valor;
        this.hijoOrden = hijoOrden;
    }

    /**
     * The children in the query's order. By a child's value, as the real database orders them:
     * missing first, then false, true, numbers, text (compared as text), objects; ties by key.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> hijos = new ArrayList<>();
        if (valor instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) valor).entrySet()) {
                hijos.add(new DataSnapshot((String) e.getKey(), e.getValue(), null));
            }
        }
        if (hijoOrden != null) {
            hijos.sort(Comparator.comparing((DataSnapshot h) -> h.hijo(hijoOrden), DataSnapshot::comparar)
                    .thenComparing(h -> h.clave));
        }
        return hijos;
    }

    /** Builds the object back from the stored properties, through its setters. */
    public <T> T getValue(Class<T> valueType) {
        if (!(valor instanceof Map)) {
            return valueType.cast(valor);
        }
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T objeto = constructor.newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) valor).entrySet()) {
                String propiedad = (String) e.getKey();
                String setter = "set" + Character.toUpperCase(propiedad.charAt(0)) + propiedad.substring(1);
                // Only setters are matched here, and each gets the stored value unconverted; the
                // Firebase client also fills public fields and converts numbers, such as a Long
                // for an int property.
                for (Method m : valueType.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                        m.invoke(objeto, e.getValue());
                    }
                }
            }
            return objeto;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No se puede construir " + valueType.getName(), e);
        }
    }

    private Object hijo(String clave) {
        return valor instanceof Map ? ((Map<?, ?>) valor).get(clave) : null;
    }

    private static int comparar(Object a, Object b) {
        int clase = Integer.compare(rango(a), rango(b));
        if (clase != 0 || a == null || a instanceof Map) {
            return clase;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        return ((String) a).compareTo((String) b);
    }

    private static int rango(Object v) {
        if (v == null) {
            return 0;
        } else if (v instanceof Boolean) {
            return 1;
        } else if (v instanceof Number) {
            return 2;
        } else if (v instanceof String) {
            return 3;
        }
        return 4;
    }
}
