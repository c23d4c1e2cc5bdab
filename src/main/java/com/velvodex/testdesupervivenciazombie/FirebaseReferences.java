/*
 * Holds the child key names for the user and ranking nodes, so Firebase paths can share one
 * definition.
 */
package com.velvodex.testdesupervivenciazombie;

public class FirebaseReferences {
    //Necesitamos dos constantes, correspondientes a la referencia del usuario
    //y a la referencia del Ranking que utilizaremos para construir la base de datos
    //en Firebase.
    public static final String USUARIO_REFERENCE = "usuario";
    public static final String RANKING_REFERENCE = "ranking";
}
