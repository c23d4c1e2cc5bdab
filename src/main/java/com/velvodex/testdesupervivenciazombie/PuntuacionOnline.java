/*
 * Shows an online ranking from Firebase Realtime Database. Every child under the root is read as a
 * Usuario, ordered by its "puntuacion" child, into the list the RecyclerView adapter was built
 * with. The listener stays attached, so any change in the database rebuilds the list and refreshes
 * the view.
 */
package com.velvodex.testdesupervivenciazombie;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class PuntuacionOnline extends AppCompatActivity {

    private RecyclerView rv;
    private LinearLayoutManager mLayoutManager;
    TextView PreguntaPuntuacion;

    Adapter adapter;
    List<Usuario> usuarios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puntuacion_online);


        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/toms handwritten new.ttf");
        PreguntaPuntuacion = (TextView) findViewById(R.id.PreguntaPuntuacion);
        PreguntaPuntuacion.setTypeface(myTypeface);

        rv=(RecyclerView)findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));

        usuarios=new ArrayList<>();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        adapter=new Adapter(usuarios);

        rv.setAdapter(adapter);



        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        // This layout manager replaces the one set earlier. Reverse layout with stack from end
        // draws the last item at the top, so the highest "puntuacion" from the ascending query
        // appears first.
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);


        database.getReference().getRoot().orderByChild("puntuacion").addValueEventListener(new ValueEventListener() {


            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The list is emptied before refilling, so each update replaces the ranking
                // instead of appending duplicates.
                usuarios.removeAll(usuarios);
                for(DataSnapshot snapshot1: snapshot.getChildren()){
                    // Each child is mapped onto Usuario's properties, which relies on Usuario's
                    // no-argument constructor.
                    Usuario p=snapshot1.getValue(Usuario.class);
                    usuarios.add(p);
                }

                adapter.notifyDataSetChanged();

            }


            // Read errors are ignored, so the list keeps whatever it last showed.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }
}
