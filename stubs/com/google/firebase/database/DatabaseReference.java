/* Stand-in for Firebase's DatabaseReference, which is not served here: the app uses it only as a field type. */
package com.google.firebase.database;

public class DatabaseReference {
}
