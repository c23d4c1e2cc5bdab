/*
 * Binds a list of Usuario objects to RecyclerView rows. onCreateViewHolder inflates a row_recycler
 * view, and its holder looks up the two TextViews once. onBindViewHolder then fills them with the
 * name and score of the user at the given position. The list is kept by reference, not copied, and
 * the adapter never notifies the RecyclerView of changes itself.
 */
package com.velvodex.testdesupervivenciazombie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

//Adapter para el RecyclerView de usuarios
public class Adapter extends RecyclerView.Adapter<Adapter.UsuariosViewHolder> {
    /**
     * getItemCount and onBindViewHolder read this directly, so it must be non-null before the
     * first layout.
     */
    List<Usuario> usuarios;//Lista de usuarios

    //Constructor
    public Adapter(List<Usuario> users) {
        this.usuarios = users;
    }

    //Las dos funciones onCreate para crear el RecyclerView dados
    //Deben de devolver un ViewHolder o CustomViewHolder
    @Override
    public UsuariosViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; the parent is
        // passed only so the row's layout params resolve against it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_recycler, viewGroup, false);
        return new UsuariosViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final UsuariosViewHolder usuariosViewHolder, int position) {
        //Creamos un objeto usuario con la posición en la array de usuarios que toque
        Usuario usuario = usuarios.get(position);
        //Mostramos el nombre y la puntuación del usuario en cada textview
        usuariosViewHolder.textViewNombre.setText(usuario.getnombre());
        usuariosViewHolder.textViewPuntuacion.setText(usuario.getpuntuacion());
    }

    //Indicamos el tamaño del recycler
    @Override
    public int getItemCount() {
        return usuarios.size();
    }

    //Creamos nuestro propio ViewHolder e indicaremos aquellos
    //atributos que utilizaremos
    public static class UsuariosViewHolder extends RecyclerView.ViewHolder {
        TextView textViewNombre;
        TextView textViewPuntuacion;

        /**
         * The lookups run once per holder, so binding a recycled row only sets text.
         */
        public UsuariosViewHolder(View itemView) {
            super(itemView);
            //Cast entre atributo y elementos de cada vista
            textViewNombre = (TextView) itemView.findViewById(R.id.textview_marca);
            textViewPuntuacion = (TextView) itemView.findViewById(R.id.textview_dueno);
        }
    }
}
