/*
 * Stand-in for an error of the online Realtime Database (see FirebaseDatabase). The memory-backed
 * stand-in never fails a read, so nothing creates one.
 */
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
