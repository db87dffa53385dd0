// AIDL declaration of the framework Parcelable android.content.Intent for the stand-in interfaces.
package android.content;

parcelable Intent;
