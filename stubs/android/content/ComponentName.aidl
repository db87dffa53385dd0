// AIDL declaration of the framework Parcelable android.content.ComponentName for the stand-in interfaces.
package android.content;

parcelable ComponentName;
