/*
 * Holds one player's name and score, both as strings, for the online ranking. The empty
 * constructor and setters let Firebase build instances from database snapshots.
 */
package com.velvodex.testdesupervivenciazombie;

public class Usuario
{

    String nombre;

    public Usuario(String nombre,String puntuacion)
    {
        this.nombre = nombre;
        this.puntuacion = puntuacion;
    }

    public Usuario()
    {

    }
    String puntuacion;
    public String getpuntuacion() {
        return puntuacion;
    }
    public void setPuntuacion(String puntuacion) {
        this.puntuacion=puntuacion;
    }
    public String getnombre() {
        return nombre;
    }
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }



}
